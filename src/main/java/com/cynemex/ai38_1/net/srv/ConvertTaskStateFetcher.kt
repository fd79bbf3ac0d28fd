/*
 * Carries an API client, a retry limit and a wait interval, plus a repeat counter and a cancel
 * flag for polling code to read.
 */
package com.cynemex.ai38_1.net.srv

import com.cynemex.ai38_1.net.DocConvertApi
import java.util.concurrent.atomic.AtomicBoolean

class ConvertTaskStateFetcher(
    val docConvertApi: DocConvertApi,
    val retryCount: Int = 200,
    val interval: Long = 3000
) {

    var repeatCount = 0
    /**
     * An AtomicBoolean, so a set from another thread is seen; no method here clears it.
     */
    var canceled = AtomicBoolean(false)


    /**
     * Only raises the flag and does not stop work directly.
     */
    fun cancel() {
        this.canceled.set(true)
    }

}

/*
 * Pairs a converted output file with its position number in the output order.
 */
package com.cynemex.ai38_1.net.srv

import androidx.annotation.Keep
import java.io.File

@Keep
data class ConvertOutFile(val file: File, val orderNo: Int)

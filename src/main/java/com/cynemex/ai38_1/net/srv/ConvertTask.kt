/*
 * Holds one conversion task's server id, type, state, creation time and outputs.
 */
package com.cynemex.ai38_1.net.srv

import androidx.annotation.Keep
import java.sql.Timestamp

/**
 * Only failMessage is mutable; the page range defaults to null, but outputFiles has no default and
 * must always be passed, even as null.
 */
@Keep
data class ConvertTask(
    val serverId: Long,
    val convertType: String,
    val convertState: String,
    val createTime: Timestamp,
    var failMessage: String? = null,
    val startPage: Int? = null,
    val endPage: Int? = null,
    val outputFiles : List<ConvertOutFile>?
)

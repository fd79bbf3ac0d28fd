package com.cynemex.ai38_1.entity

import androidx.annotation.Keep

/**
 * One input of a writing template: a text field (itemType 0) or a choice of `data` options (itemType 1).
 */
@Keep
class CreationContentInfo {
    var itemType: Int = 0
    var title: String? = null
    var inputPrompt: String? = null
    var data: MutableList<String>? = null
    var spanCount: Int = 0
    var maxType: Int = 0
    var showNumType: Int = 0
    var showClearTextType: Int = 0
    var notNull: Boolean? = null
}

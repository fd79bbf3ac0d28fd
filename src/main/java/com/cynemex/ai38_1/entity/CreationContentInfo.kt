package com.cynemex.ai38_1.entity

import androidx.annotation.Keep
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * One input of a writing template: a choice of `data` options (itemType 1), a free text (2) or a
 * short text or number (3), with its hint, length limit and counter.
 */
@Keep
class CreationContentInfo : MultiItemEntity {
    override var itemType: Int = 0
    var title: String = ""
    var inputPrompt: String? = null
    var data: MutableList<String>? = null
    var spanCount: Int = 1
    var showClearTextType2: Boolean? = null
    var showNumType2: Boolean? = null
    var maxType2: Int? = null
    var showNumType3: Boolean? = null
    var maxType3: Int = 0
    var notNull: Boolean? = null
}

/*
 * Room calls this pair to turn a list of template inputs into one JSON string column and back; a
 * stored JSON null reads back as an empty list.
 */
package com.cynemex.ai38_1.entity

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Stores a template's inputs as one JSON column.
 */
class ContentConverter {
    @TypeConverter
    fun fromContent(content: List<CreationContentInfo>): String = Gson().toJson(content)

    @TypeConverter
    fun toContent(json: String): List<CreationContentInfo> =
        Gson().fromJson(json, object : TypeToken<List<CreationContentInfo>>() {}.type) ?: ArrayList()
}

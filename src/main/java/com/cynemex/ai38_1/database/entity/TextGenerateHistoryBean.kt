package com.cynemex.ai38_1.database.entity

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.cynemex.ai38_1.entity.ContentConverter2

@Entity(tableName = "textGenerateHistoryBean")
@TypeConverters(ContentConverter2::class)
@Keep
class TextGenerateHistoryBean(@ColumnInfo var time: Long,
                              @ColumnInfo var context: String,
                              @ColumnInfo var mImgList: List<String>,
                              @ColumnInfo var other1: String) {
    /**
     * Room treats 0 as unset and replaces it with a generated key on insert.
     */
    @ColumnInfo
    @PrimaryKey(autoGenerate = true)
    var index: Int = 0
}

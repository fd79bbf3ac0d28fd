package com.cynemex.ai38_1.database.entity

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Every column is a Long or a String, so this entity needs no type converter.
 */
@Entity(tableName = "PicComprehendHistoryBean")
@Keep
class PicComprehendHistoryBean(@ColumnInfo var time: Long,
                               @ColumnInfo var context: String,
                               @ColumnInfo var imgBase64: String,
                               @ColumnInfo var result: String,
                               @ColumnInfo var other1: String) {
    /**
     * index stays 0 until insert. Room then replaces it with a generated key.
     */
    @ColumnInfo
    @PrimaryKey(autoGenerate = true)
    var index: Int = 0
}

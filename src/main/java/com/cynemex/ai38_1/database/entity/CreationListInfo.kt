/*
 * Room entity for the creationListInfo table that is also a Parcelable, so one row can be passed
 * between screens. ContentConverter turns the content list into one string, both for its column
 * and for the parcel. writeToParcel and the Parcel constructor must list the fields in the same
 * order, with id last because it is not a constructor parameter.
 */
package com.cynemex.ai38_1.database.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.cynemex.ai38_1.entity.ContentConverter
import com.cynemex.ai38_1.entity.CreationContentInfo

/**
 * A writing template (seeded from assets/creationList.json) and the last question asked with it.
 */
@Entity(tableName = "creationListInfo")
@TypeConverters(ContentConverter::class)
@Keep
class CreationListInfo(
    @ColumnInfo var title: String,
    @ColumnInfo var image: String,
    @ColumnInfo var introduction: String,
    @ColumnInfo var backImage: String,
    @ColumnInfo var content: List<CreationContentInfo>,
    @ColumnInfo var history: Boolean,
    @ColumnInfo var messageContent: String,
    @ColumnInfo var historyTime: Long) : Parcelable {
    /**
     * Left at 0 on new objects so Room assigns the key on insert; writeToParcel carries whatever
     * value the object holds at that moment.
     */
    @ColumnInfo
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0

    /**
     * Each readString is forced non-null with !!, so a parcel whose strings were written as null
     * would throw here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        ContentConverter().toContent(parcel.readString()!!),
        parcel.readInt() == 1,
        parcel.readString()!!,
        parcel.readLong()
    ) {
        id = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(image)
        parcel.writeString(introduction)
        parcel.writeString(backImage)
        parcel.writeString(ContentConverter().fromContent(content))
        // Written as 1 or 0; the reader treats only 1 as true.
        parcel.writeInt(if (history) 1 else 0)
        parcel.writeString(messageContent)
        parcel.writeLong(historyTime)
        parcel.writeInt(id)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CreationListInfo> {
        override fun createFromParcel(parcel: Parcel): CreationListInfo = CreationListInfo(parcel)

        override fun newArray(size: Int): Array<CreationListInfo?> = arrayOfNulls(size)
    }
}

/*
 * Stores one record as a row of the Room table creationRecordInfo and lets it be passed between
 * Android components as a Parcelable. The Parcel constructor reads the values in exactly the order
 * that writeToParcel writes them, with id last. A field added to or moved in one of them must be
 * changed in the other as well.
 */
package com.cynemex.ai38_1.database.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "creationRecordInfo")
@Keep
data class CreationRecordInfo(
    @ColumnInfo var groupId: Int,
    @ColumnInfo var title: String,
    @ColumnInfo var sendData: String,
    @ColumnInfo var result: String,
    @ColumnInfo var time : Long,
    @ColumnInfo var userName: String,
    @ColumnInfo var img: String,
    @ColumnInfo var introduction: String,
    @ColumnInfo var backImage: String,
    @ColumnInfo var tabIsSelected: Int) : Parcelable {
    @ColumnInfo
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt()
    ) {
        // id is not a primary-constructor parameter, so it is read only after all ten constructor
        // values, matching the last write in writeToParcel.
        id = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(groupId)
        parcel.writeString(title)
        parcel.writeString(sendData)
        parcel.writeString(result)
        parcel.writeLong(time)
        parcel.writeString(userName)
        parcel.writeString(img)
        parcel.writeString(introduction)
        parcel.writeString(backImage)
        parcel.writeInt(tabIsSelected)
        parcel.writeInt(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Builds an empty record with zero numbers and empty strings; id stays 0, which Room treats as
     * unset and replaces with a generated key on insert.
     */
    constructor(): this(0,"","","",0,"","","","",0)

    companion object CREATOR : Parcelable.Creator<CreationRecordInfo> {
        override fun createFromParcel(parcel: Parcel): CreationRecordInfo {
            return CreationRecordInfo(parcel)
        }

        override fun newArray(size: Int): Array<CreationRecordInfo?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Parcels a track between screens: constructor fields in declaration order, then the selection
 * flag, read back by createFromParcel in that same order, so a new field must be added to both at
 * the same position.
 */
package com.soldemex.hchjns.bean

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

/**
 * One music track of the media store. duration is in milliseconds, size in bytes; hasFile tells
 * whether the file at path exists.
 */
data class AudioItemBean(
    val id: Long,
    val title: String,
    val artist: String,
    val duration: Long,
    val size: Long,
    val path: String,
    val uri: Uri,
    val hasFile: Boolean
) : Parcelable {
    var isSelected: Boolean = false

    /**
     * The JVM name differs from the setSelected setter the isSelected property already has.
     */
    @JvmName("changeSelected")
    fun setSelected(selected: Boolean) {
        isSelected = selected
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(title)
        dest.writeString(artist)
        dest.writeLong(duration)
        dest.writeLong(size)
        dest.writeString(path)
        dest.writeParcelable(uri, flags)
        // Booleans travel as ints, 1 for true, and are read back by comparing to 1.
        dest.writeInt(if (hasFile) 1 else 0)
        dest.writeInt(if (isSelected) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<AudioItemBean> {
        /**
         * The !! reads hold because title, artist and path are non-null and so were never written
         * as null.
         */
        override fun createFromParcel(source: Parcel): AudioItemBean = AudioItemBean(
            source.readLong(),
            source.readString()!!,
            source.readString()!!,
            source.readLong(),
            source.readLong(),
            source.readString()!!,
            source.readParcelable(Uri::class.java.classLoader)!!,
            source.readInt() == 1
        ).apply { isSelected = source.readInt() == 1 }

        override fun newArray(size: Int): Array<AudioItemBean?> = arrayOfNulls(size)
    }
}

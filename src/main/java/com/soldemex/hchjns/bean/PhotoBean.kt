/*
 * Holds one image's id, name, content Uri and byte size plus a mutable selection flag, and
 * implements Parcelable so the whole bean can be written to a Parcel and rebuilt from it.
 */
package com.soldemex.hchjns.bean

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

/**
 * One image of the media store. coverUri is its content Uri; size is in bytes.
 */
data class PhotoBean(
    val id: Long,
    val name: String,
    val coverUri: Uri,
    val size: Long
) : Parcelable {
    var isSelected: Boolean = false

    @JvmName("changeSelected")
    fun setSelected(selected: Boolean) {
        isSelected = selected
    }

    override fun describeContents(): Int = 0

    /**
     * The write order here must match the read order in createFromParcel; isSelected goes last as
     * 1 or 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeParcelable(coverUri, flags)
        dest.writeLong(size)
        dest.writeInt(if (isSelected) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<PhotoBean> {
        /**
         * The !! calls throw NullPointerException if name or the Uri comes back null.
         */
        override fun createFromParcel(source: Parcel): PhotoBean = PhotoBean(
            source.readLong(),
            source.readString()!!,
            source.readParcelable(Uri::class.java.classLoader)!!,
            source.readLong()
        ).apply { isSelected = source.readInt() == 1 }

        override fun newArray(size: Int): Array<PhotoBean?> = arrayOfNulls(size)
    }
}

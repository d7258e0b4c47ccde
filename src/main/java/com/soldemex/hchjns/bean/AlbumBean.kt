/*
 * Parcels an album between screens; createFromParcel reads fields in the exact order writeToParcel
 * writes them, with isSelected last because it is not a constructor parameter.
 */
package com.soldemex.hchjns.bean

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

/**
 * One media-store bucket of images. id is the bucket id, coverUri the newest image's Uri, and
 * list the album's photos once loaded.
 */
data class AlbumBean(
    val id: Long,
    val name: String,
    val coverUri: Uri,
    var photoCount: Int,
    var list: List<PhotoBean>? = null
) : Parcelable {
    var isSelected: Boolean = false

    /**
     * Renamed on the JVM since the property isSelected already gets a setter named
     * setSelected(boolean).
     */
    @JvmName("changeSelected")
    fun setSelected(selected: Boolean) {
        isSelected = selected
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeParcelable(coverUri, flags)
        dest.writeInt(photoCount)
        // A null list is written as a -1 length, which createTypedArrayList turns back into null.
        dest.writeTypedList(list)
        dest.writeInt(if (isSelected) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<AlbumBean> {
        override fun createFromParcel(source: Parcel): AlbumBean = AlbumBean(
            source.readLong(),
            source.readString()!!,
            source.readParcelable(Uri::class.java.classLoader)!!,
            source.readInt(),
            source.createTypedArrayList(PhotoBean.CREATOR)
        ).apply { isSelected = source.readInt() == 1 }

        override fun newArray(size: Int): Array<AlbumBean?> = arrayOfNulls(size)
    }
}

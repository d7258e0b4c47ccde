/*
 * Reads every row of MediaStore's external video table, newest DATE_ADDED first, and maps each row
 * to a VideoItemBean. No selection is applied. The content Uri is stored as text, which the
 * Serializable VideoItemBean can hold, and the DATA path is kept as read without checking that the
 * file exists.
 */
package com.soldemex.hchjns.bean

import android.content.ContentUris
import android.content.Context
import android.provider.MediaStore

/**
 * Reads videos from the media store.
 */
class VideoLoadRespository(private val context: Context) {

    /**
     * All videos, newest first.
     */
    fun loadVideos(): List<VideoItemBean> {
        val videos = mutableListOf<VideoItemBean>()
        val projection = arrayOf(
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media.SIZE,
            MediaStore.Video.Media.DATA
        )
        // When the query returns null the loop never runs and an empty list comes back; use closes
        // the cursor even if a column lookup throws.
        context.contentResolver.query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null,
            MediaStore.Video.Media.DATE_ADDED + " DESC"
        )?.use { cursor ->
            val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID)
            val nameColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME)
            val durationColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)
            val sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE)
            val dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)
            while (cursor.moveToNext()) {
                val id = cursor.getLong(idColumn)
                videos.add(
                    VideoItemBean(
                        id = id,
                        name = cursor.getString(nameColumn) ?: "",
                        duration = cursor.getLong(durationColumn),
                        size = cursor.getLong(sizeColumn),
                        uri = ContentUris.withAppendedId(
                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id
                        ).toString(),
                        path = cursor.getString(dataColumn) ?: ""
                    )
                )
            }
        }
        return videos
    }
}

/*
 * Queries MediaStore's external audio table for rows whose IS_MUSIC is non-zero, newest DATE_ADDED
 * first, and turns each cursor row into an AudioItemBean. Besides the columns it reads, each bean
 * gets a content Uri made by appending the row id to the table Uri. It also gets a flag telling
 * whether the DATA path names a file that currently exists.
 */
package com.soldemex.hchjns.bean

import android.content.ContentUris
import android.content.Context
import android.provider.MediaStore
import java.io.File

/**
 * Reads music tracks from the media store.
 */
class AudioLoadRespository(private val context: Context) {

    /**
     * All tracks marked as music, newest first.
     */
    fun loadAudioFiles(): List<AudioItemBean> {
        val audios = mutableListOf<AudioItemBean>()
        // getColumnIndexOrThrow below throws IllegalArgumentException for any column the cursor
        // lacks, so every column it asks for must be listed here.
        val projection = arrayOf(
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Media.SIZE,
            MediaStore.Audio.Media.DATA
        )
        // A null cursor skips the whole use block, so the method then returns the empty list; use
        // also closes the cursor if a column lookup throws.
        context.contentResolver.query(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection,
            MediaStore.Audio.Media.IS_MUSIC + " != 0", null,
            MediaStore.Audio.Media.DATE_ADDED + " DESC"
        )?.use { cursor ->
            val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID)
            val titleColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE)
            val artistColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST)
            val durationColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION)
            val sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE)
            val dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)
            while (cursor.moveToNext()) {
                val id = cursor.getLong(idColumn)
                // A null DATA becomes an empty string, which sets hasFile to false without
                // touching the file system.
                val path = cursor.getString(dataColumn) ?: ""
                audios.add(
                    AudioItemBean(
                        id = id,
                        title = cursor.getString(titleColumn) ?: "",
                        artist = cursor.getString(artistColumn) ?: "",
                        duration = cursor.getLong(durationColumn),
                        size = cursor.getLong(sizeColumn),
                        path = path,
                        uri = ContentUris.withAppendedId(
                            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id
                        ),
                        hasFile = path.isNotEmpty() && File(path).exists()
                    )
                )
            }
        }
        return audios
    }
}

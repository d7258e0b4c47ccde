/*
 * Streams exactly fileSize bytes from a DataInputStream into a new MediaStore audio entry and
 * returns its path and URI. The entry is created first, then filled, and on Android 10 and later
 * published by clearing IS_PENDING. A failed copy deletes the entry, and every error is logged and
 * rethrown to the caller.
 */
package com.soldemex.hchjns.ui.activity

import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import com.soldemex.hchjns.ui.activity.ReceicerFileActivity.ReceivedFile

import java.io.DataInputStream
import java.io.EOFException
import java.io.File
import java.io.IOException

@Throws(Exception::class)
internal fun ReceicerFileActivity.saveAudioFile(
    context: Context,
    fileName: String,
    fileSize: Long,
    inputStream: DataInputStream
): ReceivedFile {
    try {
        // The stored name is the sanitized name plus ".mp3", whatever the incoming extension. On
        // Android 10 and later the entry goes under Music/MyApp and stays pending until the copy
        // ends.
        val contentValues = ContentValues().apply {
            put(MediaStore.Audio.Media.DISPLAY_NAME, sanitizeFileName(fileName) + ".mp3")
            put(MediaStore.Audio.Media.MIME_TYPE, "audio/mpeg")
            put(MediaStore.Audio.Media.ARTIST, "Unknown Artist")

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.Audio.Media.RELATIVE_PATH, Environment.DIRECTORY_MUSIC + "/MyApp")
                put(MediaStore.Audio.Media.IS_PENDING, 1)
            }
        }

        val uri =
            context.contentResolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, contentValues)
                ?: throw IOException("Failed to create MediaStore entry")

        try {
            context.contentResolver.openOutputStream(uri)?.use { outputStream ->
                val buffer = ByteArray(8192)
                // Each pass reads at most 8192 bytes and never past fileSize, so bytes after this
                // file stay in the stream; e.g. 20000 bytes take passes of 8192, 8192 and 3616. A
                // fileSize of zero or less writes an empty entry.
                var bytesRemaining = fileSize
                while (bytesRemaining > 0) {
                    val toRead = minOf(buffer.size.toLong(), bytesRemaining).toInt()
                    val bytesRead = inputStream.read(buffer, 0, toRead)
                    if (bytesRead == -1) throw EOFException()
                    outputStream.write(buffer, 0, bytesRead)
                    bytesRemaining -= bytesRead
                }
            } ?: throw IOException("Failed to write file")
        } catch (e: Exception) {
            // A copy cut short leaves no entry behind, published (before Android 10) or pending.
            context.contentResolver.delete(uri, null, null)
            throw e
        }

        // Clearing IS_PENDING only after the full copy publishes the finished entry.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            contentValues.clear()
            contentValues.put(MediaStore.Audio.Media.IS_PENDING, 0)
            context.contentResolver.update(uri, contentValues, null, null)
        }

        val path = uriToFilePath(context, uri)
        scanMediaFile(context, File(path))
        Log.d("ReceiveAudioFile", "Audio saved: $path")
        return ReceivedFile(path, uri)
    } catch (e: Exception) {
        Log.e("ReceiveAudioFile", "Error saving audio", e)
        throw e
    }
}

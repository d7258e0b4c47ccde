/*
 * Saves one received video from the transfer stream into the shared MediaStore video collection
 * and returns its file path and content uri. It creates the entry first, then copies bytes from
 * the DataInputStream into it. On Android 10 and above it then clears the pending flag. Finally it
 * asks the activity to resolve the file path and scan the file.
 */
package com.soldemex.hchjns.ui.activity

import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.soldemex.hchjns.ui.activity.ReceicerFileActivity.ReceivedFile
import java.io.DataInputStream
import java.io.EOFException
import java.io.File
import java.io.IOException

/**
 * Copies exactly fileSize bytes of the stream into a new MediaStore video, as saveAudioFile does
 * for songs.
 */
@Throws(Exception::class)
internal fun saveVideoFile(
    fileName: String,
    fileSize: Long,
    context: Context,
    activity: ReceicerFileActivity,
    inputStream: DataInputStream
): ReceivedFile {
    val contentValues = ContentValues().apply {
        // The name goes through sanitizeFileName and always gets an .mp4 suffix, matching the
        // fixed video/mp4 type.
        put(MediaStore.Video.Media.DISPLAY_NAME, activity.sanitizeFileName(fileName) + ".mp4")
        put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES + "/MyApp")
            // The pending flag keeps the entry hidden while it is written; RELATIVE_PATH and
            // IS_PENDING exist only from Android 10, hence the version check.
            put(MediaStore.Video.Media.IS_PENDING, 1)
        }
    }
    val uri = context.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues)
        ?: throw IOException("Failed to create MediaStore entry")

    try {
        context.contentResolver.openOutputStream(uri)?.use { outputStream ->
            val buffer = ByteArray(8192)
            var bytesRemaining = fileSize
            while (bytesRemaining > 0) {
                // Each read asks for at most the smaller of the buffer size and what is left, so
                // bytes of the next item in the stream are never consumed; 20000 bytes take reads
                // of 8192, 8192 and 3616.
                val bytesRead = inputStream.read(buffer, 0, minOf(buffer.size.toLong(), bytesRemaining).toInt())
                // A stream that ends before fileSize bytes counts as an error, not as a shorter
                // file.
                if (bytesRead == -1) throw EOFException()
                outputStream.write(buffer, 0, bytesRead)
                bytesRemaining -= bytesRead
            }
        } ?: throw IOException("Failed to write file")
    } catch (e: Exception) {
        // A copy cut short leaves no entry behind, published (before Android 10) or pending.
        context.contentResolver.delete(uri, null, null)
        // Rethrown after the cleanup so the caller still sees the failure.
        throw e
    }

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        contentValues.clear()
        contentValues.put(MediaStore.Video.Media.IS_PENDING, 0)
        // Clearing the pending flag publishes the finished video to other apps.
        context.contentResolver.update(uri, contentValues, null, null)
    }

    val path = activity.uriToFilePath(context, uri)
    activity.scanMediaFile(context, File(path))
    return ReceivedFile(path, uri)
}

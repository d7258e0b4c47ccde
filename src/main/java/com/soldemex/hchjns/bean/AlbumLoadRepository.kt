/*
 * Queries the external images table in two ways: once over every image to build album summaries,
 * and once per album for its photos, both sorted newest first. Each image id is turned into a
 * content Uri on the images table. A query that returns no cursor leaves the result empty.
 */
package com.soldemex.hchjns.bean

import android.content.ContentUris
import android.content.Context
import android.provider.MediaStore

/**
 * Reads images from the media store, grouped into albums by bucket.
 */
class AlbumLoadRepository(private val context: Context) {

    /**
     * One album per bucket, in order of each bucket's newest image, with that image as cover and
     * the bucket's image count. Each album's list is left null.
     */
    fun getAllAlbums(): List<AlbumBean> {
        // Keyed by bucket id; insertion order is kept, so albums come out in the order their first
        // row appeared.
        val albums = LinkedHashMap<Long, AlbumBean>()
        val projection = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME
        )
        // Rows arrive newest first, which is what makes the first row seen for a bucket its cover.
        context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null,
            MediaStore.Images.Media.DATE_ADDED + " DESC"
        )?.use { cursor ->
            val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
            val bucketIdColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID)
            val bucketNameColumn =
                cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
            while (cursor.moveToNext()) {
                val bucketId = cursor.getLong(bucketIdColumn)
                val album = albums[bucketId]
                // Example: rows from buckets A, B, A give album A with count 2 and its first row
                // as cover, then B with count 1. A null bucket name is stored as "".
                if (album == null) {
                    albums[bucketId] = AlbumBean(
                        id = bucketId,
                        name = cursor.getString(bucketNameColumn) ?: "",
                        coverUri = ContentUris.withAppendedId(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(idColumn)
                        ),
                        photoCount = 1
                    )
                } else {
                    album.photoCount++
                }
            }
        }
        return albums.values.toList()
    }

    /**
     * The images of one bucket, newest first.
     */
    fun getPhotosFromAlbum(albumId: Long): List<PhotoBean> {
        val photos = mutableListOf<PhotoBean>()
        val projection = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.SIZE
        )
        // The bucket id is passed as text for the ? placeholder; an id with no images gives an
        // empty list.
        context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
            MediaStore.Images.Media.BUCKET_ID + " = ?", arrayOf(albumId.toString()),
            MediaStore.Images.Media.DATE_ADDED + " DESC"
        )?.use { cursor ->
            val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
            val nameColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)
            val sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE)
            while (cursor.moveToNext()) {
                // The same id becomes the PhotoBean id and the last segment of its content Uri; a
                // null name is stored as "".
                val id = cursor.getLong(idColumn)
                photos.add(
                    PhotoBean(
                        id = id,
                        name = cursor.getString(nameColumn) ?: "",
                        coverUri = ContentUris.withAppendedId(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id
                        ),
                        size = cursor.getLong(sizeColumn)
                    )
                )
            }
        }
        return photos
    }
}

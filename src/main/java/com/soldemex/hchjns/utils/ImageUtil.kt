/*
 * Moves images into and out of the shared MediaStore image collection. uriToImageFile turns a
 * picked content Uri back into a File. saveImageToGallery copies an existing file in as a JPEG and
 * reports the result as a list of photo beans. saveIconToGallery writes raw PNG bytes on the IO
 * dispatcher under a sanitised, timestamped name and returns the new Uri. It returns null if
 * anything fails.
 */
package com.soldemex.hchjns.utils

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import com.soldemex.hchjns.roombean.SqReceivedlPhotoBean
import java.io.File
import java.io.FileInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ImageUtil {

    /**
     * Resolves a picked image Uri to a File. On Q and above it reads the DATA column and returns
     * null when the query gives no cursor, no rows or no path. Below Q the Uri path is used as a
     * file path as-is.
     */
    fun uriToImageFile(
        uri: Uri,
        context: Context
    ): File? {
        return when {
            // Android 10 及以上版本：通过 _data 列查询文件路径
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                val projection = arrayOf(MediaStore.Images.Media.DATA)
                context.contentResolver.query(uri, projection, null, null, null)?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                        cursor.getString(columnIndex)?.let { File(it) }
                    } else null
                }
            }

            // Android 9 及以下版本（直接使用 URI 路径）
            else -> uri.path?.let { File(it) }
        }
    }
    /**
     * The returned list holds one bean when the MediaStore insert gives a Uri, and it is empty
     * when the insert returns null.
     */
    fun saveImageToGallery(context: Context, file: File): MutableList<SqReceivedlPhotoBean> {
        Log.e("qin", "开始保存图片")
        val list = mutableListOf<SqReceivedlPhotoBean>()
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, file.name)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            // RELATIVE_PATH exists only from Q onward, so older devices use the default image
            // location.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
        }

        val resolver = context.contentResolver
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)

        uri?.let { destUri ->
            resolver.openOutputStream(destUri)?.use { outputStream ->
                FileInputStream(file).use { inputStream ->
                    inputStream.copyTo(outputStream)
                }
            }
            // The bean stores the MediaStore Uri as its cover, not the source file path.
            SqReceivedlPhotoBean().apply {
                name =file.name
                coverUri=destUri.toString()
            }.run {
                list.add(this)
            }
            Log.e("qin", "保存图片成功$destUri")
        } ?: run {
            Log.e("qin", "保存图片失败")
        }

        // 刷新图库
        val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE).apply {
            // The scan broadcast uses the source file's Uri and runs whether or not the insert
            // succeeded.
            data = Uri.fromFile(file)
        }
        context.sendBroadcast(intent)
        return list
    }
    /**
     * 保存应用图标到图库，使用自定义显示名称
     * @param context 上下文
     * @param iconBytes 图标字节数据
     * @param displayName 显示名称（不含扩展名）
     * @return 保存成功的Uri，保存失败时返回null
     */
    suspend fun saveIconToGallery(
        context: Context,
        iconBytes: ByteArray,
        displayName: String
    ): Uri? = withContext(Dispatchers.IO) {
        try {
            // 确保文件名安全（去除特殊字符）
            val safeDisplayName = sanitizeFileName(displayName)
            // The millisecond suffix lets repeated saves of the same display name, such as
            // "Maps_1700000000000.png", end up with different names.
            val timestamp = System.currentTimeMillis()
            val fileName = "${safeDisplayName}_${timestamp}.png"

            // 创建ContentValues，包含文件名和MIME类型
            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                put(MediaStore.MediaColumns.MIME_TYPE, "image/png")

                // Android 10及以上版本需要设置为待处理状态
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    put(
                        MediaStore.MediaColumns.RELATIVE_PATH,
                        Environment.DIRECTORY_PICTURES + "/AppIcons"
                    )
                    // IS_PENDING set to 1 keeps the entry hidden from other apps until the bytes
                    // are written and the flag is reset below.
                    put(MediaStore.MediaColumns.IS_PENDING, 1)
                }
            }

            // 获取ContentResolver
            val resolver: ContentResolver = context.contentResolver

            // 插入新图片记录，获取uri
            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                ?: return@withContext null

            // 打开输出流并写入字节数组
            resolver.openOutputStream(uri)?.use { outputStream ->
                outputStream.write(iconBytes)
            }

            // 如果是Android 10及以上版本，更新IS_PENDING状态
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // The values are cleared so that the update changes only IS_PENDING and does not
                // re-send the name, type or path.
                contentValues.clear()
                contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
                resolver.update(uri, contentValues, null, null)
            }

            // 通知系统刷新媒体库
            val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            mediaScanIntent.data = uri
            context.sendBroadcast(mediaScanIntent)

            return@withContext uri
        } catch (e: Exception) {
            // Any exception in the insert, write or update is logged, and the method returns null
            // instead of throwing.
            Log.e("SaveIcon", "Error saving app icon", e)
            return@withContext null
        }
    }

    /**
     * 确保文件名安全，去除特殊字符
     */
    private fun sanitizeFileName(name: String): String {
        // Every character outside ASCII letters, digits, underscore and hyphen becomes "_". For
        // example, "My App!" becomes "My_App_", and each Chinese character also becomes "_".
        return name.replace(Regex("[^a-zA-Z0-9_\\-]"), "_")
    }
}

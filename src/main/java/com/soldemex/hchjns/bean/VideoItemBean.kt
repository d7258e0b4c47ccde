package com.soldemex.hchjns.bean

import java.io.Serializable

/**
 * One video of the media store. uri is the content Uri as text, path the file path, duration in
 * milliseconds and size in bytes.
 */
data class VideoItemBean(
    val id: Long,
    val name: String,
    val duration: Long,
    val size: Long,
    val uri: String,
    val path: String
) : Serializable {
    var isSelected: Boolean = false

    @JvmName("changeSelected")
    fun setSelected(selected: Boolean) {
        isSelected = selected
    }
}

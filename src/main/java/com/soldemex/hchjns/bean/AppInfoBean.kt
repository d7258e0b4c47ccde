package com.soldemex.hchjns.bean

import java.io.Serializable

/**
 * One installed app. icon holds the launcher icon as PNG bytes.
 */
data class AppInfoBean(
    val packageName: String,
    val appName: String,
    val icon: ByteArray?,
    val isSystemApp: Boolean,
    val versionCode: Int
) : Serializable {
    var isSelected: Boolean = false

    @JvmName("changeSelected")
    fun setSelected(selected: Boolean) {
        isSelected = selected
    }
}

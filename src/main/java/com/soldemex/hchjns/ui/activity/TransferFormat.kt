/*
 * Each formatter picks its unit from strict thresholds: formatTime splits seconds into two units,
 * and formatSpeed scales by powers of 1024.
 */
package com.soldemex.hchjns.ui.activity

// Remaining time and speed as the receiving and the sending screens show them.

internal fun formatTime(seconds: Long): String {
    return when {
        seconds <= 0 -> "即将完成"
        // Exactly 86400 falls through to hours; 90061 seconds gives 1天1小时, and the minutes are
        // dropped.
        seconds > 86400 -> "${seconds / 86400}天${(seconds % 86400) / 3600}小时"
        seconds > 3600 -> "${seconds / 3600}小时${(seconds % 3600) / 60}分钟"
        seconds > 60 -> "${seconds / 60}分钟${seconds % 60}秒"
        else -> "$seconds 秒"
    }
}

internal fun formatSpeed(bytesPerSec: Double): String {
    return when {
        // The comparisons are strict, so exactly 1024 B/s prints as 1024 B/s.
        bytesPerSec > 1024 * 1024 -> String.format("%.1f MB/s", bytesPerSec / (1024 * 1024))
        bytesPerSec > 1024 -> String.format("%.1f KB/s", bytesPerSec / 1024)
        else -> String.format("%.0f B/s", bytesPerSec)
    }
}

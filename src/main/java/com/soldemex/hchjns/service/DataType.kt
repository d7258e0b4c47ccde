package com.soldemex.hchjns.service

/**
 * Kinds of data the transfer can carry, one constant per category.
 */
enum class DataType {
    CONTACTS,   // 联系人
    APPS,       // 应用
    PHOTOS,     // 图片
    VIDEOS,     // 视频
    AUDIOS,     // 音频
    SMS,        // 短信
    CALL_RECORDS // 通话记录
}

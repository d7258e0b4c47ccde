package com.soldemex.hchjns.roombean

import org.litepal.crud.LitePalSupport

/**
 * A song sent or received; duration in milliseconds, size in bytes.
 */
class SqlAudioBean(
    var title: String = "",
    var artist: String = "",
    var duration: Long = 0,
    var size: Long = 0,
    var path: String = "",
    var uri: String = "",
) : LitePalSupport()

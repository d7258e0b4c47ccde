package com.soldemex.hchjns.roombean

import org.litepal.crud.LitePalSupport

/**
 * A video sent or received; duration in milliseconds, size in bytes.
 */
class SqlVideoBean(
    var id: Long = 0,
    var name: String = "",
    var duration: Long = 0,
    var size: Long = 0,
    var uri: String = "",
    var path: String = "",
) : LitePalSupport()

package com.soldemex.hchjns.roombean

import org.litepal.crud.LitePalSupport

/**
 * A photo sent from this phone, listed by the send history.
 */
class SqlPhotoBean(
    var name: String = "",
    var uri: String = "",
) : LitePalSupport() {
    val coverUri: String
        get() = uri
}

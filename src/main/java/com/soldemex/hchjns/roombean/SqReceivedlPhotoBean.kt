package com.soldemex.hchjns.roombean

import org.litepal.crud.LitePalSupport

/**
 * A photo received and saved to the gallery, listed by the received history.
 */
class SqReceivedlPhotoBean(
    var name: String = "",
    var coverUri: String = "",
) : LitePalSupport()

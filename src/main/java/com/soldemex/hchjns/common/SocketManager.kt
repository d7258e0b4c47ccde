package com.soldemex.hchjns.common

import java.io.IOException
import java.net.Socket

/**
 * Hands the receiving side's connected socket from ReceiverScanActivity to ReceicerFileActivity.
 */
object SocketManager {
    @Volatile
    private var current: Socket? = null

    val socket: Socket?
        get() = current

    fun setSocket(socket: Socket) {
        current = socket
    }

    fun close() {
        try {
            current?.close()
        } catch (e: IOException) {
        }
        current = null
    }
}

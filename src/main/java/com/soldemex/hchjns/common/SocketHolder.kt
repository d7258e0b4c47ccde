package com.soldemex.hchjns.common

import java.io.IOException
import java.net.ServerSocket
import java.net.Socket

/**
 * The sending side's server socket and the client it accepted, shared by PairActivity and
 * TransmissionActivity.
 */
object SocketHolder {
    @Volatile
    var isRunning = false
    var port = 0
    @Volatile
    var serverSocket: ServerSocket? = null
    @Volatile
    var clientSocket: Socket? = null

    // Forgets the sockets without closing them; the caller has already stopped the server.
    fun reset() {
        isRunning = false
        port = 0
        serverSocket = null
        clientSocket = null
    }

    fun closeAll() {
        isRunning = false
        try {
            clientSocket?.close()
            serverSocket?.close()
        } catch (e: IOException) {
        }
        reset()
    }
}

/*
 * Serves one file to one client over a plain TCP socket and shows the server address as a QR code.
 * startServerAndGenerateQR binds the server on a background coroutine and encodes "ip:port" with
 * generateQRCode. It shows that image on the main thread, then blocks in accept and hands the
 * connected socket to sendImageWithMetadata. That method streams a length-prefixed header followed
 * by the file bytes. The shared serverSocket is closed after the transfer or when the job ends, so
 * each call handles a single connection.
 */
package com.soldemex.hchjns.service

import android.graphics.Bitmap
import android.util.Log
import android.widget.ImageView
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.taltalio.hchjnshde.utils.ToastUtils
import com.journeyapps.barcodescanner.BarcodeEncoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.DataOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.net.Inet4Address
import java.net.NetworkInterface
import java.net.ServerSocket
import java.util.Collections

object SocketServerSend{
    /**
     * Fixed, so a second call while the first socket is still bound fails to bind and only logs
     * the error.
     */
    private const val port = 54321
    /**
     * Set inside the coroutine and read by sendImageWithMetadata and the completion handler, which
     * check isInitialized because binding may never have happened.
     */
    lateinit var serverSocket:ServerSocket
    /**
     * Returns the launched Job so the caller can cancel it, which also ends a wait in accept.
     */
    @OptIn(InternalCoroutinesApi::class)
    fun startServerAndGenerateQR(file: File, qrimg: ImageView): Job {
        return CoroutineScope(Dispatchers.IO).launch {
            try {
                serverSocket = ServerSocket(port)
                serverSocket.reuseAddress = true
                val ip = getLocalIpAddress()
                Log.e("qin","\u670d\u52a1\u5668\u542f\u52a8\uff0cIP: $ip, \u7aef\u53e3: ${serverSocket.localPort}")

                val addressInfo = "$ip:${serverSocket.localPort}"
                val qrBitmap = generateQRCode(addressInfo)

                // The view may only be touched on the main thread.
                withContext(Dispatchers.Main) {
                    qrimg.setImageBitmap(qrBitmap)
                }

                // Blocks until the first client connects; no further clients are accepted.
                val clientSocket = serverSocket.accept()
                Log.d("qin", "\u5ba2\u6237\u7aef\u5df2\u8fde\u63a5: ${clientSocket.inetAddress.hostAddress}")
                withContext(Dispatchers.Main) {
                    ToastUtils.showShortToast("\u5ba2\u6237\u7aef\u5df2\u8fde\u63a5")
                }
                sendImageWithMetadata(clientSocket, file)

            } catch (e: Exception) {
                Log.e("qin", "\u53d1\u9001\u5931\u8d25: ${e.message}")
            }

        }.apply {
            // Closed as soon as the job is cancelled or ends: a waiting accept stops and the fixed port is freed.
            invokeOnCompletion(onCancelling = true) { if (::serverSocket.isInitialized) serverSocket.close() }
        }
    }
    private fun sendImageWithMetadata(socket: java.net.Socket, file: File) {
        try {
            val out = DataOutputStream(socket.getOutputStream())
            val input = FileInputStream(file)

            // 发送元数据长度和内容
            val metadata = "${file.name}|${file.length()}".toByteArray()
            // The header is "name|size" in UTF-8. For photo.png of 1024 bytes it is
            // "photo.png|1024", 14 bytes, so writeInt first sends the four big-endian bytes 00 00
            // 00 0E.
            out.writeInt(metadata.size)
            out.write(metadata)

            // 发送图片内容
            val buffer = ByteArray(8192)
            var bytesRead: Int
            // read returns -1 at end of file, and only the bytes filled in each pass are written.
            while (input.read(buffer).also { bytesRead = it } != -1) {
                out.write(buffer, 0, bytesRead)
            }

            input.close()
            socket.close()
            Log.e("qin","\u56fe\u7247\u53d1\u9001\u5b8c\u6210")
        } catch (e: IOException) {
            Log.e("qin", "\u53d1\u9001\u5f02\u5e38: ${e.stackTrace}")
        }finally {
            try {
                // Closing here ends the server after one transfer, whether it succeeded or not.
                if (::serverSocket.isInitialized) {
                    serverSocket.close()
                }
                Log.d("qin", "ServerSocket \u5df2\u5173\u95ed")
            } catch (e: IOException) {
                Log.e("qin", "\u5173\u95ed ServerSocket \u5931\u8d25: ${e.message}")
            }
        }

    }

    @Throws(java.net.SocketException::class)
    private fun getLocalIpAddress(): String {
        val interfaces = NetworkInterface.getNetworkInterfaces()
        // Interfaces and addresses are walked in the order the system reports them, and the first
        // non-loopback IPv4 address wins.
        for (intf in Collections.list(interfaces)) {
            val addrs = intf.inetAddresses
            for (addr in Collections.list(addrs)) {
                if (!addr.isLoopbackAddress && addr is Inet4Address) {
                    return addr.hostAddress
                }
            }
        }
        // Returned when no interface has a non-loopback IPv4 address.
        return "0.0.0.0"
    }
    private fun generateQRCode(content: String): Bitmap {
        return try {
            val writer = MultiFormatWriter()
            // Requests a 200 by 200 pixel QR matrix for the address text.
            val matrix = writer.encode(content, BarcodeFormat.QR_CODE, 200, 200)
            val encoder = BarcodeEncoder()
            encoder.createBitmap(matrix)
        } catch (e: Exception) {
            Log.e("qin", "\u751f\u6210\u4e8c\u7ef4\u7801\u5931\u8d25: ${e.message}")
            // On failure the view gets a blank 500 by 500 bitmap instead of a code, while the
            // server still goes on to wait for a client.
            Bitmap.createBitmap(500,500, Bitmap.Config.ARGB_8888)
        }
    }
}

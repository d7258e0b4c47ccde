/*
 * Runs a one-shot TCP exchange: startListeningForClient opens a ServerSocket on the given port,
 * waits on an IO coroutine for a single client, reports the connection on the main thread and then
 * closes the listener. The shared fields keep the listener, its port and a running flag between
 * calls. sendImage later dials this device's own address at that stored port and streams a file as
 * a length-prefixed header followed by the raw bytes. Callbacks and toasts are posted on the main
 * dispatcher.
 */
package com.soldemex.hchjns.service

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.taltalio.hchjnshde.utils.ToastUtils
import com.journeyapps.barcodescanner.BarcodeEncoder
import java.io.DataOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.net.ServerSocket
import java.net.Socket
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.soldemex.hchjns.utils.NetworkUtils

object NewSocketServerSend {
    private var serverSocket: ServerSocket? = null
    private var port: Int = 0
    /**
     * Set before the listener opens and cleared by stopServer; a call made while it is true
     * returns at once without opening a second socket.
     */
    private var isRunning = false

    /**
     * 启动服务器（异步版本），等待客户端连接
     * @param preparedPort Int 可用端口
     * @param onConnected (() -> Unit) 客户端连接成功回调
     * @return Job
     */
    fun startListeningForClient(preparedPort: Int, context: Context, onConnected: () -> Unit) =
        CoroutineScope(Dispatchers.IO).launch {
            if (isRunning) return@launch
            try {
                isRunning = true
                // Binding throws if the port is taken; the catch reports the message and finally
                // still runs stopServer.
                serverSocket = ServerSocket(preparedPort)
                port = preparedPort
                Log.d("SocketServer", "等待客户端连接...端口: $preparedPort")
                // 等待客户端连接
                val clientSocket = serverSocket!!.accept()
                val clientIp = clientSocket.inetAddress.hostAddress
                val serverIp =
                    "${NetworkUtils.getLocalIpAddress(context)}:${serverSocket!!.localPort}"
                Log.d("SocketServer", "客户端已连接: $clientIp")

                // 在主线程显示提示
                withContext(Dispatchers.Main) {
                    ToastUtils.showShortToast("客户端已连接")
                    onConnected()
                }
            } catch (e: Exception) {
                Log.e("SocketServer", "连接失败: ${e.message}")
                withContext(Dispatchers.Main) {
                    ToastUtils.showShortToast("连接失败: ${e.message}")
                }
            } finally {
                // Runs after success or failure, so the listener serves at most one accept and a
                // later call can start afresh.
                stopServer()
            }
        }

    /**
     * 发送图片（异步版本）
     * @param file File 要发送的图片文件
     * @param onSuccess (() -> Unit) 发送成功回调
     * @param onError ((String) -> Unit) 发送失败回调
     * @return Job
     */
    fun sendImage(
        context: Context,
        file: File,
        onSuccess: () -> Unit,
        onError: (String) -> Unit
    ) = CoroutineScope(Dispatchers.IO).launch {
        try {
            // Connects to this device's own address on the port stored by startListeningForClient,
            // so that call must have run first; until then port is 0.
            val socket = Socket(NetworkUtils.getLocalIpAddress(context), port)
            sendImageWithMetadata(socket, file)
            withContext(Dispatchers.Main) {
                onSuccess()
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                onError(e.message ?: "发送失败")
            }
        }
    }

    /**
     * 实际发送图片的逻辑
     */
    private fun sendImageWithMetadata(socket: Socket, file: File) {
        try {
            val outputStream = DataOutputStream(socket.getOutputStream())
            val inputStream = FileInputStream(file)

            // 发送文件名和大小
            val metadata = "${file.name}|${file.length()}"
            val metadataBytes = metadata.toByteArray()
            outputStream.writeInt(metadataBytes.size)
            outputStream.write(metadataBytes)

            // 发送文件内容
            val buffer = ByteArray(8192)
            var bytesRead: Int
            // read returns -1 at end of file; only bytesRead bytes are written because the last
            // chunk usually fills less than the 8192-byte buffer.
            while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                outputStream.write(buffer, 0, bytesRead)
            }

            inputStream.close()
            // The content has no terminator of its own, so the receiver relies on the size in the
            // header or on this close to find its end.
            socket.close()
            Log.d("SocketServer", "图片发送完成")
        } catch (e: IOException) {
            Log.e("SocketServer", "发送异常: ${e.stackTrace}")
            // Rethrown so the catch in sendImage turns it into an onError call on the main thread.
            throw e
        }
    }

    fun stopServer() {
        try {
            serverSocket?.close()
            isRunning = false
            Log.d("SocketServer", "服务器已停止")
        } catch (e: IOException) {
            Log.e("SocketServer", "关闭服务器失败: ${e.message}")
        }
    }

    private fun findAvailablePort(): Int {
        return try {
            // Binding port 0 lets the system pick a free port; use closes the probe socket and
            // only the number is returned, with 8080 as the fallback when binding fails.
            ServerSocket(0).use { it.localPort }
        } catch (e: IOException) {
            8080
        }
    }

    /**
     * 生成二维码
     * @param content String
     * @return Bitmap
     */
    private fun generateQRCode(content: String): Bitmap {
        return try {
            val multiFormatWriter = MultiFormatWriter()
            val hints = mutableMapOf<EncodeHintType, String>()
            hints[EncodeHintType.CHARACTER_SET] = "UTF-8"
            // Width and height are 480 * 9 / 20 = 216 pixels; the UTF-8 hint lets non-ASCII
            // content be encoded.
            val bitMatrix = multiFormatWriter.encode(
                content,
                BarcodeFormat.QR_CODE,
                480 * 9 / 20,
                480 * 9 / 20,
                hints
            )
            val encoder = BarcodeEncoder()
            encoder.createBitmap(bitMatrix)
        } catch (e: Exception) {
            Log.e("qin", "生成二维码失败: ${e.message}")
            // On failure the caller still gets a bitmap, a blank 500 by 500 one, instead of an
            // exception.
            Bitmap.createBitmap(500, 500, Bitmap.Config.ARGB_8888)
        }
    }
}

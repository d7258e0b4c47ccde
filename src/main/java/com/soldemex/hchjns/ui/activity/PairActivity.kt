/*
 * Pairs this device with a peer over the local network. It opens a TCP server socket on a free
 * port, shows the device's local IP and that port as a QR code, and waits in a background
 * coroutine for one client to connect. The server, port and accepted client socket are kept in the
 * shared SocketHolder, and TransmissionActivity is started with the ip and port as extras. A
 * refresh closes the current server, resets SocketHolder and listens again. Leaving without a
 * successful pair closes every socket and removes seven stored MMKV keys.
 */
package com.soldemex.hchjns.ui.activity

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.soldemex.hchjns.common.SocketHolder
import com.soldemex.hchjns.viewmodel.PairViewModel
import com.soldemex.hchjns.databinding.ActivityPairBinding
import com.taltalio.hchjnshde.utils.MMKVUtils
import com.taltalio.hchjnshde.utils.ToastUtils
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.ok.common.base.BaseVMActivity
import java.io.IOException
import java.net.ServerSocket
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.soldemex.hchjns.utils.NetworkUtils

class PairActivity : BaseVMActivity<PairViewModel, ActivityPairBinding>() {

    /**
     * Set to true only after a client connects; onDestroy reads it so that a successful pair keeps
     * the SocketHolder sockets open for the next screen.
     */
    var isSuccessPair = false
    private var port = 0
    private var currentQrContent: String? = null
    private var isRunning = false

    override fun initView(savedInstanceState: Bundle?) {

        mBinding.mIncludeTitle.headCenterTitle.text="配对"
        mBinding.mIncludeTitle.headBack.setOnClickListener { finish() }

        // 防止连续点击刷新按钮
        var lastClickTime = 0L
        mBinding.btnRefreshQrcode.setOnClickListener {
            // lastClickTime is captured by the listener, so it persists across clicks. For
            // example, a click at 5400 ms after one at 5000 ms is ignored.
            if (System.currentTimeMillis() - lastClickTime < 1000) return@setOnClickListener
            lastClickTime = System.currentTimeMillis()
            refreshQRCode()
        }
    }

    override fun initData() {
        // 启动监听
        startListeningForClient()
    }

    override fun initListener() {
        mBinding.tvGoInstall.setOnClickListener {
            startActivity(Intent(this, DownLoadActivity::class.java))
        }
    }

    /**
     * Each call starts a new server on the IO dispatcher; only the UI updates and navigation
     * switch to Main.
     */
    fun startListeningForClient(): Job {
        return CoroutineScope(Dispatchers.IO).launch {
            try {
                SocketHolder.isRunning = true
                // 动态分配可用端口
                SocketHolder.port = findAvailablePort()
                val server = ServerSocket(SocketHolder.port).apply {
                    reuseAddress = true  // 设置端口重用
                    // A timeout of 0 makes accept block until a client connects or the server is
                    // closed.
                    soTimeout = 0       // 设置无限等待
                }
                SocketHolder.serverSocket = server
                Log.d("SocketServer", "Server started on port ${SocketHolder.port}")

                val ip = NetworkUtils.getLocalIpAddress(this@PairActivity)
                currentQrContent = "$ip:${SocketHolder.port}"

                // 生成二维码
                val qrBitmap = generateQRCode(currentQrContent!!)

                withContext(Dispatchers.Main) {
                    mBinding.qrImage.setImageBitmap(qrBitmap)
                    ToastUtils.showShortToast( "二维码已刷新")
                }

                // 等待连接，失败后只要仍在运行且本次的服务器未关闭就继续等待（刷新会关闭它）
                while (SocketHolder.isRunning && !server.isClosed) {  // 再次检查状态
                    // When a refresh closes this server, accept throws an IOException, which is
                    // logged here. The loop condition then sees isClosed and this coroutine ends.
                    try {
                        SocketHolder.clientSocket = server.accept()
                        withContext(Dispatchers.Main) {
                            Log.d("SocketServer", "ip${ip}")
                            Log.d("SocketServer", "port${SocketHolder.port}")
                            val intent = Intent(this@PairActivity, TransmissionActivity::class.java)
                            intent.putExtra("ip", ip)
                            intent.putExtra("port", SocketHolder.port)
                            startActivity(intent)
                            // This is set before finish so that onDestroy skips closeAll and
                            // leaves the client socket for TransmissionActivity.
                            isSuccessPair = true
                            finish()
                        }
                        // Only one client is accepted; the server socket stays in SocketHolder.
                        break
                    } catch (e: IOException) {
                        Log.e("SocketServer", "客户端连接失败: ${e.message}")
                        // 不要在失败时立即关闭 ServerSocket
                    }
                }
            } catch (e: Exception) {
                // Catches errors outside the accept loop, such as a failed bind, and reports them
                // as a toast.
                withContext(Dispatchers.Main) {
                    ToastUtils.showShortToast("连接失败: ${e.message}")
                }
            }
        }
    }

    /**
     * On any encoding error this returns a blank 500x500 bitmap instead of throwing, so the caller
     * still sets an image.
     */
    private fun generateQRCode(content: String): Bitmap {
        return try {
            val writer = MultiFormatWriter()
            val hints = mutableMapOf<EncodeHintType, Any>()
            hints[EncodeHintType.CHARACTER_SET] = "UTF-8"

            // The QR matrix is 216x216 pixels.
            val bitMatrix = writer.encode(
                content,
                BarcodeFormat.QR_CODE,
                216,  // 宽度
                216,  // 高度
                hints
            )

            val barcodeEncoder = BarcodeEncoder()
            barcodeEncoder.createBitmap(bitMatrix)
        } catch (e: Exception) {
            Log.e("qin", "生成二维码失败: ${e.message}")
            Bitmap.createBitmap(500, 500, Bitmap.Config.ARGB_8888)
        }
    }

    /**
     * Order matters: closing first ends the old accept loop, and resetting before restarting gives
     * the new server clean shared state.
     */
    private fun refreshQRCode() {
        // 停止服务器
        stopServer()
        // 重置 SocketHolder
        SocketHolder.reset()

        // 重新启动服务器
        startListeningForClient()
    }

    /**
     * Port 0 lets the system assign a free port, and use closes the probe socket before returning.
     * After maxRetries failed attempts, 8080 is returned.
     */
    private fun findAvailablePort(maxRetries: Int = 3): Int {
        repeat(maxRetries) {
            try {
                ServerSocket(0).use { socket ->
                    return socket.localPort
                }
            } catch (e: IOException) {
                // 获取失败，重试
            }
        }
        return 8080 // Fallback port
    }

    override fun onDestroy() {
        super.onDestroy()
        // Sockets and cached data are cleared only when pairing did not succeed.
        if (!isSuccessPair) {
            SocketHolder.closeAll()
            clearData()
        }
    }

    // 停止服务器
    fun stopServer() {
        try {
            // Closing the server unblocks accept in the listening coroutine.
            SocketHolder.serverSocket?.close()
            isRunning = false
            Log.d("SocketServer", "服务器已停止")
        } catch (e: IOException) {
            Log.e("SocketServer", "关闭服务器失败: ${e.message}")
        }
    }

    private fun clearData() {
        MMKVUtils.remove("contactlistbean")
        MMKVUtils.remove("appinfolistbean")
        MMKVUtils.remove("videolistbean")
        MMKVUtils.remove("audioitembean")
        MMKVUtils.remove("smslistbean")
        MMKVUtils.remove("albumlistbean")
        MMKVUtils.remove("callrecordlistbean")
    }
}

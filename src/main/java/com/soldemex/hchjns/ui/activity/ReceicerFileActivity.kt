/*
 * Receives a whole phone-to-phone transfer over the socket held by SocketManager, shows its
 * progress, and runs a chain of ads alongside it. initData starts receiveData on an IO coroutine.
 * receiveData reads a versioned binary stream whose sections (contacts, apps, photos, videos,
 * audios, SMS, call records) must be read in exactly that order, each opening with an item count,
 * and then checks an end marker. The media sections stream file bytes into shared counters, which
 * updateStats turns into throttled progress, speed and time-left text on the main thread.
 * Cancelling works by clearing isReceiving and closing the socket, and ADtype records which ad is
 * showing so onAdClose can pick the next step.
 */
package com.soldemex.hchjns.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.View
import com.airbnb.lottie.LottieDrawable
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.soldemex.hchjns.bean.AppInfoBean
import com.soldemex.hchjns.bean.AudioItemBean
import com.soldemex.hchjns.bean.CallRecordBean
import com.soldemex.hchjns.bean.ContactBean
import com.soldemex.hchjns.bean.PhotoBean
import com.soldemex.hchjns.bean.SmsItemBean
import com.soldemex.hchjns.bean.VideoItemBean
import com.soldemex.hchjns.common.SocketManager
import com.soldemex.hchjns.databinding.ActivityReceicerFileBinding
import com.soldemex.hchjns.roombean.SqReceivedlPhotoBean
import com.soldemex.hchjns.roombean.SqlAudioBean
import com.soldemex.hchjns.roombean.SqlPhotoBean
import com.soldemex.hchjns.roombean.SqlVideoBean
import com.soldemex.hchjns.service.FileTransferListener
import com.soldemex.hchjns.utils.ImageUtil
import com.soldemex.hchjns.utils.WriteInfoUtills
import com.soldemex.hchjns.viewmodel.ReceiverViewModel
import com.cybetro.wifiwnmyfhq3by.ad.NewGroMoreFeedAdManager
import com.cybetro.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.utils.BaseModuleSpUtils
import com.taltalio.hchjnshde.ui.dialog.CancelDialog
import com.taltalio.hchjnshde.ui.dialog.MessageInDialog
import com.taltalio.hchjnshde.utils.SpUtils
import com.bravanix.ad.mds.IAdView
import com.bravanix.ad.mds.IAdViewListener
import com.bravanix.ad.mds.manager.AdManager
import com.bravanix.ad.mds.utils.AdModuleSpUtils
import com.ok.common.base.BaseVMActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import org.litepal.LitePal
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.EOFException
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.Socket

class ReceicerFileActivity :
    BaseVMActivity<ReceiverViewModel, ActivityReceicerFileBinding>(),
    FileTransferListener,
    IAdViewListener {
    private var mSmsList: List<SmsItemBean>? = null
    var newGromoreFeedAd: NewGroMoreFeedAdManager? = null

    override fun initView(savedInstanceState: Bundle?) {
        //点击返回按钮
        mBinding.mIncludeTitle.headBack.setOnClickListener {
            finish()
        }
        mBinding.mIncludeTitle.headCenterTitle.text = "接收中"//标题

        mBinding.btnCancel.setOnClickListener {
            // The button text doubles as state: onAllFilesReceived and onTransferFailed set it to
            // "完成", so only a finished or failed transfer closes the socket and the page directly,
            // and any other text asks for confirmation first.
            when (mBinding.btnCancel.text) {
                "完成" -> {
                    // 传输完成，直接关闭页面
                    mBinding.btnCancel.text = "完成"
                    isReceiving = false
                    SocketManager.close()
                    finish()
                }
                else -> {
                    // 传输中，显示取消确认对话框
                    showCancelDialog()
                }
            }
        }
        // Placeholder readouts stay until the first updateStats call, at least 200 ms into a media
        // section.
        mBinding.tvSpeed.text = "速度: 0 KB/s"
        mBinding.tvRemainingTime.text = "剩余: 计算中..."
        mBinding.progressBar.max = 100
        // The animation loops until onAllFilesReceived or onTransferFailed pauses and hides it.
        mBinding.lottieView.repeatCount = LottieDrawable.INFINITE
        mBinding.lottieView.playAnimation()
    }

    /**
     * Read by the receive loop on the IO thread and cleared by cancelReceiving and onDestroy, so
     * clearing it makes receiveFileContent stop after its current read.
     */
    var isReceiving = true
    override fun initData() {
        // The isMonitor flag only chooses which feed ad id the manager is built with, and both
        // branches load the same way.
        if (AdModuleSpUtils.getInstance().getString("isMonitor") == "0") {
            newGromoreFeedAd = NewGroMoreFeedAdManager(
                this@ReceicerFileActivity,
                "103481691", mBinding.frameLayout
            )
        } else {
            newGromoreFeedAd = NewGroMoreFeedAdManager(
                this@ReceicerFileActivity,
                "103463641", mBinding.frameLayout
            )
        }
        newGromoreFeedAd?.loadAd()
        //加载插屏广告
        ADtype = "chapin"
        // Ad chain: if the interstitial fails to load, a video ad is tried, and if that fails too
        // the feed ad is reloaded. If the interstitial shows, onAdClose sees "chapin" and loads
        // the video next. Each trailing lambda stores an ocode value in BaseModuleSpUtils.
        AdManager.loadChapin(this, this, object : AdManager.AdLoadListener {
            override fun onAdLoadFailed(ad: IAdView?) {
                // 插屏加载失败时改为加载视频广告
                ADtype = "video"
                AdManager.loadVideo(
                    this@ReceicerFileActivity,
                    this@ReceicerFileActivity,
                    object : AdManager.AdLoadListener {
                        override fun onAdLoadFailed(ad: IAdView?) {
                            newGromoreFeedAd?.loadAd()
                        }
                    }
                ) {
                    BaseModuleSpUtils.getInstance().putInt("ocode", 28)
                }
            }
        }) {
            BaseModuleSpUtils.getInstance().putInt("ocode", 27)
        }
        //初始化速度
        resetTransferStats()
        // 开始接收数据
        SocketManager.socket?.let { socket ->
            CoroutineScope(Dispatchers.IO).launch {
                receiveData(socket, this@ReceicerFileActivity)
            }
        }
    }


    /**
     * Every field is positional, so each section reader must consume exactly what the sender
     * wrote. One misread shifts every later field and usually ends in an exception, which lands in
     * the catch below.
     */
    private suspend fun receiveData(socket: Socket, context: Context) {
        try {
            val input = DataInputStream(socket.getInputStream())
            val protocolVersion = input.readInt()
            // require throws IllegalArgumentException on a mismatch, which is reported like any
            // other receive error.
            require(protocolVersion == 7) { "Protocol mismatch" }

            // 按顺序接收数据
            receiveContacts(input)
            receiveApps(input, context)
            receivePhotos(input, context)
            receiveVideos(input, context)
            // Inside this member function `this` is the activity, so it serves as the Context.
            receiveAudios(input, this)
            receiveSMS(input)
            receiveCallRecords(input)
            // After the call records the sender must write -1; anything else means the sections
            // were read out of step.
            require(input.readInt() == -1) { "Protocol end mark not found" }

            withContext(Dispatchers.Main) {
                finishReceiveData()
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                // Any exception from any section ends the whole transfer here; sections after the
                // failing one are never read.
                reportTransferError(e)
            }
        }
    }

    /**
     * Copies exactly currentFileSize bytes from the stream into the file, so the caller must set
     * currentFileSize before calling. Each read asks for at most min(8192, remaining) bytes so the
     * next file's header is never consumed. Example: 20,000 bytes are read as 8192, 8192 and 3616
     * when every read fills its request.
     */
    private suspend fun receiveFileContent(
        input: DataInputStream,
        file: File,
        fileName: String,
    ) {
        var bytesRead: Long = 0
        FileOutputStream(file).use { fos ->
            val buffer = ByteArray(8192)
            // Clearing isReceiving ends the loop early, and the check after the loop then turns
            // the short file into an EOFException.
            while (bytesRead < currentFileSize && isReceiving) {
                val bytes = input.read(
                    buffer,
                    0,
                    minOf(buffer.size.toLong(), currentFileSize - bytesRead).toInt()
                )
                if (bytes == -1) break
                fos.write(buffer, 0, bytes)
                bytesRead += bytes
                // totalBytesReceived counts across every file of the current section, while
                // bytesRead covers this file only.
                totalBytesReceived += bytes

                updateStats(fileName, bytesRead)
            }
        }
        // A cancel or a closed stream both leave bytesRead short, and the exception aborts
        // receiveData through its catch.
        if (bytesRead < currentFileSize) throw EOFException()
    }

    /**
     * Throttled to one UI update per 200 ms. Speed is the byte delta over the window, averaged
     * over the last five samples. Example: 1,048,576 bytes in 250 ms give 4,194,304 B/s, and
     * averaged with four zero samples that is about 838,861 B/s.
     */
    private suspend fun updateStats(fileName: String, bytesRead: Long) {
        val now = System.currentTimeMillis()
        // coerceAtLeast(1) keeps the divisor positive even if the clock has not moved.
        val timeDiff = (now - lastUpdateTime).coerceAtLeast(1)

        if (timeDiff >= 200) {
            // 计算瞬时速度（字节/秒）
            val speed = ((totalBytesReceived - lastBytesReceived) * 1000.0) / timeDiff

            // 更新速度历史数据
            speedHistory.apply {
                // Removing before adding keeps the deque at exactly five entries, so the average
                // always covers five slots, counting the zeros from a reset.
                removeFirst()
                addLast(speed)
            }
            val avgSpeed = speedHistory.average()

            // 计算剩余字节（所有待接收文件总大小 - 已接收总字节）
            val remainingBytes = (totalFilesSize - totalBytesReceived).coerceAtLeast(0)

            // 剩余时间
            val remainingTime = when {
                avgSpeed <= 0 -> "计算中..."
                remainingBytes == 0L -> "即将完成"
                else -> formatTime((remainingBytes / avgSpeed).toLong())
            }
            // 总进度计算（基于总文件字节）
            val totalProgress = if (totalFilesSize > 0) {
                ((totalBytesReceived * 100) / totalFilesSize).coerceIn(0, 100)
            } else 0L
            withContext(Dispatchers.Main) {
                updateUI(
                    fileName = fileName,
                    progress = totalProgress,
                    speed = formatSpeed(avgSpeed),
                    remainingTime = remainingTime,
                    currentProgress = "${toMb(bytesRead)}/${toMb(currentFileSize)} MB"
                )
            }

            // The baseline moves only when an update is shown, so the next speed sample covers the
            // whole window since then.
            lastUpdateTime = now
            lastBytesReceived = totalBytesReceived
        }
    }

    // 字节转MB（保留两位小数）
    private fun toMb(bytes: Long): String {
        // Example: 1,572,864 bytes give "1.50".
        return String.format("%.2f", bytes / (1024.0 * 1024.0))
    }

    /**
     * Called at the start of initData and of the app, photo, video and audio sections, so speed,
     * progress and time left restart for each section.
     */
    private fun resetTransferStats() {
        startTime = System.currentTimeMillis()
        lastUpdateTime = startTime
        lastBytesReceived = 0L
        totalBytesReceived = 0L
        totalFilesSize = 0L
        currentFileSize = 0L
        speedHistory.clear()
        // Refilling with five zeros keeps the size that updateStats relies on for removeFirst.
        repeat(5) { speedHistory.add(0.0) }
    }

    /**
     * Only progress, speed and time left reach the views; runOnUiThread makes the call safe from
     * any thread.
     */
    private fun updateUI(
        fileName: String,
        progress: Long,
        speed: String,
        remainingTime: String,
        currentProgress: String,
    ) {
        runOnUiThread {
            mBinding.progressBar.progress = progress.toInt()
            mBinding.tvSpeed.text = "速度: $speed"
            mBinding.tvRemainingTime.text = "剩余: $remainingTime"
        }
    }

    /**
     * Closing the socket also unblocks a read waiting on the stream, which then fails and ends
     * receiveData.
     */
    fun cancelReceiving() {
        isReceiving = false
        SocketManager.close()
    }


    /**
     * Baseline and totals shared by updateStats, receiveFileContent and the section readers, all
     * written on the receive coroutine.
     */
    private var startTime = 0L
    private var lastUpdateTime = 0L
    private var lastBytesReceived = 0L
    private var totalBytesReceived = 0L
    private var totalFilesSize = 0L
    private var currentFileSize = 0L
    /**
     * Pre-filled with five zeros so updateStats can remove one sample before adding one.
     */
    private val speedHistory = ArrayDeque<Double>().apply { repeat(5) { add(0.0) } }

    override fun onDestroy() {
        super.onDestroy()
        isReceiving = false
        // The socket is closed only when the activity is really finishing, not when it is
        // recreated, though clearing isReceiving still stops any file currently being streamed.
        if (isFinishing) SocketManager.close()
    }


    /**
     * Each contact is a long id, a UTF name, an int phone count followed by that many UTF numbers,
     * then a starred flag. The list is shown first on the main thread, then written to the device
     * once the coroutine is back on its IO dispatcher.
     */
    private suspend fun receiveContacts(input: DataInputStream) {
        val count = input.readInt()
        if (count == 0) return

        val contacts = mutableListOf<ContactBean>()
        repeat(count) {
            val id = input.readLong()
            val name = input.readUTF()
            // 读取电话列表
            val phoneCount = input.readInt()
            val phones = mutableListOf<String>().apply {
                repeat(phoneCount) { add(input.readUTF()) }
            }
            val isStarred = input.readBoolean()

            contacts.add(
                ContactBean(
                    id = id,
                    name = name,
                    phoneNumbers = phones,
                    isStarred = isStarred
                )
            )
        }
        withContext(Dispatchers.Main) {
            showReceivedContacts(contacts)
        }
        WriteInfoUtills.writeContactsToDevice(this, contacts)
    }


    /**
     * Stats are reset before the count check, so they are cleared even when no apps follow. Each
     * app is a package name, a label, an int icon length with that many bytes, a system flag and a
     * version code. Only the count reaches the UI, and icons go to the gallery.
     */
    private suspend fun receiveApps(input: DataInputStream, context: Context) {
        val count = input.readInt() // 应用总数

        resetTransferStats()
        if (count == 0) return

        val apps = mutableListOf<AppInfoBean>()
        repeat(count) {
            val pkg = input.readUTF()          // 包名
            val name = input.readUTF()         // 应用名
            val iconLength = input.readInt()   // 图标数据长度
            // A zero or negative length means no icon bytes follow and nothing is read.
            val iconBytes = if (iconLength > 0) {
                readLengthPrefixedBytes(input, iconLength) // 读取图标字节
            } else null                        // 当 iconLength=0 时跳过
            val isSystem = input.readBoolean() // 是否系统应用
            val versionCode = input.readInt()  // 版本码
            // 转换并保存图标到相册
            if (iconBytes != null) {
                // Icons from the same package name are saved under the same name.
                val fileName = "${pkg}_icon" // 使用包名作为文件名
                ImageUtil.saveIconToGallery(context, iconBytes, fileName)
            }
            apps.add(
                AppInfoBean(
                    packageName = pkg,
                    appName = name,
                    icon = iconBytes,
                    isSystemApp = isSystem,
                    versionCode = versionCode
                )
            )
        }
        withContext(Dispatchers.Main) {
            showReceivedApps(count)
        }

    }

    // 按实际到达的数据分块读取，内存占用随已接收字节增长
    private fun readLengthPrefixedBytes(input: DataInputStream, length: Int): ByteArray {
        val out = ByteArrayOutputStream(minOf(length, 8192))
        val buffer = ByteArray(8192)
        var remaining = length
        while (remaining > 0) {
            val n = input.read(buffer, 0, minOf(buffer.size, remaining))
            if (n == -1) throw EOFException()
            out.write(buffer, 0, n)
            remaining -= n
        }
        return out.toByteArray()
    }

    /**
     * Each photo is a UTF JSON header, a long size and then the raw bytes. Errors are shown as a
     * photo error and then rethrown, so receiveData still reports them and stops.
     */
    private suspend fun receivePhotos(input: DataInputStream, context: Context) {
        try {
            resetTransferStats()

            // 读取图片数量
            val count = input.readInt()
            Log.i("FileRx", "receivePhotos: count = $count")
            if (count == 0) return

            val photoBeans = mutableListOf<SqReceivedlPhotoBean>()
            repeat(count) {
                // 读取JSON结构
                val jsonStr = input.readUTF()
                val jsonObj = JSONObject(jsonStr)

                // 文件大小处理
                val fileSize = input.readLong().also {
                    currentFileSize = it
                    // totalFilesSize grows file by file, which is why the total progress can move
                    // backwards when a new file is announced.
                    totalFilesSize += it
                }

                // 按时间戳生成文件名
                val fileName = "received_${System.currentTimeMillis()}.jpg"
                val file = File(context.cacheDir, fileName)

                // 流式写入文件
                receiveFileContent(input, file, fileName)

                // 在IO线程保存图片
                val photos = withContext(Dispatchers.IO) {
                    ImageUtil.saveImageToGallery(context, file)
                }

                // saveImageToGallery returns a list, so one received file can add zero or more
                // database rows.
                photoBeans.addAll(photos)
            }

            // 批量保存到数据库
            if (photoBeans.isNotEmpty()) {
                // Rows are written once, after the whole section is read, so a failure partway
                // through saves none of this section's photos.
                val result = LitePal.saveAll(photoBeans)
                Log.d("FileRx", "成功保存到数据库: $result/${photoBeans.size}")
            }
            withContext(Dispatchers.Main) {
                showReceivedPhotos(count)
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                showPhotoError(this@ReceicerFileActivity, e)
            }
            throw e
        }
    }

    /**
     * Each video is a JSON header parsed with Gson, then a flag telling whether file bytes follow.
     * Videos without bytes keep their sender metadata as is, while received ones get the local uri
     * and path. Every entry is converted and saved with LitePal after the loop.
     */
    private suspend fun receiveVideos(input: DataInputStream, context: Context) {
        resetTransferStats()
        // 读取视频总数
        val count = input.readInt()
        Log.i("FileRx", "receiveVideos: count = $count")
        if (count == 0) return
        val videos = mutableListOf<VideoItemBean>()
        repeat(count) {
            // 1. 读取并反序列化JSON元数据
            val jsonStr = input.readUTF()
            val videoBean = Gson().fromJson(jsonStr, VideoItemBean::class.java)
            // 2. 处理文件数据
            if (input.readBoolean()) {
                val fileSize = input.readLong().also {
                    currentFileSize = it
                    totalFilesSize += it
                }
                val originalName = videoBean.name
                val receivedFile = receiveVideoFile(
                    context = context,
                    input = input,
                    originalName = originalName,
                    fileSize = fileSize
                )
                // 使用转换后的Uri和实际保存路径
                videos += videoBean.copy(
                    uri = receivedFile.uri.toString(),
                    path = receivedFile.path
                )
                // Scanning lets the media library pick up the saved file.
                scanMediaFile(context, File(receivedFile.path))
            } else {
                videos += videoBean
            }
        }
        val videoList = convertToSqlVideoBeans(videos)
        val saved=LitePal.saveAll(videoList)
        Log.d("FileRx", "视频接收数据库成功: ${saved}"+"长度${videoList.size}")

        withContext(Dispatchers.Main) {
            notifyVideosReceived(this@ReceicerFileActivity, count)
        }
    }

    /**
     * Where a received media file ended up: its filesystem path and content uri.
     */
    data class ReceivedFile(val path: String, val uri: Uri)

    // 视频文件接收，直接读取 DataInputStream
    private suspend fun receiveVideoFile(
        context: Context,
        input: DataInputStream,
        originalName: String,
        fileSize: Long,
    ): ReceivedFile = withContext(Dispatchers.IO) {
        return@withContext saveVideoFile(originalName, fileSize, context, this@ReceicerFileActivity, input)

    }

    // 媒体库扫描工具
    fun scanMediaFile(context: Context, file: File) {
        val mimeType = getMimeType(file)
        MediaScannerConnection.scanFile(
            context,
            arrayOf(file.absolutePath),
            arrayOf(mimeType)
        ) { _, uri ->
            Log.d("ScanResult", "扫描完成: $uri")
        }
    }

    // 获取文件MIME类型
    private fun getMimeType(file: File): String {
        return when (file.extension.lowercase()) {
            "jpg", "jpeg" -> "image/jpeg"
            "png" -> "image/png"
            "mp4", "mpeg4" -> "video/mp4"
            "mkv" -> "video/x-matroska"
            "3gp" -> "video/3gpp"
            else -> "*/*" // 通用类型
        }
    }

    // 文件名安全处理（防止路径注入）
    fun sanitizeFileName(name: String): String {
        return name.replace(Regex("[^a-zA-Z0-9_\\-]"), "_")
    }

    /**
     * Each audio is an id, title, artist, duration, size, path, uri string and hasFile flag, all
     * kept as sent. A second boolean then decides whether a size and file bytes follow. Entries
     * with bytes get the local path and uri before all rows are saved after the loop.
     */
    private suspend fun receiveAudios(input: DataInputStream, context: Context) {
        resetTransferStats()
        val count = input.readInt()
        Log.i("FileRx", "receiveAudios: count = $count")
        val audios = mutableListOf<AudioItemBean>()
        if (count == 0) return

        repeat(count) {
            val id = input.readLong()
            val title = input.readUTF()
            val artist = input.readUTF()
            val duration = input.readLong()
            val size = input.readLong()
            val path = input.readUTF()
            val uriString = input.readUTF()
            val hasFile = input.readBoolean()

            val uri = Uri.parse(uriString)
            var audioBean = AudioItemBean(
                id = id,
                title = title,
                artist = artist,
                duration = duration,
                size = size,
                path = path,
                uri = uri,
                hasFile = hasFile
            )
            // 处理文件数据
            if (input.readBoolean()) {
                val fileSize = input.readLong().also {
                    currentFileSize = it
                    totalFilesSize += it
                }
                val originalName = audioBean.title
                val receivedFile = receiveAudioFile(
                    context = context,
                    input = input,
                    originalName = originalName,
                    fileSize = fileSize
                )
                val file = File(receivedFile.path)
                scanMediaFile(context, file)
                // copy keeps every other field from the sender and replaces only where the file
                // lives.
                audioBean = audioBean.copy(path = receivedFile.path, uri = receivedFile.uri)
            }

            audios.add(audioBean)
        }
        val audioList = convertToSqlAudioBeans(audios)
        val saved=LitePal.saveAll(audioList)
        Log.d("FileRx", "音频接收数据库成功: ${saved}"+"长度${audioList.size}")
        withContext(Dispatchers.Main) {
            showReceivedAudios(count)
        }
    }

    // 音频文件接收
    private suspend fun receiveAudioFile(
        context: Context,
        input: DataInputStream,
        originalName: String,
        fileSize: Long,
    ): ReceivedFile = withContext(Dispatchers.IO) {
        return@withContext saveAudioFile(context, originalName, fileSize, input)

    }

    // Uri转文件路径工具
    @SuppressLint("Range")
    fun uriToFilePath(context: Context, uri: Uri): String {
        val projection = arrayOf(MediaStore.Audio.Media.DATA)
        context.contentResolver.query(uri, projection, null, null, null)?.use { cursor ->
            cursor.moveToFirst()
            cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA))
        }?.let { return it }
        throw IOException("Failed to resolve file path from Uri")
    }

    /**
     * Each message is one UTF JSON string. A parse failure is logged and skipped, so the label
     * shows the announced count, not the parsed one. Example: with 10 announced and 2 bad, the
     * label reads 短信(10) while mSmsList holds 8.
     */
    private suspend fun receiveSMS(input: DataInputStream) {
        val count = input.readInt()
        Log.i("FileRx", "receiveSMS: count = $count")
        if (count == 0) return
        val messages = mutableListOf<SmsItemBean>()
        val gson = Gson()
        repeat(count) {
            try {
                val jsonString = input.readUTF()
                val smsItem = gson.fromJson(jsonString, SmsItemBean::class.java)
                messages.add(smsItem)
                // mSmsList points at the same growing list, so after the loop it holds every
                // parsed message.
                mSmsList = messages
            } catch (e: Exception) {
                // 添加错误日志
                Log.e("ReceiveSMS", "Error parsing SMS data", e)
            }
        }
        withContext(Dispatchers.Main) {
            mBinding.rvSms.visibility = View.VISIBLE
            mBinding.tvSmsType.text = "短信($count)"
        }
    }

    // 接收通话记录
    private suspend fun receiveCallRecords(input: DataInputStream) {
        val count = input.readInt()
        Log.i("FileRx", "receiveCallRecords: count = $count")
        if (count == 0) return
        val records = mutableListOf<CallRecordBean>()
        val type = object : TypeToken<CallRecordBean>() {}.type
        repeat(count) {
            try {
                val jsonString = input.readUTF()
                val callItem = Gson().fromJson<CallRecordBean>(
                    jsonString,
                    type
                )
                records.add(callItem)
            } catch (e: Exception) {
                // 添加错误日志
                Log.e("ReceiveCall", "Error parsing call record", e)
            }
        }
        WriteInfoUtills.writeCallRecordsToDevice(this, records)
        withContext(Dispatchers.Main) {
            showReceivedCallRecords(count)
        }

    }

    /**
     * Switches the page to its finished state, sets the button to "完成" so the next tap closes the
     * page, and loads a closing interstitial whose success stores its own ocode value.
     */
    override fun onAllFilesReceived() {
        runOnUiThread {
            mBinding.imgDongxiao.visibility = View.VISIBLE
            mBinding.imgDongxiao.setImageResource(com.soldemex.hchjns.R.mipmap.ic_pass_success)
            mBinding.tvPassType.visibility = View.VISIBLE
            mBinding.tvResult.visibility = View.VISIBLE
            mBinding.lottieView.pauseAnimation()
            mBinding.lottieView.visibility = View.GONE
            mBinding.progressBar.visibility = View.GONE
            mBinding.tvSpeed.visibility = View.GONE
            mBinding.tvRemainingTime.visibility = View.GONE
            mBinding.btnCancel.text = "完成"
            ADtype = "传输完成的插屏"
            AdManager.loadChapin(this, this, object : AdManager.AdLoadListener {
                override fun onAdLoadFailed(ad: IAdView?) {
                }
            }) {
                BaseModuleSpUtils.getInstance().putInt("ocode", 34)
            }

        }
    }

    private var isCanceled = true
    /**
     * Shows the failed state and sets the button to "完成", so tapping it closes the socket and the
     * page.
     */
    override fun onTransferFailed(errorMsg: String) {
        Log.e("FileRx", "传输失败: $errorMsg")
        isCanceled = false
        runOnUiThread {
            mBinding.lottieView.pauseAnimation()
            mBinding.lottieView.visibility = View.GONE
            mBinding.progressBar.visibility = View.GONE
            mBinding.tvSpeed.visibility = View.GONE
            mBinding.tvRemainingTime.visibility = View.GONE
            mBinding.tvResult.visibility = View.VISIBLE
            mBinding.tvResult.text = "传输已取消"
            mBinding.imgDongxiao.visibility = View.VISIBLE
            mBinding.imgDongxiao.setImageResource(com.soldemex.hchjns.R.mipmap.ic_chuanshu_cancel)
            mBinding.tvPassType.visibility = View.VISIBLE
            mBinding.tvPassType.text = "传输失败"
            mBinding.btnCancel.text = "完成"
        }
    }

    /**
     * Which ad is loading or showing; onAdClose reads it to choose the next step.
     */
    private var ADtype: String? = null

    fun showCancelDialog() {
        val cancelDialog = CancelDialog(this)
        cancelDialog.show()
        cancelDialog.setOnCanCelTypeListener(object : CancelDialog.OnCanCelTypeListener {
            // Cancelling waits for the interstitial: onAdClose with "传输中断" calls cancelReceiving,
            // and if the ad fails to load the transfer is cancelled at once.
            override fun onCancel() {
                ADtype = "传输中断"
                isCanceled = false
                AdManager.loadChapin(
                    this@ReceicerFileActivity,
                    this@ReceicerFileActivity,
                    object : AdManager.AdLoadListener {
                        override fun onAdLoadFailed(ad: IAdView?) {
                            // 插屏加载失败时直接取消接收
                            cancelReceiving()
                        }
                    }
                ) {
                    BaseModuleSpUtils.getInstance().putInt("ocode", 31)
                }
            }

            override fun onNoCacel() {
            }

        })
    }

    private fun showSetMsgDialog() {
        MessageInDialog(this).show()
    }

    private fun convertToSqlPhotoBeans(photos: List<PhotoBean>): List<SqlPhotoBean> {
        return photos.map {
            SqlPhotoBean(
                name = it.name,
                uri = it.coverUri.toString()
            )
        }
    }

    /**
     * One row per received or metadata-only video, with the uri kept as a string.
     */
    private fun convertToSqlVideoBeans(videos: List<VideoItemBean>): List<SqlVideoBean> {
        return videos.map {
            SqlVideoBean(
                id = it.id,
                name = it.name,
                duration = it.duration,
                size = it.size,
                uri = it.uri,
                path = it.path
            )
        }
    }

    /**
     * The uri is stored as its string form, since the row keeps only strings for location.
     */
    private fun convertToSqlAudioBeans(audios: List<AudioItemBean>): List<SqlAudioBean> {
        return audios.map {
            SqlAudioBean(
                title = it.title,
                artist = it.artist,
                duration = it.duration,
                size = it.size,
                path = it.path,
                uri = it.uri.toString()
            )
        }
    }

    override fun onError(msg: String) {
    }

    override fun onAdShow(adView: IAdView) {
    }

    override fun onAdClick(adView: IAdView) {
    }

    /**
     * Continues the ad chain set up in initData and showCancelDialog. A closed interstitial leads
     * to the video ad, a closed video ad reloads the feed ad, and closing the cancel interstitial
     * stops the transfer.
     */
    override fun onAdClose(adView: IAdView) {
        Log.e("FileRx", "是什麼: $ADtype")
        when (ADtype) {
            "传输中断" -> cancelReceiving()
            "video" -> {
                SpUtils.getInstance().putInt("ocode", 29)
                // Assumes initData has already created the feed ad manager.
                newGromoreFeedAd!!.loadAd()
            }

            "chapin" -> {
                ADtype = "video"
                AdManager.loadVideo(this, this, object : AdManager.AdLoadListener {
                    override fun onAdLoadFailed(ad: IAdView?) {
                    }
                }) {
                    BaseModuleSpUtils.getInstance().putInt("ocode", 28)
                }
            }
        }
    }

    override fun onTrigger(adView: IAdView) {
    }

    override fun onSuccess(adView: IAdView) {
    }

    override fun onLoadError(adView: IAdView) {
    }

    override fun onLoad(adView: IAdView) {
    }

    override fun onTimeOut() {
    }

    override fun onSkipped() {
    }

    override fun onNoAd() {
    }

    override fun onFileReceived(file: File, currentCount: Int) {
    }

}

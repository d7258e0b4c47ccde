/*
 * Runs one outgoing transfer. initData loads a feed ad, takes the connected socket from
 * SocketHolder and starts sendData on an IO coroutine. sendData gathers each kind of item from
 * MMKV, then writes the leading 7, each section as a count followed by its items, and an end
 * marker. File bytes pass through writeBytes, which updates the counters that updateStats turns
 * into progress, speed and remaining time on the main thread. Success ends in finishSending and
 * any exception ends in showSendError. Both set isFinished, which turns the cancel button into a
 * plain close.
 */
package com.soldemex.hchjns.ui.activity

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.airbnb.lottie.LottieDrawable
import com.google.gson.Gson
import com.soldemex.hchjns.bean.AppInfoBean
import com.soldemex.hchjns.bean.AudioItemBean
import com.soldemex.hchjns.bean.CallRecordBean
import com.soldemex.hchjns.bean.ContactBean
import com.soldemex.hchjns.bean.PhotoBean
import com.soldemex.hchjns.bean.SmsItemBean
import com.soldemex.hchjns.bean.VideoItemBean
import com.soldemex.hchjns.common.SocketHolder
import com.soldemex.hchjns.databinding.ActivityTransmissionBinding
import com.soldemex.hchjns.roombean.SqlAudioBean
import com.soldemex.hchjns.roombean.SqlPhotoBean
import com.soldemex.hchjns.roombean.SqlVideoBean
import com.soldemex.hchjns.viewmodel.TransmissonViewModel
import com.cybetro.wifiwnmyfhq3by.ad.NewGroMoreFeedAdManager
import com.cybetro.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.utils.BaseModuleSpUtils
import com.taltalio.hchjnshde.ui.dialog.CancelDialog
import com.taltalio.hchjnshde.utils.MMKVUtils
import com.taltalio.hchjnshde.utils.SpUtils
import com.bravanix.ad.mds.IAdView
import com.bravanix.ad.mds.manager.AdManager
import com.bravanix.ad.mds.utils.AdModuleSpUtils
import com.ok.common.base.BaseVMActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import org.litepal.LitePal
import java.io.BufferedOutputStream
import java.io.ByteArrayInputStream
import java.io.DataOutputStream
import java.io.EOFException
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.net.Socket

/**
 * Sends the selections saved by AppSendListActivity and the pickers over the socket PairActivity
 * accepted, in the stream ReceicerFileActivity.receiveData reads (protocol 7), and records them in
 * the send history.
 */
class TransmissionActivity : BaseVMActivity<TransmissonViewModel, ActivityTransmissionBinding>() {
    var newGromoreFeedAd: NewGroMoreFeedAdManager? = null
    /**
     * Set on the main thread by finishSending and showSendError; while it is false, the cancel
     * button asks before closing the socket.
     */
    private var isFinished = false
    /**
     * One Gson instance serves videos, SMS and call records, which are sent as JSON strings.
     */
    private val gson = Gson()

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.mIncludeTitle.headBack.setOnClickListener {
            finish()
        }
        mBinding.mIncludeTitle.headCenterTitle.text = "发送中"
        mBinding.btnCancel.setOnClickListener {
            if (isFinished) finish() else showCancelDialog()
        }
        mBinding.tvSpeed.text = "速度: 0 KB/s"
        mBinding.tvRemainingTime.text = "剩余: 计算中..."
        mBinding.progressBar.max = 100
        mBinding.lottieView.repeatCount = LottieDrawable.INFINITE
        mBinding.lottieView.playAnimation()
    }

    override fun initData() {
        // One of two fixed ad ids, chosen by whether the stored isMonitor value is "0".
        val feedAdId = if (AdModuleSpUtils.getInstance().getString("isMonitor") == "0") "103481691" else "103463641"
        newGromoreFeedAd = NewGroMoreFeedAdManager(this, feedAdId, mBinding.frameLayout)
        newGromoreFeedAd?.loadAd()

        val socket = SocketHolder.clientSocket
        // Without a connected socket nothing is sent, and the failure screen shows at once.
        if (socket == null) {
            showSendError("未连接接收方")
            return
        }
        // Starting the clock here makes the first speed sample measure from the start of sending.
        lastUpdateTime = System.currentTimeMillis()
        // The coroutine is not tied to the activity's lifecycle; what ends it early is onDestroy
        // closing the socket while the activity finishes.
        CoroutineScope(Dispatchers.IO).launch {
            sendData(socket)
        }
    }

    private suspend fun sendData(socket: Socket) {
        try {
            // Only the items marked selected are sent.
            val contacts = MMKVUtils.getContactList("contactlistbean").orEmpty().filter { it.isSelected }
            val apps = MMKVUtils.getAppInfoList("appinfolistbean").orEmpty().filter { it.isSelected }
            // A photo goes out only when both it and the album it belongs to are selected.
            val photos = MMKVUtils.getAlbumList("albumlistbean").orEmpty().filter { it.isSelected }
                .flatMap { album -> album.list.orEmpty().filter { it.isSelected } }
            val videos = MMKVUtils.getVideoList("videolistbean").orEmpty().filter { it.isSelected }
            val audios = MMKVUtils.getAudioList("audioitembean").orEmpty().filter { it.isSelected }
            val smsList = MMKVUtils.getSmsList("smslistbean").orEmpty().filter { it.isSelected }
            val callRecords = MMKVUtils.getCallRecordList("callrecordlistbean").orEmpty().filter { it.isSelected }
            // Counts only icon, photo, video and song bytes, the same kinds writeBytes adds to
            // totalBytesSent; contacts, SMS and call records add nothing to either.
            totalFilesSize = apps.sumOf { it.icon?.size?.toLong() ?: 0L } + photos.sumOf { it.size } +
                    videos.sumOf { it.size } + audios.sumOf { it.size }

            // Buffered, so small field writes are gathered; each section flushes at its end.
            val out = DataOutputStream(BufferedOutputStream(socket.getOutputStream()))
            out.writeInt(7)
            // The sections must keep this order and layout, because the receiver reads them back
            // from one stream in sequence.
            sendContacts(out, contacts)
            sendApps(out, apps)
            sendPhotos(out, photos)
            sendVideos(out, videos)
            sendAudios(out, audios)
            sendSMS(out, smsList)
            sendCallRecords(out, callRecords)
            // -1 marks the end after the last section; the flush pushes out anything still
            // buffered before success is shown.
            out.writeInt(-1)
            out.flush()

            // The coroutine switches to the main thread because the result changes views.
            withContext(Dispatchers.Main) {
                finishSending()
            }
        } catch (e: Exception) {
            // Any exception, including the one caused by cancelSending closing the socket, lands
            // here; a null message becomes the unknown-error text.
            withContext(Dispatchers.Main) {
                showSendError(e.message ?: "未知错误")
            }
        }
    }

    private suspend fun sendContacts(out: DataOutputStream, contacts: List<ContactBean>) {
        // Each contact is sent as its id, name, number count, each number, and then the starred
        // flag; writeUTF throws UTFDataFormatException for a string whose encoding exceeds 65535
        // bytes.
        out.writeInt(contacts.size)
        contacts.forEach { contact ->
            out.writeLong(contact.id)
            out.writeUTF(contact.name)
            out.writeInt(contact.phoneNumbers.size)
            contact.phoneNumbers.forEach { out.writeUTF(it) }
            out.writeBoolean(contact.isStarred)
        }
        out.flush()
        // An empty section still writes its zero count, but skips the history counter and the
        // summary row.
        if (contacts.isEmpty()) return
        withContext(Dispatchers.Main) {
            // The counter adds to the stored total, so repeated sends accumulate; photos, videos
            // and songs go into LitePal tables instead, and SMS gets neither.
            addHistoryCount("history_contact_count", contacts.size)
            showCount(mBinding.rvContact, mBinding.tvContactType, "联系人", contacts.size)
        }
    }

    private suspend fun sendApps(out: DataOutputStream, apps: List<AppInfoBean>) {
        out.writeInt(apps.size)
        apps.forEach { app ->
            out.writeUTF(app.packageName)
            out.writeUTF(app.appName)
            // A missing icon is sent as length 0 with no bytes, which keeps the stream aligned.
            val icon = app.icon ?: ByteArray(0)
            out.writeInt(icon.size)
            // Icon bytes go through writeBytes so they count toward progress, matching their share
            // of totalFilesSize.
            writeBytes(out, ByteArrayInputStream(icon), icon.size.toLong())
            out.writeBoolean(app.isSystemApp)
            out.writeInt(app.versionCode)
        }
        out.flush()
        if (apps.isEmpty()) return
        withContext(Dispatchers.Main) {
            addHistoryCount("history_app_count", apps.size)
            showCount(mBinding.rvApp, mBinding.tvRvAppType, "应用", apps.size)
        }
    }

    // JSON, then the length as a long and the file's bytes (length 0 when the file can't be read).
    private suspend fun sendPhotos(out: DataOutputStream, photos: List<PhotoBean>) {
        out.writeInt(photos.size)
        photos.forEach { photo ->
            val source = openSource(Uri.parse(photo.coverUri.toString()).path, photo.coverUri.toString())
            // With no source, the size inside the JSON is 0 as well, so both lengths agree.
            val size = source?.second ?: 0L
            out.writeUTF(
                JSONObject().put("name", photo.name).put("size", size)
                    .put("uri", photo.coverUri.toString()).toString()
            )
            out.writeLong(size)
            source?.let { writeBytes(out, it.first, size) }
        }
        out.flush()
        if (photos.isEmpty()) return
        // Rows are saved only after the whole section is written, so a failure part way through
        // records none of its photos.
        LitePal.saveAll(photos.map { SqlPhotoBean(name = it.name, uri = it.coverUri.toString()) })
        withContext(Dispatchers.Main) {
            showCount(mBinding.rvPictrue, mBinding.tvRvPictrueType, "图片", photos.size)
        }
    }

    private suspend fun sendVideos(out: DataOutputStream, videos: List<VideoItemBean>) {
        out.writeInt(videos.size)
        videos.forEach { video ->
            out.writeUTF(gson.toJson(video))
            val source = openSource(video.path, video.uri)
            out.writeBoolean(source != null)
            source?.let {
                out.writeLong(it.second)
                writeBytes(out, it.first, it.second)
            }
        }
        out.flush()
        if (videos.isEmpty()) return
        // The history keeps the bean's own size, not the length actually sent.
        LitePal.saveAll(videos.map {
            SqlVideoBean(id = it.id, name = it.name, duration = it.duration, size = it.size, uri = it.uri, path = it.path)
        })
        withContext(Dispatchers.Main) {
            showCount(mBinding.rvVideo, mBinding.tvRvVideoType, "视频", videos.size)
        }
    }

    private suspend fun sendAudios(out: DataOutputStream, audios: List<AudioItemBean>) {
        out.writeInt(audios.size)
        audios.forEach { audio ->
            out.writeLong(audio.id)
            out.writeUTF(audio.title)
            out.writeUTF(audio.artist)
            out.writeLong(audio.duration)
            out.writeLong(audio.size)
            out.writeUTF(audio.path)
            out.writeUTF(audio.uri.toString())
            // hasFile is forwarded as the bean holds it; only the next flag decides whether a
            // length and bytes follow.
            out.writeBoolean(audio.hasFile)
            val source = openSource(audio.path, audio.uri.toString())
            out.writeBoolean(source != null)
            source?.let {
                out.writeLong(it.second)
                writeBytes(out, it.first, it.second)
            }
        }
        out.flush()
        if (audios.isEmpty()) return
        LitePal.saveAll(audios.map {
            SqlAudioBean(title = it.title, artist = it.artist, duration = it.duration, size = it.size, path = it.path, uri = it.uri.toString())
        })
        withContext(Dispatchers.Main) {
            showCount(mBinding.rvAudio, mBinding.tvRvAudioType, "音乐", audios.size)
        }
    }

    private suspend fun sendSMS(out: DataOutputStream, smsList: List<SmsItemBean>) {
        out.writeInt(smsList.size)
        // Each SMS is one JSON string with no file data, so this section never moves the progress
        // bar.
        smsList.forEach { out.writeUTF(gson.toJson(it)) }
        out.flush()
        if (smsList.isEmpty()) return
        withContext(Dispatchers.Main) {
            showCount(mBinding.rvSms, mBinding.tvSmsType, "短信", smsList.size)
        }
    }

    private suspend fun sendCallRecords(out: DataOutputStream, callRecords: List<CallRecordBean>) {
        out.writeInt(callRecords.size)
        callRecords.forEach { out.writeUTF(gson.toJson(it)) }
        out.flush()
        if (callRecords.isEmpty()) return
        withContext(Dispatchers.Main) {
            addHistoryCount("history_thjl_count", callRecords.size)
            showCount(mBinding.rvCallType, mBinding.tvCallType, "通话记录", callRecords.size)
        }
    }

    // The file at path if there is one, else the content behind uri, with its length.
    private fun openSource(path: String?, uri: String?): Pair<InputStream, Long>? {
        // A null or empty path becomes File(""), which is not a file, so the uri is tried instead.
        val file = File(path.orEmpty())
        if (file.isFile) return FileInputStream(file) to file.length()
        return try {
            // A null descriptor, or any exception such as an unreadable uri, yields null, and the
            // item is sent without bytes.
            val afd = contentResolver.openAssetFileDescriptor(Uri.parse(uri), "r") ?: return null
            // A negative length means the size is unknown, and an exact byte count can't be
            // written without it, so the descriptor is closed and the source is treated as
            // missing.
            if (afd.length < 0) null.also { afd.close() } else afd.createInputStream() to afd.length
        } catch (e: Exception) {
            null
        }
    }

    // Writes exactly length bytes, since the reader counts them off the stream.
    private suspend fun writeBytes(out: DataOutputStream, input: InputStream, length: Long) {
        // use closes the source even when reading or writing throws.
        input.use {
            val buffer = ByteArray(8192)
            var remaining = length
            while (remaining > 0) {
                // A 10000-byte file is read as 8192 and then 1808 bytes.
                val n = it.read(buffer, 0, minOf(buffer.size.toLong(), remaining).toInt())
                // A source shorter than its stated length aborts the whole send, because the
                // receiver would otherwise wait for bytes that never come.
                if (n == -1) throw EOFException("文件读取不完整")
                out.write(buffer, 0, n)
                remaining -= n
                totalBytesSent += n
                // Called after every chunk; updateStats itself limits UI updates to about one per
                // 200 ms.
                updateStats()
            }
        }
    }

    private fun addHistoryCount(key: String, sent: Int) {
        SpUtils.getInstance().putInt(key, SpUtils.getInstance().getInt(key) + sent)
    }

    private fun showCount(row: View, label: TextView, name: String, count: Int) {
        row.visibility = View.VISIBLE
        // For example, three contacts show as 联系人(3).
        label.text = "$name($count)"
    }

    private var lastUpdateTime = 0L
    private var lastBytesSent = 0L
    private var totalBytesSent = 0L
    private var totalFilesSize = 0L
    /**
     * Holds five speed samples seeded with zeros, so early averages start low: a first sample of
     * 500 KB/s averages to 100 KB/s.
     */
    private val speedHistory = ArrayDeque<Double>().apply { repeat(5) { add(0.0) } }

    private suspend fun updateStats() {
        val now = System.currentTimeMillis()
        val timeDiff = now - lastUpdateTime
        // Calls less than 200 ms after the last update return early, so per-chunk calls don't
        // flood the main thread.
        if (timeDiff < 200) return
        speedHistory.removeFirst()
        // Bytes since the last sample divided by the elapsed milliseconds, times 1000, gives bytes
        // per second: 409600 bytes in 400 ms is 1024000 B/s.
        speedHistory.addLast((totalBytesSent - lastBytesSent) * 1000.0 / timeDiff)
        val avgSpeed = speedHistory.average()
        // Clamped at 0 so the remaining time never goes negative.
        val remainingBytes = (totalFilesSize - totalBytesSent).coerceAtLeast(0)
        val remainingTime = when {
            avgSpeed <= 0 -> "计算中..."
            // With nothing left to send, the finishing text shows even while the average is still
            // positive.
            remainingBytes == 0L -> "即将完成"
            else -> formatTime((remainingBytes / avgSpeed).toLong())
        }
        // A whole-number percent, clamped to 0–100: 3 MB of 4 MB gives 75. With no file bytes at
        // all, the bar stays at 0 until finishSending sets 100.
        val progress = if (totalFilesSize > 0) (totalBytesSent * 100 / totalFilesSize).coerceIn(0, 100) else 0L
        lastUpdateTime = now
        // The sample window moves only when an update runs, so each new sample covers at least 200
        // ms.
        lastBytesSent = totalBytesSent
        withContext(Dispatchers.Main) {
            mBinding.progressBar.progress = progress.toInt()
            mBinding.tvSpeed.text = "速度: ${formatSpeed(avgSpeed)}"
            mBinding.tvRemainingTime.text = "剩余: $remainingTime"
        }
    }

    private fun finishSending() {
        isFinished = true
        mBinding.progressBar.progress = 100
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
        // After success, AdManager.loadChapin is called; its trailing block stores 34 under ocode.
        AdManager.loadChapin(this, adLoadListener = object : AdManager.AdLoadListener {
            override fun onAdLoadFailed(ad: IAdView?) {
            }
        }) {
            BaseModuleSpUtils.getInstance().putInt("ocode", 34)
        }
    }

    /**
     * Runs on the main thread for every failure, including a user cancel; it hides the progress
     * views and shows the cancelled state.
     */
    private fun showSendError(errorMsg: String) {
        isFinished = true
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

    // Closing the socket makes the sending coroutine fail, which shows the failure.
    fun cancelSending() {
        SocketHolder.closeAll()
    }

    private fun showCancelDialog() {
        val cancelDialog = CancelDialog(this)
        cancelDialog.show()
        cancelDialog.setOnCanCelTypeListener(object : CancelDialog.OnCanCelTypeListener {
            override fun onCancel() {
                // Only the confirming choice closes the socket; the other choice leaves the send
                // running.
                cancelSending()
            }

            override fun onNoCacel() {
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // A destroy without isFinishing, as when the activity is recreated, leaves the socket
        // open.
        if (isFinishing) SocketHolder.closeAll()
    }
}

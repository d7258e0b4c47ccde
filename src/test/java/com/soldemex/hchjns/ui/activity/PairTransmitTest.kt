package com.soldemex.hchjns.ui.activity

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.net.wifi.WifiManager
import android.provider.CallLog
import android.provider.ContactsContract
import android.provider.MediaStore
import android.widget.ImageView
import android.widget.TextView
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.soldemex.hchjns.R
import com.soldemex.hchjns.TestHost
import com.soldemex.hchjns.bean.AlbumBean
import com.soldemex.hchjns.bean.AppInfoBean
import com.soldemex.hchjns.bean.AudioItemBean
import com.soldemex.hchjns.bean.CallRecordBean
import com.soldemex.hchjns.bean.ContactBean
import com.soldemex.hchjns.bean.PhotoBean
import com.soldemex.hchjns.bean.SmsItemBean
import com.soldemex.hchjns.bean.VideoItemBean
import com.soldemex.hchjns.common.SocketManager
import com.soldemex.hchjns.roombean.SqlAudioBean
import com.soldemex.hchjns.roombean.SqlPhotoBean
import com.soldemex.hchjns.roombean.SqlVideoBean
import com.soldemex.hchjns.service.NewSocketServerSend
import com.soldemex.hchjns.service.SocketServerSend
import com.taltalio.hchjnshde.utils.MMKVUtils
import com.taltalio.hchjnshde.utils.SpUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowWifiInfo
import java.io.File
import java.io.FileOutputStream
import java.io.RandomAccessFile
import java.net.ConnectException
import java.net.InetAddress
import java.net.Socket
import java.net.ServerSocket
import kotlin.random.Random
import kotlinx.coroutines.runBlocking

/**
 * The sending phone (pairing, transmitting) against the receiving phone's own reader, both in one
 * JVM on loopback: the QR code's text is decoded from the shown bitmap and only 127.0.0.1 is used.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PairTransmitTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Assigned in setUp, so every test reads the rows and names of its own provider.
     */
    private lateinit var media: Media

    @Before
    fun setUp() {
        TestHost.backend()
        // Creates Media and registers it for the authority "media", so writes the app makes
        // through the resolver reach this instance.
        media = Robolectric.setupContentProvider(Media::class.java, "media")
        // The Wi-Fi address the QR code shows is loopback here.
        val info = ShadowWifiInfo.newInstance().also { shadowOf(it).setInetAddress(InetAddress.getLoopbackAddress()) }
        // Every WifiManager connection-info lookup now returns the loopback address.
        shadowOf(app.getSystemService(WifiManager::class.java)).setConnectionInfo(info)
    }

    @Test
    fun pairShowsItsAddressRefreshesToANewPortAndOpensTransmissionOnConnect() {
        val pair = Robolectric.buildActivity(PairActivity::class.java).setup().get()
        // Read before the refresh so the old port can be compared with the new one.
        val first = qrText(pair)
        pair.findViewById<android.view.View>(R.id.btn_refresh_qrcode).performClick()
        // Passing the first text makes qrText wait until the bitmap changes, so the refreshed code
        // is read and not the stale one.
        val second = qrText(pair, first)
        assertEquals("127.0.0.1", second.substringBefore(':'))
        assertNotEquals(first.substringAfter(':'), second.substringAfter(':'))
        // Connecting to the old port must fail with ConnectException; if it succeeds, the
        // AssertionError is thrown, and the catch clause does not catch it.
        try {
            Socket("127.0.0.1", first.substringAfter(':').toInt()).close()
            throw AssertionError("the old port still listens")
        } catch (expected: ConnectException) {
        }
        val (intent, _) = connect(pair, second)
        assertEquals(TransmissionActivity::class.java.name, intent.component!!.className)
        // The intent passes the port from the new QR code to TransmissionActivity.
        assertEquals(second.substringAfter(':').toInt(), intent.getIntExtra("port", 0))
        assertTrue(pair.isFinishing)
    }

    @Test
    fun transmissionSendsTheSavedSelectionThatTheReceiverReadsByteForByte() {
        // Fixed seeds give repeatable bytes; the three photos are 9000, 14000 and 19000 bytes
        // long.
        val photos = List(3) { Random(it).nextBytes(9000 + it * 5000) }
        val icon = Random(5).nextBytes(700)
        val videoBytes = Random(6).nextBytes(300_000)
        val songBytes = Random(7).nextBytes(40_000)
        val photoUris = photos.mapIndexed { i, bytes -> Uri.fromFile(file("p$i.jpg", bytes)) }
        // Cy has no numbers, so only Ann's two and Bo's one produce phone rows: 100, 101 and 200.
        val contacts = listOf(ContactBean(1, "Ann", listOf("100", "101"), true), ContactBean(2, "Bo", listOf("200"), false), ContactBean(3, "Cy", emptyList(), false)).onEach { it.isSelected = true }
        val sms = listOf(SmsItemBean(1, "100", "hello", 1000, 1), SmsItemBean(2, "200", "bye", 2000, 2)).onEach { it.isSelected = true }
        val calls = listOf(CallRecordBean(1, "100", "Ann", CallLog.Calls.INCOMING_TYPE, 3000, 60), CallRecordBean(2, "300", null, CallLog.Calls.MISSED_TYPE, 4000, 0)).onEach { it.isSelected = true }
        val video = VideoItemBean(7, "clip", 3000, videoBytes.size.toLong(), "content://media/external/video/media/7", file("clip.mp4", videoBytes).path).apply { isSelected = true }
        val song = AudioItemBean(9, "Song", "Artist", 200_000, songBytes.size.toLong(), file("song.mp3", songBytes).path, Uri.parse("content://media/external/audio/media/9"), true).apply { isSelected = true }
        // Each photo bean points at its own file Uri and records the real size.
        val photoBeans = photoUris.mapIndexed { i, uri -> PhotoBean(i + 1L, "p$i.jpg", uri, photos[i].size.toLong()).apply { isSelected = true } }
        // Unselected items stay behind.
        select(contacts + ContactBean(4, "Dee", listOf("400"), false), AppInfoBean("com.example.notes", "Notes", icon, false, 12).apply { isSelected = true },
            listOf(AlbumBean(1, "Camera", photoUris[0], 2, photoBeans.take(2)), AlbumBean(2, "Shots", photoUris[2], 1, listOf(photoBeans[2], PhotoBean(9, "no.jpg", photoUris[0], 1))))
                .onEach { it.isSelected = true }, video, song, sms, calls)
        // Compared as differences from these values, so counts already in the store do not affect
        // the result.
        val counters = listOf("history_contact_count", "history_app_count", "history_thjl_count")
        val before = counters.map { SpUtils.getInstance().getInt(it) }

        val pair = Robolectric.buildActivity(PairActivity::class.java).setup().get()
        // Connecting makes PairActivity start the sender; the same client socket then goes to
        // SocketManager before the receiver is built, since the receiver reads from that socket.
        val (intent, client) = connect(pair, qrText(pair))
        SocketManager.setSocket(client)
        val receiver = Robolectric.buildActivity(ReceicerFileActivity::class.java).setup().get()
        val sender = Robolectric.buildActivity(TransmissionActivity::class.java, intent).setup().get()
        // Both sides must show the finished text on the cancel button within 20 seconds.
        assertTrue(TestHost.idleUntil(20_000) { done(sender) && done(receiver) })

        // The counts cover selected items only: Dee is added after onEach marked the others as
        // selected, and no.jpg is never selected, so the labels show three contacts and three
        // pictures.
        val labels = listOf(R.id.tv_contact_type to "联系人(3)", R.id.tv_rv_app_type to "应用(1)", R.id.tv_rv_pictrue_type to "图片(3)",
            R.id.tv_rv_video_type to "视频(1)", R.id.tv_rv_audio_type to "音乐(1)", R.id.tv_sms_type to "短信(2)", R.id.tv_call_type to "通话记录(2)", R.id.tv_pass_type to "传输成功")
        for ((id, text) in labels) {
            assertEquals(text, sender.findViewById<TextView>(id).text.toString())
            assertEquals(text, receiver.findViewById<TextView>(id).text.toString())
        }
        // Three contacts, one app and two call records were added to the history counters.
        assertEquals(listOf(3, 1, 2), counters.mapIndexed { i, key -> SpUtils.getInstance().getInt(key) - before[i] })
        // What the reader wrote: every file's bytes in stream order, then the records' fields.
        assertEquals(listOf(icon, photos[0], photos[1], photos[2], videoBytes, songBytes).map { it.toList() },
            media.rows.map { it.readBytes().toList() })
        // The icon's name comes from the package name with its dots turned into underscores:
        // com.example.notes gives com_example_notes_icon_.
        assertTrue(media.names[0]!!.startsWith("com_example_notes_icon_"))
        // The video keeps its file name, and the song is named from its title plus .mp3.
        assertEquals(listOf("clip.mp4", "Song.mp3"), media.names.takeLast(2))
        // The shadow resolver records every insert in order with its Uri and values.
        val inserts = shadowOf(app.contentResolver).insertStatements.map { it.uri to it.contentValues }
        val data = inserts.filter { it.first == ContactsContract.Data.CONTENT_URI }.map { it.second }
        fun rows(kind: String) = data.filter { it.getAsString(ContactsContract.Data.MIMETYPE) == kind }.map { it.getAsString(ContactsContract.Data.DATA1) }
        assertEquals(listOf("Ann", "Bo", "Cy"), rows(ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE))
        assertEquals(listOf("100", "101", "200"), rows(ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE))
        // One raw contact per received contact; only Ann was starred, so the values are 1, 0, 0.
        assertEquals(listOf(1, 0, 0), inserts.filter { it.first == ContactsContract.RawContacts.CONTENT_URI }.map { it.second.getAsInteger(ContactsContract.RawContacts.STARRED) })
        // Every field of each call record is compared, including the null name of the second call.
        assertEquals(calls.map { listOf(it.number, it.name, it.type, it.date, it.duration) }, inserts.filter { it.first == CallLog.Calls.CONTENT_URI }.map {
            with(it.second) { listOf(getAsString(CallLog.Calls.NUMBER), getAsString(CallLog.Calls.CACHED_NAME), getAsInteger(CallLog.Calls.TYPE), getAsLong(CallLog.Calls.DATE), getAsLong(CallLog.Calls.DURATION)) }
        })
        // Reads the receiver's private mSmsList by reflection and compares it with the sent beans.
        assertEquals(sms, ReceicerFileActivity::class.java.getDeclaredField("mSmsList").apply { isAccessible = true }.get(receiver))
        // Send history (original files) beside the received one (saved copies).
        assertEquals(photoBeans.map { it.name to it.coverUri.toString() }, LitePal.findAll(SqlPhotoBean::class.java).map { it.name to it.uri })
        val videos = LitePal.findAll(SqlVideoBean::class.java)
        // The first video row is the sender's original path; the second is the received copy,
        // found as the media row of the video's length.
        assertEquals(listOf(video.path, media.rows.last { it.length() == videoBytes.size.toLong() }.path), videos.map { it.path })
        videos.forEach { assertEquals(listOf(video.id, video.name, video.duration, video.size), listOf(it.id, it.name, it.duration, it.size)) }
        // The index of the saved song copy is also its id, since Media.insert builds the Uri from
        // the row index.
        val saved = media.rows.indexOfLast { it.length() == songBytes.size.toLong() }
        assertEquals(listOf(song.path to song.uri.toString(), media.rows[saved].path to "content://media/external/audio/media/$saved"),
            LitePal.findAll(SqlAudioBean::class.java).map { it.path to it.uri })
        LitePal.findAll(SqlAudioBean::class.java).forEach { assertEquals(listOf(song.title, song.artist, song.duration, song.size), listOf(it.title, it.artist, it.duration, it.size)) }
    }

    /**
     * Covers the two ways a transfer can fail: the client drops the connection, or the user
     * cancels.
     */
    @Test
    fun aDroppedConnectionOrACancelShowsTheFailure() {
        // A file bigger than the socket buffers keeps the sender writing until it is cancelled.
        val big = File(app.cacheDir, "big.mp4").also { RandomAccessFile(it, "rw").use { f -> f.setLength(64L shl 20) } }
        select(listOf(ContactBean(1, "Ann", listOf("100"), false).apply { isSelected = true }), null, emptyList(),
            VideoItemBean(1, "big", 1, big.length(), "", big.path).apply { isSelected = true }, null, emptyList(), emptyList())
        val before = SpUtils.getInstance().getInt("history_contact_count")

        var pair = Robolectric.buildActivity(PairActivity::class.java).setup().get()
        var (intent, client) = connect(pair, qrText(pair))
        // A linger time of zero makes close send a reset instead of an orderly shutdown, so the
        // sender's writes fail.
        client.setSoLinger(true, 0)
        client.close()
        val dropped = Robolectric.buildActivity(TransmissionActivity::class.java, intent).setup().get()
        assertTrue(TestHost.idleUntil { failed(dropped) })
        // The contact counter is unchanged after the dropped transfer.
        assertEquals(before, SpUtils.getInstance().getInt("history_contact_count"))

        pair = Robolectric.buildActivity(PairActivity::class.java).setup().get()
        connect(pair, qrText(pair)).let { intent = it.first; client = it.second }
        val cancelled = Robolectric.buildActivity(TransmissionActivity::class.java, intent).setup().get()
        // Waits until the contacts label appears, which shows the transfer has started before
        // cancel is pressed.
        assertTrue(TestHost.idleUntil { cancelled.findViewById<TextView>(R.id.tv_contact_type).text == "联系人(1)" })
        cancelled.findViewById<android.view.View>(R.id.btn_cancel).performClick()
        // Confirms the cancel in the dialog that the cancel button opens.
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.mCancel).performClick()
        assertTrue(TestHost.idleUntil { failed(cancelled) })
        // Closes the second client only after the failure is shown, so the cancel and not a drop
        // caused it.
        client.close()
    }

    @Test
    fun aRepeatStartLeavesTheWaitingServerToTakeTheImageSentToIt() {
        // Binds port 0 to get a free port, then closes the socket so the server can bind that
        // port.
        val port = ServerSocket(0).use { it.localPort }
        var connected = false
        // The first server's callback sets connected once a client reaches it.
        NewSocketServerSend.startListeningForClient(port, app) { connected = true }
        // The log line under tag SocketServer that ends with the port shows the first server is
        // listening.
        assertTrue(TestHost.idleUntil { ShadowLog.getLogsForTag("SocketServer").any { it.msg.endsWith("端口: $port") } })
        // join waits for the second start to end; the first server must still be listening
        // afterwards.
        runBlocking { NewSocketServerSend.startListeningForClient(port, app) {}.join() }
        var sent: String? = null
        // The success callback sets "sent", and the error callback stores its message, so any
        // other value names the failure.
        NewSocketServerSend.sendImage(app, file("s.jpg", ByteArray(100)), { sent = "sent" }, { sent = it })
        assertTrue(TestHost.idleUntil { sent != null && connected })
        assertEquals("sent", sent)
    }

    @Test
    fun cancellingTheImageServerWhileItWaitsFreesItsPort() {
        val qr = ImageView(app)
        val job = SocketServerSend.startServerAndGenerateQR(file("s.jpg", ByteArray(100)), qr)
        // The QR drawable is set once the server is up.
        assertTrue(TestHost.idleUntil { qr.drawable != null })
        job.cancel()
        // Binding 54321 fails while the cancelled server still holds the port; runCatching turns
        // that failure into another try until the deadline.
        assertTrue(TestHost.idleUntil { runCatching { ServerSocket(54321).close() }.isSuccess })
    }

    /**
     * The cancel button shows the finished text once a transfer has ended, successfully or not.
     */
    private fun done(activity: android.app.Activity) = activity.findViewById<TextView>(R.id.btn_cancel).text == "完成"

    /**
     * A failure is a finished transfer whose result label shows the failure text.
     */
    private fun failed(activity: android.app.Activity) =
        done(activity) && activity.findViewById<TextView>(R.id.tv_pass_type).text == "传输失败"

    /** Saves the selections the way AppSendListActivity and the pickers do. */
    private fun select(contacts: List<ContactBean>, app: AppInfoBean?, albums: List<AlbumBean>, video: VideoItemBean,
                       song: AudioItemBean?, sms: List<SmsItemBean>, calls: List<CallRecordBean>) {
        // Each list is saved under the key the transfer screens read it from; null app and song
        // are saved as empty lists.
        MMKVUtils.saveContactList("contactlistbean", contacts)
        MMKVUtils.saveAppInfoList("appinfolistbean", listOfNotNull(app))
        MMKVUtils.saveAlbumList("albumlistbean", albums)
        MMKVUtils.saveViedeoList("videolistbean", listOf(video))
        MMKVUtils.saveAudioList("audioitembean", listOfNotNull(song))
        MMKVUtils.saveSmsList("smslistbean", sms)
        MMKVUtils.saveCallRecordList("callrecordlistbean", calls)
    }

    /**
     * Writes the bytes to a cache file of that name and returns it.
     */
    private fun file(name: String, bytes: ByteArray) = File(app.cacheDir, name).apply { writeBytes(bytes) }

    /** Waits for a QR code other than [old] and decodes the shown bitmap. */
    private fun qrText(pair: PairActivity, old: String? = null): String {
        var text: String? = null
        // decode returns null until a bitmap is shown, so this retries until a code other than old
        // can be read.
        assertTrue(TestHost.idleUntil { text = decode(pair); text != null && text != old })
        return text!!
    }

    private fun decode(pair: PairActivity): String? {
        // Returns null while the ImageView has no BitmapDrawable yet.
        val bitmap = (pair.findViewById<ImageView>(R.id.qr_image).drawable as? BitmapDrawable)?.bitmap ?: return null
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        // The shown bitmap is the bare code; read as such, every port decodes (without the hint about one in a thousand does not).
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels))), mapOf(DecodeHintType.PURE_BARCODE to true)).text
    }

    /** Connects to the QR code's port on loopback only; returns the activity Pair opens and the client. */
    private fun connect(pair: PairActivity, qr: String): Pair<Intent, Socket> {
        // Only loopback is accepted, so the test never connects to another host.
        assertEquals("127.0.0.1", qr.substringBefore(':'))
        val client = Socket("127.0.0.1", qr.substringAfter(':').toInt())
        var intent: Intent? = null
        // Waits until PairActivity accepts the connection and starts the next activity.
        assertTrue(TestHost.idleUntil { intent = shadowOf(pair).nextStartedActivity; intent != null })
        return intent!! to client
    }

    /**
     * The device's media store: each row is a file in the cache dir, written through the row's Uri
     * (Robolectric's stream registry: its file descriptors need java.io opened), DATA its path.
     */
    class Media : ContentProvider() {
        /**
         * A row's index is the id in its Uri; names holds the display name of each row at the same
         * index.
         */
        val rows = mutableListOf<File>()
        val names = mutableListOf<String?>()
        override fun onCreate() = true
        /**
         * Synchronized on rows so concurrent inserts get distinct indexes and names stay aligned
         * with rows.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri = synchronized(rows) {
            names += values?.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)
            // Files are named media0, media1 and so on, in insert order.
            val file = File(context!!.cacheDir, "media${rows.size}").also { rows += it }
            // openOutputStream on the returned Uri then writes to this row's file.
            ContentUris.withAppendedId(uri, rows.size - 1L).also { shadowOf(context!!.contentResolver).registerOutputStreamSupplier(it) { FileOutputStream(file) } }
        }
        /**
         * Finds the row file from the id at the end of the Uri.
         */
        private fun file(uri: Uri) = rows[ContentUris.parseId(uri).toInt()]
        /**
         * Ignores the projection and selection and returns a single row holding the file's path as
         * DATA.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
            MatrixCursor(arrayOf(MediaStore.MediaColumns.DATA)).apply { addRow(arrayOf(file(uri).path)) }
        /**
         * Reports one updated row without changing anything.
         */
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 1
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun getType(uri: Uri): String? = null
    }
}

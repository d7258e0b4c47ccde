/*
 * Drives the receiving phone end to end under Robolectric, with a loopback ServerSocket playing
 * the sender. [sender] writes a scripted DataOutputStream onto the connection that the scan screen
 * opens from "host:port" text. Each script is the version int 7, then counted sections for
 * contacts, apps, photos, videos, audio, SMS and call records, then an end mark of -1. A Rows
 * provider registered under the contacts, call log or media authority records what the receiver
 * inserts and the bytes it writes, so the test can check them afterwards alongside the LitePal
 * rows and SharedPreferences counters.
 */
package com.soldemex.hchjns.ui.activity

import android.Manifest
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.DialogInterface
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.CallLog
import android.provider.ContactsContract
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.gson.Gson
import com.soldemex.hchjns.R
import com.soldemex.hchjns.TestHost
import com.soldemex.hchjns.bean.CallRecordBean
import com.soldemex.hchjns.bean.SmsItemBean
import com.soldemex.hchjns.bean.VideoItemBean
import com.soldemex.hchjns.common.SocketManager
import com.soldemex.hchjns.roombean.SqReceivedlPhotoBean
import com.soldemex.hchjns.roombean.SqlAudioBean
import com.soldemex.hchjns.roombean.SqlVideoBean
import com.soldemex.hchjns.utils.ImageUtil
import com.cybetro.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.ProductEnvConstance
import com.taltalio.hchjnshde.utils.SpUtils
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.DataOutputStream
import java.io.File
import java.io.FileOutputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.time.Duration
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit

/**
 * The receiving phone: permissions, scan text and connect, and the protocol 7 stream from an
 * in-test sender on loopback into the device's stores, with cancel and failure.
 */
@RunWith(RobolectricTestRunner::class)
class ReceiveTest {

    /** Stands in for the contacts, call log and media providers: keeps inserted rows, writes go to a file named in _data. */
    class Rows : ContentProvider() {
        /**
         * Keyed by the Uri that insert returns, in insertion order, so tests can compare stored
         * rows in the order the receiver saved them.
         */
        val rows = LinkedHashMap<Uri, ContentValues>()
        override fun onCreate() = true
        /**
         * The new id is the row count plus one, so the first insert under a path gets id 1 and the
         * second gets id 2.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri = ContentUris.withAppendedId(uri, rows.size + 1L).also {
            // The file name is the Uri path with slashes turned into underscores, inside the cache
            // dir, so each row gets its own file.
            val file = File(context!!.cacheDir, it.path!!.replace('/', '_'))
            // Every inserted row gets an _data path, whatever values were passed in.
            rows[it] = ContentValues(values).apply { put("_data", file.path) }
            // Registers an output stream for this Uri, so bytes the receiver writes through
            // openOutputStream land in that file, where the test reads them back.
            shadowOf(context!!.contentResolver).registerOutputStreamSupplier(it) { FileOutputStream(file) }
        }
        /**
         * Returns at most one row: the stored values of exactly this Uri, in the projection's
         * order. Selection, args and sort are ignored, and an unknown Uri gives an empty cursor.
         */
        override fun query(uri: Uri, projection: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            MatrixCursor(projection).apply { rows[uri]?.let { v -> addRow(projection!!.map { v.get(it) }) } }
        /**
         * Merges the new values into the stored row and reports one change; an unknown Uri reports
         * zero.
         */
        override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<String>?) = rows[uri]?.let { it.putAll(values); 1 } ?: 0
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = if (rows.remove(uri) != null) 1 else 0
        override fun getType(uri: Uri): String? = null
    }

    /**
     * Port 0 lets the OS pick a free port, loopback keeps traffic on the device, and the backlog
     * of 50 lets connections queue before accept is called.
     */
    private val server = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
    /**
     * Sender and accept tasks run here, off the main looper that the test drives.
     */
    private val pool = Executors.newCachedThreadPool()

    @Before
    fun adSdk() {
        TestHost.backend()
        // Camera is granted up front so the scan screen can start its camera in every test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        ProductEnvConstance.initsdk() // as the splash does at the app's start: ads then answer "no ad"
    }

    @After
    fun close() {
        // Closing the server unblocks any accept still waiting, and shutdownNow interrupts pending
        // senders, so this test's sockets do not linger into the next.
        server.close()
        pool.shutdownNow()
    }

    /** The in-test sender: accepts, writes [stream] (then ends it unless [end] is false); true once the receiver closed. */
    private fun sender(end: Boolean = true, stream: DataOutputStream.() -> Unit): Future<Boolean> = pool.submit<Boolean> {
        // Takes the next queued connection, which is the one the scan screen opened.
        server.accept().use { s ->
            DataOutputStream(s.getOutputStream()).apply { stream(); flush() }
            // Half-closing the output gives the receiver end of stream after the script. With end
            // false, the receiver's next read blocks instead, as if the sender were slow.
            if (end) s.shutdownOutput()
            // Waits up to 20 s for the receiver. If it never closes, read throws and the Future
            // fails rather than hanging the test.
            s.soTimeout = 20_000
            // -1 means the receiver closed its side; a byte arriving instead gives false.
            s.getInputStream().read() == -1
        }
    }

    /** The QR code's decoded text reaches the scan screen, which connects and opens the receiving screen. */
    private fun connect(): ReceicerFileActivity {
        val scan = Robolectric.buildActivity(ReceiverScanActivity::class.java).setup().get()
        // Scan text is host and port joined by a colon, with the port the test server was given.
        scan.handleScanResult("127.0.0.1:${server.localPort}")
        assertTrue(TestHost.idleUntil { shadowOf(scan).peekNextStartedActivity() != null })
        assertEquals("连接成功", ShadowToast.getTextOfLatestToast())
        assertTrue(scan.isFinishing)
        // The started intent is reused to build the receiving screen, so any extras the scan
        // screen put in it reach that screen.
        val next = shadowOf(scan).nextStartedActivity
        assertEquals(ReceicerFileActivity::class.java.name, next.component!!.className)
        return Robolectric.buildActivity(ReceicerFileActivity::class.java, next).setup().get()
    }

    @Test
    fun aPickedImageWithNoFilePathResolvesToNoFile() {
        val resolver = RuntimeEnvironment.getApplication().contentResolver
        Robolectric.setupContentProvider(Rows::class.java, MediaStore.AUTHORITY)
        // Rows.insert always adds an _data path to the new row.
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues())!!
        // DATA is the same _data column, so this update clears it to reach the case of an image
        // with no file path.
        resolver.update(uri, ContentValues().apply { putNull(MediaStore.Images.Media.DATA) }, null, null)
        assertNull(ImageUtil.uriToImageFile(uri, RuntimeEnvironment.getApplication()))
    }

    @Test
    fun permissionScreenHidesGrantedRowsAsksTheRestAndGoesOnToScanning() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Granted before the screen is built, so its first layout already reflects them: the first
        // four rows are hidden, and audio, SMS and call log rows stay visible.
        app.grantPermissions(Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_MEDIA_IMAGES)
        val activity = Robolectric.buildActivity(ReciverGetPermissonActivity::class.java).setup().get()
        val b = activity.mBinding
        assertEquals(listOf(View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.VISIBLE, View.VISIBLE),
            listOf(b.rvContact, b.rvApp, b.rvPictrue, b.rvVideo, b.rvAudio, b.rvSms, b.rvTonghua).map { it.visibility })

        b.btnTonghuajilu.performClick()
        // Only the call log write permission is requested by this button.
        assertEquals(listOf(Manifest.permission.WRITE_CALL_LOG), TestHost.answerPrompt(activity, Manifest.permission.WRITE_CALL_LOG))
        TestHost.idleUntil { true }
        assertEquals(View.GONE, b.rvTonghua.visibility)
        assertEquals("获取 通话记录 权限成功", ShadowToast.getTextOfLatestToast())

        // Go leads on to scanning even while audio and SMS rows are still shown.
        b.btnGo.performClick()
        assertEquals(ReceiverScanActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun scanTextConnectsOrShowsWhatIsWrongWithIt() {
        val scan = Robolectric.buildActivity(ReceiverScanActivity::class.java).setup().get()
        // Text without a colon is rejected with a toast before any connect is tried.
        scan.handleScanResult("192.168.1.5")
        assertEquals("无效的二维码格式", ShadowToast.getTextOfLatestToast())
        // A non-numeric port gets its own toast.
        scan.handleScanResult("192.168.1.5:port")
        assertEquals("无效的端口号", ShadowToast.getTextOfLatestToast())
        // Binds a free loopback port and closes it at once, so connecting there is refused.
        val nobody = ServerSocket(0, 50, InetAddress.getLoopbackAddress()).run { close(); localPort }
        scan.handleScanResult("127.0.0.1:$nobody")
        // The connect runs in the background, so the refusal dialog appears only after the main
        // looper has run.
        assertTrue(TestHost.idleUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true })
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("请检查网络环境或者确保在同一wifi下", dialog.findViewById<TextView>(android.R.id.message)!!.text)
        // Confirming the dialog closes the scan screen.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(TestHost.idleUntil { scan.isFinishing })

        val accepted = pool.submit<Int> { server.accept().port }
        connect()
        // The accepted socket's remote port is the client's local port, so equality proves
        // SocketManager.socket is the connection this server accepted.
        assertEquals(accepted.get(5, TimeUnit.SECONDS), SocketManager.socket!!.localPort)
    }

    @Test
    fun theScannerRunsAgainWhenTheScreenComesBack() {
        // Pausing and resuming must bring the camera back; a null cameraInstance would mean the
        // scanner was not restarted.
        val scan = Robolectric.buildActivity(ReceiverScanActivity::class.java).setup().pause().resume().get()
        assertTrue(scan.mBinding.barcodeScanner.barcodeView.cameraInstance != null)
    }

    @Test
    fun leavingWhileConnectingOpensNoReceivingScreen() {
        // The script is empty: the sender only waits for the receiver to close.
        val closed = sender {}
        val scan = Robolectric.buildActivity(ReceiverScanActivity::class.java).setup().get()
        scan.handleScanResult("127.0.0.1:${server.localPort}")
        // Back is pressed while the connect may still be running. Once the connection is closed,
        // no receiving screen may have been started.
        scan.onBackPressed()
        assertTrue(TestHost.idleUntil { closed.isDone })
        assertEquals(null, shadowOf(scan).peekNextStartedActivity())
    }

    @Test
    fun receivesEverythingIntoTheDeviceStoresAndShowsTheCounts() {
        // Each authority gets its own Rows instance, so contacts, call log and media rows are
        // checked separately.
        val contacts = Robolectric.setupContentProvider(Rows::class.java, ContactsContract.AUTHORITY)
        val calls = Robolectric.setupContentProvider(Rows::class.java, CallLog.AUTHORITY)
        val media = Robolectric.setupContentProvider(Rows::class.java, MediaStore.AUTHORITY)
        val sp = SpUtils.getInstance()
        val counters = listOf("history_contact_count_recived", "history_app_count_recived", "history_thjl_count_recived")
        // Counters are compared as differences, so a nonzero starting value does not matter.
        val before = counters.map { sp.getInt(it) }
        val icon = byteArrayOf(1, 2, 3)
        val photos = listOf(ByteArray(10_000) { 4 }, ByteArray(300) { 5 })
        val video = ByteArray(20_000) { it.toByte() }
        val song = ByteArray(9_000) { 7 }
        val gson = Gson()
        val closed = sender {
            writeInt(7)
            // Contact: id, name, count and two numbers, then the flag that ends up as STARRED 1.
            writeInt(1); writeLong(1); writeUTF("Ann"); writeInt(2); writeUTF("123"); writeUTF("456"); writeBoolean(true)
            // App: package, label, icon length and bytes, a flag and an int. The icon is stored as
            // an image/png media row.
            writeInt(1); writeUTF("com.example.notes"); writeUTF("Notes"); writeInt(icon.size); write(icon); writeBoolean(false); writeInt(3)
            writeInt(photos.size)
            // Each photo is JSON metadata, then the byte length as a long, then exactly that many
            // bytes: 10,000 and then 300 here.
            photos.forEachIndexed { i, p -> writeUTF("{\"name\":\"p$i.jpg\",\"size\":${p.size}}"); writeLong(p.size.toLong()); write(p) }
            // Video metadata as Gson JSON, followed by a flag, the length and the bytes.
            writeInt(1); writeUTF(gson.toJson(VideoItemBean(9, "Trip", 5000, video.size.toLong(), "content://media/external/video/media/9", "/sdcard/Movies/trip.mp4")))
            writeBoolean(true); writeLong(video.size.toLong()); write(video)
            // Song header fields go one by one: id, title, artist, duration, size, path, Uri and a
            // flag, then another flag before the length and bytes.
            writeInt(1); writeLong(5); writeUTF("Song"); writeUTF("Singer"); writeLong(180_000); writeLong(song.size.toLong())
            writeUTF("/sdcard/Music/song.mp3"); writeUTF("content://media/external/audio/media/5"); writeBoolean(true)
            writeBoolean(true); writeLong(song.size.toLong()); write(song)
            // SMS and call records travel as Gson JSON strings, each behind its section count. The
            // second call has a null name.
            writeInt(1); writeUTF(gson.toJson(SmsItemBean(1, "10086", "hello", 1_700_000_000_000, 1)))
            writeInt(2)
            writeUTF(gson.toJson(CallRecordBean(1, "10086", "Ann", CallLog.Calls.INCOMING_TYPE, 1_700_000_000_000, 60)))
            writeUTF(gson.toJson(CallRecordBean(2, "10010", null, CallLog.Calls.MISSED_TYPE, 1_700_000_100_000, 0)))
            writeInt(-1)
        }
        val activity = connect()
        // The cancel button's text changes once the whole stream has been read and stored.
        assertTrue(TestHost.idleUntil { activity.mBinding.btnCancel.text == "完成" })
        assertTrue(TestHost.texts(activity.window.decorView).containsAll(listOf("传输成功", "全部数据传输完成",
            "联系人(1)", "应用(1)", "图片(2)", "视频(1)", "音乐(1)", "短信(1)", "通话记录(2)")))

        // Contacts: one starred raw contact, its name and both numbers; call log: both calls.
        assertEquals(1, contacts.rows.values.first().getAsInteger(ContactsContract.RawContacts.STARRED))
        // DATA1 carries the name and each number across the data rows; mapNotNull drops rows
        // without it.
        assertEquals(listOf("Ann", "123", "456"), contacts.rows.values.mapNotNull { it.getAsString(ContactsContract.Data.DATA1) })
        assertEquals(listOf("10086", "10010"), calls.rows.values.map { it.getAsString(CallLog.Calls.NUMBER) })
        // Media store: the app icon, both photos, the video and the song, each with the bytes sent.
        assertEquals(listOf("image/png" to icon, "image/jpeg" to photos[0], "image/jpeg" to photos[1], "video/mp4" to video, "audio/mpeg" to song)
            .map { it.first to it.second.toList() },
            media.rows.values.map { it.getAsString(MediaStore.MediaColumns.MIME_TYPE) to File(it.getAsString("_data")).readBytes().toList() })
        // No entry may be left pending; a missing IS_PENDING counts as 0.
        assertTrue(media.rows.values.all { (it.getAsInteger(MediaStore.MediaColumns.IS_PENDING) ?: 0) == 0 })
        // History: LitePal rows and the counters.
        assertEquals(2, LitePal.findAll(SqReceivedlPhotoBean::class.java).size)
        assertEquals(listOf("Trip"), LitePal.findAll(SqlVideoBean::class.java).map { it.name })
        assertEquals(listOf("Song"), LitePal.findAll(SqlAudioBean::class.java).map { it.title })
        // Contacts rose by 1, apps by 1 and call records by 2.
        assertEquals(listOf(1, 1, 2), counters.mapIndexed { i, key -> sp.getInt(key) - before[i] })

        activity.mBinding.btnCancel.performClick()
        assertTrue(activity.isFinishing)
        // Finishing closes the connection, so the sender's read sees end of stream and returns
        // true.
        assertTrue(closed.get(5, TimeUnit.SECONDS))
    }

    @Test
    fun cancellingThroughTheDialogStopsTheTransfer() {
        // The photo header promises 1,000,000 bytes but only 1000 follow and the output stays
        // open, so the receiver is blocked mid-photo when cancel is pressed.
        val closed = sender(end = false) {
            writeInt(7); writeInt(0); writeInt(0)
            writeInt(1); writeUTF("{}"); writeLong(1_000_000); write(ByteArray(1000))
        }
        val activity = connect()
        activity.mBinding.btnCancel.performClick()
        // Taps mCancel in the dialog that the cancel button opened.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.mCancel).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // the interstitial's wait; no ad comes
        assertTrue(TestHost.idleUntil { activity.mBinding.tvPassType.visibility == View.VISIBLE })
        assertEquals("传输失败", activity.mBinding.tvPassType.text)
        // Only the receiver closing the socket lets the sender finish.
        assertTrue(closed.get(5, TimeUnit.SECONDS))
    }

    @Test
    fun aPhotoThatCannotBeSavedEndsTheTransferRatherThanMisreadingTheRest() {
        // No media store here, so the first photo's save fails; the sender keeps the connection open.
        sender(end = false) {
            writeInt(7); writeInt(0); writeInt(0)
            // Two well-formed 300-byte photos, then empty later sections and the end mark. The
            // stream itself is valid, so the failure comes from the save.
            writeInt(2); repeat(2) { writeUTF("{\"name\":\"p$it.jpg\",\"size\":300}"); writeLong(300); write(ByteArray(300)) }
            repeat(4) { writeInt(0) }; writeInt(-1)
        }
        val activity = connect()
        // The first failed save must end the transfer in the failure state instead of reading on.
        assertTrue(TestHost.idleUntil { activity.mBinding.tvPassType.visibility == View.VISIBLE })
        assertEquals("传输失败", activity.mBinding.tvPassType.text)
    }

    @Test
    fun aBadStreamShowsTheFailureAndKeepsNoFileCutShort() {
        // One media provider serves every bad stream below, so the final check covers all of them
        // together.
        val media = Robolectric.setupContentProvider(Rows::class.java, MediaStore.AUTHORITY)
        // Declares 1000 bytes of video, while the script below sends only 100.
        val video = Gson().toJson(VideoItemBean(9, "Trip", 5000, 1000, "content://media/external/video/media/9", "/sdcard/trip.mp4"))
        for (stream in listOf<DataOutputStream.() -> Unit>(
            { writeInt(6) }, // another protocol version
            { writeInt(7); writeInt(1); writeLong(1) }, // the sender stops inside a contact
            { writeInt(7); repeat(8) { writeInt(0) } }, // no end mark after the call records
            // the sender stops inside a photo, a video, a song
            { writeInt(7); repeat(2) { writeInt(0) }; writeInt(1); writeUTF("{}"); writeLong(1000); write(ByteArray(100)) },
            { writeInt(7); repeat(3) { writeInt(0) }; writeInt(1); writeUTF(video); writeBoolean(true); writeLong(1000); write(ByteArray(100)) },
            { writeInt(7); repeat(4) { writeInt(0) }; writeInt(1); writeLong(5); writeUTF("Song"); writeUTF("Singer"); writeLong(1); writeLong(1000)
                // Also declares 1000 bytes and sends 100 before the stream ends.
                writeUTF("/sdcard/song.mp3"); writeUTF("content://media/external/audio/media/5"); writeBoolean(true); writeBoolean(true); writeLong(1000); write(ByteArray(100)) },
        )) {
            // Each script is served on its own fresh connection and receiving screen.
            sender(stream = stream)
            val activity = connect()
            assertTrue(TestHost.idleUntil { activity.mBinding.tvPassType.visibility == View.VISIBLE })
            // Every bad stream must end with the same title, result text and button text.
            assertEquals(listOf("传输失败", "传输已取消", "完成"),
                listOf(activity.mBinding.tvPassType.text, activity.mBinding.tvResult.text, activity.mBinding.btnCancel.text).map { it.toString() })
        }
        // No entry is left, published (as before Android 10) or pending.
        assertEquals(listOf<String>(), media.rows.values.map { it.getAsString(MediaStore.MediaColumns.DISPLAY_NAME) })
        // No LitePal history row may be kept for a photo, video or song cut short.
        assertEquals(listOf(0, 0, 0), listOf(SqReceivedlPhotoBean::class.java, SqlVideoBean::class.java, SqlAudioBean::class.java).map { LitePal.findAll(it).size })
    }
}

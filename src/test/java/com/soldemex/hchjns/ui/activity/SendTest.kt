/*
 * Exercises the send flow under Robolectric against a device stocked by SendDevice.fill, with
 * SendDevice helpers to click inside a row, read a row's texts, read the totals, open a picker and
 * answer it. Every test starts from the reset in device(). It then opens AppSendListActivity,
 * either directly or through the home page's send button, drives clicks, and asserts on row texts,
 * toasts, dialogs, started activities and the selections stored under the MMKV keys. The local
 * helpers settle after each click or before each read, so posted work has run before anything is
 * checked. A picker is used in a fixed order: open it, click its items, tap confirm, then answer
 * with the opener and the pair openPicker returned.
 */
package com.soldemex.hchjns.ui.activity

import android.Manifest.permission.READ_CALL_LOG
import android.Manifest.permission.READ_CONTACTS
import android.Manifest.permission.READ_MEDIA_AUDIO
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.Manifest.permission.READ_MEDIA_VIDEO
import android.Manifest.permission.READ_SMS
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.soldemex.hchjns.R
import com.soldemex.hchjns.TestHost
import com.soldemex.hchjns.bean.PhotoBean
import com.soldemex.hchjns.ui.activity.SendDevice.answer
import com.soldemex.hchjns.ui.activity.SendDevice.click
import com.soldemex.hchjns.ui.activity.SendDevice.openPicker
import com.soldemex.hchjns.ui.activity.SendDevice.rowShows
import com.soldemex.hchjns.ui.activity.SendDevice.settle
import com.soldemex.hchjns.ui.activity.SendDevice.totals
import com.taltalio.hchjnshde.ui.dialog.PermissoTipDialog
import com.taltalio.hchjnshde.ui.dialog.UserRefusedPermissonDialog
import com.taltalio.hchjnshde.utils.MMKVUtils
import com.taltalio.hchjnshde.utils.SpUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * Sending: the send button of the home page opens the category list, which reads the
 * device, asks for missing permissions, toggles categories, totals size and time and refuses to go
 * on with nothing selected; the pickers hand their selection back to their rows.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h1200dp")
class SendTest {
    /**
     * Row labels in on-screen order: contacts, apps, pictures, videos, music, SMS and call log.
     * They serve both as the SpUtils keys reset below and, through drop(1), as every row except
     * contacts.
     */
    private val rows = listOf("联系人", "应用", "图片", "视频", "音乐", "短信", "通话记录")

    /**
     * SendDevice.fill runs before the reset, so each test sees the same stocked device and no
     * earlier choice.
     */
    @Before
    fun device() {
        SendDevice.fill()
        // The stores are process-wide: start every test from a phone that never chose anything.
        rows.forEach { SpUtils.getInstance().putBoolean(it, false) }
        // One MMKV key per row, in the same order as rows. Removing them keeps a previous test's
        // selections out of the isSelected counts read here.
        listOf("contactlistbean", "appinfolistbean", "albumlistbean", "videolistbean", "audioitembean", "smslistbean", "callrecordlistbean")
            .forEach { MMKVUtils.remove(it) }
    }

    /**
     * setup() takes the activity through create, start and resume. The settle afterwards lets the
     * rows finish loading before a test reads them.
     */
    private fun sendList(): AppSendListActivity =
        Robolectric.buildActivity(AppSendListActivity::class.java).setup().get().also { settle() }

    /**
     * Settles first because the list fills in through posted work. Only attached children are
     * returned, so the tall h1200dp screen from the class config decides how many items can be
     * seen.
     */
    private fun items(picker: Activity, list: Int): List<View> = picker.findViewById<RecyclerView>(list).let { rv ->
        settle()
        (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    /**
     * Used for confirm buttons, whose click finishes the picker or shows a toast. The settle lets
     * that posted work run before the next step.
     */
    private fun tap(picker: Activity, id: Int) {
        picker.findViewById<View>(id).performClick()
        settle()
    }

    /**
     * Reads confirm labels such as 确认(2/3), which give the selected count over the total.
     */
    private fun text(picker: Activity, id: Int) = picker.findViewById<TextView>(id).text.toString()

    /**
     * The only test that reaches the send list the way a user does, through the home page's send
     * button.
     */
    @Test
    fun homeSendButtonOpensCategoriesWithCountsSizesTogglesTotalsAndRefusal() {
        // With all six read permissions granted, every row loads its data instead of showing the
        // grant button.
        SendDevice.grant(READ_CONTACTS, READ_SMS, READ_CALL_LOG, READ_MEDIA_IMAGES, READ_MEDIA_VIDEO, READ_MEDIA_AUDIO)
        TestHost.backend()
        // "0" rather than the "1"/"2" that IndexFragmentTest uses to bring up the first-run
        // dialogs over the home page.
        SpUtils.getInstance().putString("app_process", "0")
        val home = Robolectric.buildActivity(IndexMainAcvity::class.java).setup().get()
        settle()
        home.findViewById<View>(R.id.rv_send).performClick()
        // nextStartedActivity removes the intent from the queue. It is then passed to
        // buildActivity, so the list opens with whatever extras the home page put in.
        val opened = shadowOf(home).nextStartedActivity
        assertEquals(AppSendListActivity::class.java.name, opened.component!!.className)
        val send = Robolectric.buildActivity(AppSendListActivity::class.java, opened).setup().get()

        // Before any picker narrows a row, its count reads n/n. The video row later reads (2/3)
        // after two of its three videos are picked.
        assertEquals(listOf("联系人", "(2/2)"), rowShows(send, "联系人"))
        assertEquals(listOf("应用", "(3/3)"), rowShows(send, "应用").take(2)) // Notes, Maps and this app; no system app
        // Media rows add a third text, the size of their items, so the five photos come to 2.20
        // KB.
        assertEquals(listOf("图片", "(5/5)", "2.20 KB"), rowShows(send, "图片"))
        assertEquals(listOf("视频", "(3/3)", "42.50 GB"), rowShows(send, "视频"))
        assertEquals(listOf("音乐", "(2/2)", "5.00 MB"), rowShows(send, "音乐"))
        assertEquals(listOf("短信", "(3/3)"), rowShows(send, "短信"))
        assertEquals(listOf("通话记录", "(2/2)"), rowShows(send, "通话记录"))

        // Nothing selected: the send button refuses.
        send.findViewById<View>(R.id.btn_stat_send).performClick()
        assertEquals("请选择至少一个需要传输的文件类型", ShadowToast.getTextOfLatestToast())
        // The refusal starts no activity and leaves the list open.
        assertNull(shadowOf(send).nextStartedActivity)
        assertFalse(send.isFinishing)

        // Check boxes add and take off their row's size; 10 MB a second gives the time.
        click(send, "视频", R.id.rv_check_type)
        // 42.50 GB is 43,520 MB, and at 10 MB/s that is 4,352 s, shown as 1 小时 12 分 without its 32
        // seconds.
        assertEquals(listOf("42.50 GB", "1 小时 12 分"), totals(send))
        // The row's check box also marks every stored video as selected, not just the row.
        assertTrue(MMKVUtils.getVideoList("videolistbean").all { it.isSelected })
        click(send, "图片", R.id.rv_check_type)
        click(send, "视频", R.id.rv_check_type)
        // With pictures alone selected, 2.20 KB at 10 MB/s takes well under a second, so the time
        // shows 0 秒.
        assertEquals(listOf("2.20 KB", "0 秒"), totals(send))
        // A trailing ✓ is how a selected row shows in rowShows.
        assertEquals("✓", rowShows(send, "图片").last())
        assertTrue(MMKVUtils.getVideoList("videolistbean").none { it.isSelected })
        // The apps row's check box selects every app for the sender.
        click(send, "应用", R.id.rv_check_type)
        assertEquals(3, MMKVUtils.getAppInfoList("appinfolistbean").count { it.isSelected })
        click(send, "应用", R.id.rv_check_type)
        assertEquals(0, MMKVUtils.getAppInfoList("appinfolistbean").count { it.isSelected })
        click(send, "图片", R.id.rv_check_type)
        // With nothing selected, the size total reads 0 B.
        assertEquals(listOf("0 B", "0 秒"), totals(send))
        // Contacts, SMS and call log have no size; their check box (or the row) selects them all.
        click(send, "联系人", R.id.rv_check_type)
        assertEquals("✓", rowShows(send, "联系人").last())
        assertEquals(listOf("Ann", "Bob"), MMKVUtils.getContactList("contactlistbean").filter { it.isSelected }.map { it.name })

        // Now that contacts are selected, send moves on to PairActivity and closes the list.
        send.findViewById<View>(R.id.btn_stat_send).performClick()
        assertEquals(PairActivity::class.java.name, shadowOf(send).nextStartedActivity.component!!.className)
        assertTrue(send.isFinishing)
    }

    @Test
    fun missingPermissionIsExplainedAskedAndThenLoadsItsRow() {
        val send = sendList()
        assertEquals(listOf("短信", "未授权", "去授权"), rowShows(send, "短信"))
        // The name keeps its place beside the check box's room, clear of the grant button.
        val (check, name, grant) = listOf(R.id.rv_check_type, R.id.txt_file_typename, R.id.btn_go_permisson)
            .map { SendDevice.row(send, "短信").findViewById<View>(it) }
        // The left x of a view in window coordinates, used to compare positions within one row.
        fun left(v: View) = IntArray(2).also { v.getLocationInWindow(it) }[0]
        // The check box must take up room, the name must start after that room, and the name must
        // end before the grant button.
        assertTrue(check.width > 0 && left(name) >= left(check) + check.width && left(name) + name.width <= left(grant))
        click(send, "短信", R.id.btn_go_permisson)
        // The grant button first shows PermissoTipDialog explaining the SMS permission, before any
        // system prompt.
        val tip = ShadowDialog.getLatestDialog()
        assertTrue(tip is PermissoTipDialog && tip.isShowing)
        assertEquals(listOf("权限使用说明", "我们将获取您的短信读取权限进行数据传输"), TestHost.texts(tip.window!!.decorView))
        // Answering the prompt with READ_SMS granted should close the tip, toast success and load
        // the row.
        assertEquals(listOf(READ_SMS), TestHost.answerPrompt(send, READ_SMS))
        settle()
        assertFalse(tip.isShowing)
        assertEquals("获取 短信 权限成功", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("短信", "(3/3)"), rowShows(send, "短信"))
        // Tapping the SMS row itself, not its check box, selects all three messages, since SMS has
        // no picker.
        click(send, "短信", R.id.sendlist_rootview)
        assertEquals(3, MMKVUtils.getSmsList("smslistbean").count { it.isSelected })
    }

    @Test
    fun permissionRefusedForGoodTwiceOffersTheSettingsPage() {
        val send = sendList()
        repeat(2) {
            click(send, "联系人", R.id.btn_go_permisson)
            TestHost.answerPrompt(send)
            settle()
        }
        // The explanation is shown the first time only; the second refusal leads to the settings dialog.
        assertEquals(1, ShadowDialog.getShownDialogs().count { it is PermissoTipDialog })
        val refused = ShadowDialog.getLatestDialog()
        assertTrue(refused is UserRefusedPermissonDialog && refused.isShowing)
        assertTrue("您未授予 联系人 权限，请去设置中开启" in TestHost.texts(refused.window!!.decorView))
        // mAccredit opens the app details settings page. The row stays unauthorized because
        // nothing was granted.
        refused.findViewById<View>(R.id.mAccredit).performClick()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(send).nextStartedActivity.action)
        assertEquals(listOf("联系人", "未授权", "去授权"), rowShows(send, "联系人"))
    }

    @Test
    fun aChoiceBackedOutOfIsNotSentWithTheNextOne() {
        SendDevice.grant(READ_CONTACTS, READ_SMS, READ_CALL_LOG, READ_MEDIA_IMAGES, READ_MEDIA_VIDEO, READ_MEDIA_AUDIO)
        fun chosen() = listOf(MMKVUtils.getAppInfoList("appinfolistbean").count { it.isSelected },
            MMKVUtils.getAlbumList("albumlistbean").count { it.isSelected }, MMKVUtils.getVideoList("videolistbean").count { it.isSelected },
            MMKVUtils.getAudioList("audioitembean").count { it.isSelected }, MMKVUtils.getSmsList("smslistbean").count { it.isSelected },
            MMKVUtils.getCallRecordList("callrecordlistbean").count { it.isSelected })
        val first = sendList()
        rows.drop(1).forEach { click(first, it, R.id.rv_check_type) }
        // Apps 3, albums 2, videos 3, music 2, SMS 3 and call log 2. The album store counts its
        // two albums, not its five photos.
        assertEquals(listOf(3, 2, 3, 2, 3, 2), chosen())
        // Leaving through head_back must undo the selections made on this screen.
        first.findViewById<View>(R.id.head_back).performClick()
        assertTrue(first.isFinishing)

        val again = sendList()
        assertEquals(listOf("短信", "(3/3)"), rowShows(again, "短信"))
        // Checking contacts alone on the new list must leave every other store unselected, so
        // nothing from the abandoned first list goes along.
        click(again, "联系人", R.id.rv_check_type)
        assertEquals(listOf(0, 0, 0, 0, 0, 0), chosen())
        assertEquals(2, MMKVUtils.getContactList("contactlistbean").count { it.isSelected })
    }

    @Test
    fun photosPickedInAlbumsReturnToTheirRow() {
        SendDevice.grant(READ_MEDIA_IMAGES)
        val send = sendList()
        // openPicker runs the given click and returns a pair whose first is the started picker
        // activity; answer later needs the whole pair.
        val albums = openPicker(send, AlbumListActivity::class.java) { click(send, "图片", R.id.sendlist_rootview) }
        val list = albums.first
        // Each album row shows its name and a selected/total count, both zero before anything is
        // picked.
        assertEquals(listOf(listOf("Camera", "(0/3)"), listOf("Screenshots", "(0/2)")), items(list, R.id.recy_album_list).map { TestHost.texts(it) })

        // Two photos of Camera (1024 B and 512 B) in its photo grid, then all of Screenshots.
        val photos = openPicker(list, PhotoListActivity::class.java) {
            // img_album_more opens Camera's photo grid, while fl_album_click below selects a whole
            // album.
            items(list, R.id.recy_album_list)[0].findViewById<View>(R.id.img_album_more).performClick()
        }
        items(photos.first, R.id.recy_photo_list).take(2).forEach { it.performClick() }
        assertEquals("确认(2/3)", text(photos.first, R.id.btn_appinfo_send))
        tap(photos.first, R.id.btn_appinfo_send)
        // The grid hands its two picks back to the album list, which then counts Camera as (2/3).
        answer(list, photos)
        items(list, R.id.recy_album_list)[1].findViewById<View>(R.id.fl_album_click).performClick()
        settle()
        assertEquals(listOf(listOf("Camera", "(2/3)"), listOf("Screenshots", "(2/2)")), items(list, R.id.recy_album_list).map { TestHost.texts(it) })
        // 2 of Camera's 3 plus both Screenshots photos gives 4 of the 5 photos.
        assertEquals("确认(4/5)", text(list, R.id.btn_appinfo_send))
        tap(list, R.id.btn_appinfo_send)
        answer(send, albums)

        // The row's size covers only the picked photos: Camera's 1024 B and 512 B, plus both
        // Screenshots photos, come to 1.70 KB.
        assertEquals(listOf("图片", "(4/5)", "1.70 KB", "✓"), rowShows(send, "图片"))
        assertEquals("1.70 KB", totals(send)[0])
        // The selection is stored per album: two photos in each.
        assertEquals(listOf(2, 2), MMKVUtils.getAlbumList("albumlistbean").map { a -> a.list!!.count { it.isSelected } })
    }

    @Test
    fun photoThumbnailsAreCroppedToTheirSquare() {
        // A 300×100 image written to the cache dir gives a thumbnail that only comes out square if
        // it is cropped.
        val wide = File(RuntimeEnvironment.getApplication().cacheDir, "wide.png")
        wide.outputStream().use { Bitmap.createBitmap(300, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val photo = PhotoBean(1, "wide.png", Uri.fromFile(wide), wide.length())
        // The grid is built straight from a "photoList" extra holding this one PhotoBean, with no
        // send list behind it.
        val photos = Robolectric.buildActivity(PhotoListActivity::class.java, Intent().putParcelableArrayListExtra("photoList", arrayListOf(photo))).setup().get()
        val thumb = items(photos, R.id.recy_photo_list)[0].findViewById<ImageView>(R.id.img_photo)
        // The image loads asynchronously, so this polls with settle until the ImageView has a
        // drawable.
        assertTrue(TestHost.idleUntil { settle(); thumb.drawable != null })
        assertEquals(thumb.drawable.intrinsicWidth, thumb.drawable.intrinsicHeight)
    }

    @Test
    fun videosPickedReturnToTheirRowAndPickingAgainReplacesTheChoice() {
        SendDevice.grant(READ_MEDIA_VIDEO)
        val send = sendList()
        var picker = openPicker(send, VideoListActivity::class.java) { click(send, "视频", R.id.sendlist_rootview) }
        items(picker.first, R.id.recy_photo_list).drop(1).forEach { it.performClick() } // 2 GB and 512 MB
        assertEquals("确认(2/3)", text(picker.first, R.id.btn_appinfo_send))
        tap(picker.first, R.id.btn_appinfo_send)
        answer(send, picker)
        // 2 GB plus 512 MB is 2.50 GB, which is 2,560 MB. At 10 MB/s that takes 256 s, shown as 4
        // 分 16 秒.
        assertEquals(listOf("视频", "(2/3)", "2.50 GB", "✓"), rowShows(send, "视频"))
        assertEquals(listOf("2.50 GB", "4 分 16 秒"), totals(send))

        // Again: the picker still offers every video, with the earlier choice marked.
        picker = openPicker(send, VideoListActivity::class.java) { click(send, "视频", R.id.sendlist_rootview) }
        assertEquals("确认(2/3)", text(picker.first, R.id.btn_appinfo_send))
        items(picker.first, R.id.recy_photo_list).take(2).forEach { it.performClick() } // + 40 GB, - 2 GB
        tap(picker.first, R.id.btn_appinfo_send)
        answer(send, picker)
        // The new choice replaces the old one: 40 GB plus the kept 512 MB gives 40.50 GB. That is
        // 41,472 MB, or about 4,147 s, shown as 1 小时 9 分.
        assertEquals(listOf("视频", "(2/3)", "40.50 GB", "✓"), rowShows(send, "视频"))
        assertEquals(listOf("40.50 GB", "1 小时 9 分"), totals(send))
        // The names come in the store's order, not the order they were clicked.
        assertEquals(listOf("v2.mp4", "v0.mp4"), MMKVUtils.getVideoList("videolistbean").filter { it.isSelected }.map { it.name })
    }

    @Test
    fun musicPickedReturnsToItsRow() {
        SendDevice.grant(READ_MEDIA_AUDIO)
        val send = sendList()
        val picker = openPicker(send, AudioListActivity::class.java) { click(send, "音乐", R.id.sendlist_rootview) }
        val tracks = items(picker.first, R.id.recy_audio_list)
        // The picker shows sizes with one decimal, while the send row shows two; the two tracks
        // together make the row's 5.00 MB.
        assertEquals(listOf(listOf("Song B-Singer", "2.1 MB"), listOf("Song A-Singer", "3.1 MB")), tracks.map { TestHost.texts(it) })
        tap(picker.first, R.id.btn_appinfo_send)
        // Confirming with nothing picked only toasts 至少选择一个文件.
        assertEquals("至少选择一个文件", ShadowToast.getTextOfLatestToast())
        tracks[1].performClick()
        settle()
        assertEquals("确认(1/2)", text(picker.first, R.id.btn_appinfo_send))
        tap(picker.first, R.id.btn_appinfo_send)
        answer(send, picker)
        // Only Song A is picked: its 3.1 MB in the picker reads as 3.00 MB in the row.
        assertEquals(listOf("音乐", "(1/2)", "3.00 MB", "✓"), rowShows(send, "音乐"))
        assertEquals("3.00 MB", totals(send)[0])
        // Its check box then clears and selects again what was picked, not every track.
        repeat(2) { click(send, "音乐", R.id.rv_check_type) }
        // 3.00 MB at 10 MB/s is 0.3 s, which shows as 0 秒.
        assertEquals(listOf("3.00 MB", "0 秒"), totals(send))
        assertEquals(listOf("Song A"), MMKVUtils.getAudioList("audioitembean").filter { it.isSelected }.map { it.title })
    }

    @Test
    fun appsPickedReturnToTheirRow() {
        val send = sendList()
        val picker = openPicker(send, AppInfoListActivity::class.java) { click(send, "应用", R.id.sendlist_rootview) }
        val apps = items(picker.first, R.id.recy_appinfo_list)
        // Three apps, matching the apps row's (3/3).
        assertEquals(3, apps.size)
        // The Notes row is found by its text rather than by position.
        val notes = apps.first { "Notes" in TestHost.texts(it) }
        notes.performClick()
        settle()
        assertEquals("确认(1/3)", text(picker.first, R.id.btn_appinfo_send))
        tap(picker.first, R.id.btn_appinfo_send)
        answer(send, picker)
        assertEquals(listOf("应用", "(1/3)"), rowShows(send, "应用").take(2))
        assertEquals("✓", rowShows(send, "应用").last())
        // Only the Notes app's package is marked for sending.
        assertEquals(listOf("com.example.notes"), MMKVUtils.getAppInfoList("appinfolistbean").filter { it.isSelected }.map { it.packageName })
    }
}

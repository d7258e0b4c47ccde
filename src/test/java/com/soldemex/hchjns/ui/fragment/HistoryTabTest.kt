/*
 * Drives the history tab of IndexMainAcvity with rows stored through LitePal and counts stored in
 * SpUtils, all written before the activity is built. storeHistory saves two sent photos, one
 * video, three audio tracks and one received photo, plus six counts under sent and _recived keys,
 * then selects the navigation_network item that holds HisToryFragment. The helpers find that
 * single fragment, click views inside it and read its six count texts. To open a list screen they
 * build the activity whose intent a click started. Every click is followed by a 200 ms idle of the
 * main looper, so posted work has run before assertions.
 */
package com.soldemex.hchjns.ui.fragment

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.soldemex.hchjns.R
import com.soldemex.hchjns.TestHost
import com.soldemex.hchjns.roombean.SqReceivedlPhotoBean
import com.soldemex.hchjns.roombean.SqlAudioBean
import com.soldemex.hchjns.roombean.SqlPhotoBean
import com.soldemex.hchjns.roombean.SqlVideoBean
import com.soldemex.hchjns.ui.activity.HisToryPictrueActivity
import com.soldemex.hchjns.ui.activity.HisToryRecivedPictrueActivity
import com.soldemex.hchjns.ui.activity.HisToryVideoActivity
import com.soldemex.hchjns.ui.activity.HistoryAudioActivity
import com.soldemex.hchjns.ui.activity.IndexMainAcvity
import com.taltalio.hchjnshde.utils.SpUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The history tab and its four lists, reached from the main screen's bottom navigation. */
@RunWith(RobolectricTestRunner::class)
class HistoryTabTest {

    /**
     * The controller is kept, not just the activity, so tests can recreate, pause and resume it.
     */
    private lateinit var main: ActivityController<IndexMainAcvity>

    @Before
    fun storeHistory() {
        LitePal.saveAll(listOf(SqlPhotoBean("a.jpg", "file:///a.jpg"), SqlPhotoBean("b.jpg", "file:///b.jpg")))
        // The 65,000 here is what the video list shows as 01:05.
        SqlVideoBean(1, "v.mp4", 65_000, 2_000_000, "file:///v.mp4").save()
        LitePal.saveAll(listOf(SqlAudioBean("Song", "Singer", 200_000, 2_300_000), SqlAudioBean("Tune", "Band", 1, 999),
            SqlAudioBean("Air", "Choir", 1, 1_500)))
        SqReceivedlPhotoBean("r.jpg", "file:///r.jpg").save()
        // The contact, app and call log counts come only from these stored ints; the photo, video
        // and audio counts come from the table rows above.
        mapOf("history_contact_count" to 5, "history_app_count" to 2, "history_thjl_count" to 7,
            "history_contact_count_recived" to 4, "history_app_count_recived" to 6, "history_thjl_count_recived" to 3)
            .forEach { (key, count) -> SpUtils.getInstance().putInt(key, count) }
        main = Robolectric.buildActivity(IndexMainAcvity::class.java).setup()
        // Selecting the item on the BottomNavigationView switches the main screen to the history
        // fragment.
        main.get().findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.navigation_network
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

    /**
     * single() fails if there is no HisToryFragment or more than one, which also checks that
     * recreation does not leave a duplicate.
     */
    private fun history() = main.get().supportFragmentManager.fragments.filterIsInstance<HisToryFragment>().single()

    private fun click(id: Int) {
        history().requireView().findViewById<View>(id).performClick()
        idle()
    }

    /**
     * Counts in order: contacts, apps, photos, videos, audio, call log.
     */
    private fun counts() = listOf(R.id.txt_contact_count, R.id.tx_app_count, R.id.txt_photo_count, R.id.txt_video_count,
        R.id.txt_audio_count, R.id.txt_thjilu_count).map { history().requireView().findViewById<TextView>(it).text.toString() }

    /** Clicks a tab and one of its entries; returns the list screen the entry starts. */
    private fun open(tab: Int, entry: Int): Activity {
        click(tab)
        click(entry)
        // The started intent is taken from the main activity and passed on, so the list screen
        // gets its extras.
        val intent = shadowOf(main.get()).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val screen = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        idle()
        return screen
    }

    private fun texts(screen: Activity) = TestHost.texts(screen.window.decorView)

    /**
     * Counts attached rows of the RecyclerView.
     */
    private fun rows(screen: Activity, list: Int) = screen.findViewById<RecyclerView>(list).childCount

    private fun clear(screen: Activity) {
        // btn_select_type is the clear-all button on each history list.
        screen.findViewById<View>(R.id.btn_select_type).performClick()
        idle()
    }

    @Test
    fun historyTabSwitchesBetweenSendAndReceivedCounts() {
        assertTrue(history().childFragmentManager.findFragmentById(R.id.frgment_container) is SendHisToryFragment)
        // 5, 2 and 7 are the stored sent ints; 2, 1 and 3 are the photo, video and audio table
        // rows.
        assertEquals(listOf("5", "2", "2", "1", "3", "7"), counts())
        click(R.id.rv_tab_received)
        assertTrue(history().childFragmentManager.findFragmentById(R.id.frgment_container) is RecivedHisToryFragment)
        assertEquals(View.VISIBLE, history().requireView().findViewById<View>(R.id.view_received).visibility)
        assertEquals(View.GONE, history().requireView().findViewById<View>(R.id.view_send).visibility)
        // 4, 6 and 3 come from the _recived keys and 1 from the received photo table; video and
        // audio read the same as on the send tab.
        assertEquals(listOf("4", "6", "1", "1", "3", "3"), counts())
        click(R.id.rv_tab_send)
        assertEquals(listOf("5", "2", "2", "1", "3", "7"), counts())
    }

    @Test
    fun recreatedHistoryTabKeepsTheReceivedTabAndItsHeader() {
        click(R.id.rv_tab_received)
        // recreate() must bring back the received child fragment and its header, not fall back to
        // the send tab.
        main.recreate()
        idle()
        assertTrue(history().childFragmentManager.findFragmentById(R.id.frgment_container) is RecivedHisToryFragment)
        assertEquals(View.VISIBLE, history().requireView().findViewById<View>(R.id.view_received).visibility)
        assertEquals(View.GONE, history().requireView().findViewById<View>(R.id.view_send).visibility)
    }

    @Test
    fun historyListsShowStoredRowsAndClearAllEmptiesTheirTable() {
        val received = open(R.id.rv_tab_received, R.id.rv_tupian)
        assertTrue(received is HisToryRecivedPictrueActivity)
        assertEquals(1, rows(received, R.id.recy_photo_list))
        clear(received)
        // Clearing received photos empties only their own table; the two sent photos stay.
        assertEquals(0, LitePal.findAll(SqReceivedlPhotoBean::class.java).size)
        assertEquals(2, LitePal.findAll(SqlPhotoBean::class.java).size)
        assertTrue(texts(received).contains("暂无记录"))

        val photos = open(R.id.rv_tab_send, R.id.rv_tupian)
        assertTrue(photos is HisToryPictrueActivity)
        assertEquals(2, rows(photos, R.id.recy_photo_list))
        clear(photos)
        assertEquals(0, LitePal.findAll(SqlPhotoBean::class.java).size)
        // Exactly one empty label shows once the table is cleared.
        assertEquals(listOf("暂无记录"), texts(photos).filter { it == "暂无记录" })
        // A second clear on an empty list toasts that there are no pictures to clear.
        clear(photos)
        assertEquals("没有图片可以清除哦", ShadowToast.getTextOfLatestToast())

        val videos = open(R.id.rv_tab_send, R.id.rv_video)
        assertTrue(videos is HisToryVideoActivity)
        // 65,000 ms is 65 s, shown as 01:05.
        assertTrue(texts(videos).contains("01:05"))
        clear(videos)
        assertEquals(0, LitePal.findAll(SqlVideoBean::class.java).size)
        assertTrue(texts(videos).contains("暂无记录"))

        val audios = open(R.id.rv_tab_send, R.id.rv_audio)
        assertTrue(audios is HistoryAudioActivity)
        // Sizes are shown in steps of 1000: 2,300,000 as 2.3 MB, 1,500 as 1.5 KB and 999 as 999 B.
        assertTrue(texts(audios).containsAll(listOf("Song-Singer", "2.3 MB", "Tune-Band", "999 B", "Air-Choir", "1.5 KB")))
        clear(audios)
        assertEquals(0, LitePal.findAll(SqlAudioBean::class.java).size)
        assertTrue(texts(audios).contains("暂无记录"))

        // Back on the history tab the counts are read again.
        main.pause().resume()
        idle()
        // The cleared tables now count 0, while the stored contact, app and call log ints are
        // untouched.
        assertEquals(listOf("5", "2", "0", "0", "0", "7"), counts())
    }
}

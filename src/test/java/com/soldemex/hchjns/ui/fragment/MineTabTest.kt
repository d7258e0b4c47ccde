/*
 * Robolectric tests of the mine tab of IndexMainAcvity. Before each test, the main activity is
 * started, the navigation_wode item of its bottom navigation is selected, and the main looper is
 * advanced so the tab is on screen. Each tap goes through click, which presses a view inside the
 * one WodeFragment, lets posted work run and returns the Intent of any activity it started. Tests
 * then build that activity from the Intent, and read toasts, dialogs and the clipboard through
 * Robolectric shadows.
 */
package com.soldemex.hchjns.ui.fragment

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import com.cybetro.wifiwnmyfhq3by.ui.activity.HtmlActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.soldemex.hchjns.R
import com.soldemex.hchjns.TestHost
import com.soldemex.hchjns.ui.activity.ComplaintBoxActivity
import com.soldemex.hchjns.ui.activity.IndexMainAcvity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The mine tab, reached from the main screen's bottom navigation. */
@RunWith(RobolectricTestRunner::class)
class MineTabTest {

    private lateinit var main: IndexMainAcvity

    @Before
    fun openMineTab() {
        main = Robolectric.buildActivity(IndexMainAcvity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.navigation_wode
        idle()
    }

    /**
     * Advances the main looper's clock by 200 ms and runs every task due by then, so posted work
     * has run before the assertions.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

    /**
     * single() fails the test unless exactly one WodeFragment is attached. nextStartedActivity
     * removes the Intent it returns from the shadow's queue, so each call sees only activities
     * started since the previous call, or null when the click started none.
     */
    private fun click(id: Int): Intent? {
        main.supportFragmentManager.fragments.filterIsInstance<WodeFragment>().single().requireView()
            .findViewById<View>(id).performClick()
        idle()
        return shadowOf(main).nextStartedActivity
    }

    @Test
    fun mineTabShowsVersionAndOpensAgreementAndPolicyPages() {
        assertEquals("1.0", main.findViewById<TextView>(R.id.mApp_Edition).text.toString())
        // The !! fails the test at once if the tap started no activity.
        val agreement = click(R.id.mUserAgreement)!!
        assertEquals("用户协议", agreement.getStringExtra("title"))
        assertEquals("隐私政策", click(R.id.mPrivacyPolicy)!!.getStringExtra("title"))

        // Building HtmlActivity from the captured Intent gives the page the same title and url
        // extras the tab sent.
        val page = Robolectric.buildActivity(HtmlActivity::class.java, agreement).setup().get()
        assertEquals("用户协议", page.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals(agreement.getStringExtra("url"), shadowOf(page.findViewById<WebView>(R.id.web)).lastLoadedUrl)
        page.findViewById<View>(R.id.back).performClick()
        assertTrue(page.isFinishing)
    }

    @Test
    fun complaintBoxSubmitsOnlyWithBothFieldsAndClearsThem() {
        val box = Robolectric.buildActivity(ComplaintBoxActivity::class.java, click(R.id.mComplaintBox)).setup().get()
        val suggestion = box.findViewById<EditText>(R.id.mSuggestion_edit)
        val contact = box.findViewById<EditText>(R.id.mConnection_edit)
        val submit = box.findViewById<View>(R.id.mBox_btn)
        // Submit stays disabled until both fields hold text: empty/empty and text/empty are
        // disabled, text/text is enabled.
        assertFalse(submit.isEnabled)
        suggestion.setText("Too many ads")
        assertFalse(submit.isEnabled)
        contact.setText("13800000000")
        assertTrue(submit.isEnabled)
        // Emptying either field disables submit again.
        suggestion.setText("")
        assertFalse(submit.isEnabled)
        suggestion.setText("Too many ads")
        submit.performClick()
        // A submit with both fields filled clears both fields, and the empty fields disable the
        // button.
        assertEquals("" to "", suggestion.text.toString() to contact.text.toString())
        assertFalse(submit.isEnabled)
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun contactUsPopupCopiesTheShownNumberOrJustCloses() {
        val clipboard = main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        click(R.id.mContactUs)
        val cancelled = ShadowDialog.getLatestDialog()
        assertTrue(cancelled.isShowing)
        // Cancel closes the popup without copying anything, so the clipboard still has no clip.
        cancelled.findViewById<View>(R.id.contact_cancel).performClick()
        assertFalse(cancelled.isShowing)
        assertNull(clipboard.primaryClip)

        click(R.id.mContactUs)
        // getLatestDialog returns the dialog shown most recently, which is the one opened by the
        // second tap.
        val popup = ShadowDialog.getLatestDialog()
        assertTrue(popup.isShowing)
        // The test only requires some shown text to end with the number, so a label may come
        // before it.
        assertTrue(TestHost.texts(popup.window!!.decorView).any { it.endsWith("123456789") })
        popup.findViewById<View>(R.id.contact_copy).performClick()
        assertEquals("123456789", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast())
        assertFalse(popup.isShowing)
    }
}

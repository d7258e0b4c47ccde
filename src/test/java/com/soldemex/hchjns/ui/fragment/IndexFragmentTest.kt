/*
 * Checks the first-run dialogs on the home page for app_process "1" and "2", and a timed flag in
 * SpUtils. home() sets up the backend and SDK, writes the process value, the agreement flag and a
 * privacy id, then builds IndexMainAcvity. next() then idles the main looper in 100 ms steps until
 * a new dialog of the wanted type shows. The feed checks take a baseline of the requests
 * TestHost.received has recorded, after TestHost.settle, then wait for the count to rise after a
 * click.
 */
package com.soldemex.hchjns.ui.fragment

import android.app.Dialog
import android.os.Looper
import android.widget.TextView
import com.cybetro.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.ProductEnvConstance
import com.cybetro.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.utils.BaseModuleSpUtils
import com.soldemex.hchjns.R
import com.soldemex.hchjns.TestHost
import com.soldemex.hchjns.ui.activity.IndexMainAcvity
import com.taltalio.hchjnshde.common.AppConstans
import com.taltalio.hchjnshde.ui.dialog.FunctionGuideDialog
import com.taltalio.hchjnshde.ui.dialog.UserAgreementDialog
import com.taltalio.hchjnshde.utils.SpUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.concurrent.TimeUnit

/**
 * The home page's first-run dialogs for app_process "1"/"2" (the stored state; nothing in the
 * code writes it). No ad comes, so each ad step the dialogs wait on goes on at once.
 */
@RunWith(RobolectricTestRunner::class)
class IndexFragmentTest {

    /**
     * agreed defaults to false, so process "1" goes on to the agreement dialog.
     */
    private fun home(process: String, agreed: Boolean = false): IndexMainAcvity {
        TestHost.backend()
        ProductEnvConstance.initsdk()
        SpUtils.getInstance().putString(AppConstans.APP_PROCESS, process)
        SpUtils.getInstance().putBoolean(AppConstans.isAgreeMent, agreed)
        // The privacy id shows up in the agreement's greeting as 您好(p-42).
        BaseModuleSpUtils.getInstance().putString("privacyId", "p-42")
        return Robolectric.buildActivity(IndexMainAcvity::class.java).setup().get()
    }

    /** The store helpers outlive a test's application: later tests get the home page with no first run. */
    @After
    fun forgetFirstRun() = SpUtils.getInstance().remove(AppConstans.APP_PROCESS)

    /** Lets the ad waits run out (an interstitial waits up to 1 s first) until a dialog other than [after] shows. */
    private inline fun <reified D : Dialog> next(after: Dialog? = null): D {
        // Each poll advances the looper clock by 100 ms, which lets the ad waits run out.
        assertTrue(TestHost.idleUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // The !== after check keeps the dialog that is already showing, such as the guide,
            // from ending the wait.
            ShadowDialog.getLatestDialog().let { it !== after && it is D && it.isShowing }
        })
        return ShadowDialog.getLatestDialog() as D
    }

    private fun Dialog.click(id: Int) = findViewById<android.view.View>(id).performClick()

    @Test
    fun processOneGuideThenAgreementWhoseAgreeIsStored() {
        val main = home("1")
        val guide = next<FunctionGuideDialog>()
        // Counts recorded requests whose JSON has type B0101 and one of two placementid values.
        val feeds = { TestHost.received().count { it.contains("\"type\":\"B0101\"") && Regex("\"placementid\":\"1034(81691|63641)\"") in it } }
        // Settling before taking the baseline keeps requests already underway from counting as new
        // ones.
        TestHost.settle()
        val before = feeds()
        guide.click(R.id.rv_guide)
        val agreement = next<UserAgreementDialog>(guide)
        assertTrue(TestHost.idleUntil { feeds() > before }) // its feed ad asks for a real slot
        assertFalse(guide.isShowing)
        assertEquals("您好(p-42)", agreement.findViewById<TextView>(R.id.txt_private).text.toString())
        // Agreeing closes the dialog and stores isAgreeMent as true.
        agreement.click(R.id.mAgree_agreement)
        assertFalse(agreement.isShowing)
        assertTrue(SpUtils.getInstance().getBoolean(AppConstans.isAgreeMent))
        assertFalse(main.isFinishing)
    }

    @Test
    fun processOneClosingTheGuideAsksForAgreementAndDecliningClosesTheApp() {
        val main = home("1")
        val guide = next<FunctionGuideDialog>()
        guide.click(R.id.img_close)
        val agreement = next<UserAgreementDialog>(guide)
        // Declining finishes the main activity and leaves the stored agreement flag false.
        agreement.click(R.id.txt_NoAgree)
        assertTrue(main.isFinishing)
        assertFalse(SpUtils.getInstance().getBoolean(AppConstans.isAgreeMent))
    }

    @Test
    fun processTwoClosingTheGuideLoadsTheHomeFeedWithoutAgreement() {
        home("2")
        closingTheGuideLoadsTheHomeFeed()
    }

    @Test
    fun processOneClosingTheGuideAfterAnEarlierAgreementLoadsTheHomeFeed() {
        home("1", agreed = true)
        closingTheGuideLoadsTheHomeFeed()
    }

    private fun closingTheGuideLoadsTheHomeFeed() {
        val guide = next<FunctionGuideDialog>()
        // A looser match than above: any placementid starting with 1034.
        val feeds = { TestHost.received().count { it.contains("\"type\":\"B0101\"") && it.contains("\"placementid\":\"1034") } }
        TestHost.settle()
        val before = feeds()
        guide.click(R.id.img_close)
        assertTrue(TestHost.idleUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            feeds() > before
        })
        assertFalse(guide.isShowing)
        // The latest dialog is still the guide, so no agreement dialog was shown.
        assertTrue(ShadowDialog.getLatestDialog() === guide)
    }

    @Test
    fun aSendMarkedUsedByAnEarlierRunExpiresAfterItsDay() {
        val sp = SpUtils.getInstance()
        sp.putBooleanWithTimeout("is_used_send", false) // nothing registered in this run
        // What an earlier run left in the store: used 25 hours ago, for 24 hours.
        sp.putBoolean("is_used_send", true)
        sp.putLong("is_used_send_time", System.currentTimeMillis() - TimeUnit.HOURS.toMillis(25))
        sp.putLong("is_used_send_timeout", TimeUnit.HOURS.toMillis(24))
        // 25 hours have passed against a 24-hour timeout, so the check returns false even though
        // the stored boolean is true.
        assertFalse(sp.getBooleanWithTimeoutCheck("is_used_send"))
    }
}

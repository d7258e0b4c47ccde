package com.bravanix.ad.mds

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import com.bravanix.ad.mds.cache.CacheHelper
import com.bravanix.ad.mds.manager.AdManager
import com.cybetro.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.ProductEnvConstance
import com.cybetro.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.utils.BaseModuleSpUtils
import com.google.gson.Gson
import com.soldemex.hchjns.R
import com.soldemex.hchjns.TestHost
import com.soldemex.hchjns.ui.activity.IndexMainAcvity
import com.taltalio.hchjnshde.common.AppConstans
import com.taltalio.hchjnshde.utils.SpUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The ad pool's no-ad path, where every flow that waits on an ad goes on without one, and a pooled ad's show report. */
@RunWith(RobolectricTestRunner::class)
class KadControlerTest {

    private fun activity(): Activity {
        TestHost.backend()
        return Robolectric.buildActivity(IndexMainAcvity::class.java).setup().get()
    }

    /** Runs the interstitial and video waits of AdManager; returns which of them were told "no ad". */
    private fun waitsThatWentOn(activity: Activity): List<String> {
        val failed = mutableListOf<String>()
        fun onFailed(name: String) = object : AdManager.AdLoadListener {
            override fun onAdLoadFailed(ad: IAdView?) { failed += name }
        }
        AdManager.loadChapin(activity, adLoadListener = onFailed("interstitial")) {}
        AdManager.loadVideo(activity, adLoadListener = onFailed("video")) {}
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the interstitial's random wait
        TestHost.idleUntil(2_000) { false }
        return failed.sorted()
    }

    @Test
    fun withTheSdkStartedAnEmptyPoolLetsEachWaitGoOnOnce() {
        val activity = activity()
        ProductEnvConstance.initsdk()
        assertEquals(listOf("interstitial", "video"), waitsThatWentOn(activity))
    }

    @Test
    fun beforeTheSdkStartsTheWaitsGoOnToo() {
        // A screen Android restores in a new process runs before any splash has started the SDK.
        val field = KadControler::class.java.getDeclaredField("context").apply { isAccessible = true }
        val started = field.get(null) as Context?
        field.set(null, null)
        try {
            assertEquals(listOf("interstitial", "video"), waitsThatWentOn(activity()))
        } finally {
            field.set(null, started)
        }
    }

    @Test
    fun onlyAValidCachedAdIsHandedOutAndOnlyOnce() {
        val activity = activity()
        ProductEnvConstance.initsdk()
        val expired = PoolAd("expired", valid = false)
        val fresh = PoolAd("fresh", valid = true)
        CacheHelper.pushCache(expired)
        CacheHelper.pushCache(fresh)
        val got = mutableListOf<IAdView?>()
        repeat(2) {
            GMAds.loadAd(activity, IAdType.interstitial).observeForever { got += it }
            TestHost.idleUntil { got.size > it }
        }
        assertEquals(2, got.size)
        assertSame(fresh, got[0])
        assertEquals(null, got[1])
    }

    @Test
    fun aShownAdIsReportedWithTheOcodeOfTheFlowThatAskedForIt() {
        // The stores outlive a test's application: a phone with no first-run state that never sent or received.
        SpUtils.getInstance().remove(AppConstans.APP_PROCESS)
        SpUtils.getInstance().putBooleanWithTimeout("is_used_send", false)
        SpUtils.getInstance().putBooleanWithTimeout("is_used_recived", false)
        val home = activity()
        ProductEnvConstance.initsdk()
        BaseModuleSpUtils.getInstance().putInt("ocode", 71) // what another screen stored last
        fun shownOcodes() = TestHost.received().filter { it.startsWith("/tool-log/log/send ") && "\"placementid\":\"pool-" in it }
            .map { (Gson().fromJson(it.substringAfter(' '), List::class.java).single() as Map<*, *>)["ocode"] }
        // The home receive, then send button: a rewarded video first, then, the flow marked used by that show, an interstitial.
        val taps = listOf(R.id.rv_recevied, R.id.rv_send).flatMap { button -> listOf(button to IAdType.reward_video, button to IAdType.interstitial) }
        for ((count, tap) in taps.withIndex()) {
            CacheHelper.pushCache(PoolAd("pool-${tap.second}", valid = true, adType = tap.second))
            home.findViewById<View>(tap.first).performClick()
            assertTrue(TestHost.idleUntil {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // the interstitial's random wait
                shownOcodes().size == count + 1
            })
        }
        assertEquals(listOf(15.0, 16.0, 13.0, 14.0), shownOcodes())
    }

    /** A loaded ad as the pool holds it; shown, it tells its listeners as the app's ad classes do. */
    private class PoolAd(override val adShowId: String, private val valid: Boolean, override val adType: IAdType = IAdType.interstitial) : IAdView {
        private var listener: IAdViewListener? = null
        override var ecpmAdnShowIdListStr: String? = null
        override var showChainSession: String? = null
        override val ecpm = 0.0
        override val slotId = ""
        override val position = ""
        override fun loadAd() {}
        override fun setOnShowingListener(listener: IAdViewListener?) { this.listener = listener }
        override fun show(activity: Activity) {
            listener?.onAdShow(this)
            GMAds.iAdViewListener?.onAdShow(this)
        }
        override fun isValid() = valid
        override fun getshowid_bg() = ""
    }
}

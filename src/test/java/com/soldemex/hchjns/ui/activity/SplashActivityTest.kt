package com.soldemex.hchjns.ui.activity

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import com.bravanix.ad.mds.GMAds
import com.bravanix.ad.mds.views_notload.DoubleSplashAd
import com.bravanix.ad.mds.views_notload.IAdviewNotLoadSplashListener
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.soldemex.hchjns.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLooper
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/** With no splash ad, DoubleSplashAd's 15 s total timeout is what leads the splash on; loaded splash ads are shown in turn. */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    /** Starts the splash and waits (in real time, the looper clock standing still) until its splash ad is loading. */
    private fun splashLoadingItsAd(): ActivityController<SplashActivity> {
        TestHost.backend()
        val reporter = GMAds.iAdViewListener
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        // The switch reply came and the ad SDK was set up (it installs a new reporter), then starts.
        assertTrue(TestHost.idleUntil { GMAds.iAdViewListener !== reporter })
        ShadowLooper.idleMainLooper()
        return splash
    }

    private fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun withoutAnAdTheTimeoutGoesToTheMainScreenOnceAndNotBefore() {
        val splash = splashLoadingItsAd().get()
        idleFor(14_900)
        assertNull(shadowOf(splash).nextStartedActivity)
        idleFor(200)
        assertEquals(IndexMainAcvity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
        idleFor(16_000)
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun aSplashDestroyedBeforeTheTimeoutLeadsNowhere() {
        // As on a configuration change: destroyed without finishing.
        val controller = splashLoadingItsAd()
        controller.pause().stop().destroy()
        idleFor(16_000)
        assertNull(shadowOf(controller.get()).nextStartedActivity)
    }

    /** The splash loads DoubleSplashAd makes, in the order they reach the ad service, for the test to answer. */
    @Implements(TTAdNative::class)
    class SplashLoads {
        @Implementation
        fun loadSplashAd(adSlot: AdSlot, listener: TTAdNative.CSJSplashAdListener, timeout: Int) { loads += listener }
        companion object { val loads = CopyOnWriteArrayList<TTAdNative.CSJSplashAdListener>() }
    }

    private class Ad(activity: Activity) : CSJSplashAd {
        val view = View(activity)
        var listener: CSJSplashAd.SplashAdListener? = null
        override fun getSplashView() = view
        override fun setSplashAdListener(listener: CSJSplashAd.SplashAdListener) { this.listener = listener }
        override fun getMediationManager() = null
    }

    private val events = mutableListOf<String>()
    private val activity by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }
    private val container by lazy { FrameLayout(activity) }

    /** Starts a double splash load on a screen whose goMain only notes the call; returns the two loads once both are asked. */
    private fun doubleSplash(): List<TTAdNative.CSJSplashAdListener> {
        SplashLoads.loads.clear()
        DoubleSplashAd(activity, object : IAdviewNotLoadSplashListener {
            override fun onTrigger(adUnitId: String) {}
            override fun onSuccess(ad: CSJSplashAd, adUnitId: String) {}
            override fun onError(msg: String) { events += "onError" }
            override fun onAdShow(ad: CSJSplashAd, adUnitId: String) { events += adUnitId }
            override fun onAdClick(ad: CSJSplashAd, adUnitId: String) {}
            override fun onAdClose(ad: CSJSplashAd, adUnitId: String) {}
            override fun goMain() { events += "goMain" }
        }).loadDoubleSplashAd("main-id", "backup-id", container)
        assertTrue(TestHost.idleUntil { SplashLoads.loads.size == 2 })
        return SplashLoads.loads.toList()
    }

    @Test
    @Config(shadows = [SplashLoads::class])
    fun anAdThatLoadsAfterTheOtherFailedIsShown() {
        val (first, second) = doubleSplash()
        first.onSplashLoadFail(CSJAdError(20001, "no ad available"))
        TestHost.idleUntil(500) { false } // the failure reaches the waiting splash first
        val ad = Ad(activity)
        second.onSplashLoadSuccess(ad)
        assertTrue(TestHost.idleUntil(2_000) { container.getChildAt(0) === ad.view })
    }

    @Test
    @Config(shadows = [SplashLoads::class])
    fun whenNeitherAdLoadsTheErrorAndMainScreenComeOnce() {
        doubleSplash()
        idleFor(16_000)
        assertEquals(listOf("onError", "goMain"), events)
    }

    @Test
    @Config(shadows = [SplashLoads::class])
    fun eachOfTheTwoAdsShownInTurnIsReportedWithItsOwnUnitId() {
        val (first, second) = doubleSplash()
        val shown = Ad(activity).also { first.onSplashLoadSuccess(it) }
        assertTrue(TestHost.idleUntil { container.childCount == 1 })
        val next = Ad(activity).also { second.onSplashLoadSuccess(it) }
        shown.listener!!.onSplashAdShow(shown)
        shown.listener!!.onSplashAdClose(shown, 1)
        idleFor(300)
        next.listener!!.onSplashAdShow(next)
        assertEquals(setOf("main-id", "backup-id"), events.toSet())
    }
}

package com.soldemex.hchjns.ui.activity

import android.os.Looper
import com.bravanix.ad.mds.GMAds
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
import org.robolectric.shadows.ShadowLooper
import java.time.Duration

/** A1/D1: with no splash ad, DoubleSplashAd's 15 s total timeout is what leads the splash on. */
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
}

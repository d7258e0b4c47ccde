package com.soldemex.hchjns

import android.os.Looper
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.cybetro.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.bean.GetadswitchResultBean
import com.soldemex.hchjns.ui.activity.IndexMainAcvity
import com.soldemex.hchjns.ui.activity.SplashActivity
import com.taltalio.hchjnshde.utils.MMKVUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/**
 * The app's start as a user meets it: the launcher runs the splash flow and lands on the main
 * screen, whose three tabs switch. Also the README's start command: it prints each screen's texts
 * and writes its screenshot to target/screens.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {

    @Test
    fun launcherGoesThroughSplashToMainScreenWithThreeTabs() {
        TestHost.backend()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The backend answers on its own thread; then the ad SDK starts and no splash ad comes,
        // so the splash's total timeout leads on.
        assertTrue(TestHost.idleUntil { MMKVUtils.getObject("initSwitchResultBean", GetadswitchResultBean::class.java) != null })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16))
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(IndexMainAcvity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)

        val main = Robolectric.buildActivity(IndexMainAcvity::class.java, next).setup().get()
        val nav = main.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        show(main, "main-home")
        for ((item, name) in listOf(R.id.navigation_network to "main-history", R.id.navigation_wode to "main-mine", R.id.navigation_home to "main-home-again")) {
            nav.selectedItemId = item
            TestHost.idleUntil { true }
            assertEquals(item, nav.selectedItemId)
            show(main, name)
        }
    }

    private fun show(activity: android.app.Activity, name: String) {
        val file = TestHost.screenshot(activity, name)
        println("screen $name (${activity.javaClass.simpleName}): ${TestHost.texts(activity.window.decorView)} -> $file")
    }
}

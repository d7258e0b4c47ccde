package com.soldemex.hchjns.ui.activity

import androidx.viewpager2.widget.ViewPager2
import com.cybetro.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.ProductEnvConstance
import com.cybetro.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.utils.BaseModuleSpUtils
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.soldemex.hchjns.R
import com.soldemex.hchjns.TestHost
import com.taltalio.hchjnshde.common.AppConstans
import com.taltalio.hchjnshde.utils.SpUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The bottom navigation switches pages, stores the tab's ocode and offers an interstitial. */
@RunWith(RobolectricTestRunner::class)
class IndexMainAcvityTest {

    /** The interstitial requests (trigger reports) the backend has received. */
    private fun interstitialOffers() = TestHost.received().count { it.contains("\"type\":\"B0101\"") && it.contains("\"adformat\":\"interstitial\"") }

    @Test
    fun eachTabStoresItsOcodeAndOffersAnInterstitialUntilOneWasClosedThere() {
        TestHost.backend()
        ProductEnvConstance.initsdk()
        SpUtils.getInstance().putString(AppConstans.APP_PROCESS, "0")
        SpUtils.getInstance().putBoolean(AppConstans.IS_show_TAB1, false)
        SpUtils.getInstance().putBoolean(AppConstans.IS_show_TAB2, false)
        SpUtils.getInstance().putBoolean(AppConstans.IS_show_TAB3, true)
        val main = Robolectric.buildActivity(IndexMainAcvity::class.java).setup().get()
        val nav = main.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        val pager = main.findViewById<ViewPager2>(R.id.viewPager)
        TestHost.settle()

        for ((item, page, ocode) in listOf(Triple(R.id.navigation_network, 1, 73), Triple(R.id.navigation_home, 0, 72), Triple(R.id.navigation_wode, 2, 74))) {
            val offers = interstitialOffers()
            nav.selectedItemId = item
            // Read at once: the page's own feed ad then stores its ocode.
            assertEquals(ocode, BaseModuleSpUtils.getInstance().getInt("ocode"))
            TestHost.settle()
            assertEquals(page, pager.currentItem)
            // No ad came, so none was closed: the first two tabs keep offering; the third had one closed before.
            assertEquals("tab $page", page != 2, interstitialOffers() > offers)
        }
        assertFalse(SpUtils.getInstance().getBoolean(AppConstans.IS_show_TAB1) || SpUtils.getInstance().getBoolean(AppConstans.IS_show_TAB2))
    }
}

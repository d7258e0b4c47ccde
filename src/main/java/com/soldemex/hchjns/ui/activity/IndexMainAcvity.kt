/*
 * Hosts three pages in a ViewPager2 driven only by a bottom navigation bar, and shows an
 * interstitial ad each time a tab is picked until an ad has been closed on that tab. Swiping is
 * disabled, so page changes come from menu taps, and the page callback keeps the matching menu
 * item checked. Each tap stores an "ocode" value and a tab tag in tabshowAd, then showADIfNeeded
 * reads that tab's flag from SpUtils and loads an ad if the flag is unset. The activity listens to
 * the shown ad, and onAdClose uses the last tab tag to set the flag, so that tab gets no further
 * ads.
 */
package com.soldemex.hchjns.ui.activity

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.soldemex.hchjns.R
import com.soldemex.hchjns.databinding.ActivityIndexMainAcvityBinding
import com.soldemex.hchjns.viewmodel.MainViewmodel
import com.cybetro.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.utils.BaseModuleSpUtils
import com.taltalio.hchjnshde.utils.SpUtils
import com.bravanix.ad.mds.GMAds
import com.bravanix.ad.mds.IAdType
import com.bravanix.ad.mds.IAdView
import com.bravanix.ad.mds.IAdViewListener
import com.jw.qiliprj.maintab.adapter.ViewPagerAdapter
import com.ok.common.base.BaseVMActivity

class IndexMainAcvity : BaseVMActivity<MainViewmodel, ActivityIndexMainAcvityBinding>(),
    IAdViewListener {

    /**
     * Tag of the last tapped tab, "tab1" to "tab3"; onAdClose reads it at close time, so a tap on
     * another tab before the close marks that newer tab.
     */
    private var tabshowAd: String? = null
    private var currentTabPosition = -1

    override fun initView(savedInstanceState: Bundle?) {
        val viewPager: ViewPager2 = findViewById(R.id.viewPager)
        val bottomNavigationView: BottomNavigationView = findViewById(R.id.bottomNavigationView)
        // With swiping off, pages change only through setCurrentItem in the menu listener.
        viewPager.isUserInputEnabled = false
        viewPager.adapter = ViewPagerAdapter(this)

        bottomNavigationView.setOnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.navigation_home -> {
                    viewPager.setCurrentItem(0)
                    BaseModuleSpUtils.getInstance().putInt("ocode", 72)
                    tabshowAd = "tab1"
                    showADIfNeeded(0)
                }
                R.id.navigation_network -> {
                    viewPager.setCurrentItem(1)
                    BaseModuleSpUtils.getInstance().putInt("ocode", 73)
                    tabshowAd = "tab2"
                    showADIfNeeded(1)
                }

                R.id.navigation_wode -> {
                    viewPager.setCurrentItem(2)
                    BaseModuleSpUtils.getInstance().putInt("ocode", 74)
                    tabshowAd = "tab3"
                    showADIfNeeded(2)
                }
            }
            // Returning true lets the bar show the tapped item as selected.
            true
        }

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Menu item index equals page position: 0 home, 1 network, 2 wode.
                bottomNavigationView.menu.getItem(position).isChecked = true
            }
        })
    }

    // Shows an interstitial on a tab until one has been closed there
    private fun showADIfNeeded(tabPosition: Int) {
        val isUsedTab1 = SpUtils.getInstance().getBoolean("is_used_tab1", false)
        val isUsedTab2 = SpUtils.getInstance().getBoolean("is_used_tab2", false)
        val isUsedTab3 = SpUtils.getInstance().getBoolean("is_used_tab3", false)
        // Example: tapping the second tab while is_used_tab2 is false loads an ad; once onAdClose
        // stores true, later taps on that tab skip it.
        if (tabPosition == 0 && !isUsedTab1) {
           loadAndShowAd()
        }
        if (tabPosition == 1 && !isUsedTab2) {
            loadAndShowAd()
        }
        if (tabPosition == 2 && !isUsedTab3) {
            loadAndShowAd()
        }
    }

    private fun loadAndShowAd() {
        val adLiveData: LiveData<IAdView?> = GMAds.loadAd(this, IAdType.interstitial)
        // Each non-null ad gets this activity as its showing listener before show(), so onAdClose
        // can mark the tab; a null result shows nothing.
        adLiveData.observeForever { iAdView: IAdView? ->
            if (iAdView != null){
                iAdView.setOnShowingListener(null)
                iAdView.setOnShowingListener(this)
                iAdView.show(this)
            }else{
                currentTabPosition = -1
            }

        }
    }

    override fun initData() {
        super.initData()

    }

    override fun onResume() {
        super.onResume()

    }

    override fun onTrigger(adView: IAdView) {
    }

    override fun onAdShow(adView: IAdView) {

    }

    override fun onAdClick(adView: IAdView) {
    }

    override fun onAdClose(adView: IAdView) {
        // Any tag other than the three listed sets no flag.
        if(tabshowAd!==null){
            when(tabshowAd){
                "tab1"->{ SpUtils.getInstance().putBoolean("is_used_tab1",true) }
                "tab2"->{ SpUtils.getInstance().putBoolean("is_used_tab2",true) }
                "tab3"->{ SpUtils.getInstance().putBoolean("is_used_tab3",true) }
            }
        }
    }
    override fun onLoadError(adView: IAdView) {
    }

    override fun onSuccess(adView: IAdView) {
    }

    override fun onTimeOut() {
    }

    override fun onError(msg: String) {
    }

    override fun onNoAd() {
    }

    override fun onDestroy() {
        super.onDestroy()

    }

    override fun onSkipped() {
    }

    override fun onLoad(adView: IAdView) {
    }

}

/*
 * When an ad fails to load, stores 29 under "ocode" and falls back to loading the activity's
 * newGromoreFeedAd, which must be non-null by then.
 */
package com.soldemex.hchjns.ui.activity

import com.cybetro.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.utils.BaseModuleSpUtils
import com.bravanix.ad.mds.IAdView
import com.bravanix.ad.mds.manager.AdManager

class InitDataAdLoadListener(private val activity: ReceicerFileActivity) : AdManager.AdLoadListener {

    override fun onAdLoadFailed(adView: IAdView?) {
        BaseModuleSpUtils.getInstance().putInt("ocode", 29)
        activity.newGromoreFeedAd!!.loadAd()
    }
}

/*
 * Ad load listener whose failure callback is empty, so failed loads are ignored.
 */
package com.soldemex.hchjns.ui.activity

import com.bravanix.ad.mds.IAdView
import com.bravanix.ad.mds.manager.AdManager

class AllFilesReceivedAdListener : AdManager.AdLoadListener {
    override fun onAdLoadFailed(adView: IAdView?) {
    }
}

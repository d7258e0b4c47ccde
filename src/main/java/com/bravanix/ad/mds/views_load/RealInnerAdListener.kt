/*
 * Implements IAdViewListener by writing each callback to the error log under the tag
 * RealInnerAdListener, with no other effect.
 */
package com.bravanix.ad.mds.views_load

import android.util.Log
import com.bravanix.ad.mds.IAdView
import com.bravanix.ad.mds.IAdViewListener

class RealInnerAdListener : IAdViewListener {
    override fun onTrigger(adView: IAdView) {

        // Position and show id are joined with no separator, so position "home" and id "123" log
        // as onTriggerhome123.
        Log.e("RealInnerAdListener","onTrigger"+adView.position+adView.adShowId)
    }

    override fun onAdShow(adView: IAdView) {
        Log.e("RealInnerAdListener","onAdShow")
    }

    override fun onAdClick(adView: IAdView) {
        Log.e("RealInnerAdListener","onAdClick")
    }

    override fun onAdClose(adView: IAdView) {
        Log.e("RealInnerAdListener","onAdClose")
    }

    override fun onError(msg: String) {
        Log.e("RealInnerAdListener","onError")
    }

    override fun onLoadError(adView: IAdView) {
        Log.e("RealInnerAdListener","onLoadError")
    }

    /**
     * This is the only callback that logs nothing, so a successful load leaves no log line.
     */
    override fun onLoad(adView: IAdView) {

    }

    override fun onSuccess(adView: IAdView) {
        Log.e("RealInnerAdListener","onSuccess")
    }

    override fun onSkipped() {
       Log.e("RealInnerAdListener","onSkipped")
    }

    override fun onNoAd() {
        Log.e("RealInnerAdListener","onNoAd")
    }

    override fun onTimeOut() {
        Log.e("RealInnerAdListener","onTrigger")
    }
}

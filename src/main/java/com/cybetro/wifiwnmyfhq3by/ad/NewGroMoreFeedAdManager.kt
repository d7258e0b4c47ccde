/*
 * Builds an ad slot from the unit id and the current size, asks the SDK for feed ads, renders the
 * first one and places its view in the container once rendering succeeds. Each step is reported to
 * GMAds' feed listener when one is set: trigger before the request, load when an ad arrives,
 * success after the view is placed, error on load or render failure, then show and click from the
 * ad.
 */
package com.cybetro.wifiwnmyfhq3by.ad

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.bravanix.ad.mds.GMAds
import com.bravanix.ad.mds.manager.MyWindowUtil
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener

/**
 * Loads one feed (native) ad of adUnitId into container and reports its events through GMAds'
 * feed listener. With no ad the container stays as it is.
 */
class NewGroMoreFeedAdManager(
    private val activity: Activity,
    private val adUnitId: String,
    private val container: ViewGroup
) {
    // Screen width until setFeedAdWidth gives the container's measured size.
    private var feedAdWidth = MyWindowUtil.getScreenSize(activity).first
    /**
     * Stays 0 unless setFeedAdWidth is called, and is passed as is to setImageAcceptedSize.
     */
    private var feedAdHeight = 0

    /**
     * Only later loadAd calls see the new size, since the slot is built inside loadAd.
     */
    fun setFeedAdWidth(width: Int, height: Int) {
        feedAdWidth = width
        feedAdHeight = height
    }

    fun loadAd() {
        GMAds.getFeedListener()?.onTrigger(adUnitId)
        val adSlot = AdSlot.Builder()
            .setCodeId(adUnitId)
            .setImageAcceptedSize(feedAdWidth, feedAdHeight)
            .build()
        TTAdSdk.getAdManager().createAdNative(activity).loadFeedAd(adSlot, object : TTAdNative.FeedAdListener {
            override fun onError(code: Int, message: String) {
                GMAds.getFeedListener()?.onError("$code,$message", adUnitId)
            }

            override fun onFeedAdLoad(ads: List<TTFeedAd>) {
                // An empty list returns here, with no listener call at all.
                val feedAd = ads.firstOrNull() ?: return
                GMAds.getFeedListener()?.onLoad(adUnitId)
                feedAd.setExpressRenderListener(object : MediationExpressRenderListener {
                    override fun onRenderSuccess(view: View, width: Float, height: Float, isExpress: Boolean) {
                        // Cleared first so a previous ad is replaced rather than stacked beside
                        // the new one.
                        container.removeAllViews()
                        container.addView(feedAd.adView)
                        GMAds.getFeedListener()?.onSuccess()
                    }

                    override fun onRenderFail(view: View, msg: String, code: Int) {
                        GMAds.getFeedListener()?.onError("$code,$msg", adUnitId)
                    }

                    override fun onAdShow() {
                        GMAds.getFeedListener()?.onAdShow(feedAd, adUnitId)
                    }

                    override fun onAdClick() {
                        GMAds.getFeedListener()?.onAdClick(feedAd, adUnitId)
                    }
                })
                // Called after the render listener is set, so the render result reaches it.
                feedAd.render()
            }
        })
    }
}

package com.bravanix.ad.mds.views_notload

import com.bytedance.sdk.openadsdk.TTFeedAd

/**
 * Feed (native) ad events. Feed ads are loaded straight into their container, not through the
 * cache pool, so events carry the ad unit id instead of an IAdView.
 */
interface IAdviewNotLoadFeedListener {
    fun onTrigger(adUnitId: String)
    fun onLoad(adUnitId: String)
    fun onError(code: String, adUnitId: String)
    fun onSuccess()
    fun onAdShow(feedAd: TTFeedAd, adUnitId: String)
    fun onAdClick(feedAd: TTFeedAd, adUnitId: String)
    fun onAdClose(feedAd: TTFeedAd, adUnitId: String)
}

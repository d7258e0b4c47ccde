/*
 * Callbacks for an ad's load and show events. GMAds keeps one global instance of it.
 */
package com.bravanix.ad.mds

interface IAdViewListener {
    fun onLoad(adView: IAdView)
    fun onSuccess(adView: IAdView)
    fun onError(msg: String)
    fun onNoAd()
    fun onLoadError(adView: IAdView)
    fun onTrigger(adView: IAdView)
    fun onAdShow(adView: IAdView)
    fun onAdClick(adView: IAdView)
    fun onAdClose(adView: IAdView)
    fun onSkipped()  //开屏广告点击后的跳过按钮回调
    fun onTimeOut()
}

package com.bravanix.ad.mds.views_notload

import com.bytedance.sdk.openadsdk.CSJSplashAd

/**
 * Splash ad events of DoubleSplashAd; goMain is called once the splash is over (closed, failed or
 * timed out).
 */
interface IAdviewNotLoadSplashListener {
    fun onTrigger(adUnitId: String)
    fun onSuccess(ad: CSJSplashAd, adUnitId: String)
    fun onError(msg: String)
    fun onAdShow(ad: CSJSplashAd, adUnitId: String)
    fun onAdClick(ad: CSJSplashAd, adUnitId: String)
    fun onAdClose(ad: CSJSplashAd, adUnitId: String)
    fun goMain()
}

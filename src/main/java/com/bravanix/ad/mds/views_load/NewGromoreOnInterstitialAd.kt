/*
 * Loads a full-screen interstitial video ad through the ad SDK's mediation layer, retries failed
 * loads, and shows the ad. loadAd resets the retry counter, builds the slot once, then
 * attemptLoadAd issues requests. A ready ad is pushed into the KadControler and PreLoadHelper
 * caches and reported to the global GMAds listener. show forwards playback events to both the
 * per-show listener from setOnShowingListener and the global listener. ecpm, slotId and the
 * request id are read from the loaded ad's mediation show eCPM.
 */
package com.bravanix.ad.mds.views_load

import android.app.Activity
import android.content.Context
import android.util.Log

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.bravanix.ad.mds.GMAds
import com.bravanix.ad.mds.IAdType
import com.bravanix.ad.mds.IAdView
import com.bravanix.ad.mds.IAdViewListener
import com.bravanix.ad.mds.KadControler

class NewGromoreOnInterstitialAd(val context: Context, val showId: String, override var ecpmAdnShowIdListStr: String? = null, override var showChainSession: String? = null, var initialPosition: String = "") : IAdView {
    private val TAG = "qin"
    var adNativeLoader: TTAdNative? = null
    var adslot: AdSlot? = null
    /**
     * Counts failed attempts in the current load: with maxRetryCount 2, errors at counts 0 and 1
     * retry and the error at count 2 stops, so one loadAd makes at most three requests.
     */
    private var retryCount = 0
    private val maxRetryCount = 2
    private var startLoadScene: Int = 1
    override val position: String get() = initialPosition

    override fun loadAd() {
        // Resets the counter so every new loadAd call gets the full retry budget, even if an
        // earlier load ended mid-retry.
        retryCount = 0
        createAdSlot()
        attemptLoadAd()
    }

    private fun createAdSlot() {
        adNativeLoader = TTAdSdk.getAdManager().createAdNative(context)
        // The slot is built once per loadAd and reused unchanged by every retry.
        adslot = AdSlot.Builder()
            .setCodeId(showId)
            .setOrientation(1)
            .setMediationAdSlot(
                MediationAdSlot.Builder()
                    .setMuted(true)
                    .setVolume(0.7f)
                    .setBidNotify(true)
                    .build()
            )
            .build()
    }

    private fun attemptLoadAd() {
        Log.i(TAG, "开始拿插屏广告")
        // onTrigger fires on every attempt, so a load that retries twice reports three triggers.
        GMAds.iAdViewListener?.onTrigger(this)
        // Replaces the loader made in createAdSlot, so each attempt uses a fresh native loader.
        adNativeLoader = TTAdSdk.getAdManager().createAdNative(context)
        adNativeLoader?.loadFullScreenVideoAd(adslot, object : TTAdNative.FullScreenVideoAdListener {
            override fun onError(code: Int, message: String?) {
                Log.i(TAG, "广告加载失败，错误码: $code, 重试次数: $retryCount/$maxRetryCount")
                // Retry until maxRetryCount attempts have failed, then reset the counter
                if (retryCount++ < maxRetryCount) {
                    Log.i(TAG, "重试加载广告...")
                    attemptLoadAd()
                } else {
                    Log.i(TAG, "放弃加载，已达到最大重试次数")
                    // Resets the counter after giving up, and no load-error callback is sent on
                    // this path.
                    retryCount = 0
                }
            }

            override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {
                mInterstitialAd = ad
                // The ad is stored even when not ready, but only a ready ad is cached and reported
                // as loaded.
                if (mInterstitialAd != null && mInterstitialAd!!.mediationManager.isReady) {
                    KadControler.pushAdViewCache(this@NewGromoreOnInterstitialAd)
                    PreLoadHelper.pushPreLoadAd(this@NewGromoreOnInterstitialAd)
                    GMAds.iAdViewListener?.onLoad(this@NewGromoreOnInterstitialAd)
                } else {
                    // A null or not-ready ad reaches the per-show listener only if one was set
                    // before loading finished.
                    mShowingListener?.onLoadError(this@NewGromoreOnInterstitialAd)
                    GMAds.iAdViewListener?.onLoadError(this@NewGromoreOnInterstitialAd)
                }
            }

            override fun onFullScreenVideoCached() {}

            override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?) {}
        })
    }

    override val adType: IAdType get() = IAdType.interstitial

    private var mInterstitialAd: TTFullScreenVideoAd? = null

    override val ecpm: Double
        get() = try {
            // The non-null assertion throws when no ad has loaded, and the catch turns that into
            // 0.0.
            getShowEcpm(mInterstitialAd!!).toDouble()
        } catch (e: Throwable) {
            0.0
        }

    override fun show(activity: Activity) {
        // The interaction listener is set again on each show, so events go to whatever per-show
        // listener is current at that moment.
        mInterstitialAd?.setFullScreenVideoAdInteractionListener(object : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {

            override fun onAdShow() {
                mShowingListener?.onAdShow(this@NewGromoreOnInterstitialAd)
                GMAds.iAdViewListener?.onAdShow(this@NewGromoreOnInterstitialAd)
            }

            override fun onAdVideoBarClick() {
                mShowingListener?.onAdClick(this@NewGromoreOnInterstitialAd)
                GMAds.iAdViewListener?.onAdClick(this@NewGromoreOnInterstitialAd)
            }

            override fun onAdClose() {
                Log.e("NewGromoreOnInterstitialAd", "onAdClose")
                mShowingListener?.onAdClose(this@NewGromoreOnInterstitialAd)
                GMAds.iAdViewListener?.onAdClose(this@NewGromoreOnInterstitialAd)
            }

            // Completion goes only to the per-show listener; the global listener gets no
            // completion event.
            override fun onVideoComplete() {
                mShowingListener?.onSuccess(this@NewGromoreOnInterstitialAd)
            }


            override fun onSkippedVideo() {
                mShowingListener?.onSkipped()
                GMAds.iAdViewListener?.onSkipped()
            }
        })
        // Does nothing if no ad has loaded.
        mInterstitialAd?.showFullScreenVideoAd(activity)
    }

    override val adShowId: String get() = showId

    /**
     * Returns the text "null" when there is no ad or no show eCPM, because toString is called on a
     * nullable value.
     */
    override val slotId: String
        get() = mInterstitialAd?.mediationManager?.showEcpm?.slotId.toString()

    override fun isValid(): Boolean = mInterstitialAd!!.mediationManager.isReady

    /**
     * Like slotId, this yields "null" instead of an empty value when the request id is missing.
     */
    override fun getshowid_bg(): String = mInterstitialAd?.mediationManager?.showEcpm?.requestId.toString()

    private var mShowingListener: IAdViewListener? = null

    override fun toString(): String = ""

    override fun setOnShowingListener(listener: IAdViewListener?) {
        // Passing null detaches the per-show listener, and later events then reach only the global
        // listener.
        mShowingListener = listener
    }

    private fun getShowEcpm(ad: TTFullScreenVideoAd): String {
        val manager = ad.mediationManager
        // "0.0" when there is no manager or it has no show eCPM, so the caller
        // always gets a parseable number.
        return manager?.showEcpm?.ecpm ?: "0.0"
    }

}

/*
 * Wraps one mediated rewarded-video slot from TTAdSdk. loadAd requests an ad with the prebuilt
 * adslot. A ready result goes into KadControler's cache, while failures go to CacheAdLoadedManager
 * and are retried. show attaches an interaction listener and plays the stored ad in the given
 * Activity. Load and show events reach the global GMAds.iAdViewListener, and show events plus a
 * load that comes back not ready also reach the listener set through setOnShowingListener.
 */
package com.bravanix.ad.mds.views_load

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.bravanix.ad.mds.GMAds
import com.bravanix.ad.mds.IAdType
import com.bravanix.ad.mds.IAdView
import com.bravanix.ad.mds.IAdViewListener
import com.bravanix.ad.mds.KadControler
import com.bravanix.ad.mds.cache.CacheAdLoadedManager

class NewGromoreRewardedVideoAd(val context: Context, val showId: String, override var ecpmAdnShowIdListStr: String? =null, override var showChainSession  :String ? =null, var initialPosition:String ="") : IAdView {
    /**
     * The last ad the SDK returned, set on load and again on cache. It is null until then, which
     * makes show do nothing.
     */
    private var mRewardVideoAd: TTRewardVideoAd? = null

    override val position: String get() = initialPosition


    val adNativeLoader: TTAdNative = TTAdSdk.getAdManager().createAdNative(context)
    /**
     * Per-show listener, which stays null unless setOnShowingListener is called.
     */
    private var mShowingListener: IAdViewListener? = null
    private var retryCount = 0
    private val TAG = "qin"
    private val maxRetryCount = 2

    /**
     * Built once per instance from showId, so every retry and every later loadAd sends the same
     * request. The mediation slot adds a custom-data extra for three networks.
     */
    val adslot = AdSlot.Builder()
    .setCodeId(this.showId)
    .setOrientation(1)
    .setMediationAdSlot(
        MediationAdSlot.Builder()
            .setExtraObject("pangle", "pangleRewardCustomData")
            .setExtraObject("gdt", "gdtRewardCustomData")
            .setExtraObject("baidu", "baiduRewardCustomData")
            .build()
    )
    .build()

    /**
     * Triggers the global listener, issues the asynchronous request, then tells
     * CacheAdLoadedManager a load has started. A retry repeats all three steps, so three failures
     * give three triggers and three starts.
     */
    override fun loadAd() {

        Log.i(TAG,"开始拿广告")
        GMAds.iAdViewListener?.onTrigger(this)
        adNativeLoader.loadRewardVideoAd(adslot,object : TTAdNative.RewardVideoAdListener{
            override fun onError(code: Int, message: String) {
                Log.i(TAG,"拿广广告onError")
                CacheAdLoadedManager.onAdLoadFail(this@NewGromoreRewardedVideoAd)
                // With maxRetryCount = 2 a failing slot makes at most 3 requests. The counter then
                // goes back to 0, as it does on a load, so a later loadAd starts with a fresh retry budget.
                if (retryCount < maxRetryCount) {
                    retryCount++
                    Log.d(TAG, "重试加载广告，当前重试次数: $retryCount")
                    loadAd()  // 重新调用广告加载请求
                } else {
                    Log.d(TAG, "已达到最大重试次数，停止重试")
                    retryCount = 0
                }
            }
            override fun onRewardVideoAdLoad(rewardVideoAd: TTRewardVideoAd) {
                mRewardVideoAd = rewardVideoAd
                retryCount = 0

                // A delivered ad whose mediation manager is not ready is treated as a failed load
                // and is not cached.
                if (mRewardVideoAd?.mediationManager?.isReady!!){
                    // 缓存加载好的广告
                    KadControler.pushAdViewCache(this@NewGromoreRewardedVideoAd)
                    GMAds.iAdViewListener?.onLoad(this@NewGromoreRewardedVideoAd)
                }else {
                    mShowingListener?.onLoadError(this@NewGromoreRewardedVideoAd)

                    CacheAdLoadedManager.onAdLoadFail(this@NewGromoreRewardedVideoAd)
                    GMAds.iAdViewListener?.onLoadError(this@NewGromoreRewardedVideoAd)
                }

            }

            override fun onRewardVideoCached(rewardVideoAd: TTRewardVideoAd) {
                mRewardVideoAd = rewardVideoAd
            }

            override fun onRewardVideoCached() {
                // 广告视频缓存完成
            }

        })

        CacheAdLoadedManager.onAdStartLoad(this)
    }

    override fun isValid(): Boolean {
        return mRewardVideoAd?.mediationManager?.isReady()!!
    }



    /**
     * Request id of the shown price. A null anywhere in the chain yields the text "null" through
     * Kotlin's nullable toString.
     */
    override fun getshowid_bg(): String {
        return  mRewardVideoAd?.mediationManager?.showEcpm?.requestId.toString()
    }
    override val adType: IAdType get() = IAdType.reward_video

    /**
     * If no ad is loaded, or the price string is not a number, the catch runs and the result is
     * 0.0.
     */
    override val ecpm: Double get() {
        try {
            return  getShowEcpm(mRewardVideoAd!!).toDouble()
        } catch ( throwable:Throwable){
            return  0.0
        }

    }
    /**
     * Returns the mediation price string, or "0.0" when no price is reported yet.
     */
    private fun getShowEcpm(ad: TTRewardVideoAd): String {
        val mediationBaseManager = ad.mediationManager
        val showEcpm = mediationBaseManager?.showEcpm
        if (showEcpm != null) {

            return  showEcpm.ecpm

        }else {
            return "0.0";
        }

    }

    /**
     * The listener is attached before playing so early events are caught. Each event goes to the
     * per-show listener first, then to the global one.
     */
    override fun show(activity: Activity) {
        mRewardVideoAd?.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {

            override fun onAdShow() {
                mShowingListener?.onAdShow(this@NewGromoreRewardedVideoAd)

                GMAds.iAdViewListener?.onAdShow(this@NewGromoreRewardedVideoAd)
            }

            override fun onAdVideoBarClick() {
                mShowingListener?.onAdClick(this@NewGromoreRewardedVideoAd)

                GMAds.iAdViewListener?.onAdClick(this@NewGromoreRewardedVideoAd)
            }

            override fun onAdClose() {
                mShowingListener?.onAdClose(this@NewGromoreRewardedVideoAd)

                GMAds.iAdViewListener?.onAdClose(this@NewGromoreRewardedVideoAd)
            }

            // Video end, video error and reward verify are ignored; reward success comes only from
            // onRewardArrived.
            override fun onVideoComplete() {
            }

            override fun onVideoError() {
            }

            override fun onRewardVerify(
                verified: Boolean,
                amount: Int,
                name: String?,
                code: Int,
                message: String?
            ) {
            }

            // Success is reported only for a reward the SDK marks valid.
            override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle?) {
                if (!isRewardValid) return
                mShowingListener?.onSuccess(this@NewGromoreRewardedVideoAd)

                GMAds.iAdViewListener?.onSuccess(this@NewGromoreRewardedVideoAd)
            }

            override fun onSkippedVideo() {
                mShowingListener?.onSkipped()

                GMAds.iAdViewListener?.onSkipped()
            }
        })
        mRewardVideoAd?.showRewardVideoAd(activity)
    }

    override val adShowId: String get() = this.showId

    /**
     * Same null rule as getshowid_bg: no ad or no showEcpm gives "null".
     */
    override val slotId: String get() = mRewardVideoAd?.mediationManager?.showEcpm?.slotId.toString()

    override fun toString(): String {
       return ""
    }

    override fun setOnShowingListener(listener: IAdViewListener?) {
        this.mShowingListener = listener
    }
}

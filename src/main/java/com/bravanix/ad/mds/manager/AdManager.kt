/*
 * Loads interstitial or reward-video ads through GMAds and shows each ad on the given activity as
 * soon as the observed result arrives. Every method observes the load result, attaches the showing
 * listener to the returned ad and then shows it. A null result goes to
 * AdLoadListener.onAdLoadFailed instead. loadChapin first waits a random delay on the main
 * dispatcher, and both loadChapin and loadVideo run onPutOccode between attaching the listener and
 * showing.
 */
package com.bravanix.ad.mds.manager

import android.app.Activity
import android.util.Log

import com.bravanix.ad.mds.GMAds
import com.bravanix.ad.mds.IAdType
import com.bravanix.ad.mds.IAdView
import com.bravanix.ad.mds.IAdViewListener
import com.bravanix.ad.mds.views_load.RealInnerAdListener

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object AdManager {
    /**
     * One shared instance serves as the default listener for every call that passes none.
     */
    private val defaultAdViewListener = RealInnerAdListener()

    fun loadTwoChapin(
        activity: Activity,
        listener: IAdViewListener,
        adLoadListener: AdLoadListener
    ) {
        // observeForever has no lifecycle owner, so this observer runs for every emission, not
        // just the first.
        GMAds.loadAd(activity, IAdType.interstitial).observeForever { iAdView ->
            if (iAdView != null) {
                iAdView.setOnShowingListener(listener)
                iAdView.show(activity)
            } else {
                adLoadListener.onAdLoadFailed(null)
            }
        }
    }

    fun loadChapin(
        activity: Activity,
        listener: IAdViewListener = defaultAdViewListener,
        adLoadListener: AdLoadListener,
        onPutOccode: () -> Unit,
    ) {
        // The range is inclusive, so the delay is a whole number of milliseconds from 200 to 1000;
        // for example, 637 becomes 637L.
        val randomDelay = (200..1000).random().toLong()
        // The main dispatcher keeps the delayed load, and the show that follows it, on the main
        // thread.
        CoroutineScope(Dispatchers.Main).launch {
            delay(randomDelay)
            GMAds.loadAd(activity, IAdType.interstitial).observeForever { iAdView ->
                if (iAdView != null) {
                    iAdView.setOnShowingListener(listener)
                    // This runs only when an ad was returned, after the listener is attached and
                    // before show.
                    onPutOccode()
                    iAdView.show(activity)
                } else {
                    adLoadListener.onAdLoadFailed(null)
                }
            }
        }
    }


    fun loadVideo(
        activity: Activity,
        listener: IAdViewListener = defaultAdViewListener,
        adLoadListener: AdLoadListener,
        onPutOccode: () -> Unit,
    ) {
        Log.e("qin", "开始加载视频广告")
        GMAds.loadAd(activity, IAdType.reward_video).observeForever { iAdView ->
            if (iAdView != null) {
                iAdView.setOnShowingListener(listener)
                onPutOccode()
                iAdView.show(activity)
            } else {
                Log.e("qin", "视频广告为空")
                adLoadListener.onAdLoadFailed(null)
            }
        }
    }


    /**
     * Only failure is reported, and every call in AdManager passes null.
     */
    interface AdLoadListener {
        fun onAdLoadFailed(ad: IAdView?)
    }
}

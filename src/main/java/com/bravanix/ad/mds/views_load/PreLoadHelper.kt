/*
 * Keeps a pool of preloaded ads keyed by position and refills it on use. preLoadAd builds an
 * interstitial or rewarded-video wrapper on a single background thread and starts its load.
 * pushPreLoadAd adds a finished ad to its position's list. getPreLoadAd removes the first ad of
 * the requested type and posts a fresh preLoadAd for the same context, show id and position to the
 * main thread.
 */
package com.bravanix.ad.mds.views_load

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.bravanix.ad.mds.IAdType
import com.bravanix.ad.mds.IAdView
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object PreLoadHelper {

    /**
     * Maps each position to its ads in arrival order. A list is created on the first push and
     * never removed, so an emptied position keeps an empty list.
     */
    private var preLoadAdMap = HashMap<String, ArrayList<IAdView>>()

    private const val MAX_RETRIES = 3

    private val executorService: ExecutorService = Executors.newSingleThreadExecutor()


    fun pushPreLoadAd(ad: IAdView){
        var list = preLoadAdMap[ad.position]
        if (list != null) {
            list.add(ad)
        }else {
            list = arrayListOf()
            list.add(ad)
            preLoadAdMap[ad.position] = list
        }
    }

    fun preLoadAd(
        context: Context,
        showId: String,
        adType: IAdType,
        position: String,
        retryCount: Int = 0
    ) {

        Log.e("qin","开始预加载加载广告")
        // The single-thread executor runs builds one at a time in submission order. Any ad type
        // other than these two creates nothing.
        executorService.submit {

            Log.e("qin","开始预加载加载广告")
            var view: IAdView? = null

            when (adType) {
                IAdType.interstitial -> {
                    view =NewGromoreOnInterstitialAd(context, showId,initialPosition = position)
                }

                IAdType.reward_video -> {
                    view =NewGromoreRewardedVideoAd(context, showId,initialPosition = position)
                }

                else -> {

                }
            }
            view?.loadAd()

        }
    }

    fun getPreLoadAd(position: String, adType: IAdType): IAdView? {
        val ads = preLoadAdMap[position] ?: return null


        val ad = ads.firstOrNull { it.adType == adType } ?: return null

        ads.remove(ad)

        Log.e("qin","获取预加载广告")

        if (ad is NewGromoreOnInterstitialAd) {
            Handler(Looper.getMainLooper()).post {
                preLoadAd(ad.context, ad.adShowId, adType, position)
            }
        } else if (ad is NewGromoreRewardedVideoAd) {

            Handler(Looper.getMainLooper()).post {
                preLoadAd(ad.context, ad.adShowId,adType, position)
            }
        }

        return ad
    }

}

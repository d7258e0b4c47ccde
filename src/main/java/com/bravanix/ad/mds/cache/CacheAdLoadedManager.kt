package com.bravanix.ad.mds.cache

import com.bravanix.ad.mds.IAdView
import java.util.concurrent.ConcurrentLinkedDeque

object CacheAdLoadedManager {

    private const val TAG = "qin_CacheAdLoadedManager"

    /**
     * Ads enter when loading starts and leave when the load succeeds or fails; the deque needs no extra locking.
     */
    private val adLoadingPool=ConcurrentLinkedDeque<IAdView>()

    fun onAdStartLoad(iAdView:IAdView){
        adLoadingPool.add(iAdView)
    }

    fun onAdLoadSucc(iAdView:IAdView){
        adLoadingPool.remove(iAdView)
    }

    fun onAdLoadFail(iAdView:IAdView){
        adLoadingPool.remove(iAdView)
    }


}

package com.bravanix.ad.mds.cache

import com.bravanix.ad.mds.IAdType
import com.bravanix.ad.mds.IAdView
import com.bravanix.ad.mds.KadControler
import com.bravanix.ad.mds.views_load.PreLoadHelper

/**
 * The process-wide ad pool: loaded ads are pushed in, KadControler pops them by type, and an
 * empty type is refilled by preloading every id configured for it.
 */
object CacheHelper {

    private val cache = Cache()

    /**
     * Expired ads are dropped first, so only a still valid ad is handed out; null when none.
     */
    fun popAd(adType: IAdType): IAdView? {
        cache.removeExpiredAd()
        return cache.popBestAd(adType)
    }

    fun pushCache(adView: IAdView) {
        cache.addCache(adView)
    }

    /**
     * Starts a preload for each configured id of a type that has no cached ad.
     */
    fun fillCache() {
        val (rewardCount, interstitialCount) = cache.getCacheCountWithType()
        if (interstitialCount == 0) {
            for (id in KadControler.cpShowIds) {
                PreLoadHelper.preLoadAd(KadControler.context, id, IAdType.interstitial, id)
            }
        }
        if (rewardCount == 0) {
            for (id in KadControler.videoShowIds) {
                PreLoadHelper.preLoadAd(KadControler.context, id, IAdType.reward_video, id)
            }
        }
    }
}

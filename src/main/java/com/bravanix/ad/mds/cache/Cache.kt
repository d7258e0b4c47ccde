/*
 * Keeps loaded ad views in insertion order, alongside a per-type count of them, with every public
 * method synchronized on the instance. addCache appends an ad and bumps its type count, popBestAd
 * takes one out by type, and removeExpiredAd drops ads that report themselves invalid. Each
 * removal path goes through cacheCountDec, so the counts follow the list only while all changes
 * use these methods.
 */
package com.bravanix.ad.mds.cache

import com.bravanix.ad.mds.GMAds
import com.bravanix.ad.mds.IAdType
import com.bravanix.ad.mds.IAdView
import com.bravanix.ad.mds.LLogs
import java.util.LinkedList

class Cache {

    private val TAG = "KAD_ADS_CACHE"
    private val cache = LinkedList<IAdView>()
    /**
     * Seeded with three types at zero; any other type gets its entry on its first addCache.
     */
    private var cacheCount: HashMap<IAdType, Int> =
        HashMap<IAdType, Int>(8).apply {
            put(IAdType.interstitial, 0)
            put(IAdType.reward_video, 0)
            put(IAdType.NONE, 0)
        }

    @Synchronized
    fun getCacheCountWithType(): Pair<Int, Int> {
        // The pair is (reward, interstitial); a type with no map entry would read as 5.
        val rewardCount = cacheCount.get(IAdType.reward_video) ?: 5
        val interstitialCount = cacheCount.get(IAdType.interstitial) ?: 5
        return Pair(rewardCount, interstitialCount)
    }


    @Synchronized
    fun getCacheCount(): Int {
        return cache.size
    }

    @Synchronized
    fun removeExpiredAd() {
        if (GMAds.isDebug()) {
            LLogs.info(TAG, "开始检查缓存广告是否有效>>>>>>")
        }
        // Invalid ads are collected first and removed afterwards, since removing from the
        // LinkedList while iterating it would throw ConcurrentModificationException.
        val invalidList = ArrayList<IAdView>()
        // 遍历缓存中所有的广告对象
        for (item in cache) {
            // 删除无效缓存
            if (!item.isValid()) {
                invalidList.add(item)
            }
        }
        if (GMAds.isDebug()) {
            LLogs.info(TAG, "无效的广告数量:${invalidList.size}>>>>>>")
        }
        for (item in invalidList) {
            if (GMAds.isDebug()) {
                LLogs.info(TAG, "广告移除:${item}>>>>>>")
            }
            cache.remove(item)
            cacheCountDec(item)
        }
    }

    @Synchronized
    fun addCache(adView: IAdView) {
        val typeCount = cacheCount.get(adView.adType) ?: 0
        cacheCount.put(adView.adType, typeCount + 1)
        cache.add(adView)

        // Builds "adShowId-ecpm," for every cached ad, e.g. ads A at 10 and B at 20 give
        // "A-10,B-20,".
        val ecpmList = StringBuilder()
        for (item in cache) {
            ecpmList.append("${item.adShowId}-${item.ecpm},")
        }
        val listStr = ecpmList.toString()

        if (GMAds.isDebug()) {
            LLogs.info(TAG, "列表：$listStr")
        }
        // Every cached ad gets the same string, so each one carries the cache contents as of the
        // latest add.
        for (item in cache) {
            item.ecpmAdnShowIdListStr = listStr
        }
    }

    @Synchronized
    fun popBestAd(adType: IAdType): IAdView? {
        LLogs.info(TAG, "ad cache 获取广告")
        try {
            // Takes the earliest-added ad of the type; ecpm plays no part in the choice.
            val resultAd: IAdView? = cache.firstOrNull { it.adType == adType }

            if (resultAd != null) {
                val isRemoveSucc = cache.remove(resultAd)
                cacheCountDec(resultAd)
                if (isRemoveSucc) {
                    LLogs.info(TAG, "ad cache 从缓存中删除成功")
                } else {
                    LLogs.info(TAG, "ad cache 从缓存中删除报错")
                }
                return resultAd
            }
            LLogs.info(TAG, "没找找到匹配类型的广告")
        } catch (e: Throwable) {
            LLogs.info(TAG, "ad cache 获取广告出错 1")
            return null
        }
        LLogs.info(TAG, "ad cache 获取广告出错 2")
        return null
    }

    private fun cacheCountDec(
        resultAd: IAdView
    ) {
        var typeCount = cacheCount.get(resultAd.adType) ?: 0
        // The count never goes below zero, so a decrement on a type already at 0 leaves it
        // unchanged.
        if (typeCount > 0) {
            typeCount -= 1
            cacheCount.put(resultAd.adType, typeCount)
        }
    }

    @Synchronized
    fun getFirstAd(): IAdView? {
        try {
            // getFirst throws NoSuchElementException on an empty list, which the catch turns into
            // null.
            return cache.getFirst()
        } catch (e: Throwable) {
            LLogs.info(TAG, "ad cache 首节点未空")
            return null
        }
    }

}

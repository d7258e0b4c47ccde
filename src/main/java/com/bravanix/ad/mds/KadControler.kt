/*
 * Keeps the context and id lists that GMAds.init sets, and serves ads from the CacheHelper pool.
 * loadAd returns a LiveData straight away, pops an ad on GlobalScope and posts the result. An
 * empty pop makes it start a refill, so a later call can get an ad. Loaded ads come back through
 * pushAdViewCache, which stores them and then tells CacheAdLoadedManager.
 */
package com.bravanix.ad.mds

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bravanix.ad.mds.cache.CacheAdLoadedManager
import com.bravanix.ad.mds.cache.CacheHelper
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object KadControler {
    fun loadAd(activity: Activity, adType: IAdType):LiveData<IAdView?>{
        // Guards the lateinit context. Before GMAds.init there is no ad: the returned LiveData
        // holds null, so the caller goes on without one.
        if (!::context.isInitialized) {
            LLogs.err(TAG, "KadControler未初始化，请先调用init()方法。")
            return MutableLiveData<IAdView?>(null)
        }
        val adLiveData = MutableLiveData<IAdView?>()

        LLogs.info(TAG, "load 广告 >>>")
        // 在协程中从缓存池取广告，取不到则补充缓存
        GlobalScope.launch {
            LLogs.info(TAG, "load 广告 >>>")
            // postValue lets the background coroutine hand the result to observers on the main
            // thread.
            val ad = CacheHelper.popAd(adType)
            LLogs.info(TAG, "load 广告, 结果: ${ad?.toString()}")
            adLiveData.postValue(ad)   // 在协程内部赋值
            // The current caller still gets null. The refill only helps later requests.
            if(ad==null){
                LLogs.info(TAG, "缓存为空，开始补充广告")
                CacheHelper.fillCache()
            }
        }

        return adLiveData
    }

    /**
     * Both lists stay empty until GMAds.init reads its config asset.
     */
    var videoShowIds: List<String> = emptyList()
    var cpShowIds: List<String> = emptyList()

    private val TAG = "KadControler"

    /**
     * Caching comes before the success notice, so a listener reacting to it can already pop the
     * ad.
     */
    internal fun pushAdViewCache(adView: IAdView){
        CacheHelper.pushCache(adView)
        //广告加载成功
        CacheAdLoadedManager.onAdLoadSucc(adView)
    }


    /**
     * 网络状态
     */
    var isNetworkAvailable = true
    private val _networkStatus = MutableLiveData<Boolean>()
    /**
     * Exposes the private MutableLiveData under the read-only LiveData type.
     */
    var networkStatus: LiveData<Boolean> = _networkStatus

    fun fristFillCache(){
        CacheHelper.fillCache()
    }
    lateinit var context: Context

    // 当网络恢复时，自动补充缓存
    private fun onNetworkRestored() {
        LLogs.info(TAG,"网络恢复，开始补充广告缓存")
        CacheHelper.fillCache();
    }
}

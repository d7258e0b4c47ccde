/*
 * Sets up the GroMore ad SDK and passes ad requests on to KadControler. init first hands
 * KadControler the context. It then reads an ad-id JSON asset, picked by a stored flag, and copies
 * its chapins and videos lists into KadControler. Only after that does it start the SDK, or go
 * straight to the cache preload when the SDK already reports success. The object also holds the
 * single global ad listener and feed listener, and can parse another bundled JSON asset on
 * request.
 */
package com.bravanix.ad.mds

import android.app.Activity
import android.content.Context
import android.util.Log
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment
import com.google.gson.Gson
import com.bravanix.ad.mds.ben.AdIds
import com.bravanix.ad.mds.ben.Cfs
import com.bravanix.ad.mds.utils.AdModuleSpUtils
import com.bravanix.ad.mds.utils.BaseAdConstants
import com.bravanix.ad.mds.views_notload.IAdviewNotLoadFeedListener
import org.json.JSONObject
import java.io.BufferedReader
import java.io.InputStreamReader

object GMAds {
    /**
     * 初始化SDK回调
     */
    interface InitCallback {
        fun onSuccess()
        fun onFailed(code: Int, msg: String)
    }

    private var isDebug = false
    fun isDebug() = isDebug
    /**
     * 广告状态监听
     */
    var iAdViewListener: IAdViewListener? = null

    /**
     * 信息流广告状态监听
     */
    private var feedListener: IAdviewNotLoadFeedListener? = null
    fun getFeedListener(): IAdviewNotLoadFeedListener? = feedListener
    fun setFeedListener(feedListener: IAdviewNotLoadFeedListener?) {
        this.feedListener = feedListener
    }

    /**
     * Same value as the default tag in LLogs.info and LLogs.err, so both logging paths share one
     * filter.
     */
    val TAG = "qin"

    /**
     * 初始化GroMore SDK（已初始化时直接回调成功并预加载）
     * @param context 上下文
     * @param cfs 广告配置
     * @param initCallback 初始化回调
     */
    fun init(context: Context, cfs: Cfs,  initCallback: InitCallback? = null) {
        // Set first so KadControler.loadAd goes to the ad pool instead of answering null.
        KadControler.context = context
        // The flag picks the asset: "0" reads ad_config.json, and any other string reads
        // ad_config_guiyin.json. Both branches fill the same two KadControler lists.
        val isMonitor = AdModuleSpUtils.getInstance().getString(BaseAdConstants.ISMONITOR)
        Log.e("GMAds", isMonitor)
        if(isMonitor == "0") {
            val jsonStr = StringBuilder()
            // If the asset cannot be opened, the exception leaves init before the SDK is touched,
            // so neither callback method runs.
            val inputStream = context.assets.open("ad_config.json")
            val reader = inputStream.bufferedReader()

            // use closes the reader even if reading fails. Lines are joined with no separator
            // between them.
            reader.use {
                var line = reader.readLine()
                while (line != null) {
                    jsonStr.append(line)
                    line = reader.readLine()
                }
            }

            LLogs.info(TAG, "ad_config: $jsonStr")
            val adIds = Gson().fromJson(jsonStr.toString(), AdIds::class.java)
            // Each init call replaces both id lists: chapins goes to cpShowIds and videos goes to
            // videoShowIds.
            KadControler.cpShowIds = adIds.ids.chapins
            KadControler.videoShowIds = adIds.ids.videos
        }else{
            val jsonStr = StringBuilder()
            val inputStream = context.assets.open("ad_config_guiyin.json")
            val reader = inputStream.bufferedReader()

            reader.use {
                var line = reader.readLine()
                while (line != null) {
                    jsonStr.append(line)
                    line = reader.readLine()
                }
            }

            LLogs.info(TAG, "ad_config: $jsonStr")
            val adIds = Gson().fromJson(jsonStr.toString(), AdIds::class.java)
            KadControler.cpShowIds = adIds.ids.chapins
            KadControler.videoShowIds = adIds.ids.videos
        }

        // When the SDK is already up, onSuccess fires before the preload starts. In the start path
        // below, the preload starts first and onSuccess follows.
        if (TTAdSdk.isInitSuccess()) {
            Log.i(TAG, "isInitSuccess")
            initCallback?.onSuccess()
            //调用预加载
            KadControler.fristFillCache()
        } else {
            // init has to come before start, and the config is built from cfs.
            TTAdSdk.init(context, buildConfig(context, cfs))
            TTAdSdk.start(object : TTAdSdk.Callback {
                override fun success() {
                    Log.i(TAG, "广告sdk加载成功")
                    //调用预加载
                    KadControler.fristFillCache()
                    initCallback?.onSuccess()
                }
                // On failure no preload runs. A later KadControler.loadAd finds the cache empty,
                // answers null and starts the fill itself.
                override fun fail(code: Int, msg: String) {
                    Log.i(TAG, "广告sdk加载失败")
                    initCallback?.onFailed(code, msg)
                }
            })
        }


    }

    /**
     * 设置广告状态监听器。
     * 回调为全局单例，建议在每次新请求前重新设置，避免回调丢失或混淆。
     */
    fun setupLoadListener(iAdViewListener: IAdViewListener) {
        // Overwrites any earlier listener, so only the last caller hears events.
        this.iAdViewListener = iAdViewListener
    }
    /**
     * 设置信息流广告状态监听器。
     * 回调为全局单例，建议在每次新请求前重新设置，避免回调丢失或混淆。
     */
    fun setupFeedListener(listener: IAdviewNotLoadFeedListener) {
        this.feedListener = listener
    }

    /**
     * 构建GroMore SDK配置
     */
    private fun buildConfig(context: Context, cfs: Cfs): TTAdConfig {
        val builder = TTAdConfig.Builder()
        // The SDK debug flag comes from cfs.isDebug and has no link to LLogs.isDebug.
        builder.appId(cfs.gromoreppId)
        builder.useMediation(true)
        // 允许直接下载的网络状态集合
        builder.directDownloadNetworkType(2, 3, 4, 5, 6)
        builder.supportMultiProcess(true).debug(cfs.isDebug)

        builder.setMediationConfig(MediationConfig.Builder()
            .setMediationConfigUserInfoForSegment(getUserInfoForSegment()).build())

        return builder.build()
    }

    /**
     * The segment info carries only the channel id from BaseAdConstants.
     */
    private fun getUserInfoForSegment(): MediationConfigUserInfoForSegment {
        val userInfo = MediationConfigUserInfoForSegment()
        userInfo.channel = BaseAdConstants.CHANNEL_ID
        return userInfo
    }


    /**
     * 拉取广告（全屏广告、激励广告、开屏广告）
     * @param activity 上下文
     * @param adtype 广告类型（全屏、激励、开屏）
     * @return LiveData<IAdview?> 可观察广告结果
     * @description
     * 本方法会自动处理缓存池结构。
     * 示例：
     * val adLiveData = GMAds.loadAd(this, IAdType.reward_video)
     * adLiveData.observe(this, Observer { ad -> ... })
     */
    fun loadAd(activity: Activity, adtype: IAdType)  = KadControler.loadAd(activity, adtype)


    // 读取assets中的site_config_5687899并解析为JSON
    fun readLocalGromoreJson(context: Context): JSONObject? {
        // Any Throwable, such as a missing asset or bad JSON, leaves result null. The finally
        // block closes the reader on both paths.
        var result: JSONObject? = null
        var br: BufferedReader? = null
        try {
            val sb = StringBuilder()
            br = BufferedReader(InputStreamReader(context.assets.open("site_config_5687899")))
            var temp: String?
            while (br.readLine().also { temp = it } != null) {
                sb.append(temp)
            }
            result = JSONObject(sb.toString())
        } catch (ignored: Throwable) {
        } finally {
            try {
                br?.close()
            } catch (ignored: Throwable) {
            }
        }
        return result
    }


}

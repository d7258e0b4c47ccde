/*
 * Starts the ad mediation SDK and the Umeng analytics SDK in one call, and routes most ad
 * lifecycle events to a remote event log. initsdk first asks GMAds.init to start and passes its
 * outcome to an optional caller callback, then registers one listener for general ad views and
 * another for native feed ads. Each reported event becomes a single map in a one-element list
 * handed to GlobalApi.sendLog. Each map is tagged with a type code and stamped with the stored seq
 * and hardwareinfo values from BaseModuleSpUtils plus the current epoch milliseconds as a string.
 * Analytics setup runs last, after both listeners are in place.
 */
package com.cybetro.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base

import android.util.Log
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.cybetro.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.utils.AppConstans
import com.cybetro.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.utils.BaseModuleSpUtils
import com.cybetro.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.utils.JsonUtil
import com.bravanix.ad.mds.GMAds
import com.bravanix.ad.mds.IAdView
import com.bravanix.ad.mds.IAdViewListener
import com.bravanix.ad.mds.ben.Cfs
import com.bravanix.ad.mds.views_notload.IAdviewNotLoadFeedListener
import com.ok.common.api.GlobalApi
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure

object ProductEnvConstance {


    /**
     * The optional callback hears only the GMAds init outcome; it is never told anything about the
     * Umeng setup that follows.
     */
    fun initsdk(callback: BaseApplication.SDKInitCallback? = null) {

        // Cfs bundles the debug flag from AppConstans with the ad app id string; the anonymous
        // InitCallback reports success or failure back through callback.
        GMAds.init(
            BaseApplication.instance,
            Cfs(AppConstans.DEBUG, "YOUR_GMADS_APP_ID"),
            object : GMAds.InitCallback {
                override fun onSuccess() {
                    Log.e("qin", "SDK初始化onSuccess")
                    callback?.onInitSuccess()
                }
                // On failure the caller is notified first, then a B9901 record is sent whose data
                // is the SDK message; the numeric code goes to the callback only and is not part
                // of the record.
                override fun onFailed(code: Int, msg: String) {
                    Log.e("qin", "SDK初始化onFailed")

                    callback?.onInitFailed(code,msg)

                    // seq falls back to 1 when nothing is stored, so a fresh install still reports
                    // a sequence value.
                    var list = listOf(
                        mapOf(
                            "type" to "B9901",
                            "seq" to BaseModuleSpUtils.getInstance().getInt("seq",1),
                            "hardwareinfo" to BaseModuleSpUtils.getInstance().getString("hardwareinfo"),
                            "time" to System.currentTimeMillis().toString(),
                            "data" to msg
                        )
                    )
                    GlobalApi.sendLog(list)
                }
            }
        )
        // Registered straight after GMAds.init is called rather than inside onSuccess, so this
        // listener is installed whether or not init succeeds.
        GMAds.setupLoadListener(object : IAdViewListener {
            // A no-ad result sends nothing, so it leaves no remote trace.
            override fun onNoAd() {
            }
            // The load record carries only format and placement; ad source, show id and ecpm are
            // only added from the show event onward.
            override fun onLoad(adView: IAdView) {
                var list = listOf(
                    mapOf(
                        "type" to "B0104",
                        "seq" to BaseModuleSpUtils.getInstance().getInt("seq",1),
                        "hardwareinfo" to BaseModuleSpUtils.getInstance().getString("hardwareinfo"),
                        "adformat" to adView.adType,
                        "placementid" to adView.adShowId,
                        "time" to System.currentTimeMillis().toString()
                    )
                )
                GlobalApi.sendLog(list)
            }
            // ocode is read at event time with a default of 0, so a value changed elsewhere shows
            // up in later records and an unset value is reported as 0 rather than left out.
            override fun onAdShow(adView: IAdView) {
                val ocode = BaseModuleSpUtils.getInstance().getInt("ocode",0)
                Log.e("ProductEnvConstance", "onAdShow$ocode")

                // Show, click and close records (B0102, B0103, B0106) share one field set: source
                // id from slotId, show id from getshowid_bg() and ecpm from the ad view.
                var list = listOf(
                    mapOf(
                        "type" to "B0102",
                        "seq" to BaseModuleSpUtils.getInstance().getInt("seq",1),
                        "hardwareinfo" to BaseModuleSpUtils.getInstance().getString("hardwareinfo"),
                        "adformat" to adView.adType,
                        "placementid" to adView.adShowId,
                        "adsourceid" to adView.slotId,
                        "ocode" to ocode,
                        "showid" to  adView.getshowid_bg(),
                        "ecpm" to  adView.ecpm,
                        "time" to System.currentTimeMillis().toString()


                    )
                )
                GlobalApi.sendLog(list)
            }
            // Same fields as the show record, so a click can be matched to its show through showid
            // and placementid.
            override fun onAdClick(adView: IAdView) {
                val ocode = BaseModuleSpUtils.getInstance().getInt("ocode",0)
                var list = listOf(
                    mapOf(
                        "type" to "B0103",
                        "seq" to BaseModuleSpUtils.getInstance().getInt("seq",1),
                        "hardwareinfo" to BaseModuleSpUtils.getInstance().getString("hardwareinfo"),
                        "adformat" to adView.adType,
                        "placementid" to adView.adShowId,
                        "adsourceid" to adView.slotId,
                        "ocode" to ocode,
                        "showid" to  adView.getshowid_bg(),
                        "ecpm" to  adView.ecpm,
                        "time" to System.currentTimeMillis().toString(),

                        )
                )
                GlobalApi.sendLog(list)
            }
            // Close uses the same field set again, under B0106.
            override fun onAdClose(adView: IAdView) {

                val ocode = BaseModuleSpUtils.getInstance().getInt("ocode",0)
                var list = listOf(
                    mapOf(
                        "type" to "B0106",
                        "seq" to BaseModuleSpUtils.getInstance().getInt("seq",1),
                        "hardwareinfo" to BaseModuleSpUtils.getInstance().getString("hardwareinfo"),
                        "adformat" to adView.adType,
                        "placementid" to adView.adShowId,
                        "adsourceid" to adView.slotId,
                        "ocode" to ocode,
                        "showid" to  adView.getshowid_bg(),
                        "ecpm" to  adView.ecpm,
                        "time" to System.currentTimeMillis().toString()



                    )
                )
                GlobalApi.sendLog(list)
            }

            // With no ad view available only the message is sent; B0105 is shared with onLoadError
            // and the feed onError, and the data field tells the three apart.
            override fun onError(msg: String) {
                Log.e("ProductEnvConstance", "onError")

                var list = listOf(
                    mapOf(
                        "type" to "B0105",
                        "seq" to BaseModuleSpUtils.getInstance().getInt("seq",1),
                        "hardwareinfo" to BaseModuleSpUtils.getInstance().getString("hardwareinfo"),
                        "data" to msg,
                        "time" to System.currentTimeMillis()
                            .toString()
                    )
                )
                GlobalApi.sendLog(list)
            }
            // Skip and timeout events are ignored and send no record.
            override fun onSkipped() {

            }
            override fun onTimeOut() {
            }

            // Unlike onError, this path includes adformat and placementid, and its data is a fixed
            // message rather than one from the SDK.
            override fun onLoadError(adView: IAdView) {

                var list = listOf(
                    mapOf(
                        "type" to "B0105",
                        "seq" to BaseModuleSpUtils.getInstance().getInt("seq",1),
                        "hardwareinfo" to BaseModuleSpUtils.getInstance().getString("hardwareinfo"),
                        "adformat" to adView.adType,
                        "placementid" to adView.adShowId,
                        "data" to "onLoadError,广告加载完成但未就绪",
                        "time" to System.currentTimeMillis()
                            .toString()
                    )
                )
                GlobalApi.sendLog(list)
            }

            // The success record includes ocode but no source id, show id or ecpm.
            override fun onSuccess(adView: IAdView) {
                val ocode = BaseModuleSpUtils.getInstance().getInt("ocode",0)
                var list = listOf(
                    mapOf(
                        "type" to "B0107",
                        "seq" to BaseModuleSpUtils.getInstance().getInt("seq",1),
                        "hardwareinfo" to BaseModuleSpUtils.getInstance().getString("hardwareinfo"),
                        "adformat" to adView.adType,
                        "placementid" to adView.adShowId,
                        "ocode" to ocode,
                        "time" to System.currentTimeMillis().toString()

                    )
                )
                GlobalApi.sendLog(list)
            }
            // Trigger records (B0101) carry the same minimal fields as the load record.
            override fun onTrigger(adView: IAdView) {
                var list = listOf(
                    mapOf(
                        "type" to "B0101",
                        "seq" to BaseModuleSpUtils.getInstance().getInt("seq",1),
                        "hardwareinfo" to BaseModuleSpUtils.getInstance().getString("hardwareinfo"),
                        "adformat" to adView.adType,
                        "placementid" to adView.adShowId,
                        "time" to System.currentTimeMillis().toString()
                    )
                )
                GlobalApi.sendLog(list)
            }
        })


        // The feed listener reuses the general listener's type codes, but adformat is always the
        // literal native and placementid comes from the adUnitId argument instead of an ad view.
        GMAds.setupFeedListener(object :
            IAdviewNotLoadFeedListener {
            override fun onSuccess() {
            }

            // The SDK's code string is passed through JsonUtil.parseStringToJsonWithMsg and the
            // result is stored as data.
            override fun onError(code: String, adUnitId: String) {
                var list = listOf(
                    mapOf(
                        "type" to "B0105",
                        "seq" to BaseModuleSpUtils.getInstance().getInt("seq",1),
                        "hardwareinfo" to BaseModuleSpUtils.getInstance().getString("hardwareinfo"),
                        "adformat" to "native",
                        "placementid" to adUnitId,
                        "data" to JsonUtil.parseStringToJsonWithMsg(code),
                        "time" to System.currentTimeMillis()
                            .toString()
                    )
                )
                GlobalApi.sendLog(list)
            }

            // For feed ads the source id, request id (used as showid) and ecpm all come from
            // showEcpm on the ad's mediationManager.
            override fun onAdShow(feedAd: TTFeedAd, adUnitId: String) {
                val ocode = BaseModuleSpUtils.getInstance().getInt("ocode",0)
                var list = listOf(
                    mapOf(
                        "type" to "B0102",
                        "seq" to BaseModuleSpUtils.getInstance().getInt("seq",1),
                        "hardwareinfo" to BaseModuleSpUtils.getInstance().getString("hardwareinfo"),
                        "adformat" to "native",
                        "placementid" to adUnitId,
                        "adsourceid" to feedAd.mediationManager.showEcpm.slotId,
                        "ocode" to ocode,
                        "showid" to  feedAd.mediationManager.showEcpm.requestId,
                        "ecpm" to  feedAd.mediationManager.showEcpm.ecpm,
                        "time" to System.currentTimeMillis()
                            .toString()


                    )
                )
                GlobalApi.sendLog(list)
            }

            // Builds the same B0104 shape as the general onLoad, fixed to native, and writes it to
            // the local log before sending.
            override fun onLoad(adUnitId: String) {

                    var list = listOf(
                        mapOf(
                            "type" to "B0104",
                            "seq" to BaseModuleSpUtils.getInstance().getInt("seq",1),
                            "hardwareinfo" to BaseModuleSpUtils.getInstance().getString("hardwareinfo"),
                            "adformat" to "native",
                            "placementid" to adUnitId,
                            "time" to System.currentTimeMillis().toString()
                        )
                    )

                    Log.e("ProductEnvConstance", "onAdClick$list")
                    GlobalApi.sendLog(list)

            }


            // The trigger record is also echoed to the local log before it is sent.
            override fun onTrigger(adUnitId: String) {
                var list = listOf(
                    mapOf(
                        "type" to "B0101",
                        "seq" to BaseModuleSpUtils.getInstance().getInt("seq",1),
                        "hardwareinfo" to BaseModuleSpUtils.getInstance().getString("hardwareinfo"),
                        "adformat" to "native",
                        "placementid" to adUnitId,
                        "time" to System.currentTimeMillis().toString()
                    )
                )
                Log.e("ProductEnvConstance", "onTrigger$list")
                GlobalApi.sendLog(list)
            }

            // Click fields mirror the feed show record, again read from mediationManager.showEcpm.
            override fun onAdClick(feedAd: TTFeedAd, adUnitId: String) {
                val ocode = BaseModuleSpUtils.getInstance().getInt("ocode",0)
                var list = listOf(
                    mapOf(
                        "type" to "B0103",
                        "seq" to BaseModuleSpUtils.getInstance().getInt("seq",1),
                        "hardwareinfo" to BaseModuleSpUtils.getInstance().getString("hardwareinfo"),
                        "adformat" to "native",
                        "placementid" to adUnitId,
                        "adsourceid" to feedAd.mediationManager.showEcpm.slotId,
                        "ocode" to ocode,
                        "showid" to  feedAd.mediationManager.showEcpm.requestId,
                        "ecpm" to  feedAd.mediationManager.showEcpm.ecpm,
                        "time" to System.currentTimeMillis().toString()
                    )
                )
                Log.e("ProductEnvConstance", "onAdClick$list")
                GlobalApi.sendLog(list)
            }

            // Feed closes are only logged locally; no B0106 record is sent for them, unlike the
            // general listener's onAdClose.
            override fun onAdClose(feedAd: TTFeedAd, adUnitId: String) {
                Log.e("ProductEnvConstance", "onAdClose")
            }
        })


        // Umeng's own console logging is turned off before init.
        UMConfigure.setLogEnabled(false)
        // Initialised with the application context, the app key, the fixed channel string baidu,
        // the phone device type and null for the last argument.
        UMConfigure.init(
            BaseApplication.application,
            "YOUR_UMENG_APP_KEY",
            "baidu",  // fixed channel
            UMConfigure.DEVICE_TYPE_PHONE,
            null
        )
        // preInit receives the same key and channel as init, so both calls report under one
        // channel.
        UMConfigure.preInit(
            BaseApplication.instance,
            "YOUR_UMENG_APP_KEY",
            "baidu"
        )
        // In automatic page mode Umeng collects activity page views itself, so screens need no
        // manual page start or end calls.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
    }
}

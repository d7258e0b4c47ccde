package com.ok.common.api

import android.app.Application
import android.content.Context
import android.util.Log
import com.github.gzuliyujiang.oaid.DeviceID
import com.github.gzuliyujiang.oaid.DeviceIdentifier
import com.github.gzuliyujiang.oaid.IGetter
import com.cybetro.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.BaseApplication
import com.cybetro.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.bean.BaseResult
import com.cybetro.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.bean.GetadswitchBean
import com.cybetro.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.bean.GetadswitchResultBean
import com.cybetro.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.bean.UpdateuseridBean
import com.cybetro.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.net.ApiCallback
import com.cybetro.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.net.BaseCallback
import com.cybetro.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.utils.BaseModuleSpUtils
import com.cybetro.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.utils.DeviceModeUtil
import com.taltalio.hchjnshde.utils.MMKVUtils
import com.cybetro.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.utils.ProxyChecker
import com.cybetro.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.utils.RiskManagementUtil
import com.cybetro.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.utils.VpnDetector
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object GlobalApi {
    private var api = HttpHelper.getApi()
    private var logSendApi = HttpHelper_logSend.getApi()

    fun getadswitch(callback: ApiCallback<BaseResult<GetadswitchResultBean>>) {
        // If no bean is cached, the cached fields below are sent as empty strings.
        val initSwitch = MMKVUtils.getObject("initSwitchResultBean", GetadswitchResultBean::class.java)
        val nativeAdSwitch  = BaseModuleSpUtils.getInstance().getString("nativeAdSwitch")
        val nativePrivacySwitch  = BaseModuleSpUtils.getInstance().getString("nativePrivacySwitch")
        val oaid  = BaseModuleSpUtils.getInstance().getString("oaid")

        val getadswitchBean = GetadswitchBean(
            initSwitch?.hardwareInfo?:"",
            System.currentTimeMillis().toString(),
            nativeAdSwitch,
            nativePrivacySwitch,
            initSwitch?.isBlacklist?:"",
            initSwitch?.isMonitor?:"",
            ProxyChecker.checkProxyStatus(BaseApplication.instance),
            DeviceModeUtil.getInstance().isCharging(BaseApplication.instance),
            DeviceModeUtil.getInstance().getChargingType(BaseApplication.instance),
            RiskManagementUtil.isRooted(),
            DeviceModeUtil.getInstance().getCPUName(),
            RiskManagementUtil.isSimCardInserted(BaseApplication.instance),
            DeviceModeUtil.getInstance().getBatteryLevel(BaseApplication.instance),
            VpnDetector.isVpnActive(BaseApplication.instance),
            oaid
        )
        Log.e("qin", "--------参数" + getadswitchBean)
        api.getAdSwitch(getadswitchBean)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseCallback<BaseResult<GetadswitchResultBean>>() {
                override fun onSuccess(model: BaseResult<GetadswitchResultBean>?) {
                    // Status 200 saves hardwareinfo, privacyId and isMonitor before the caller is
                    // told. A missing data object saves empty strings.
                    if (model != null && model.status == 200) {
                        BaseModuleSpUtils.getInstance().putString("hardwareinfo", model.data?.hardwareInfo?:"")
                        BaseModuleSpUtils.getInstance().putString("privacyId", model.data?.privacyId?:"")
                        BaseModuleSpUtils.getInstance().putString("isMonitor",model.data?.isMonitor?:"")

                        callback.onSuccess(model)
                        Log.e("qin", "--------onSuccess" + model.data)
                    } else {
                        // A null model gives the text "null", because Kotlin's toString on a null
                        // value returns "null".
                        callback.onFailure(model?.msg.toString())
                    }
                }

                override fun onFailure(msg: String) {
                    Log.e("qin", "--------onFailure" + msg)
                    callback.onFailure(msg)
                }

                override fun onFinish() {
                    Log.e("qin", "--------onFinish")
                    callback.onFinish()
                }

            })
    }

    fun updateUserInfo(context: Context, callback: ApiCallback<BaseResult<GetadswitchResultBean>>) {
        val oaid = BaseModuleSpUtils.getInstance().getString("oaid")
        // A stored non-empty OAID ends the call here with no callback. The !! throws if getString
        // returned null.
        if (oaid!!.length > 0) {
            return
        }
        DeviceIdentifier.register((BaseApplication.instance as Application))
        // 最大重试次数
        val maxRetries = 3
        // 当前重试次数
        val retryCount = AtomicInteger(0)
        GlobalScope.launch(Dispatchers.IO) {
            getOAIDWithRetry(context, callback,retryCount, maxRetries)
        }
    }

    private fun getOAIDWithRetry(
        context: Context,
        callback: ApiCallback<BaseResult<GetadswitchResultBean>>,
        retryCount: AtomicInteger,
        maxRetries: Int
    ) {
        DeviceID.getOAID(context, object : IGetter {
            override fun onOAIDGetComplete(result: String) {
                // The OAID is saved before the upload, so a later updateUserInfo call returns
                // early even if this upload fails.
                BaseModuleSpUtils.getInstance().putString("oaid", result)

                Log.d("qin", "oiad----------------$result")
                // 在这里进行后续的业务逻辑
                update(context, callback,result)
            }

            override fun onOAIDGetError(error: Exception) {
                Log.d("qin", "onOAIDGetErro: ${error.message}")
                // 获取OAID失败时的重试逻辑
                val currentRetry = retryCount.incrementAndGet()
                // With maxRetries = 3, the count after each failure is 1, 2, then 3, so there are
                // three attempts in all, each retry starting 2 seconds after the last failure.
                if (currentRetry < maxRetries) {
                    // 使用暂停函数实现延迟
                    GlobalScope.launch {
                        delay(2000)
                        // The first attempt runs on the IO dispatcher, but retries go to Main.
                        withContext(Dispatchers.Main) {
                            getOAIDWithRetry(context, callback, retryCount, maxRetries)
                        }
                    }
                } else {
                    // On giving up, the callback gets onFailure and the upload still runs with an
                    // empty OAID, so the same callback can then get a second result from update.
                    callback.onFailure("Failed to get OAID after $maxRetries retries.")
                    update(context, callback,"")
                }
            }
        })
    }
    /**
     * The callback gets onSuccess only for status 200. Anything else goes to onFailure.
     */
    fun update(context: Context, callback: ApiCallback<BaseResult<GetadswitchResultBean>>,oaid: String) {
        val initSwitch = MMKVUtils.getObject("initSwitchResultBean", GetadswitchResultBean::class.java)
        val updateuseridBean = UpdateuseridBean(
            oaid,
            initSwitch?.hardwareInfo?:"",
            "hj_hzhjns",
            DeviceModeUtil.getInstance().getAndroidId(context),
            DeviceModeUtil.getInstance().getIMEI(context)
        )
        Log.e("qin", "update--------参数" + updateuseridBean)
        api.updateUserIdentity(updateuseridBean)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseCallback<BaseResult<GetadswitchResultBean>>() {
                override fun onSuccess(model: BaseResult<GetadswitchResultBean>?) {
                    if (model != null && model.status == 200) {

                        callback.onSuccess(model)
                    } else {
                        callback.onFailure(model?.msg.toString())
                    }
                }

                override fun onFailure(msg: String) {

                    callback.onFailure(msg)
                }

                override fun onFinish() {
                    callback.onFinish()
                }

            })
    }

    /**
     * Every entry must have non-null type and seq. One bad entry throws IllegalArgumentException
     * and nothing is sent.
     */
    fun sendLog(content: List<Map<String, Any?>>) {
        // 参数过滤处理
        val filteredList = content.map { params ->
            // 必填参数校验
            require(params["type"] != null) { "type is required" }
            require(params["seq"] != null) { "seq is required" }

            // 过滤null值并转换seq为字符串
            val filteredParams = params.filterValues { it != null }.toMutableMap()
            // Null values are removed first, then seq is replaced by its text, so 5 becomes "5".
            filteredParams["seq"] = params["seq"].toString()
            filteredParams
        }
        Log.e("GlobalApi", "--------logSend logParams: $filteredList")
        logSendApi.logSend(filteredList).subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()
        ).subscribe(object : BaseCallback<String>() {
            override fun onSuccess(model: String) {
                Log.e("GlobalApi", "--------logSend onSuccess: $model")
                //seq自增
                val seq = BaseModuleSpUtils.getInstance().getInt("seq",1)
                // The counter goes up by one for each successful batch, however many entries the
                // batch held. A failure leaves it as it was.
                BaseModuleSpUtils.getInstance().putInt("seq",seq + 1)
            }

            override fun onFailure(msg: String) {
                Log.e("GlobalApi", "--------logSend onFailure: $msg")
            }

            override fun onFinish() {
                Log.e("qin", "--------logSend onFinish")
            }

        })
    }
}

package com.cybetro.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base

import android.app.Application
import android.content.Context
import com.kongzue.dialogx.DialogX
import com.taltalio.hchjnshde.utils.ToastUtils
import com.tencent.mmkv.MMKV
import org.litepal.LitePal

/**
 * The application: opens the stores every screen reads (MMKV, LitePal), DialogX and ToastUtils before the
 * first activity. The ad SDK is started later by the splash (ProductEnvConstance.initsdk).
 */
class BaseApplication : Application() {

    /**
     * Result of ProductEnvConstance.initsdk.
     */
    interface SDKInitCallback {
        fun onInitSuccess()
        fun onInitFailed(code: Int, msg: String)
    }

    companion object {
        lateinit var instance: Context
        lateinit var application: Application
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        application = this
        MMKV.initialize(this)
        LitePal.initialize(this)
        DialogX.init(this)
        ToastUtils.init(this)
    }
}

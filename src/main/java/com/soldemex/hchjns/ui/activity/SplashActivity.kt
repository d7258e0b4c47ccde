package com.soldemex.hchjns.ui.activity

import android.content.Intent
import android.os.Bundle
import com.bravanix.ad.mds.utils.AdModuleSpUtils
import com.bravanix.ad.mds.utils.BaseAdConstants
import com.bravanix.ad.mds.views_notload.DoubleSplashAd
import com.bravanix.ad.mds.views_notload.IAdviewNotLoadSplashListener
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.cybetro.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.BaseApplication
import com.cybetro.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.ProductEnvConstance
import com.cybetro.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.bean.BaseResult
import com.cybetro.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.bean.GetadswitchResultBean
import com.cybetro.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.net.ApiCallback
import com.ok.common.api.GlobalApi
import com.ok.common.base.BaseVMActivity
import com.soldemex.hchjns.databinding.ActivitySplashBinding
import com.soldemex.hchjns.viewmodel.SplashViewMoel
import com.taltalio.hchjnshde.utils.MMKVUtils

/**
 * The launcher: asks the backend for the start switches, reports the user, starts the ad SDK and
 * shows the splash ad, then goes on to IndexMainAcvity. Each step goes on when the one before
 * fails; with no splash ad, DoubleSplashAd's total timeout calls goMain.
 */
class SplashActivity : BaseVMActivity<SplashViewMoel, ActivitySplashBinding>(), IAdviewNotLoadSplashListener {

    private var doubleSplashAd: DoubleSplashAd? = null

    override fun initView(savedInstanceState: Bundle?) {
        GlobalApi.getadswitch(object : ApiCallback<BaseResult<GetadswitchResultBean>> {
            override fun onSuccess(result: BaseResult<GetadswitchResultBean>?) {
                // Read back by the next getadswitch/update request and by LogSendInterceptor.
                MMKVUtils.saveObject("initSwitchResultBean", result?.data)
            }

            override fun onFailure(errorMessage: String?) {
            }

            // Comes after success and failure alike.
            override fun onFinish() {
                GlobalApi.updateUserInfo(this@SplashActivity, object : ApiCallback<BaseResult<GetadswitchResultBean>> {
                    override fun onSuccess(result: BaseResult<GetadswitchResultBean>?) {
                    }

                    override fun onFailure(errorMessage: String?) {
                    }

                    override fun onFinish() {
                    }
                })
                ProductEnvConstance.initsdk(object : BaseApplication.SDKInitCallback {
                    override fun onInitSuccess() {
                        loadSplashAd()
                    }

                    override fun onInitFailed(code: Int, msg: String) {
                        goMain()
                    }
                })
            }
        })
    }

    private fun loadSplashAd() {
        // The same choice of ids as GMAds.init makes for its config: the plain ones only for "0".
        val splash = DoubleSplashAd(this, this)
        doubleSplashAd = splash
        if (AdModuleSpUtils.getInstance().getString(BaseAdConstants.ISMONITOR) == "0") {
            splash.loadDoubleSplashAd(BaseAdConstants.Splash_Id1, BaseAdConstants.Splash_Id2, mBinding.frameLayout)
        } else {
            splash.loadDoubleSplashAd(BaseAdConstants.Splash_Id1_guiyin, BaseAdConstants.Splash_Id2_guiyin, mBinding.frameLayout)
        }
    }

    override fun goMain() {
        startActivity(Intent(this, IndexMainAcvity::class.java))
        finish()
    }

    override fun onResume() {
        super.onResume()
        doubleSplashAd?.onResume()
    }

    override fun onPause() {
        super.onPause()
        doubleSplashAd?.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        doubleSplashAd?.onDestroy()
    }

    override fun onTrigger(adUnitId: String) {
    }

    override fun onSuccess(ad: CSJSplashAd, adUnitId: String) {
    }

    override fun onError(msg: String) {
    }

    override fun onAdShow(ad: CSJSplashAd, adUnitId: String) {
    }

    override fun onAdClick(ad: CSJSplashAd, adUnitId: String) {
    }

    override fun onAdClose(ad: CSJSplashAd, adUnitId: String) {
    }
}

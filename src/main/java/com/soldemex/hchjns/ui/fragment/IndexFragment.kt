/*
 * Home screen with three buttons: send, receive and install. On startup, and for the first two
 * buttons, it puts video or interstitial ads between the user and the next screen, based on the
 * stored "app_process" value and on timed flags. type_proces names the step whose ad is in flight.
 * When that ad closes, onAdClose resumes the step, and each load's own onAdLoadFailed resumes it
 * at once when the ad fails. For process "1" or "2" the startup chain runs: interstitial, then
 * guide dialog, then video and/or interstitial, then agreement dialog, then feed ad. initData must
 * run before any of this, because the chain reads app_process and newGromoreFeedAd.
 */
package com.soldemex.hchjns.ui.fragment

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log

import androidx.fragment.app.activityViewModels

import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.soldemex.hchjns.databinding.FragmentIndexBinding
import com.soldemex.hchjns.ui.activity.AppSendListActivity
import com.soldemex.hchjns.ui.activity.DownLoadActivity
import com.soldemex.hchjns.ui.activity.ReceiverScanActivity
import com.soldemex.hchjns.ui.activity.ReciverGetPermissonActivity
import com.soldemex.hchjns.viewmodel.IndexViewModel
import com.soldemex.hchjns.viewmodel.SharedViewModel
import com.cybetro.wifiwnmyfhq3by.ad.NewGroMoreFeedAdManager
import com.cybetro.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.utils.BaseModuleSpUtils
import com.taltalio.hchjnshde.ui.dialog.FunctionGuideDialog
import com.taltalio.hchjnshde.ui.dialog.UserAgreementDialog
import com.taltalio.hchjnshde.utils.SpUtils
import com.bravanix.ad.mds.IAdView
import com.bravanix.ad.mds.IAdViewListener
import com.bravanix.ad.mds.manager.AdManager
import com.bravanix.ad.mds.utils.AdModuleSpUtils
import com.ok.common.base.BaseVMFragment
import com.ok.common.ext.launch

/**
 * The fragment passes itself as the listener to every AdManager load, so all its ads report to the
 * same callbacks; the flows advance only from onAdShow and onAdClose.
 */
class IndexFragment : BaseVMFragment<IndexViewModel, FragmentIndexBinding>(), IAdViewListener {

    /**
     * Stays false until initView runs, and is true only when all four permission checks pass.
     */
    var allPermissionsGranted = false
    private val sharedViewModel: SharedViewModel by activityViewModels() // 共享 ViewModel
    /**
     * Created in initData to draw into frameContentIndex; loadAd is the last step of each startup
     * path.
     */
    var newGromoreFeedAd: NewGroMoreFeedAdManager? = null
    /**
     * "0" makes both buttons open their screens with no ad. "1" and "2" start the startup chain.
     * Any other value starts nothing at startup, but the buttons still show ads because they only
     * test for "0".
     */
    var app_process: String? = null
    /**
     * Must be set before each load, because the shared listener can only tell ads apart by this
     * tag.
     */
    var type_proces:String?=null

    override fun initView(savedInstanceState: Bundle?) {
        // On API 30, for example, sendGranted and recivedGranted both test READ_EXTERNAL_STORAGE.
        // On 33 and up they test separate media permissions.
        val sendGranted = if (Build.VERSION.SDK_INT >= 33)
            XXPermissions.isGranted(requireActivity(), Permission.READ_MEDIA_IMAGES, Permission.READ_MEDIA_VIDEO)
        else
            XXPermissions.isGranted(requireActivity(), Permission.READ_EXTERNAL_STORAGE)
        val recivedGranted = XXPermissions.isGranted(
            requireActivity(),
            if (Build.VERSION.SDK_INT >= 33) Permission.READ_MEDIA_AUDIO else Permission.READ_EXTERNAL_STORAGE
        )
        val callLogGranted = XXPermissions.isGranted(requireActivity(), Permission.WRITE_CALL_LOG)
        val contactGranted = XXPermissions.isGranted(requireActivity(), Permission.WRITE_CONTACTS)

        // Computed in initView and again on each resume, so permissions granted on another
        // screen count when the user comes back. The receive handlers read this value.
        allPermissionsGranted =
            sendGranted && recivedGranted &&  callLogGranted && contactGranted
    }

    override fun onResume() {
        super.onResume()
        // initView only recomputes the permission flag and never reads savedInstanceState, so null
        // is harmless here.
        initView(null)
    }

    override fun initListener() {
        super.initListener()

        // The list screen opens after the ad, from onAdClose's "旧机发送" branch, or from
        // onAdLoadFailed when no ad could load; request code 101 is used on every path.
        mBinding.rvSend.setOnClickListener {
            type_proces="旧机发送"
            sharedViewModel.setFromOtherActivity(true) // 设置为 true，表示从其他 Activity 返回
            if (app_process.equals("0")){
                startActivityForResult(Intent(requireActivity(), AppSendListActivity::class.java), 101)
            }else{
                // While the stored flag reads true, the interstitial branch is taken instead of
                // the video.
                if (!SpUtils.getInstance().getBooleanWithTimeoutCheck("is_used_send")){
                    AdManager.loadVideo(requireActivity(), this, object : AdManager.AdLoadListener{
                        override fun onAdLoadFailed(adView: IAdView?) {
                            Log.e("IndexFragment", "onAdLoadFailedloadVideo" )
                            // A failed video also sets the flag, so the next click tries the
                            // interstitial rather than the video again.
                            SpUtils.getInstance().putBooleanWithTimeout("is_used_send", true)
                            startActivityForResult(Intent(requireActivity(), AppSendListActivity::class.java), 101)

                        }

                    }){
                        // Each load site writes its own "ocode": 13 and 14 here, 15 and 16 for
                        // receive, 2 at startup, 4, 5 and 6 in the guide flow, and 17 in
                        // onAdClose.
                        BaseModuleSpUtils.getInstance().putInt("ocode",13)
                    }
                }else{
                    AdManager.loadChapin(requireActivity(), this, object : AdManager.AdLoadListener{
                        override fun onAdLoadFailed(adView: IAdView?) {
                            Log.e("IndexFragment", "onAdLoadFailedloadChapin" )
                            // A failed interstitial leaves the flag alone, so later clicks stay on
                            // this branch.
                            startActivityForResult(Intent(requireActivity(), AppSendListActivity::class.java), 101)


                        }

                    }){
                        BaseModuleSpUtils.getInstance().putInt("ocode",14)
                    }
                }
            }
        }

        // Mirrors the send flow, but the target screen is the scanner when allPermissionsGranted,
        // else the permission screen.
        mBinding.rvRecevied.setOnClickListener {
            type_proces="新机接收"
            sharedViewModel.setFromOtherActivity(true)
            if (app_process.equals("0")) {
                if (allPermissionsGranted) {
                    launch(ReceiverScanActivity::class.java)
                } else {
                    launch(ReciverGetPermissonActivity::class.java)
                }
            }else{
                // The receive button checks its own "is_used_recived" flag, which onAdShow sets.
                if (!SpUtils.getInstance().getBooleanWithTimeoutCheck("is_used_recived")){
                    AdManager.loadVideo(requireActivity(), this, object : AdManager.AdLoadListener{
                        override fun onAdLoadFailed(adView: IAdView?) {
                            // Set on failure for the same reason as the send flag: the next click
                            // moves to the interstitial.
                            SpUtils.getInstance().putBooleanWithTimeout("is_used_recived", true)

                            if (allPermissionsGranted) {
                                launch(ReceiverScanActivity::class.java)
                            } else {
                                launch(ReciverGetPermissonActivity::class.java)
                            }
                        }

                    }){
                        BaseModuleSpUtils.getInstance().putInt("ocode",15)
                    }
                }else{
                    AdManager.loadChapin(requireActivity(), this, object : AdManager.AdLoadListener{
                        override fun onAdLoadFailed(adView: IAdView?) {
                            if (allPermissionsGranted) {
                                launch(ReceiverScanActivity::class.java)
                            } else {
                                launch(ReciverGetPermissonActivity::class.java)
                            }
                        }

                    }){
                        BaseModuleSpUtils.getInstance().putInt("ocode",16)
                    }
                }
            }

        }

        // Install opens its screen directly, with no ad and no tag.
        mBinding.rvInstall.setOnClickListener {
            launch(DownLoadActivity::class.java)
        }

    }

    override fun initData() {
        // "0" picks the first ad slot id; any other value picks the second.
        if (AdModuleSpUtils.getInstance().getString("isMonitor").equals("0")){
            newGromoreFeedAd= NewGroMoreFeedAdManager(requireActivity(),"103481691",mBinding.frameContentIndex)
        }else{
            newGromoreFeedAd= NewGroMoreFeedAdManager(requireActivity(),"103463641",mBinding.frameContentIndex)
        }
        // Read after the feed manager is built, so every later path can reach newGromoreFeedAd.
        app_process = SpUtils.getInstance().getString("app_process")
        when (app_process) {
            "0" -> {
                // With "0" nothing is loaded at startup; only the log runs.
                Log.e("IndexFragment", "第一个进程黑名单逻辑" + app_process)
            }

            "1" -> {
               app_process_1()
            }

            "2" -> {
                app_process_2()
            }

            else -> {
            }
        }

    }

    /**
     * Sets the startup tag, so closing this interstitial shows the guide dialog through onAdClose,
     * and a failed load shows it at once.
     */
    fun app_process_2() {
        type_proces="第一次进首页插屏"
        AdManager.loadChapin(requireActivity(), this, object :
            AdManager.AdLoadListener {
            override fun onAdLoadFailed(adView: IAdView?) {
                Log.i("IndexFragment", "首页流程3插屏加载失败")
                showFunctionGuideDialog(requireActivity())
          }

            }){
            BaseModuleSpUtils.getInstance().putInt("ocode",2)
        }
    }

    /**
     * Same steps as app_process_2. The two processes differ later: when the guide is closed, "1"
     * goes to the agreement dialog.
     */
    fun app_process_1() {
        type_proces="第一次进首页插屏"
        AdManager.loadChapin(requireActivity(), this, object :
            AdManager.AdLoadListener {
            override fun onAdLoadFailed(adView: IAdView?) {
                Log.e("IndexFragment", "首页流程1插屏加载失败")
               showFunctionGuideDialog(requireActivity())
            }
        }){
            BaseModuleSpUtils.getInstance().putInt("ocode",2)
        }
    }


    /**
     * The dialog cannot be cancelled, so one of its two buttons must run. The button path goes
     * video, then interstitial, then agreement. The close path goes interstitial, then agreement
     * or the feed ad.
     */
    private fun showFunctionGuideDialog(context: Context) {
        val dialog = FunctionGuideDialog(context)
        dialog.setCancelable(false)
        dialog.setOnGuideDialogListener(object : FunctionGuideDialog.onGuideDialogListener {
            override fun btnOnclick() {
                dialog.dismiss()
                // Tagged before the video loads, so its close triggers the follow-up interstitial
                // in onAdClose.
                type_proces="功能弹窗点击"
                AdManager.loadVideo(requireActivity(), this@IndexFragment, object : AdManager.AdLoadListener{
                    override fun onAdLoadFailed(adView: IAdView?) {
                        // The tag switches before the interstitial loads, so its close leads to
                        // the agreement dialog rather than yet another interstitial.
                        type_proces="功能弹窗点击后插屏"
                        AdManager.loadChapin(requireActivity(), this@IndexFragment, object : AdManager.AdLoadListener {
                            override fun onAdLoadFailed(adView: IAdView?) {
                                // showAgreementtDialog loads the feed once, at once when the
                                // user has already agreed, else when the dialog is accepted.
                                showAgreementtDialog()
                            }
                        }){
                            BaseModuleSpUtils.getInstance().putInt("ocode",6)
                        }

                    }

                }){
                    BaseModuleSpUtils.getInstance().putInt("ocode",4)
                }
            }

            override fun btnOnclose() {
                dialog.dismiss()
                // This tag makes onAdClose repeat the same "1"-versus-other choice as the failure
                // handler below.
                type_proces="功能弹窗关闭广告"
                AdManager.loadChapin(requireActivity(), this@IndexFragment, object :
                    AdManager.AdLoadListener {
                    override fun onAdLoadFailed(adView: IAdView?) {
                        // With app_process "1" the agreement step follows (it loads the feed ad).
                        // Any other value loads the feed ad directly, and newGromoreFeedAd is
                        // non-null because initData always assigns it.
                        if (app_process.equals("1")){
                          showAgreementtDialog()
                        }else{
                            newGromoreFeedAd!!.loadAd()
                        }
                    }
                }){
                    BaseModuleSpUtils.getInstance().putInt("ocode",5)
                }
            }
        })

        dialog.show()
    }

    fun showAgreementtDialog() {
        // Already agreed: no dialog, and the feed loads at once, as accepting the dialog loads it.
        if (SpUtils.getInstance().getBoolean("is_agreement")) {
            newGromoreFeedAd?.loadAd()
            return
        }
        // Placed after the agreement check, so an agreed user still gets the feed. requireActivity
        // below throws when the fragment is not attached.
        if (!isAdded||isDetached)return
        val userDialog = UserAgreementDialog(requireActivity())
        userDialog.show()
        // Shows the stored privacyId inside the greeting text.
        userDialog.setPrivateId("您好(" + BaseModuleSpUtils.getInstance().getString("privacyId")+")")
        userDialog.setCancelable(false)
        userDialog.setOnAgreementListener(object : UserAgreementDialog.AgreementDialogListner {
            override fun onDialogListener(b: Boolean?) {
                // Passes on the dialog's choice: true means accept, false means decline.
                onAgreementClick(b!!)
            }

            fun onAgreementClick(clickType: Boolean) {
                // Accepting saves "is_agreement", so later calls skip the dialog and load the feed
                // directly. Declining finishes the host activity.
                if (clickType) {
                    SpUtils.getInstance().putBoolean("is_agreement", true)
                    newGromoreFeedAd?.loadAd()
                } else {
                    activity?.finish()
                }
            }
        })
    }
    /**
     * Sets only the two button flags. Writing them when the ad shows, not when it closes, records
     * the use even if the close callback never arrives.
     */
    override fun onAdShow(adView: IAdView) {
        when(type_proces){
            "旧机发送"-> {
                SpUtils.getInstance().putBooleanWithTimeout("is_used_send", true)
            }
            "新机接收"->{
                SpUtils.getInstance().putBooleanWithTimeout("is_used_recived", true)
            }
        }
    }

    /**
     * Example for process "1": the startup ad closes and the guide shows. Its button starts the
     * video, whose close retags and loads an interstitial. That close opens the agreement dialog,
     * and accepting it loads the feed.
     */
    override fun onAdClose(adView: IAdView) {
        when(type_proces){
            "第一次进首页插屏"-> {
                sharedViewModel.setFromOtherActivity(true)
                showFunctionGuideDialog(requireActivity())
            }
            "功能弹窗点击"->{
                // Retagged before loading, so this interstitial's close takes the agreement branch
                // below.
                type_proces="功能弹窗点击后插屏"
                AdManager.loadChapin(requireActivity(), this@IndexFragment, object :
                    AdManager.AdLoadListener {
                    override fun onAdLoadFailed(adView: IAdView?) {
                        showAgreementtDialog()
                    }
                }){
                    BaseModuleSpUtils.getInstance().putInt("ocode",6)
                }
            }
            "功能弹窗点击后插屏"->{
               showAgreementtDialog()
            }
            "功能弹窗关闭广告"->{
                sharedViewModel.setFromOtherActivity(true)
                Log.i("IndexFragment", "onAdClose: 功能弹窗关闭广告"+app_process)
                if (app_process.equals("1")){
                    showAgreementtDialog()
                }else{
                    // The only place that writes ocode 17: the non-"1" path after the guide's
                    // close interstitial.
                    BaseModuleSpUtils.getInstance().putInt("ocode",17)
                    newGromoreFeedAd!!.loadAd()
                }
            }
            "旧机发送"-> {
                // Same target and request code 101 as the send button's own failure path.
                startActivityForResult(Intent(requireActivity(), AppSendListActivity::class.java), 101)
            }
            "新机接收"->{
                // Uses the permission flag as last computed by initView or onResume.
                if (allPermissionsGranted) {
                    launch(ReceiverScanActivity::class.java)
                } else {
                    launch(ReciverGetPermissonActivity::class.java)
                }
            }
        }
    }

    /**
     * The remaining callbacks are empty; the flows advance only through onAdShow, onAdClose and
     * each load's onAdLoadFailed.
     */
    override fun onAdClick(adView: IAdView) {

    }

    override fun onError(msg: String) {

    }

    override fun onLoadError(adView: IAdView) {

    }

    override fun onLoad(adView: IAdView) {
    }

    override fun onTimeOut() {

    }

    override fun onNoAd() {

    }

    override fun onSkipped() {

    }

    override fun onSuccess(adView: IAdView) {

    }

    override fun onTrigger(adView: IAdView) {

    }


}

/*
 * Builds the "我的" (profile) screen and fills it with data. initView sets the header title.
 * initData picks one of two feed-ad unit ids from the stored "isMonitor" flag, loads that ad into
 * the content frame, stores an "ocode" value and shows the app version. initListener wires four
 * rows: two rows open agreement pages in HtmlActivity, one opens the complaint screen and one
 * shows a contact popup.
 */
package com.soldemex.hchjns.ui.fragment

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import com.soldemex.hchjns.databinding.FragmentWodeBinding
import com.soldemex.hchjns.ui.activity.ComplaintBoxActivity
import com.soldemex.hchjns.viewmodel.IndexViewModel
import com.cybetro.wifiwnmyfhq3by.ad.NewGroMoreFeedAdManager
import com.cybetro.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.utils.BaseModuleSpUtils
import com.cybetro.wifiwnmyfhq3by.ui.activity.HtmlActivity
import com.taltalio.hchjnshde.ui.dialog.ContactUsPopup
import com.bravanix.ad.mds.utils.AdModuleSpUtils
import com.lxj.xpopup.XPopup
import com.ok.common.base.BaseVMFragment

/**
 * description: 我的
 */
class WodeFragment :BaseVMFragment<IndexViewModel,FragmentWodeBinding>(){

    private lateinit var contactuspopup: ContactUsPopup
    private var newGromoreFeedAd: NewGroMoreFeedAdManager? = null

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.headCenterTitle.text="我的"
    }

    override fun initData() {
        // Only the exact string "0" selects the first unit id; any other value returned for
        // "isMonitor" selects the second.
        if (AdModuleSpUtils.getInstance().getString("isMonitor") == "0") {
            newGromoreFeedAd = NewGroMoreFeedAdManager(requireActivity(), "103481691", mBinding.contentLayouFrame)
        } else {
            newGromoreFeedAd = NewGroMoreFeedAdManager(requireActivity(), "103463641", mBinding.contentLayouFrame)
        }
        BaseModuleSpUtils.getInstance().putInt("ocode",71)
        // Both branches above assign the manager, so the safe call reaches loadAd here.
        newGromoreFeedAd?.loadAd()
        // The version text comes from getAppVersionName below, which falls back to "未知版本" when the
        // package lookup fails.
        mBinding.mAppEdition.text= getAppVersionName(requireActivity())
    }

    override fun initListener() {
        // 用户协议
        mBinding.mUserAgreement.setOnClickListener {
            val intent = Intent(requireContext(), HtmlActivity::class.java)
            // HtmlActivity gets the page address through the "url" extra and its heading through
            // the "title" extra.
            intent.putExtra("url", "https://agreement.example/user-agreement.html")
            intent.putExtra("title", "用户协议")
            requireContext().startActivity(intent)
        }
        // 隐私政策
        mBinding.mPrivacyPolicy.setOnClickListener {
            val intent = Intent(requireContext(), HtmlActivity::class.java)
            intent.putExtra("url", "https://agreement.example/privacy-policy.html")
            intent.putExtra("title", "隐私政策")
            startActivity(intent)
        }
        // 投诉举报
        mBinding.mComplaintBox.setOnClickListener {
            startActivity(Intent(requireContext(),ComplaintBoxActivity::class.java))
        }
        // 联系我们
        mBinding.mContactUs.setOnClickListener {
            showContactUsPopup()
        }
    }

    //联系我们弹窗
    private fun showContactUsPopup() {
        // A new popup is created on every click and replaces the field. The lateinit field stays
        // uninitialised until the first click, so nothing else may read it before then.
        contactuspopup = ContactUsPopup(requireContext())
        // The back key closes the popup, but a tap outside it does not.
        val builder =  XPopup.Builder(requireActivity())
            .dismissOnBackPressed(true) // 按返回键关闭弹窗
            .dismissOnTouchOutside(false) // 点击外部不关闭弹窗
        builder
            .asCustom(contactuspopup)
            .show()


    }

    /**
     * This looks up the app's own package with flag 0 and returns its versionName.
     */
    fun getAppVersionName(context: Context): String {
        return try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            packageInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            "未知版本"
        }
    }


}

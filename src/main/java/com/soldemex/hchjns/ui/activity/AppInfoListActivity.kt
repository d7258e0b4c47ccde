/*
 * Lets the user pick installed apps from a four-column grid and returns up to five of them to the
 * calling screen as the activity result. initData starts a feed ad, shows a loading dialog and
 * asks the view model for the list. The observer then fills the adapter and the confirm label.
 * Item taps and adapter callbacks keep mSelectedItems and that label in step. Because
 * appInfoAdapter is assigned only in initData, initListener and the observer must run after it.
 * After a 500 ms delay, AdManager.loadChapin is called on the first scroll and on item taps until
 * onAdClose sets isonScrolled_showAD.
 */
package com.soldemex.hchjns.ui.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.lifecycleScope
import com.soldemex.hchjns.bean.AppInfoBean
import com.soldemex.hchjns.databinding.ActivityAppInfoListBinding
import com.soldemex.hchjns.ui.adapter.AppInfoAdapter
import com.soldemex.hchjns.viewmodel.AppInfoListViewModel
import com.cybetro.wifiwnmyfhq3by.ad.NewGroMoreFeedAdManager
import com.cybetro.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.utils.BaseModuleSpUtils
import com.bravanix.ad.mds.IAdView
import com.bravanix.ad.mds.IAdViewListener
import com.bravanix.ad.mds.manager.AdManager
import com.bravanix.ad.mds.utils.AdModuleSpUtils
import com.ok.common.base.BaseVMActivity
import java.io.Serializable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AppInfoListActivity : BaseVMActivity<AppInfoListViewModel, ActivityAppInfoListBinding>(),
    AppInfoAdapter.OnSelectionChangeListener,IAdViewListener {
    private lateinit var appInfoAdapter: AppInfoAdapter
    /**
     * Stays false until an ad tagged with the list type closes, and while false every item tap
     * tries to load an ad.
     */
    var isonScrolled_showAD = false
    private var newGromoreFeedAd: NewGroMoreFeedAdManager? = null
    var showADtype: String? = null
    /**
     * Shown as the selected count when a list arrives, and it stays 0 within this class.
     */
    private var currentSize: Int? = 0
    /**
     * Empty until the first emission, so the select-all button uses it to tell whether loading has
     * finished.
     */
    private var appsendlist: List<AppInfoBean> = emptyList()
    private var mSelectedItems: List<AppInfoBean> = emptyList()


    override fun initView(savedInstanceState: Bundle?) {
        mViewModel.init(this)
        mBinding.imgBack.setOnClickListener {
            finish()
        }
        mBinding.apply {
            // 全选/反选
            btnSelectType.setOnClickListener {
                if (appsendlist.isNotEmpty()) {
                    // The button's own label holds the mode: if it reads select-all, every item is
                    // selected and the label flips, otherwise the selection is reversed and the
                    // label flips back.
                    val isSelectAll = btnSelectType.text == "全选"
                    if (isSelectAll) {
                        appInfoAdapter.toggleAllSelection(true)
                        btnSelectType.text = "取消全选"
                    } else {
                        appInfoAdapter.reverseSelection()
                        btnSelectType.text = "全选"
                    }
                } else {
                    Toast.makeText(this@AppInfoListActivity, "请先等待获取应用列表", Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }

        mBinding.btnAppinfoSend.setOnClickListener {
            // Caps the result at five, so if ten apps are selected only the first five in adapter
            // order are returned.
            val selectedItems = appInfoAdapter.getSelectedItems().take(5) // 获取选中的前5个应用

            if (selectedItems.isNotEmpty()) {
                val resultIntent = Intent()
                resultIntent.putExtra("selectedApps", selectedItems as Serializable)
                // The caller reads the "selectedApps" extra under this result code.
                setResult(AppSendListActivity.RESULT_CODE_APP_SELECTED, resultIntent)
                finish()
            } else {
                Toast.makeText(this, "至少选择一个应用", Toast.LENGTH_SHORT).show()
            }

        }
    }

    override fun initData() {
        // Only an exact stored "0" picks the first unit, and any other value, including a missing
        // one, picks the second.
        if (AdModuleSpUtils.getInstance().getString("isMonitor") == "0") {
            newGromoreFeedAd = NewGroMoreFeedAdManager(
                this,
                "FEED_AD_UNIT_ID_PLACEHOLDER_1",
                mBinding.frameContent
            )
        } else {
            newGromoreFeedAd = NewGroMoreFeedAdManager(
                this,
                "FEED_AD_UNIT_ID_PLACEHOLDER_2",
                mBinding.frameContent
            )
        }
        newGromoreFeedAd?.loadAd()

        // Dismissed by the observer on the first emission, and again in onDestroy.
        showLoading("正在加载，请等待")
        mViewModel.getAppInfoList()


        appInfoAdapter = AppInfoAdapter(emptyList(),context = this)
        appInfoAdapter.setSelectionListener(this)
        mBinding.recyAppinfoList.run {
            layoutManager = GridLayoutManager(this@AppInfoListActivity, 4)
            // With no animator, notifyItemChanged redraws a tile without a change animation.
            itemAnimator = null
            adapter = appInfoAdapter
            // Captured by the scroll listener so that only the first downward scroll of more than
            // 10 px is handled, and it is cleared even when no ad is loaded.
            var isFirstScroll = true

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // For example, dy 4 is ignored, while dy 12 triggers once and later scrolls do
                    // nothing.
                    if (dy > 10 && isFirstScroll) {
                        if (!isonScrolled_showAD) {
                            showADtype = "滑动列表"
                            lifecycleScope.launch {
                                // Runs in lifecycleScope, so the load is cancelled if the activity
                                // is destroyed during the delay.
                                delay(500)
                                AdManager.loadChapin(
                                    this@AppInfoListActivity,
                                    this@AppInfoListActivity,
                                    object : AdManager.AdLoadListener {
                                        override fun onAdLoadFailed(ad: IAdView?) {

                                        }

                                    }
                                ) {
                                    BaseModuleSpUtils.getInstance().putInt("ocode", 46)

                                }
                            }
                        }
                        isFirstScroll = false
                    }
                }
            })

        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun initObserve() {
        mViewModel.appInfoList.observe(this) {
            dismissLoading()
            // Written on every emission of the list.
            BaseModuleSpUtils.getInstance().putInt("ocode", 45)
            appsendlist = it
            appInfoAdapter.setList(it)
            mBinding.btnAppinfoSend.text = "确认(${currentSize}/${it.size})"
        }
    }

    override fun initListener() {
        super.initListener()
        appInfoAdapter.setOnItemClickListener { adapter, view, index ->
            appsendlist[index].isSelected = !appsendlist[index].isSelected
            adapter.notifyItemChanged(index)
            mSelectedItems = (adapter as AppInfoAdapter).getSelectedItems()
            mBinding.btnAppinfoSend.text = "确认(${mSelectedItems.size}/${appsendlist.size})"
            mBinding.btnSelectType.text =
                if (mSelectedItems.size == appsendlist.size) "取消全选" else "全选"
            // Unlike the scroll trigger, this repeats on every tap until an ad close sets the
            // flag.
            if (!isonScrolled_showAD) {
                showADtype = "滑动列表"
                lifecycleScope.launch {
                    delay(500)
                    AdManager.loadChapin(
                        this@AppInfoListActivity,
                        this@AppInfoListActivity,
                        object : AdManager.AdLoadListener {
                            override fun onAdLoadFailed(ad: IAdView?) {

                            }

                        }
                    ) {
                        BaseModuleSpUtils.getInstance().putInt("ocode", 46)

                    }
                }
            }

        }

    }

    /**
     * Invoked by the adapter through setSelectionListener, and it updates only the count label,
     * not the select-all label.
     */
    override fun onSelectionChanged(selectedItems: List<AppInfoBean>) {
        Log.e("qin", "onSelectionChanged: $selectedItems")
        mSelectedItems = selectedItems

        mBinding.btnAppinfoSend.text = "确认(${mSelectedItems.size}/${appsendlist.size})"
    }

    override fun onDestroy() {
        super.onDestroy()
        dismissLoading()
    }

    override fun onSuccess(adView: IAdView) {

    }

    override fun onAdShow(adView: IAdView) {

    }

    override fun onLoad(adView: IAdView) {

    }

    override fun onLoadError(adView: IAdView) {

    }

    /**
     * Both triggers set this tag, so closing one of their ads stops further tap-triggered loads.
     */
    override fun onAdClose(adView: IAdView) {
        if (showADtype== "滑动列表"){
            isonScrolled_showAD = true
        }
    }

    override fun onError(msg: String) {

    }

    override fun onAdClick(adView: IAdView) {

    }

    override fun onTrigger(adView: IAdView) {

    }

    override fun onTimeOut() {

    }

    override fun onNoAd() {

    }

    override fun onSkipped() {

    }

}

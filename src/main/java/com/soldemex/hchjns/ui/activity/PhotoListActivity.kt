/*
 * Shows a grid of photos passed in through the launching intent, lets the user select photos one
 * at a time or all at once, and returns the list with its selection flags as the activity result.
 * initView must run before initData, because it fills albumId and photoList, which the adapter and
 * the confirm button then use. A feed ad is loaded into the content frame on start. An
 * interstitial is requested after an item tap or after the first scroll past 10 pixels, and
 * requests stop once one such ad is closed. Selection state lives on the PhotoBean objects
 * themselves, which the adapter and the select-all button share.
 */
package com.soldemex.hchjns.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.lifecycle.lifecycleScope
import com.soldemex.hchjns.bean.PhotoBean
import com.soldemex.hchjns.databinding.ActivityPhotoListBinding
import com.soldemex.hchjns.ui.adapter.PhotoListAdapter
import com.soldemex.hchjns.utils.GridSpacingItemDecoration
import com.soldemex.hchjns.viewmodel.PhotoListViewModel
import com.cybetro.wifiwnmyfhq3by.ad.NewGroMoreFeedAdManager
import com.cybetro.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.utils.BaseModuleSpUtils
import com.bravanix.ad.mds.IAdView
import com.bravanix.ad.mds.IAdViewListener
import com.bravanix.ad.mds.manager.AdManager
import com.bravanix.ad.mds.utils.AdModuleSpUtils
import com.ok.common.base.BaseVMActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PhotoListActivity : BaseVMActivity<PhotoListViewModel, ActivityPhotoListBinding>(), IAdViewListener {

    private lateinit var photoAdapter: PhotoListAdapter
    private var selectAll = false
    /**
     * The adapter shows these same objects, so flipping isSelected here changes what the adapter
     * draws and what is returned.
     */
    private lateinit var photoList:  List<PhotoBean>
    var albumId :Long = 0L
    private var newGromoreFeedAd: NewGroMoreFeedAdManager? = null

    /**
     * Becomes true only in onAdClose when showADtype holds the scroll label. After that, neither
     * the tap path nor the scroll path requests another interstitial.
     */
    private var isonScrolled_showAD=false
    private var showADtype=""

    override fun initView(savedInstanceState: Bundle?) {
        albumId  = intent.getLongExtra("albumId",0L)
        // The !! throws if the extra is absent, so callers must always pass "photoList".
        photoList  = intent.getParcelableArrayListExtra<PhotoBean>("photoList")!!
    }
    override fun initData() {
        // The ad id depends on the "isMonitor" value: exactly "0" picks the first id, and any
        // other value picks the second.
        if (AdModuleSpUtils.getInstance().getString("isMonitor")=="0"){
            newGromoreFeedAd = NewGroMoreFeedAdManager(this, "103481691", mBinding.frameContent)
        }else{
            newGromoreFeedAd = NewGroMoreFeedAdManager(this, "103463641", mBinding.frameContent)

        }
        BaseModuleSpUtils.getInstance().putInt("ocode",41)
        newGromoreFeedAd?.loadAd()

        photoAdapter = PhotoListAdapter()
        mBinding.recyPhotoList.layoutManager = GridLayoutManager(this, 3)    // 每行三列
        mBinding.recyPhotoList.addItemDecoration(GridSpacingItemDecoration(3, 20, true))
        mBinding.recyPhotoList.adapter = photoAdapter
        // Each tap flips one photo's flag, redraws only that cell and refreshes the count. Until a
        // scroll-labelled interstitial has been closed, every tap also schedules an ad request 500
        // ms later.
        photoAdapter.setOnItemClickListener { adapter, view, position ->
            val photo = adapter.data[position] as PhotoBean
            // 切换选中状态
            photo.isSelected = !photo.isSelected
            photoAdapter.notifyItemChanged(position)  // 刷新该项
            updateConfirmCount()
            if (!isonScrolled_showAD) {
                showADtype = "滑动列表"
                lifecycleScope.launch {
                    delay(500)
                    AdManager.loadChapin(
                            activity = this@PhotoListActivity,
                            listener = this@PhotoListActivity,
                            adLoadListener = object : AdManager.AdLoadListener {
                                override fun onAdLoadFailed(ad: IAdView?) {
                                }
                            }
                    ) {
                        // This is the trailing block passed to loadChapin; it stores 42 under
                        // "ocode", where initData stored 41.
                        BaseModuleSpUtils.getInstance().putInt("ocode",42)
                    }
                }
            }

        }
        photoAdapter.setList(photoList)
        updateConfirmCount()

        // The listener captures this local flag, so only the first scroll past 10 pixels can
        // request an ad. Later scrolls do nothing, even if that request failed.
        var isFirstScroll = true
        mBinding.nestedScrollView.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            // 从顶部开始向下滚动超过阈值时触发（例如 10 像素）
            if (scrollY > 10 && isFirstScroll) {
                if (!isonScrolled_showAD) {
                    showADtype = "滑动列表"
                    lifecycleScope.launch {
                        delay(500)
                        AdManager.loadChapin(
                                activity = this@PhotoListActivity,
                                listener = this@PhotoListActivity,
                                adLoadListener = object : AdManager.AdLoadListener {
                                    override fun onAdLoadFailed(ad: IAdView?) {
                                    }
                                }
                        ) {
                            BaseModuleSpUtils.getInstance().putInt("ocode", 42)
                        }
                    }
                }

                isFirstScroll = false
            }
        }
    }





    override fun initListener() {
        super.initListener()
        mBinding.imgBack.setOnClickListener {
            finish()
        }
        // The label names the action the next tap will perform, so it is chosen from the old value
        // before selectAll flips. For example, from false the text becomes "取消全选" and every photo
        // becomes selected. Per-item taps never update selectAll.
        mBinding.btnSelectType.setOnClickListener {
            if (selectAll) {
                mBinding.btnSelectType.text = "全选"
            } else {
                mBinding.btnSelectType.text = "取消全选"
            }

            selectAll = !selectAll
            photoList.forEach {
                it.isSelected = selectAll
            }
            // A full refresh is used because every item's flag may have changed.
            photoAdapter.notifyDataSetChanged()
            updateConfirmCount()

        }
        mBinding.btnAppinfoSend.setOnClickListener {
            val resultIntent = Intent()
            // The whole list is returned, not only the selected items, so the receiver must read
            // each PhotoBean's isSelected.
            resultIntent.putParcelableArrayListExtra(
                    "selectedPhotos",
                    ArrayList(photoList)
            )
            // 可附带其他参数，如 albumId
            resultIntent.putExtra("albumId",albumId)
            setResult(RESULT_OK, resultIntent)
            finish()
        }

    }


    fun updateConfirmCount(){


        // Counts the selected items against all adapter items; for example, 2 selected out of 9
        // shows "确认(2/9)".
        mBinding.btnAppinfoSend.text = "确认(${photoAdapter.data.filter { it.isSelected }.size}/${photoAdapter.data.size})"




    }

    override fun onSuccess(adView: IAdView) {

    }

    override fun onLoad(adView: IAdView) {

    }

    override fun onAdShow(adView: IAdView) {

    }

    override fun onTrigger(adView: IAdView) {

    }

    override fun onAdClick(adView: IAdView) {

    }

    /**
     * This activity only ever sets showADtype to the scroll label, so closing any ad started from
     * the tap or scroll path stops further requests.
     */
    override fun onAdClose(adView: IAdView) {
        if (showADtype=="滑动列表"){
            isonScrolled_showAD = true
        }
    }

    override fun onSkipped() {

    }

    override fun onTimeOut() {

    }

    override fun onLoadError(adView: IAdView) {

    }

    override fun onNoAd() {

    }

    override fun onError(msg: String) {

    }



}

/*
 * Lists the device's videos in a three-column grid for multi-selection and hands the chosen ones
 * back to the caller. The view model's list reaches the adapter through the observer in
 * initObserve. Every tap or select-all change passes through onSelectionChanged, which publishes
 * the selection to SharedDataViewModel and refreshes both button labels. The confirm button reads
 * that shared selection back. A feed ad is loaded into frameContent on start, and the first
 * downward scroll requests an interstitial. The adapter is created in initData, so initObserve and
 * initListener need that to have run first.
 */
package com.soldemex.hchjns.ui.activity

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.soldemex.hchjns.bean.VideoItemBean
import com.soldemex.hchjns.databinding.ActivityVideoListBinding
import com.soldemex.hchjns.ui.adapter.VideoListAdapter
import com.soldemex.hchjns.utils.GridSpacingItemDecoration
import com.soldemex.hchjns.viewmodel.SharedDataViewModel
import com.soldemex.hchjns.viewmodel.VideoListViewModel
import com.cybetro.wifiwnmyfhq3by.ad.NewGroMoreFeedAdManager
import com.cybetro.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.utils.BaseModuleSpUtils
import com.bravanix.ad.mds.IAdView
import com.bravanix.ad.mds.IAdViewListener
import com.bravanix.ad.mds.manager.AdManager
import com.bravanix.ad.mds.utils.AdModuleSpUtils
import com.ok.common.base.BaseVMActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Video picker. It returns the selected videos under "selectedVideos" with
 * AppSendListActivity.RESULT_CODE_VIDEO_SELECTED; the current selection is kept in
 * SharedDataViewModel.
 */
class VideoListActivity : BaseVMActivity<VideoListViewModel, ActivityVideoListBinding>(),
    VideoListAdapter.OnSelectionChangeListener, IAdViewListener {

    private lateinit var videoListAdapter: VideoListAdapter
    private lateinit var sharedDataViewModel: SharedDataViewModel
    /**
     * The last list delivered by the view model. Its size is the denominator of the confirm label,
     * and its emptiness gates select-all.
     */
    private var videoList: List<VideoItemBean> = listOf()
    private var newGromoreFeedAd: NewGroMoreFeedAdManager? = null
    /**
     * Marks which flow requested the current interstitial. onAdClose records a close only when it
     * holds the scroll marker.
     */
    private var showADtype: String? = null
    private var isonScrolled_showAD = false

    override fun initView(savedInstanceState: Bundle?) {
        mViewModel.init(this)
        sharedDataViewModel = ViewModelProvider(this)[SharedDataViewModel::class.java]
        mBinding.imgBack.setOnClickListener {
            finish()
        }

        mBinding.btnSelectType.setOnClickListener {
            if (videoList.isNotEmpty()) {
                // The label doubles as state: while it shows the select-all text, a tap selects
                // everything; otherwise a tap clears everything.
                if (mBinding.btnSelectType.text == "全选") {
                    videoListAdapter.toggleAllSelection(true)
                    mBinding.btnSelectType.text = "取消全选"
                } else {
                    videoListAdapter.toggleAllSelection(false)
                    mBinding.btnSelectType.text = "全选"
                }
            } else {
                Toast.makeText(this, "请先等待视频列表获取", Toast.LENGTH_SHORT).show()
            }
        }
        mBinding.btnAppinfoSend.setOnClickListener {
            // Read from the shared view model, which onSelectionChanged keeps in step with the
            // adapter. It is copied into an ArrayList so it can travel as a serializable extra.
            val selectedItems = sharedDataViewModel.selectedVideos.value.orEmpty()
            if (selectedItems.isNotEmpty()) {
                val resultIntent = Intent()
                resultIntent.putExtra("selectedVideos", ArrayList(selectedItems))
                setResult(AppSendListActivity.RESULT_CODE_VIDEO_SELECTED, resultIntent)
                finish()
            } else {
                Toast.makeText(this, "至少选择一个视频", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun initData() {
        BaseModuleSpUtils.getInstance().putInt("ocode", 43)
        // The stored isMonitor flag picks between two feed ad slot ids; both render into
        // frameContent.
        if (AdModuleSpUtils.getInstance().getString("isMonitor") == "0") {
            newGromoreFeedAd = NewGroMoreFeedAdManager(this, "103481691", mBinding.frameContent)
        } else {
            newGromoreFeedAd = NewGroMoreFeedAdManager(this, "103463641", mBinding.frameContent)
        }
        newGromoreFeedAd?.loadAd()

        videoListAdapter = VideoListAdapter(emptyList(), this)
        videoListAdapter.setSelectionListener(this)
        // Three columns, matching the span count given to the spacing decoration so its per-column
        // offsets line up.
        mBinding.recyPhotoList.layoutManager = GridLayoutManager(this, 3)
        mBinding.recyPhotoList.addItemDecoration(GridSpacingItemDecoration(3, 20, true))
        // With no item animator, notifyItemChanged redraws a toggled cell in place instead of
        // animating the change.
        mBinding.recyPhotoList.itemAnimator = null
        mBinding.recyPhotoList.adapter = videoListAdapter

        // Only the first downward scroll of more than 10 px may request the interstitial.
        var isFirstScroll = true
        mBinding.recyPhotoList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 10 && isFirstScroll) {
                    isFirstScroll = false
                    if (!isonScrolled_showAD) {
                        showADtype = "滑动列表"
                        // Waits 500 ms on the main thread, then requests the interstitial. A
                        // failed load is ignored, and the trailing block stores 44 under ocode.
                        CoroutineScope(Dispatchers.Main).launch {
                            delay(500)
                            AdManager.loadChapin(this@VideoListActivity, this@VideoListActivity,
                                object : AdManager.AdLoadListener {
                                    override fun onAdLoadFailed(ad: IAdView?) {
                                    }
                                }) {
                                BaseModuleSpUtils.getInstance().putInt("ocode", 44)
                            }
                        }
                    }
                }
            }
        })

        // The result reaches the adapter through the videoList observer in initObserve, not
        // through a return value.
        mViewModel.getVideoInfoList()
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.videoList.observe(this) { list ->
            videoList = list
            videoListAdapter.setList(list)
            // Re-publishes the adapter's selection so the shared selection and both labels match
            // the new list. For example, the confirm label ends in (0/12) when a 12-video list
            // arrives with nothing selected.
            onSelectionChanged(videoListAdapter.selectedItems)
        }
    }

    override fun initListener() {
        // A tap flips the item's flag, redraws only that cell and re-publishes the whole
        // selection.
        videoListAdapter.setOnItemClickListener { adapter, _, position ->
            val item = videoListAdapter.data[position]
            item.isSelected = !item.isSelected
            adapter.notifyItemChanged(position)
            onSelectionChanged(videoListAdapter.selectedItems)
        }
    }

    override fun onSelectionChanged(selectedItems: List<VideoItemBean>) {
        sharedDataViewModel.selectedVideos.value = selectedItems
        mBinding.btnAppinfoSend.text = "确认(${selectedItems.size}/${videoList.size})"
        // The cancel-all label appears only when every video is selected. The emptiness check
        // keeps an empty list, where 0 equals 0, from showing it. With 5 videos and 2 selected,
        // the confirm label ends in (2/5) and the select-all label stays.
        mBinding.btnSelectType.text = if (videoList.isNotEmpty() && selectedItems.size == videoList.size) "取消全选" else "全选"
    }

    override fun onAdClose(adView: IAdView) {
        // Only the close of an interstitial requested by the scroll sets the flag; the scroll
        // handler requests no interstitial while it is set.
        if (showADtype == "滑动列表") {
            isonScrolled_showAD = true
        }
    }

    override fun onSuccess(adView: IAdView) {
    }

    override fun onTrigger(adView: IAdView) {
    }

    override fun onNoAd() {
    }

    override fun onLoad(adView: IAdView) {
    }

    override fun onLoadError(adView: IAdView) {
    }

    override fun onError(msg: String) {
    }

    override fun onAdClick(adView: IAdView) {
    }

    override fun onAdShow(adView: IAdView) {
    }

    override fun onSkipped() {
    }

    override fun onTimeOut() {
    }
}

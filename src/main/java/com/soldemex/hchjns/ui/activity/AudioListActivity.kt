/*
 * Lets the user pick audio items from a list supplied by AudioListViewModel and hand them back to
 * the calling screen, while also loading a feed ad and an interstitial. The view model's audilList
 * LiveData fills both the audioList field and the adapter. Item taps and the adapter's selection
 * callback keep the confirm button's count current. The send button returns the selection with
 * AppSendListActivity.RESULT_CODE_AUDIO_SELECTED. An interstitial is requested 500 ms after
 * initListener runs and after the first downward scroll, unless an earlier scroll-tagged ad was
 * closed.
 */
package com.soldemex.hchjns.ui.activity

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.lifecycleScope
import com.soldemex.hchjns.bean.AudioItemBean
import com.soldemex.hchjns.databinding.ActivityAudioListBinding
import com.soldemex.hchjns.ui.adapter.AudioListAdapter
import com.soldemex.hchjns.viewmodel.AudioListViewModel
import com.cybetro.wifiwnmyfhq3by.ad.NewGroMoreFeedAdManager
import com.cybetro.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.utils.BaseModuleSpUtils
import com.bravanix.ad.mds.IAdView
import com.bravanix.ad.mds.IAdViewListener
import com.bravanix.ad.mds.manager.AdManager
import com.bravanix.ad.mds.utils.AdModuleSpUtils
import com.ok.common.base.BaseVMActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AudioListActivity : BaseVMActivity<AudioListViewModel, ActivityAudioListBinding>(),
    AudioListAdapter.OnSelectionChangeListener ,  IAdViewListener {

    private lateinit var audioListAdapter: AudioListAdapter
    /**
     * Mirror of the latest list from the view model. The tap handler indexes it by adapter
     * position, so it must match the adapter's contents.
     */
    private var audioList: List<AudioItemBean> = listOf()
    private var mSelectedItems: List<AudioItemBean> = listOf()
    private var newGromoreFeedAd: NewGroMoreFeedAdManager? = null//信息流
    /**
     * Tags which trigger asked for the current interstitial. onAdClose checks it before setting
     * isonScrolled_showAD, after which neither request path asks again.
     */
    var showADtype: String? = null
    var isonScrolled_showAD=false;

    override fun initView(savedInstanceState: Bundle?) {

        mViewModel.init(this)
        mBinding.imgBack.setOnClickListener {
            finish()
        }

        mBinding.btnSelectType.setOnClickListener {
            if (audioList.isNotEmpty()) {
                // The button label doubles as state: "全选" (select all) means this tap selects
                // every item and switches the label to "取消全选".
                val switch = mBinding.btnSelectType.text == "全选"
                if (switch) {
                    audioListAdapter.toggleAllSelection(true)
                    mBinding.btnSelectType.text = "取消全选"
                } else {
                    audioListAdapter.reverseSelection()
                    mBinding.btnSelectType.text = "全选"
                }
            } else {
                Toast.makeText(this, "请先等待音频列表获取", Toast.LENGTH_SHORT).show()
            }
        }
        mBinding.btnAppinfoSend.setOnClickListener {
            // An empty selection shows a toast and stays on this screen instead of returning an
            // empty result.
            val selectedItems = audioListAdapter.getSelectedItems()
            if (selectedItems.isNotEmpty()) {
                val resultIntent = Intent()
                // Copied into an ArrayList because putParcelableArrayListExtra takes that type,
                // which also requires AudioItemBean to be Parcelable.
                resultIntent.putParcelableArrayListExtra("selectedAudios", ArrayList(selectedItems))
                setResult(AppSendListActivity.RESULT_CODE_AUDIO_SELECTED, resultIntent)
                finish()
            } else {
                Toast.makeText(this, "至少选择一个文件", Toast.LENGTH_SHORT).show()
            }
        }
    }


    override fun initData() {

        BaseModuleSpUtils.getInstance().putInt("ocode", 47);
        // Picks one of two feed ad unit ids from the stored isMonitor value. Any value other than
        // "0" takes the second id.
        if (AdModuleSpUtils.getInstance().getString("isMonitor") == "0") {//信息流广告
            newGromoreFeedAd = NewGroMoreFeedAdManager(this, "103481691", mBinding.frameContent)
        } else {
            newGromoreFeedAd = NewGroMoreFeedAdManager(this, "103463641", mBinding.frameContent)
        }
        newGromoreFeedAd?.loadAd()

        // Starts empty; the observer in initObserve supplies the real list. initListener needs
        // this lateinit adapter already created.
        audioListAdapter = AudioListAdapter(emptyList(), this)
        audioListAdapter.setSelectionListener(this) // 设置选择监听器
        mBinding.recyAudioList.layoutManager = LinearLayoutManager(this)
        // With no animator, notifyItemChanged in the tap handler redraws the row without a change
        // animation.
        mBinding.recyAudioList.itemAnimator = null
        mBinding.recyAudioList.adapter = audioListAdapter

        // Captured by the listener below, so the ad check runs at most once. After the first
        // qualifying scroll it turns false even if no ad was requested.
        var isFirstScroll = true;
        mBinding.recyAudioList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only a downward scroll of more than 10 pixels in one event counts. Upward or
                // small movements are ignored.
                if (dy>10 && isFirstScroll) {
                    if (!isonScrolled_showAD) {
                        showADtype = "滑动列表"
                        // Tied to lifecycleScope, so the 500 ms wait and the request are cancelled
                        // if the activity is destroyed first.
                        lifecycleScope.launch {
                            delay(500)
                            AdManager.loadChapin(this@AudioListActivity, this@AudioListActivity, object : AdManager.AdLoadListener {
                                override fun onAdLoadFailed(ad: IAdView?) {
                                }
                            }) {
                                BaseModuleSpUtils.getInstance().putInt("ocode", 48);
                            }
                        }
                    }

                    isFirstScroll = false;
                }

            }
        })

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from another screen reloads the list and the
        // observer replaces the adapter contents.
        mViewModel.getAudioInfoList();
    }
    override fun initObserve() {
        super.initObserve()

        mViewModel.audilList.observe(this,Observer{
                audioList->
            this.audioList=audioList;
            audioListAdapter.setList(audioList);
        });

    }

    override fun initListener() {
        audioListAdapter.setOnItemClickListener { baseRV, view, position ->
            val audioItem = audioList[position]
            audioItem.isSelected = !audioItem.isSelected
            baseRV.notifyItemChanged(position)
            val selectedItems = (baseRV as AudioListAdapter).getSelectedItems()
            mSelectedItems = selectedItems;
            // For example, 2 of 5 selected gives "确认(2/5)". At 5 of 5 the select button reads
            // "取消全选".
            mBinding.btnAppinfoSend.text = "确认(" + selectedItems.size + "/" + audioList.size + ")"
            mBinding.btnSelectType.text = if (selectedItems.size == audioList.size) "取消全选" else "全选"

        }

        // Requested on every initListener call, whether or not the list was scrolled. The flag is
        // false here unless a scroll-tagged ad has already closed.
        if (!isonScrolled_showAD){
            showADtype = "滑动列表"
            lifecycleScope.launch {
                delay(500)
                AdManager.loadChapin(this@AudioListActivity, this@AudioListActivity, object : AdManager.AdLoadListener {
                    override fun onAdLoadFailed(ad: IAdView?) {
                    }
                }) {
                    BaseModuleSpUtils.getInstance().putInt("ocode", 48);
                }
            }
        }

    }

    /**
     * Adapter-driven changes update only the count text, not the select-all label.
     */
    override fun onSelectionChanged(selectedItems: List<AudioItemBean>) {
        // 在 Activity 中展示选中数量
        mSelectedItems = selectedItems;
        mBinding.btnAppinfoSend.text = "确认(" + selectedItems.size + "/" + audioList.size + ")"
    }


    //广告视图监听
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

    override fun onAdClose(adView: IAdView) {
        // Only closes of ads tagged "滑动列表" (scroll list) block later requests; every other ad
        // callback here does nothing.
        if (showADtype=="滑动列表"){
            isonScrolled_showAD=true;
        }
    }

    override fun onSkipped() {

    }

    override fun onTimeOut() {
    }

}

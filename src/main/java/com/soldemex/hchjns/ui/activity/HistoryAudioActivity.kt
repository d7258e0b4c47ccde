/*
 * Shows the stored audio history as a vertical list with a feed ad, and clears it on request.
 * initView reads every SqlAudioBean row through LitePal, initData sets up the ad and adapter from
 * that result, and the clear button deletes the table and rebinds the emptied list. It follows the
 * video history screen except for the list layout, the SpUtils store used for the "ocode" value
 * 69, and the toast text.
 */
package com.soldemex.hchjns.ui.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.soldemex.hchjns.R
import com.soldemex.hchjns.databinding.ActivityHistoryAudioBinding
import com.soldemex.hchjns.roombean.SqlAudioBean
import com.soldemex.hchjns.ui.adapter.HisToryAudioListAdapter
import com.soldemex.hchjns.viewmodel.IndexViewModel
import com.cybetro.wifiwnmyfhq3by.ad.NewGroMoreFeedAdManager
import com.taltalio.hchjnshde.utils.SpUtils
import com.bravanix.ad.mds.utils.AdModuleSpUtils
import com.ok.common.base.BaseVMActivity
import com.ok.common.ext.toast
import org.litepal.LitePal

class HistoryAudioActivity : BaseVMActivity<IndexViewModel, ActivityHistoryAudioBinding>() {

    private var audioList: MutableList<SqlAudioBean>? = null
    private lateinit var audioListAdapter: HisToryAudioListAdapter

    private var newGromoreFeedAd: NewGroMoreFeedAdManager? = null


    override fun initView(savedInstanceState: Bundle?) {
        audioList = LitePal.findAll(SqlAudioBean::class.java)
    }

    override fun initData() {
        // Only an exact "0" for isMonitor selects the first ad unit ID; any other returned value
        // uses the second.
        if(AdModuleSpUtils.getInstance().getString("isMonitor") == "0"){
            newGromoreFeedAd = NewGroMoreFeedAdManager(this, "103481691",mBinding.frameContent)
        }else{
            newGromoreFeedAd = NewGroMoreFeedAdManager(this, "103463641",mBinding.frameContent)
        }
        SpUtils.getInstance().putInt("ocode", 69)
        newGromoreFeedAd?.loadAd()
        audioListAdapter = HisToryAudioListAdapter()
        mBinding.recyAudioList.layoutManager = LinearLayoutManager(this)
        mBinding.recyAudioList.adapter = audioListAdapter
        // Uses the list loaded in initView; an empty result shows the empty layout instead of
        // rows.
        if(audioList!!.isNotEmpty()){
            audioListAdapter.setList(audioList)
        }else{
            audioListAdapter.setEmptyView(R.layout.layout_empty)
        }
    }

    override fun initListener() {
        // Runs the base class's listener setup before the back and clear buttons are wired.
        super.initListener()
        mBinding.imgBack.setOnClickListener { finish() }
        mBinding.btnSelectType.setOnClickListener {
            if(audioList!!.isNotEmpty()){
                // The table is deleted first, then the same list is cleared, rebound and given the
                // empty layout again.
                LitePal.deleteAll(SqlAudioBean::class.java)
                audioList?.clear()
                audioListAdapter.setList(audioList)
                audioListAdapter.setEmptyView(R.layout.layout_empty)
            }else{
                toast("没有音乐可以清除哦")
            }
        }
    }
}

/*
 * Shows the stored video history as a three-column grid with a feed ad above it, and lets the user
 * wipe that history. initView reads every SqlVideoBean row through LitePal, and initData then
 * builds the adapter and chooses between the rows and the empty layout, so initData depends on
 * initView having run first. The clear button deletes the table, empties the same in-memory list
 * and rebinds it.
 */
package com.soldemex.hchjns.ui.activity

import android.util.Log
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.soldemex.hchjns.R
import com.soldemex.hchjns.databinding.ActivityHisToryVideoBinding
import com.soldemex.hchjns.roombean.SqlVideoBean
import com.soldemex.hchjns.ui.adapter.HisToryVideoListAdapter
import com.soldemex.hchjns.viewmodel.IndexViewModel
import com.cybetro.wifiwnmyfhq3by.ad.NewGroMoreFeedAdManager
import com.cybetro.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.utils.BaseModuleSpUtils
import com.bravanix.ad.mds.utils.AdModuleSpUtils
import com.ok.common.base.BaseVMActivity
import com.ok.common.ext.toast
import org.litepal.LitePal

class HisToryVideoActivity : BaseVMActivity<IndexViewModel, ActivityHisToryVideoBinding>() {


    private lateinit var videoListAdapter: HisToryVideoListAdapter
    /**
     * Null until initView runs; the clear button empties this list in place and passes it back to
     * the adapter.
     */
    private var videoList: MutableList<SqlVideoBean>? = null
    private var newGromoreFeedAd: NewGroMoreFeedAdManager? = null

    override fun initView(savedInstanceState: Bundle?) {
        videoList = LitePal.findAll(SqlVideoBean::class.java)
        Log.e("qin","videoList: $videoList")
    }

    override fun initData() {
        // Only an exact "0" for isMonitor selects the first ad unit ID; any other returned value
        // uses the second.
        if(AdModuleSpUtils.getInstance().getString("isMonitor") == "0"){
            newGromoreFeedAd = NewGroMoreFeedAdManager(this, "103481691",mBinding.frameContent)
        }else{
            newGromoreFeedAd = NewGroMoreFeedAdManager(this, "103463641",mBinding.frameContent)
        }
        BaseModuleSpUtils.getInstance().putInt("ocode", 68)
        newGromoreFeedAd?.loadAd()

        videoListAdapter = HisToryVideoListAdapter()
        mBinding.recyVideoList.layoutManager = GridLayoutManager(this,3)
        mBinding.recyVideoList.adapter = videoListAdapter

        // A null result and an empty result both show the empty layout.
        if(videoList!=null && videoList!!.isNotEmpty()){
            videoListAdapter.setList(videoList)
        }else{
            videoListAdapter.setEmptyView(R.layout.layout_empty)
        }
    }

    override fun initListener() {
        mBinding.imgBack.setOnClickListener {
            finish()
        }
        mBinding.btnSelectType.setOnClickListener {
            if(videoList!!.isNotEmpty()){
                // Rows are deleted before the list is cleared and rebound, so the grid empties
                // only after the table does.
                LitePal.deleteAll(SqlVideoBean::class.java)
                videoList?.clear()
                videoListAdapter.setList(videoList)
                videoListAdapter.setEmptyView(R.layout.layout_empty)
            }else{
                toast("暂无记录可以删除")
            }
        }
    }

}

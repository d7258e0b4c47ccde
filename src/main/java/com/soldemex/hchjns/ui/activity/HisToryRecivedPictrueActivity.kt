/*
 * Shows the received-photo history. It reads every SqReceivedlPhotoBean row from LitePal into
 * photoList when the view is set up, then loads a feed ad into frameContent. The rows are shown in
 * a three-column grid through HisToryReceivedPhotoListAdapter, or a layout_empty view if there are
 * none. The clear button wipes that table and the grid together; the back button closes the
 * screen.
 */
package com.soldemex.hchjns.ui.activity

import android.os.Bundle
import android.util.Log
import androidx.recyclerview.widget.GridLayoutManager
import com.soldemex.hchjns.R
import com.soldemex.hchjns.databinding.ActivityHisToryRecivedPictrueBinding
import com.soldemex.hchjns.roombean.SqReceivedlPhotoBean
import com.soldemex.hchjns.ui.adapter.HisToryReceivedPhotoListAdapter
import com.soldemex.hchjns.utils.GridSpacingItemDecoration
import com.soldemex.hchjns.viewmodel.IndexViewModel
import com.cybetro.wifiwnmyfhq3by.ad.NewGroMoreFeedAdManager
import com.cybetro.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.utils.BaseModuleSpUtils
import com.bravanix.ad.mds.utils.AdModuleSpUtils
import com.ok.common.base.BaseVMActivity
import com.ok.common.ext.toast
import org.litepal.LitePal

class HisToryRecivedPictrueActivity :
    BaseVMActivity<IndexViewModel, ActivityHisToryRecivedPictrueBinding>() {
    /**
     * Loaded once in initView. initData and the clear handler dereference it with !!, so they
     * depend on initView running before them.
     */
    private var photoList: MutableList<SqReceivedlPhotoBean>? = null
    override fun initView(savedInstanceState: Bundle?) {
        photoList = LitePal.findAll(SqReceivedlPhotoBean::class.java)
    }

    private var photoAdapter: HisToryReceivedPhotoListAdapter? = null
    override fun initData() {
        // A stored isMonitor of exactly "0" selects ad unit A; every other result falls through to
        // unit B.
        if (AdModuleSpUtils.getInstance().getString("isMonitor") == "0") {
            newGromoreFeedAd = NewGroMoreFeedAdManager(
                this, "FEED_AD_UNIT_ID_A", mBinding.frameContent
            )
        } else {
            newGromoreFeedAd = NewGroMoreFeedAdManager(
                this, "FEED_AD_UNIT_ID_B", mBinding.frameContent
            )
        }
        BaseModuleSpUtils.getInstance().putInt("ocode", 61)
        newGromoreFeedAd?.loadAd()
        photoAdapter = HisToryReceivedPhotoListAdapter()
        mBinding.recyPhotoList.layoutManager = GridLayoutManager(this, 3)
        mBinding.recyPhotoList.addItemDecoration(
            GridSpacingItemDecoration(
                3, 20, true
            )
        )
        mBinding.recyPhotoList.adapter = photoAdapter
        // With no rows, the adapter gets the empty layout and never receives the list here.
        if (photoList!!.isNotEmpty()) {
            Log.d("qin", "qin: ${photoList.toString()}")
            photoAdapter?.setList(photoList)
        } else {
            photoAdapter?.setEmptyView(R.layout.layout_empty)
        }
    }

    private var newGromoreFeedAd: NewGroMoreFeedAdManager? = null

    override fun initListener() {
        mBinding.imgBack.setOnClickListener {
            finish()
        }
        mBinding.btnSelectType.setOnClickListener {
            if (photoList!!.isNotEmpty()) {
                // The table is deleted before the in-memory list is cleared. The adapter then
                // receives the emptied list together with the empty layout, so the grid and the
                // database both end up empty.
                LitePal.deleteAll(SqReceivedlPhotoBean::class.java)
                photoList?.clear()
                photoAdapter?.setList(photoList)
                photoAdapter?.setEmptyView(R.layout.layout_empty)
            } else {
                // Tapping clear on an empty history only shows a toast; the database is not
                // touched.
                this.toast("没有图片可以清除哦")
            }
        }
    }
}

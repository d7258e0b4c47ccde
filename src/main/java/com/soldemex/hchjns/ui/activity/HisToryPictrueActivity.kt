/*
 * Lists the saved photo records from the LitePal SqlPhotoBean table in a three-column grid and
 * loads a feed ad into frameContent. initView reads all rows into photoList. initData then builds
 * the ad, the adapter and the grid, and either fills the adapter or shows the empty layout. The
 * clear button deletes every row from the table and empties both the in-memory list and the grid.
 */
package com.soldemex.hchjns.ui.activity

import android.os.Bundle
import android.util.Log
import androidx.recyclerview.widget.GridLayoutManager
import com.soldemex.hchjns.R
import com.soldemex.hchjns.databinding.ActivityHisToryPictrueBinding
import com.soldemex.hchjns.roombean.SqlPhotoBean
import com.soldemex.hchjns.ui.adapter.HisToryPhotoListAdapter
import com.soldemex.hchjns.utils.GridSpacingItemDecoration
import com.soldemex.hchjns.viewmodel.IndexViewModel
import com.cybetro.wifiwnmyfhq3by.ad.NewGroMoreFeedAdManager
import com.cybetro.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.utils.BaseModuleSpUtils
import com.bravanix.ad.mds.utils.AdModuleSpUtils
import com.ok.common.base.BaseVMActivity
import com.ok.common.ext.toast
import org.litepal.LitePal

class HisToryPictrueActivity : BaseVMActivity<IndexViewModel, ActivityHisToryPictrueBinding>() {
    /**
     * Filled in initView and read in initData and in the clear handler. Both read it with !!, so
     * they need initView to have run first.
     */
    private var photoList: MutableList<SqlPhotoBean>? = null
    override fun initView(savedInstanceState: Bundle?) {
        photoList = LitePal.findAll(SqlPhotoBean::class.java)
    }

    private var photoAdapter: HisToryPhotoListAdapter? = null
    override fun initData() {
        // As on the other screens, only a stored "0" picks unit A; any other result picks unit B.
        if (AdModuleSpUtils.getInstance().getString("isMonitor") == "0") {
            newGromoreFeedAd = NewGroMoreFeedAdManager(
                this, "FEED_AD_UNIT_ID_A", mBinding.frameContent
            )
        } else {
            newGromoreFeedAd = NewGroMoreFeedAdManager(
                this, "FEED_AD_UNIT_ID_B", mBinding.frameContent
            )
        }
        BaseModuleSpUtils.getInstance().putInt("ocode", 67)
        newGromoreFeedAd?.loadAd()
        photoAdapter = HisToryPhotoListAdapter()
        mBinding.recyPhotoList.layoutManager = GridLayoutManager(this, 3)
        mBinding.recyPhotoList.addItemDecoration(
            GridSpacingItemDecoration(
                3, 20, true
            )
        )
        mBinding.recyPhotoList.adapter = photoAdapter
        // An empty table shows layout_empty instead of a blank grid.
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
                // The rows are removed from the database first, so reopening the screen reads
                // none. The adapter is then given the cleared list and the empty layout so the
                // screen matches the table.
                LitePal.deleteAll(SqlPhotoBean::class.java)
                photoList?.clear()
                photoAdapter?.setList(photoList)
                photoAdapter?.setEmptyView(R.layout.layout_empty)
            } else {
                // The list is already empty, so nothing is deleted and only a toast is shown.
                this.toast("没有图片可以清除哦")
            }
        }
    }
}

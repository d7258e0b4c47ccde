/*
 * Shows albums from the view model in a list and returns the ones the user checked to the caller.
 * On start it loads a feed ad into frameContent, fills the adapter, and requests another ad either
 * when the page first scrolls or when an album row is tapped. Selection lives on the AlbumBean and
 * PhotoBean objects themselves. Select-all, row taps and results from PhotoListActivity all set
 * those flags, and updateConfirmCount then recounts them. Confirm trims each checked album down to
 * its checked photos and returns them with AppSendListActivity.RESULT_CODE_ALBUM_SELECTED.
 */
package com.soldemex.hchjns.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.lifecycle.lifecycleScope
import com.soldemex.hchjns.R
import com.soldemex.hchjns.bean.AlbumBean
import com.soldemex.hchjns.bean.PhotoBean
import com.soldemex.hchjns.databinding.ActivityAlbumListBinding
import com.soldemex.hchjns.ui.adapter.AlbumListAdapter
import com.soldemex.hchjns.viewmodel.AlbunListViewModel
import com.cybetro.wifiwnmyfhq3by.ad.NewGroMoreFeedAdManager
import com.cybetro.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.utils.BaseModuleSpUtils
import com.bravanix.ad.mds.IAdView
import com.bravanix.ad.mds.IAdViewListener
import com.bravanix.ad.mds.manager.AdManager
import com.bravanix.ad.mds.utils.AdModuleSpUtils
import com.ok.common.base.BaseVMActivity
import com.ok.common.ext.toast
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Implements IAdViewListener because loadChapin is given this activity as its listener, and only
 * onAdClose acts on those callbacks.
 */
class AlbumListActivity : BaseVMActivity<AlbunListViewModel, ActivityAlbumListBinding>(),
    IAdViewListener {

    private lateinit var albumListAdapter: AlbumListAdapter
    /**
     * Set to true once an ad requested from the scroll or row-tap path is closed. After that,
     * neither path requests an ad again.
     */
    private var isonScrolled_showAD = false
    /**
     * Tracks the select-all button's label and is toggled only by that button, so checking rows
     * one by one never changes it.
     */
    private var selectAll = false
    private var newGromoreFeedAd: NewGroMoreFeedAdManager? = null
    /**
     * Tags which path requested the ad, so onAdClose knows whether to set isonScrolled_showAD.
     */
    private var showADtype: String? = null

    override fun initView(savedInstanceState: Bundle?) {
        mViewModel.init(this)
    }

    override fun initData() {
        // Stores 39 under "ocode" on entry. The ad callbacks below overwrite it with 40.
        BaseModuleSpUtils.getInstance().putInt("ocode", 39)

        // The ad unit id depends on the stored "isMonitor" string: exactly "0" picks the first id,
        // and any other value picks the second.
        if (AdModuleSpUtils.getInstance().getString("isMonitor") == "0") {
            newGromoreFeedAd = NewGroMoreFeedAdManager(
                this,
                "103481691",
                mBinding.frameContent
            )
        }else{
            newGromoreFeedAd = NewGroMoreFeedAdManager(
                this,
                "103463641",
                mBinding.frameContent
            )
        }
        newGromoreFeedAd?.loadAd()

        // 初始化 Adapter
        albumListAdapter = AlbumListAdapter()
        mBinding.recyAlbumList.apply {
            layoutManager = LinearLayoutManager(this@AlbumListActivity)
            // With no item animator, notifyItemChanged redraws a row in place without the change
            // animation.
            itemAnimator = null
            adapter = albumListAdapter
        }
        albumListAdapter.setList(mViewModel.getAlbumInfoList())


        // This local is captured by the listener, so the scroll branch runs at most once per
        // activity. For example, scrollY 5 does nothing, while 11 triggers it and disables it for
        // later scrolls.
        var isFirstScroll = true
        mBinding.nestedScrollView.setOnScrollChangeListener(object:
            View.OnScrollChangeListener {
            override fun onScrollChange(
                v: View,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ) {
                if (scrollY > 10&&isFirstScroll) {
                    isFirstScroll=false
                    // 插屏广告关闭过一次后不再弹出
                    if (!isonScrolled_showAD) {
                        showADtype = "滑动列表"
                        // The request is delayed by 500 ms inside lifecycleScope, so it is
                        // cancelled if the activity is destroyed first.
                        lifecycleScope.launch {
                            delay(500)
                            // AdManager decides when the trailing lambda that writes 40 to "ocode"
                            // runs.
                            AdManager.loadChapin(this@AlbumListActivity, this@AlbumListActivity,
                                object : AdManager.AdLoadListener {
                                    override fun onAdLoadFailed(ad: IAdView?) {
                                    }
                                }) {
                                BaseModuleSpUtils.getInstance().putInt("ocode", 40)
                            }
                        }
                    }
                }
            }
        })
    }

    override fun initListener() {
        super.initListener()
        mBinding.imgBack.setOnClickListener{
            finish()
        }


        mBinding.btnSelectType.setOnClickListener {
            // An empty list has nothing to toggle, so the user gets a toast instead.
            if (albumListAdapter.data.isNotEmpty()) {
                if (selectAll) {
                    mBinding.btnSelectType.text = "全选"
                    selectAll = false

                } else {
                    mBinding.btnSelectType.text = "取消全选"
                    selectAll = true
                }
                // The flag is pushed to every album and every photo, so the count ends at either
                // all photos or zero of all.
                albumListAdapter.data.forEach { album ->
                    album.isSelected = selectAll
                    album.list?.forEach { photo ->
                        photo.isSelected = selectAll
                    }
                }
                updateConfirmCount()
                // A full refresh is used because every row's state changed.
                albumListAdapter.notifyDataSetChanged()
            } else {
                toast("请先等待获取应用列表")
            }
        }

        mBinding.btnAppinfoSend.setOnClickListener {
            // Albums are trimmed in place, so the adapter's own AlbumBean objects lose their
            // unchecked photos too. For example, an album with 5 photos and 2 checked ends with
            // list size 2 and photoCount 2.
            val selectAlbum = albumListAdapter.data.filter { it.isSelected }
            selectAlbum.forEach { album ->
                album.list = album.list?.filter { it.isSelected }
                album.photoCount=album.list!!.size
            }

            if (selectAlbum.isNotEmpty()) {
                Log.e("qin","qin"+selectAlbum.size+selectAlbum)
                val resultIntent = Intent()
                // The list is copied into an ArrayList because putParcelableArrayListExtra takes
                // that type.
                resultIntent.putParcelableArrayListExtra("selectedAlbums", ArrayList(selectAlbum))
                setResult(AppSendListActivity.RESULT_CODE_ALBUM_SELECTED, resultIntent)  // 1005 作为结果码返回
                finish()
            } else {
                Toast.makeText(this, "至少选择一张照片", Toast.LENGTH_SHORT).show()
            }

        }




        // These child ids must be registered for setOnItemChildClickListener to receive taps on
        // them.
        albumListAdapter.addChildClickViewIds(R.id.img_album_more)
        albumListAdapter.addChildClickViewIds(R.id.fl_album_click)

        albumListAdapter.setOnItemChildClickListener { adapter, view, i ->
            when(view.id){
                R.id.img_album_more -> {
                    val selectedAlbum = adapter.data[i] as AlbumBean
                    val intent = Intent(this, PhotoListActivity::class.java)
                    intent.putExtra("albumId", selectedAlbum.id)
                    // Passes this album's photos to PhotoListActivity. If the album's list is
                    // null, a null extra is passed.
                    intent.putParcelableArrayListExtra("photoList", selectedAlbum.list?.let { ArrayList(it) })
                    // The request code 8888 is matched in onActivityResult.
                    startActivityForResult(intent,8888)
                }
                R.id.fl_album_click -> {
                    // This is the same delayed ad request as the scroll path. It repeats on every
                    // tap until an ad from either path has been closed.
                    if (!isonScrolled_showAD) {
                        showADtype = "滑动列表"
                        lifecycleScope.launch {
                            delay(500)
                            AdManager.loadChapin(this@AlbumListActivity, this@AlbumListActivity,
                                object : AdManager.AdLoadListener {
                                    override fun onAdLoadFailed(ad: IAdView?) {
                                    }
                                }) {
                                BaseModuleSpUtils.getInstance().putInt("ocode", 40)
                            }
                        }
                    }
                    val item = albumListAdapter.data[i]
                    // Toggles the album and copies the new state to each of its photos.
                    item.isSelected = !item.isSelected
                    item.list?.forEach { photo ->
                        photo.isSelected = item.isSelected
                    }

                    albumListAdapter.notifyItemChanged(i)
                    updateConfirmCount()


                }
            }
        }


    }

     /**
      * Flattens the photos of every album and counts the checked ones. Album-level flags are not
      * counted. For example, albums of 3 and 4 photos with 2 checked give "确认(2/7)".
      */
     fun updateConfirmCount() {
        val allPhotos = arrayListOf<PhotoBean>()
        albumListAdapter.data.forEach {
            allPhotos.addAll(it.list!!)
        }
        val select = allPhotos.filter { it.isSelected }.size
        mBinding.btnAppinfoSend.text=("确认(${select}/${allPhotos.size})")

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from the PhotoListActivity request made with code 8888 is applied.
        if (requestCode == 8888 && resultCode == Activity.RESULT_OK) {
            val updatedPhotos = data?.getParcelableArrayListExtra<PhotoBean>("selectedPhotos")
            // If the extra is missing, getLongExtra returns -1, which should match no album. If
            // data is null, both values are null and nothing changes.
            val albumId: Long? = data?.getLongExtra("albumId", -1L)
            if (updatedPhotos != null) {
                albumListAdapter.data.forEach { album ->
                    if (albumId != null) {
                        if (album.id == albumId) {
                            // 更新对应相册的照片数据
                            val targetAlbum = albumListAdapter.data.firstOrNull { it.id == albumId }
                            if (targetAlbum != null) {
                                // This replaces the album's photos with those returned from
                                // PhotoListActivity. The album counts as selected while any of
                                // them is checked.
                                targetAlbum.list = updatedPhotos
                                // The returned photos replace the album's list, so the confirm
                                // count and later sends use them.
                                targetAlbum.isSelected = updatedPhotos.any { it.isSelected }
                                albumListAdapter.notifyItemChanged(albumListAdapter.data.indexOf(targetAlbum))
                            }
                        }
                    }
                }
                // Recounts after the replacement so the confirm button reflects the returned
                // selection.
                updateConfirmCount()
                updatedPhotos.forEach {
                    Log.e("qin",it.isSelected.toString())

                }
            }
        }
    }


    override fun onLoad(adView: IAdView) {

    }

    override fun onLoadError(adView: IAdView) {
    }

    override fun onSuccess(adView: IAdView) {
    }

    override fun onAdShow(adView: IAdView) {
    }

    override fun onAdClick(adView: IAdView) {
    }

    override fun onError(msg: String) {
    }

    override fun onAdClose(adView: IAdView) {
        // showADtype is only ever set to this tag here, so any close after a scroll-path or
        // row-tap request stops further requests from those paths.
        if (showADtype == "滑动列表") {
            isonScrolled_showAD = true
        }
    }

    override fun onNoAd() {
    }

    override fun onTimeOut() {
    }

    override fun onSkipped() {
    }

    override fun onTrigger(adView: IAdView) {
    }



}

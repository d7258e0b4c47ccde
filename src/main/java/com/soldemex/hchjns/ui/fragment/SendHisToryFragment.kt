/*
 * Shows sent-history counts and a feed ad in the shared tab layout, in the same way as the
 * received tab but with different sources. The ad placement is chosen from the stored "isMonitor"
 * flag and loaded once in initData, after "ocode" is set. Each onResume reloads the photo, video
 * and audio counts from LitePal tables. It also reloads the contact, app and call-history counts
 * from stored integers whose keys lack the received suffix, so the numbers refresh whenever the
 * user comes back from a history screen.
 */
package com.soldemex.hchjns.ui.fragment

import android.os.Bundle
import com.soldemex.hchjns.databinding.FragmentTabChangeBinding
import com.soldemex.hchjns.roombean.SqlAudioBean
import com.soldemex.hchjns.roombean.SqlPhotoBean
import com.soldemex.hchjns.roombean.SqlVideoBean
import com.soldemex.hchjns.ui.activity.HisToryPictrueActivity
import com.soldemex.hchjns.ui.activity.HisToryVideoActivity
import com.soldemex.hchjns.ui.activity.HistoryAudioActivity
import com.soldemex.hchjns.viewmodel.IndexViewModel
import com.cybetro.wifiwnmyfhq3by.ad.NewGroMoreFeedAdManager
import com.cybetro.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.utils.BaseModuleSpUtils
import com.taltalio.hchjnshde.utils.SpUtils
import com.bravanix.ad.mds.utils.AdModuleSpUtils
import com.ok.common.base.BaseVMFragment
import com.ok.common.ext.launch
import org.litepal.LitePal

class SendHisToryFragment : BaseVMFragment<IndexViewModel, FragmentTabChangeBinding>() {
    private var newGromoreFeedAd: NewGroMoreFeedAdManager? = null
    override fun initView(savedInstanceState: Bundle?) {
    }
    override fun initData() {
        // Only an "isMonitor" value of "0" selects the first placement. Any other value selects
        // the second one.
        if (AdModuleSpUtils.getInstance().getString("isMonitor") == "0") {
            newGromoreFeedAd = NewGroMoreFeedAdManager(requireActivity(), "103481691", mBinding.frameContent)
        }else{
            newGromoreFeedAd = NewGroMoreFeedAdManager(requireActivity(), "103463641", mBinding.frameContent)
        }
        // 57 marks this tab, while the received tab writes 58 to the same key, so the stored value
        // reflects whichever tab ran initData last.
        BaseModuleSpUtils.getInstance().putInt("ocode", 57)
        newGromoreFeedAd?.loadAd()
    }
    override fun initListener() {
        super.initListener()
        mBinding.rvTupian.setOnClickListener {
            // Pictures open the sent-picture screen, while video and audio open screens shared
            // with the received tab.
            launch(HisToryPictrueActivity::class.java)
        }
        mBinding.rvVideo.setOnClickListener {
            launch(HisToryVideoActivity::class.java)
        }
        mBinding.rvAudio.setOnClickListener {
            launch(HistoryAudioActivity::class.java)
        }
    }
    /**
     * These are replaced on each onResume, and only their sizes are used, for the count labels
     * below.
     */
    private var photoList: List<SqlPhotoBean>? = null
    private var videoList: List<SqlVideoBean>? = null
    private var audioList: List<SqlAudioBean>? = null
    override fun onResume() {
        super.onResume()

        // Photos come from SqlPhotoBean rather than the received-photo table, while the video and
        // audio tables are the same ones the received tab counts.
        photoList = LitePal.findAll(SqlPhotoBean::class.java)
        videoList = LitePal.findAll(SqlVideoBean::class.java)
        audioList = LitePal.findAll(SqlAudioBean::class.java)
        mBinding.txtContactCount.text = SpUtils.getInstance().getInt("history_contact_count", 0).toString()
        mBinding.txAppCount.text = SpUtils.getInstance().getInt("history_app_count", 0).toString()
        val tempPhotoList = photoList
        if (tempPhotoList!!.isNotEmpty()) {
            mBinding.txtPhotoCount.text = tempPhotoList.size.toString()
        } else {
            mBinding.txtPhotoCount.text = "0"
        }

        val tempVideoList = videoList
        if (tempVideoList!!.isNotEmpty()) {
            mBinding.txtVideoCount.text = tempVideoList.size.toString()
        } else {
            mBinding.txtVideoCount.text = "0"
        }

        val tempAudioList = audioList
        if (tempAudioList!!.isNotEmpty()) {
            mBinding.txtAudioCount.text = tempAudioList.size.toString()
        } else {
            mBinding.txtAudioCount.text = "0"
        }
        // A missing key shows 0, the same as an empty table above.
        mBinding.txtThjiluCount.text = SpUtils.getInstance().getInt("history_thjl_count", 0).toString()
    }
}

package com.soldemex.hchjns.ui.activity

import android.view.View

/**
 * Shows the video section labelled with the count passed in, as showReceivedAudios does.
 */
internal fun notifyVideosReceived(activity: ReceicerFileActivity, count: Int) {
    activity.mBinding.rvVideo.visibility = View.VISIBLE
    activity.mBinding.tvRvVideoType.text = "视频(" + count + ")"
}

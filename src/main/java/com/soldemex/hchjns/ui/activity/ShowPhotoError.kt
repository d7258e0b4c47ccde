/*
 * Logs the exception under the FileRx tag and shows the photo row with a failure label instead of
 * a count.
 */
package com.soldemex.hchjns.ui.activity

import android.util.Log
import android.view.View

/**
 * Marks the photo section as failed.
 */
internal fun showPhotoError(activity: ReceicerFileActivity, e: Exception) {
    Log.e("FileRx", "图片接收失败", e)
    activity.mBinding.rvPictrue.visibility = View.VISIBLE
    activity.mBinding.tvRvPictrueType.text = "图片(接收失败)"
}

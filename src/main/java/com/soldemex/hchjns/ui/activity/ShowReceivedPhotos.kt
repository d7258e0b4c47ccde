/*
 * Shows the picture list labelled with count, storing no running total.
 */
package com.soldemex.hchjns.ui.activity

import android.view.View

internal fun ReceicerFileActivity.showReceivedPhotos(count: Int) {
    mBinding.rvPictrue.visibility = View.VISIBLE
    mBinding.tvRvPictrueType.text = "图片(" + count + ")"
}

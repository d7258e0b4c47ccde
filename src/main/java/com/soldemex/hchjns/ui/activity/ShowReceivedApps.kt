package com.soldemex.hchjns.ui.activity

import android.view.View
import com.taltalio.hchjnshde.utils.SpUtils

internal fun ReceicerFileActivity.showReceivedApps(showApp: Int) {
    // Adds this batch to the stored lifetime total; the label shows only the batch.
    val count = SpUtils.getInstance().getInt("history_app_count_recived") + showApp
    SpUtils.getInstance().putInt("history_app_count_recived", count)
    mBinding.rvApp.visibility = View.VISIBLE
    mBinding.tvRvAppType.text = "应用(" + showApp + ")"
}

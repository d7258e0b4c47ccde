/*
 * Adds count to the stored lifetime app total, then shows the app list labelled with only this
 * batch's count.
 */
package com.soldemex.hchjns.ui.activity

import android.view.View
import com.taltalio.hchjnshde.utils.SpUtils

internal fun ReceicerFileActivity.showReceivedApps(count: Int) {
    val total = SpUtils.getInstance().getInt("history_app_count_recived") + count
    SpUtils.getInstance().putInt("history_app_count_recived", total)
    mBinding.rvApp.visibility = View.VISIBLE
    mBinding.tvRvAppType.text = "应用(" + count + ")"
}

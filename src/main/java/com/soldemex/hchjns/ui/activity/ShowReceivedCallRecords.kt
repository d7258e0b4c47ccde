/*
 * Adds count to the stored lifetime call-record total, e.g. 5 plus 3 saves 8, while the label
 * shows only 3.
 */
package com.soldemex.hchjns.ui.activity

import android.view.View
import com.taltalio.hchjnshde.utils.SpUtils

internal fun ReceicerFileActivity.showReceivedCallRecords(count: Int) {
    val total = SpUtils.getInstance().getInt("history_thjl_count_recived") + count
    SpUtils.getInstance().putInt("history_thjl_count_recived", total)
    mBinding.rvCallType.visibility = View.VISIBLE
    mBinding.tvCallType.text = "通话记录(" + count + ")"
}

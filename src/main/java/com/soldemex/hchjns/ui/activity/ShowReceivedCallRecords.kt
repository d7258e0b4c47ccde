package com.soldemex.hchjns.ui.activity

import android.view.View
import com.taltalio.hchjnshde.utils.SpUtils

internal fun ReceicerFileActivity.showReceivedCallRecords(showCallRecords: Int) {
    // Adds to the stored lifetime total of received call records; the label shows this batch only.
    val count = SpUtils.getInstance().getInt("history_thjl_count_recived") + showCallRecords
    SpUtils.getInstance().putInt("history_thjl_count_recived", count)
    mBinding.rvCallType.visibility = View.VISIBLE
    mBinding.tvCallType.text = "通话记录(" + showCallRecords + ")"
}

package com.soldemex.hchjns.ui.activity

import android.view.View
import com.soldemex.hchjns.bean.ContactBean
import com.taltalio.hchjnshde.utils.SpUtils

internal fun ReceicerFileActivity.showReceivedContacts(contacts: List<ContactBean>) {
    // Adds to the stored lifetime total; the label shows only this batch.
    val total = SpUtils.getInstance().getInt("history_contact_count_recived") + contacts.size
    SpUtils.getInstance().putInt("history_contact_count_recived", total)
    mBinding.rvContact.visibility = View.VISIBLE
    mBinding.tvContactType.text = "联系人(" + contacts.size + ")"
}

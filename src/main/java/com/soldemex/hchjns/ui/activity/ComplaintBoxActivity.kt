/*
 * Shows a suggestion form whose submit button is enabled only while both the suggestion field and
 * the contact field hold text. Each field has a watcher that records whether its own text is
 * non-empty and then recomputes the button state from both flags, so neither field alone can
 * enable it. Submitting clears both fields, shows a toast and disables the button; nothing typed
 * is stored or sent by this code.
 */
package com.soldemex.hchjns.ui.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.soldemex.hchjns.databinding.ActivityComplaintBoxBinding
import com.soldemex.hchjns.viewmodel.IndexViewModel
import com.taltalio.hchjnshde.utils.ToastUtils
import com.ok.common.base.BaseVMActivity

class ComplaintBoxActivity : BaseVMActivity<IndexViewModel, ActivityComplaintBoxBinding>() {
    /**
     * True while the contact field is non-empty; it starts false, so the button cannot be enabled
     * by the watchers until both fields have received text.
     */
    private var isConnectionEdit = false
    private var isSuggestionEditStatus = false
    override fun initView(savedInstanceState: Bundle?) {
        mBinding.mBoxHead.headTitles.text = "意见箱"
        mBinding.mBoxBtn.setOnClickListener {
            // Clearing each field fires its watcher, which resets that field's flag to false, so
            // after a submit both flags agree with the now empty fields.
            mBinding.mSuggestionEdit.text.clear()
            mBinding.mConnectionEdit.text.clear()
            ToastUtils.showLongToast("提交成功")
            mBinding.mBoxBtn.isEnabled = false
        }
        mBinding.mSuggestionEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // The flag is recomputed from the whole current text rather than from the change,
                // so deleting the last character turns it off just as typing the first one turns
                // it on.
                isSuggestionEditStatus = charSequence!!.length > 0
                //将btn设置为可点击状态
                mBinding.mBoxBtn.isEnabled = isConnectionEdit && isSuggestionEditStatus
            }

            override fun afterTextChanged(editable: Editable?) {}
        })
        mBinding.mConnectionEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                isConnectionEdit = charSequence!!.length > 0
                //将btn设置为可点击状态
                mBinding.mBoxBtn.isEnabled = isConnectionEdit && isSuggestionEditStatus
            }

            override fun afterTextChanged(editable: Editable?) {}
        })
    }
}

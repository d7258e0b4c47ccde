/*
 * Hosts the send and received history tabs, swapping one child fragment in a single container and
 * styling the two tab headers to match. On first creation it shows the send tab. Each tab click
 * restyles the headers and replaces the child with a new instance, even when that tab is already
 * shown.
 */
package com.soldemex.hchjns.ui.fragment

import android.os.Bundle
import android.view.View
import com.soldemex.hchjns.R
import com.soldemex.hchjns.databinding.FragmentHisToryBinding
import com.soldemex.hchjns.viewmodel.IndexViewModel
import com.ok.common.base.BaseVMFragment

class HisToryFragment : BaseVMFragment<IndexViewModel, FragmentHisToryBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.headCenterTitle.setText("历史记录")
        mBinding.headCenterTitle.setTextColor(resources.getColor(R.color.default_text_color))
        // Only on first creation. After a recreation, the child fragment manager restores the
        // child that was already attached, and the tab header follows it.
        if (savedInstanceState == null) {
            showSendHistory()
        } else if (childFragmentManager.findFragmentById(R.id.frgment_container) is RecivedHisToryFragment) {
            mBinding.txtSend.setTextColor(resources.getColor(R.color.gray_history_tab))
            mBinding.viewSend.visibility = View.GONE
            mBinding.txtReceived.setTextColor(resources.getColor(R.color.btn_color))
            mBinding.viewReceived.visibility = View.VISIBLE
        }
    }

    override fun initData() {
    }

    override fun initListener() {
        mBinding.rvTabSend.setOnClickListener {
            mBinding.txtSend.setTextColor(resources.getColor(R.color.btn_color))
            mBinding.viewSend.visibility = View.VISIBLE
            mBinding.txtReceived.setTextColor(resources.getColor(R.color.gray_history_tab))
            mBinding.viewReceived.visibility = View.GONE
            showSendHistory()
        }
        mBinding.rvTabReceived.setOnClickListener {
            mBinding.txtSend.setTextColor(resources.getColor(R.color.gray_history_tab))
            mBinding.viewSend.visibility = View.GONE
            mBinding.txtReceived.setTextColor(resources.getColor(R.color.btn_color))
            mBinding.viewReceived.visibility = View.VISIBLE
            showReceivedHistory()
        }
    }

    // 显示发送记录
    private fun showSendHistory() {
        val fragment = SendHisToryFragment()
        // replace removes whatever child is already in the container, so only one history tab is
        // attached at a time. The send tab switches without animation.
        childFragmentManager.beginTransaction().replace(R.id.frgment_container, fragment)
            .commit()
    }

    // 显示接收记录
    private fun showReceivedHistory() {
        val fragment = RecivedHisToryFragment()
        childFragmentManager.beginTransaction()
            .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
            .replace(R.id.frgment_container, fragment).commit()
    }

}

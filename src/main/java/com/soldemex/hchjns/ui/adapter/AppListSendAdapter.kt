package com.soldemex.hchjns.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.soldemex.hchjns.R
import com.soldemex.hchjns.bean.AppSendListBean

/**
 * The category rows of the send screen. A row without its permission shows the grant button
 * instead of its counts, size and check box; the check box and arrow keep their room, which the
 * name and the button are placed against.
 */
class AppListSendAdapter :
    BaseQuickAdapter<AppSendListBean, BaseViewHolder>(R.layout.item_applist_send, null) {
    override fun convert(holder: BaseViewHolder, item: AppSendListBean) {
        holder.setText(R.id.txt_file_typename, item.fileTypeName)
        holder.setText(R.id.txt_file_number, "(${item.currentFileNumber}/${item.totolFileNumber})")
        holder.setText(R.id.txt_file_size, item.fileSize)
        val granted = item.isHavePermission
        holder.setGone(R.id.txt_file_number, !granted)
        holder.setGone(R.id.txt_file_size, !granted)
        holder.setVisible(R.id.rv_check_type, granted)
        holder.setVisible(R.id.img_applist_next, granted)
        holder.setGone(R.id.txt_no_permisson, granted)
        holder.setGone(R.id.btn_go_permisson, granted)
        holder.setVisible(R.id.img_check, item.isSelected)
        holder.setVisible(R.id.img_uncheck, !item.isSelected)
    }
}

/*
 * Shows rows with an icon, a name and a check state, and keeps multi-select state in each item's
 * isSelected flag. Bulk methods change those flags, post a selection payload so that rows only
 * redraw their check views, and then report the current selected list to one optional listener.
 * The payload branch in onBindViewHolder reads the flags that those methods have already updated.
 */
package com.soldemex.hchjns.ui.adapter

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.soldemex.hchjns.R
import com.soldemex.hchjns.bean.AppInfoBean

class AppInfoAdapter(
    data: List<AppInfoBean>,
    context: Context
) : BaseQuickAdapter<AppInfoBean, BaseViewHolder>(R.layout.item_appinfo_list, data.toMutableList()) {

    // 选择状态变化回调接口
    interface OnSelectionChangeListener {
        fun onSelectionChanged(selectedItems: List<AppInfoBean>)
    }

    /**
     * Only one listener is held, so setting another replaces it; with none set, selection changes
     * are not reported.
     */
    private var selectionListener: OnSelectionChangeListener? = null

    // 设置选择状态监听器
    fun setSelectionListener(listener: OnSelectionChangeListener) {
        this.selectionListener = listener
    }



    // 重写onBindViewHolder处理列表项的复用问题
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        // Any non-empty payload takes this light path, which only swaps the check and uncheck
        // views. The adapter position is shifted by the header count to index data, so position 3
        // with one header reads data[2].
        if (payloads.isNotEmpty()) {
            val item = data[position - headerLayoutCount]
            holder.setVisible(R.id.img_type_check, item.isSelected)
            holder.setVisible(R.id.img_type_uncheck, !item.isSelected)
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun convert(holder: BaseViewHolder, item: AppInfoBean) {
        // 设置应用图标和名称
        Glide.with(context)
            .load(item.icon)
            .into(holder.getView(R.id.img_icon))
        holder.setText(R.id.txt_name, item.appName)

        // 设置选中状态视图（只处理单个项目）
        if (item.isSelected) {
            holder.setVisible(R.id.img_type_check, true)
            holder.setVisible(R.id.img_type_uncheck, false)
        } else {
            holder.setVisible(R.id.img_type_check, false)
            holder.setVisible(R.id.img_type_uncheck, true)
        }
    }

    // 全选或取消全选所有项目
    fun toggleAllSelection(selectAll: Boolean) {
        // 更新数据模型
        data.forEachIndexed { index, item ->
            if (item.isSelected != selectAll) {
                // Only items whose flag differs are touched, so selecting all when 4 of 10 are
                // already selected posts 6 changes. The listener is still called once afterwards,
                // even when nothing changed.
                item.isSelected = selectAll
                // 只更新发生变化的项目
                notifyItemChanged(index + headerLayoutCount, "PAYLOAD_SELECTION")
            }
        }
        // 通知选择状态已更改
        selectionListener?.onSelectionChanged(getSelectedItems())
    }

    // 反选所有项目
    fun reverseSelection() {
        // 更新数据模型
        data.forEachIndexed { index, item ->
            item.isSelected = !item.isSelected
            // 只更新发生变化的项目
            notifyItemChanged(index + headerLayoutCount, "PAYLOAD_SELECTION")
        }
        // 通知选择状态已更改
        selectionListener?.onSelectionChanged(getSelectedItems())
    }

    // 获取当前选中的项目
    fun getSelectedItems(): List<AppInfoBean> {
        // Builds a new list from the current flags each time it is called.
        return data.filter { it.isSelected }
    }
}

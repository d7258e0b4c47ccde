/*
 * Lists audio items showing "title-artist", a human-readable size and a check state, with
 * multi-select state kept in each item's isSelected flag. Bulk selection methods update the flags
 * first, then post a selection payload per row so that only the check views redraw, and finally
 * hand the selected list to one optional listener. Full binds in convert and payload binds in
 * onBindViewHolder both derive the visible check view from the same flag.
 */
package com.soldemex.hchjns.ui.adapter

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.soldemex.hchjns.R
import com.soldemex.hchjns.bean.AudioItemBean

class AudioListAdapter(
    data: List<AudioItemBean>,
    context: Context
) : BaseQuickAdapter<AudioItemBean, BaseViewHolder>(R.layout.item_audiolist, data.toMutableList()) {

    // 选择状态变化回调接口
    interface OnSelectionChangeListener {
        fun onSelectionChanged(selectedItems: List<AudioItemBean>)
    }

    /**
     * Holds a single listener; a later call to setSelectionListener replaces it, and without one
     * no change is reported.
     */
    private var selectionListener: OnSelectionChangeListener? = null

    // 设置选择状态监听器
    fun setSelectionListener(listener: OnSelectionChangeListener) {
        this.selectionListener = listener
    }



    // 重写onBindViewHolder处理列表项的复用问题
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        // Any non-empty payload skips convert and only toggles the two check views. The header
        // count is subtracted to map an adapter position to a data index.
        if (payloads.isNotEmpty()) {
            val item = data[position - headerLayoutCount]
            holder.setVisible(R.id.img_audio_checek, item.isSelected)
            holder.setVisible(R.id.img_audio_unchecek, !item.isSelected)
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun convert(holder: BaseViewHolder, item: AudioItemBean) {
        // 设置音频标题和艺术家信息
        holder.setText(R.id.tv_audio_name, "${item.title}-${item.artist}")
        holder.setText(R.id.tv_audio_sizi, formatSize(item.size))

        // 设置选中状态视图（只处理单个项目）
        if (item.isSelected) {
            holder.setVisible(R.id.img_audio_checek, true)
            holder.setVisible(R.id.img_audio_unchecek, false)
        } else {
            holder.setVisible(R.id.img_audio_checek, false)
            holder.setVisible(R.id.img_audio_unchecek, true)
        }
    }

    /**
     * Uses decimal steps of 1000, not 1024, and the first matching threshold wins: 1_500_000 gives
     * 1.5 MB and 999 gives 999 B. Results are rounded to one decimal, and the separator follows
     * the default locale.
     */
    private fun formatSize(size: Long): String {
        return when {
            size >= 1_000_000_000 -> String.format("%.1f GB", size.toDouble() / 1_000_000_000.0)
            size >= 1_000_000 -> String.format("%.1f MB", size.toDouble() / 1_000_000.0)
            size >= 1_000 -> String.format("%.1f KB", size.toDouble() / 1_000.0)
            else -> "$size B"
        }
    }

    // 全选或取消全选所有项目
    fun toggleAllSelection(selectAll: Boolean) {
        // 更新数据模型
        data.forEachIndexed { index, item ->
            if (item.isSelected != selectAll) {
                // Rows that already match selectAll are skipped, so deselecting all with 2 of 8
                // selected posts 2 changes; the listener fires once regardless.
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
    fun getSelectedItems(): List<AudioItemBean> {
        // Filters data at call time, returning a fresh list of the items whose flag is set.
        return data.filter { it.isSelected }
    }
}

/*
 * Binds video entries to rounded thumbnails, each with a duration label and a check or uncheck
 * icon, and keeps the multi-select state on the entries themselves. A full bind in convert loads
 * the thumbnail from the MediaStore id. The bulk selection methods flip isSelected on the entries
 * and post a payload change for each row they touch, then report the new selection once to the
 * listener. The payload path in onBindViewHolder redraws only the two icons, so selection changes
 * do not reload thumbnails.
 */
package com.soldemex.hchjns.ui.adapter

import android.content.ContentUris
import android.content.Context
import android.provider.MediaStore
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.soldemex.hchjns.R
import com.soldemex.hchjns.bean.VideoItemBean
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class VideoListAdapter(data: List<VideoItemBean>, context: Context) :
    BaseQuickAdapter<VideoItemBean, BaseViewHolder>(
        R.layout.item_videolist, data.toMutableList()
    ) {
    interface OnSelectionChangeListener {
        fun onSelectionChanged(selectedItems: List<VideoItemBean>)
    }

    /**
     * There is a single listener slot, and a later set replaces the earlier one. With no listener
     * set, the bulk methods still change the selection but report nothing.
     */
    private var selectionListener: OnSelectionChangeListener? = null

    fun setSelectionListener(listener: OnSelectionChangeListener) {
        this.selectionListener = listener
    }


    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) { // 1. 有 payload 时（如 "PAYLOAD_SELECTION"）只更新选中状态
        if (payloads.isNotEmpty()) { // 2. 仅更新选中状态视图（无需重新绑定整个 item）
            // Adapter positions count header rows, so the header count is subtracted to get the
            // data index. With one header, position 3 reads data[2].
            val item = data[position - headerLayoutCount]
            holder.setVisible(R.id.img_video_check, item.isSelected) // 显示隐藏选中图标
            holder.setVisible(R.id.img_video_uncheck, !item.isSelected) // 显示隐藏未选中图标
        } else { // 3. 无 payload，执行父类全量绑定
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun convert(helper: BaseViewHolder, item: VideoItemBean) { // 构建视频 Uri（Glide 据此加载视频缩略图）
        val videoUri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, item.id)

        helper.setText(R.id.tv_video_time, formatDuration(item.duration))

        Glide.with(context).load(videoUri).transform( // 应用圆角变换
            RoundedCornersTransformation(20 // 圆角大小（单位：像素）
                , 0 // 外边距
            )
        )
            .into(helper.getView(R.id.img_video))

        if (item.isSelected) { // 显示选中状态
            helper.setVisible(R.id.img_video_check, true)
            helper.setVisible(R.id.img_video_uncheck, false)
        } else { // 显示未选中状态
            helper.setVisible(R.id.img_video_check, false)
            helper.setVisible(R.id.img_video_uncheck, true)
        }
    }

    private fun formatDuration(durationMs: Long): String {
        // Integer division drops partial seconds, and minutes are not wrapped into hours. 125,999
        // ms gives 125 s and "02:05", while 3,725,000 ms gives "62:05".
        val totalSeconds = durationMs / 1000
        val minutes = totalSeconds / 60
        val seconds = totalSeconds % 60
        return String.format("%02d:%02d", minutes, seconds)
    }

    /**
     * 全选或取消全选所有条目
     */
    fun toggleAllSelection(selectAll: Boolean) {
        for (i in data.indices) {
            // Only entries whose state actually changes are notified, yet the listener below is
            // still called once even when nothing changed.
            if (data[i].isSelected != selectAll) {
                data[i].isSelected = selectAll
                val position = i + headerLayoutCount
                // 带 payload 通知，触发 onBindViewHolder 的局部更新
                notifyItemChanged(position, "PAYLOAD_SELECTION")
            }
        }
        selectionListener?.onSelectionChanged(selectedItems)
    }

    /**
     * 反转所有条目的选中状态
     */
    fun reverseSelection() {
        for (i in data.indices) {
            // Every entry is flipped and notified, so the payload bind runs for each visible row.
            data[i].isSelected = !data[i].isSelected
            val position = i + headerLayoutCount
            // 带 payload 通知，触发 onBindViewHolder 的局部更新
            notifyItemChanged(position, "PAYLOAD_SELECTION")
        }
        selectionListener?.onSelectionChanged(selectedItems)
    }

    /**
     * 获取选中的条目
     */
    val selectedItems: MutableList<VideoItemBean>
        get() {
            // The list is rebuilt on every read, so callers get a new list whose membership later
            // toggles do not alter.
            return data.filter { it.isSelected }.toMutableList()
        }

}

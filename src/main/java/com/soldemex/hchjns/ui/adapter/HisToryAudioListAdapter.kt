/*
 * Lists stored audio records read-only: each row shows "title-artist" and a size string, and this
 * adapter keeps no selection state.
 */
package com.soldemex.hchjns.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.soldemex.hchjns.R
import com.soldemex.hchjns.roombean.SqlAudioBean

class HisToryAudioListAdapter() : BaseQuickAdapter<SqlAudioBean, BaseViewHolder>(R.layout.item_sql_audiolist,null) {
    override fun convert(holder: BaseViewHolder, item: SqlAudioBean) {
        holder.setText(R.id.tv_audio_name, "${item.title}-${item.artist}")
        holder.setText(R.id.tv_audio_sizi, formatSize(item.size))
    }

    /**
     * Uses decimal thresholds with the first match winning, so 2_500_000_000 gives 2.5 GB and
     * 1_000 gives 1.0 KB.
     */
    private fun formatSize(size: Long): String {
        return when {
            size >= 1_000_000_000 -> String.format("%.1f GB", size.toDouble() / 1_000_000_000.0)
            size >= 1_000_000 -> String.format("%.1f MB", size.toDouble() / 1_000_000.0)
            size >= 1_000 -> String.format("%.1f KB", size.toDouble() / 1_000.0)
            else -> "$size B"
        }
    }
}

/*
 * Shows stored video records as rounded thumbnails, which Glide loads from each video URI,
 * together with a mm:ss duration label.
 */
package com.soldemex.hchjns.ui.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.soldemex.hchjns.R
import com.soldemex.hchjns.roombean.SqlVideoBean
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class HisToryVideoListAdapter : BaseQuickAdapter<SqlVideoBean, BaseViewHolder>(R.layout.item_sql_videolist,null) {
    override fun convert(holder: BaseViewHolder, item: SqlVideoBean) {
        holder.setText(R.id.tv_video_time,formatDuration(item.duration))
        // No crop is applied here, only a corner radius of 20 with zero margin.
        Glide.with(context)
            .load(item.uri)
            .transform(RoundedCornersTransformation(20,0))
            .into(holder.getView<ImageView>(R.id.img_sql_video))
    }

    /**
     * Treats duration as milliseconds and truncates, so 125_999 becomes 125 s and shows as 02:05.
     * Minutes are not wrapped into hours, so 3_725_000 shows as 62:05.
     */
    private fun formatDuration(duration: Long): String {
        val seconds = duration / 1000
        val minutes = seconds / 60
        val remainingSeconds = seconds % 60
        return String.format("%02d:%02d", minutes, remainingSeconds)
    }
}

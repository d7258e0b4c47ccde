/*
 * Shows received photo records as rounded, center-cropped thumbnails, reusing the same row layout
 * and image view as the stored photo history list.
 */
package com.soldemex.hchjns.ui.adapter

import android.util.Log
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.soldemex.hchjns.R
import com.soldemex.hchjns.roombean.SqReceivedlPhotoBean
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class HisToryReceivedPhotoListAdapter : BaseQuickAdapter<SqReceivedlPhotoBean, BaseViewHolder>(R.layout.item_sql_photolist,null) {
    override fun convert(holder: BaseViewHolder, item: SqReceivedlPhotoBean) {
        // Emits an error-level log entry carrying the URI on each bind.
        Log.e("qin","uri: ${item.coverUri}")
        // CenterCrop runs first and rounding follows with radius 10 and margin 0, so the corners
        // are cut on the already-cropped image.
        Glide.with(context)
            .load(item.coverUri)
            .transform(CenterCrop(), RoundedCornersTransformation(10,0))
            .into(holder.getView<ImageView>(R.id.img_photo_sql))
    }
}

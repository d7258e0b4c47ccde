/*
 * Binds one selectable photo cell: a rounded, center-cropped cover image and a check icon chosen
 * from the item's isSelected flag.
 */
package com.soldemex.hchjns.ui.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.soldemex.hchjns.R
import com.soldemex.hchjns.bean.PhotoBean
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class PhotoListAdapter : BaseQuickAdapter<PhotoBean, BaseViewHolder>(R.layout.item_photolist,null) {
    override fun convert(holder: BaseViewHolder, item: PhotoBean) {
        Glide.with(context)
            .load(item.coverUri)
            .transform(CenterCrop(), RoundedCornersTransformation(10,0))
            .into(holder.getView<ImageView>(R.id.img_photo))
        // The icon is set on every bind, so a recycled cell never keeps the previous item's icon;
        // a change in selection only appears once the row is rebound.
        holder.getView<ImageView>(R.id.check).setImageResource(
            if (item.isSelected) R.mipmap.ic_check else R.mipmap.ic_unchek
        )

    }
}

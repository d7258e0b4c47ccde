/*
 * Binds one album row with its name, a selected-over-total count of its items, a rounded
 * center-cropped cover and a check icon. During binding, the album's own isSelected flag is
 * derived from its items before the icon is picked.
 */
package com.soldemex.hchjns.ui.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.soldemex.hchjns.R
import com.soldemex.hchjns.bean.AlbumBean
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class AlbumListAdapter : BaseQuickAdapter<AlbumBean, BaseViewHolder>(R.layout.item_albumlist,null) {
    override fun convert(holder: BaseViewHolder, item: AlbumBean) {
        holder.setText(R.id.tv_album_name,item.name)
        // For 3 selected out of 10 the label reads (3/10); a null list makes both counts null.
        val select = item.list?.count { it.isSelected }
        val total = item.list?.size
        holder.setText(R.id.tv_album_count,"(${select}/${total})")
        Glide.with(context)
            .load(item.coverUri)
            .transform(CenterCrop(), RoundedCornersTransformation(10,0))
            .into(holder.getView<ImageView>(R.id.img_album_cover))
        // 检测是否有选中项
        item.list?.forEach {
            // This only ever raises the album flag; it is not cleared here when no item is
            // selected.
            if (it.isSelected) {
                item.isSelected = it.isSelected
            }
        }
        holder.getView<ImageView>(R.id.check).setImageResource(
            if (item.isSelected) R.mipmap.ic_check else R.mipmap.ic_unchek
        )
    }
}

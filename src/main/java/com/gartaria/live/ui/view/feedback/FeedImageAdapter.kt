/*
 * Shows feedback images from URL strings, center-cropped with 8dp rounded corners. A tap on a row
 * is reported through a callback that the owning adapter sets.
 */
package com.gartaria.live.ui.view.feedback

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.gartaria.live.R
import com.gartaria.live.databinding.ItemFeedbackHistoryImgBinding
import com.gartaria.live.utils.DensityUtils

class FeedImageAdapter(private val mContext: Context) :
    BaseQuickAdapter<String, BaseDataBindingHolder<ItemFeedbackHistoryImgBinding>>(R.layout.item_feedback_history_img) {

    /**
     * Receives the position, the URL and the ImageView. While it is null, taps do nothing.
     */
    var onImageClickListener: ((Int, String, ImageView) -> Unit)? = null

    override fun convert(
        holder: BaseDataBindingHolder<ItemFeedbackHistoryImgBinding>,
        item: String
    ) {
        val bind = holder.dataBinding ?: return
        // CenterCrop runs first so the image fills the view, then the corners of that cropped
        // bitmap are rounded. The 8dp radius is converted to pixels.
        Glide.with(mContext).load(item)
            .transform(CenterCrop(), RoundedCorners(DensityUtils.dp2px(8f)))
            .into(bind.ivImage)
        // The listener is set again on each bind. The position is read when the tap happens, so it
        // reflects the row's current place in the list.
        holder.itemView.setOnClickListener {
            onImageClickListener?.invoke(holder.bindingAdapterPosition,item,bind.ivImage)
        }

    }
}

/*
 * Shows a list of image URLs, each loaded with Glide using a centre crop and 8 dp rounded corners.
 * Taps on an image are passed to an optional listener with the position, the URL and the
 * ImageView.
 */
package com.gartaria.live.ui.view.feedback

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.gartaria.live.databinding.ItemFeedbackHistoryImgBinding
import com.gartaria.live.utils.DensityUtils
import com.whoyx.health.app.device.R
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

class FeedbackImageAdapter(
    private val mContext: Context
) : BaseQuickAdapter<String, BaseDataBindingHolder<ItemFeedbackHistoryImgBinding>>(
    R.layout.item_feedback_history_img
) {

    /**
     * While this is null, image taps do nothing.
     */
    private var imageClickListener: ((Int, String, ImageView) -> Unit)? = null

    override fun convert(holder: BaseDataBindingHolder<ItemFeedbackHistoryImgBinding>, item: String) {
        val b = holder.dataBinding ?: return
        // CenterCrop runs before RoundedCorners, so the corners are rounded on the cropped bitmap
        // that fills the view.
        Glide.with(mContext).load(item)
            .transform(CenterCrop(), RoundedCorners(DensityUtils.dp2px(8f)))
            .into(b.ivImage)

        holder.itemView.setOnClickListener {
            // bindingAdapterPosition is read when the tap happens, so it gives the row's current
            // position. It can be -1 (NO_POSITION) while a row is being removed.
            imageClickListener?.invoke(holder.bindingAdapterPosition, item, b.ivImage)
        }
    }

    /**
     * Passing null removes the listener, and later taps are then ignored.
     */
    fun setOnImageClickListener(listener: ((Int, String, ImageView) -> Unit)?) {
        this.imageClickListener = listener
    }

}

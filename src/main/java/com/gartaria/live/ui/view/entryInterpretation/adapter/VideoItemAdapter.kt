/*
 * Binds simple video items to rows, each with a title and a drawable thumbnail, and colours the
 * title #23C6AB when the item is checked and #333333 when it is not.
 */
package com.gartaria.live.ui.view.entryInterpretation.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.gartaria.live.R
import com.gartaria.live.databinding.ItemVideoItemBinding
import com.gartaria.live.ui.view.entryInterpretation.VideoItem

class VideoItemAdapter:
    BaseQuickAdapter<VideoItem, BaseDataBindingHolder<ItemVideoItemBinding>>(R.layout.item_video_item){
    override fun convert(holder: BaseDataBindingHolder<ItemVideoItemBinding>, item: VideoItem) {
        // The row is skipped when the holder has no data binding.
        val bind = holder.dataBinding ?: return
        bind.textViewTitle.text = item.title
        bind.imageView2.setImageResource(item.thumbRes)
        // Both branches set a colour, so a recycled row never keeps the highlight from the item it
        // showed before.
        if(item.check){
            bind.textViewTitle.setTextColor(Color.parseColor("#23C6AB"))
        }else{
            bind.textViewTitle.setTextColor(Color.parseColor("#333333"))
        }

    }
}

/*
 * Binds each VideoItem to a data-bound row that shows its title and a local drawable thumbnail; a
 * payload refresh only reassigns the binding's item variable.
 */
package com.gartaria.live.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.gartaria.live.R
import com.gartaria.live.databinding.AdapterXsjcVideoRecommendBinding
import com.gartaria.live.ui.view.entryInterpretation.VideoItem

class XsjcVideoRecommedAdapter : BaseQuickAdapter<VideoItem, BaseDataBindingHolder<AdapterXsjcVideoRecommendBinding>>(R.layout.adapter_xsjc_video_recommend) {

    override fun convert(
        holder: BaseDataBindingHolder<AdapterXsjcVideoRecommendBinding>,
        item: VideoItem
    ) {
        holder.dataBinding?.run {
            this.item = item
            textViewTitle.text = item.title
            // thumbRes is a drawable resource id, so it is set directly instead of being loaded
            // through Glide.
            imageView2.setImageResource(item.thumbRes)
        }
    }

    override fun convert(
        holder: BaseDataBindingHolder<AdapterXsjcVideoRecommendBinding>,
        item: VideoItem,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        // The title and thumbnail keep the values the full convert last set.
        holder.dataBinding?.run { this.item = item }
    }

}

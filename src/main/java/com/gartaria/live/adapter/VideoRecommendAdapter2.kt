/*
 * Shows recommended videos; each row gets its title and a thumbnail drawable resource from a
 * VideoItem.
 */
package com.gartaria.live.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.gartaria.live.databinding.AdapterXsjcVideoRecommendBinding
import com.gartaria.live.ui.view.entryInterpretation.VideoItem
import com.whoyx.health.app.device.R

class VideoRecommendAdapter2 : BaseQuickAdapter<VideoItem, BaseDataBindingHolder<AdapterXsjcVideoRecommendBinding>>(R.layout.adapter_xsjc_video_recommend) {

    override fun convert(
        holder: BaseDataBindingHolder<AdapterXsjcVideoRecommendBinding>,
        item: VideoItem
    ) {
        // If the binding is null, the safe calls turn every assignment below into a no-op.
        val binding = holder.dataBinding
        binding?.item = item
        binding?.textViewTitle?.text = item.title
        // thumbRes is a drawable resource id, loaded synchronously into the view.
        binding?.imageView2?.setImageResource(item.thumbRes)
    }

    override fun convert(
        holder: BaseDataBindingHolder<AdapterXsjcVideoRecommendBinding>,
        item: VideoItem,
        payloads: List<Any>
    ) {
        // Partial refreshes only reassign the binding variable; the title and thumbnail that the
        // full convert sets directly are not refreshed here.
        super.convert(holder, item, payloads)
        val binding = holder.dataBinding ?: return
        binding.item = item
    }
}

/*
 * Binds each VideoListEntity to a data-bound recommendation row and picks the layout by fileType:
 * a video layout with cover, doctor avatar, name, job title and hospital, or an image-text layout
 * with image, title and intro. The full convert fills every field, while the payload convert only
 * reassigns the binding's item variable.
 */
package com.gartaria.live.adapter

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.gartaria.live.R
import com.gartaria.live.bean.entity.homepage.VideoListEntity
import com.gartaria.live.databinding.AdapterVideoRecommendBinding

class VideoRecommedAdapter :
    BaseQuickAdapter<VideoListEntity, BaseDataBindingHolder<AdapterVideoRecommendBinding>>(R.layout.adapter_video_recommend) {

    override fun convert(
        holder: BaseDataBindingHolder<AdapterVideoRecommendBinding>,
        item: VideoListEntity
    ) {
        holder.dataBinding?.run {
            this.item = item
            // Both branches set all three visibilities because a recycled row may last have shown
            // the other type.
            when (item.fileType) {
                0 -> {//视频
                    // Video details come from the nested videoRespDto, so if it is null every safe
                    // call passes null to the loads and texts.
                    Glide.with(context).load(item.videoRespDto?.pic).into(imageView2)
                    Glide.with(context).load(item.videoRespDto?.icon).into(ivDoctorHead)
                    textView7.text = item.videoRespDto?.videoName
                    llVideoContent.visibility = android.view.View.VISIBLE
                    imgVideo.visibility = android.view.View.VISIBLE
                    tvIntro.visibility = android.view.View.GONE
                    tvDoctorJob.text = item.videoRespDto?.jobTitle
                    tvDoctorName.text = item.videoRespDto?.doctorName
                    tvDesc.text = item.videoRespDto?.hospital
                }
                1 -> {//图文
                    Glide.with(context).load(item.imageUrl).into(imageView2)
                    textView7.text = item.title
                    tvIntro.text = item.intro
                    // The description here is fixed text rather than a field of the item.
                    tvDesc.text = "《中国居民膳食指南（2022）》"
                    llVideoContent.visibility = android.view.View.GONE
                    imgVideo.visibility = android.view.View.GONE
                    tvIntro.visibility = android.view.View.VISIBLE
                }
            }

        }
    }

    override fun convert(
        holder: BaseDataBindingHolder<AdapterVideoRecommendBinding>,
        item: VideoListEntity,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        // A payload refresh does not reload the Glide images or the texts set by the full convert.
        holder.dataBinding?.run {
            this.item = item
        }
    }

}

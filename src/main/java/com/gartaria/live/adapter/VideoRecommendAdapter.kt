/*
 * Binds a mixed feed in which fileType 0 rows show a video and fileType 1 rows show an article.
 * Both branches fill the same views and switch the video-only views and the intro text on or off.
 * Rows with any other fileType only get the binding's item variable and keep whatever a recycled
 * view showed before.
 */
package com.gartaria.live.adapter

import android.view.View
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.gartaria.live.bean.entity.homepage.VideoListEntity
import com.gartaria.live.databinding.AdapterVideoRecommendBinding
import com.whoyx.health.app.device.R

class VideoRecommendAdapter : BaseQuickAdapter<VideoListEntity, BaseDataBindingHolder<AdapterVideoRecommendBinding>>(
    R.layout.adapter_video_recommend,
) {
    override fun convert(holder: BaseDataBindingHolder<AdapterVideoRecommendBinding>, item: VideoListEntity) {
        val dataBinding = holder.dataBinding?:return

        dataBinding.item=item
        // A video row takes its image, avatar and texts from videoRespDto. If videoRespDto is
        // null, null is passed to every one of these loads and texts.
        if (item.fileType==0){
            Glide.with(context)
                .load(item.videoRespDto?.pic)
                .into(dataBinding.imageView2)

            Glide.with(context)
                .load(item.videoRespDto?.icon)
                .into(dataBinding.ivDoctorHead)

            dataBinding.textView7.setText(item.videoRespDto?.videoName)
            // Visibility is set in both branches so a recycled row switches cleanly between the
            // video and article layouts.
            dataBinding.llVideoContent.visibility=View.VISIBLE
            dataBinding.imgVideo.visibility=View.VISIBLE
            dataBinding.tvIntro.visibility=View.GONE

            dataBinding.tvDoctorJob.setText(item.videoRespDto?.jobTitle)
            dataBinding.tvDoctorName.setText(item.videoRespDto?.doctorName)
            dataBinding.tvDesc.setText(item.videoRespDto?.hospital)
        }else if (item.fileType==1){
            Glide.with(context)
                .load(item.imageUrl)
                .into(dataBinding.imageView2)

            dataBinding.textView7.setText(item.title)
            dataBinding.tvIntro.setText(item.intro)

            // Every article row shows the same fixed source caption in tvDesc.
            dataBinding.tvDesc.setText("《中国居民膳食指南（2022）》")

            dataBinding.llVideoContent.visibility=View.GONE
            dataBinding.imgVideo.visibility=View.GONE
            dataBinding.tvIntro.visibility=View.VISIBLE
        }

    }

    override fun convert(
        holder: BaseDataBindingHolder<AdapterVideoRecommendBinding>,
        item: VideoListEntity,
        payloads: List<Any>,
    ) {
        super.convert(holder, item, payloads)
        // When an update carries payloads, this path runs instead of the full bind above. It only
        // refreshes the item variable, so the images, texts and visibility set above stay as they
        // were.
        val dataBinding = holder.dataBinding ?: return
        dataBinding.item = item
    }
}

/*
 * Binds one video entry per row: four text fields from the entity, plus an intro image and a
 * circle-cropped doctor avatar loaded with Glide. When an image URL is empty, the view's pending
 * load is cleared and its picture removed.
 */
package com.gartaria.live.adapter

import android.text.TextUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.gartaria.live.bean.entity.entryInterpretation.VideoEntity
import com.gartaria.live.databinding.AdapterVideoItemBinding
import com.whoyx.health.app.device.R

class VideoItemAdapter : BaseQuickAdapter<VideoEntity, BaseDataBindingHolder<AdapterVideoItemBinding>>(
    R.layout.adapter_video_item,
) {
    override fun convert(holder: BaseDataBindingHolder<AdapterVideoItemBinding>, item: VideoEntity) {
        val dataBinding = holder.dataBinding?:return

        dataBinding.tvTitle.text=item.videoName
        dataBinding.tvDoctorName.text=item.doctorName
        dataBinding.tvDoctorJob.text=item.jobTitle
        dataBinding.tvHospitalName.text=item.hospital

        // A null or empty pic takes the else branch.
        if (!TextUtils.isEmpty(item.pic)){
            // toString turns the value into a String before it is passed to Glide.
            Glide.with(context).load(item.pic.toString())
                .into(dataBinding.ivIntro)
        } else {
            // Clearing stops a late request for this recycled view from landing, and removing the
            // drawable drops the previous row's picture.
            Glide.with(context).clear(dataBinding.ivIntro)
            dataBinding.ivIntro.setImageDrawable(null)
        }

        if (!TextUtils.isEmpty(item.icon)){
            // Only the avatar is circle-cropped; the intro image is loaded unchanged.
            Glide.with(context).load(item.icon.toString())
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(dataBinding.ivDoctorHead)
        } else {
            Glide.with(context).clear(dataBinding.ivDoctorHead)
            dataBinding.ivDoctorHead.setImageDrawable(null)
        }


    }

    override fun convert(
        holder: BaseDataBindingHolder<AdapterVideoItemBinding>,
        item: VideoEntity,
        payloads: List<Any>,
    ) {
        super.convert(holder, item, payloads)
        val dataBinding = holder.dataBinding
    }
}

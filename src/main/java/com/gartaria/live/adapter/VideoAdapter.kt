/*
 * Binds VideoEntity items into rows with title, doctor name, job title and hospital text, then
 * loads two images with Glide: an intro picture and a circle-cropped doctor head. Each image is
 * loaded only when its field is non-empty; otherwise the view is cleared.
 */
package com.gartaria.live.adapter

import android.text.TextUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.gartaria.live.R
import com.gartaria.live.bean.entity.entryInterpretation.VideoEntity
import com.gartaria.live.databinding.AdapterVideoItemBinding

class VideoAdapter :
    BaseQuickAdapter<VideoEntity, BaseDataBindingHolder<AdapterVideoItemBinding>>(R.layout.adapter_video_item) {

    override fun convert(holder: BaseDataBindingHolder<AdapterVideoItemBinding>, item: VideoEntity) {
        holder.dataBinding ?: return
        val binding = holder.dataBinding!!
        binding.tvTitle.setText(item.videoName)
        binding.tvDoctorName.setText(item.doctorName)
        binding.tvDoctorJob.setText(item.jobTitle)
        binding.tvHospitalName.setText(item.hospital)

        // An empty or null pic skips the load and clears the ImageView so it shows no earlier image.
        if(!TextUtils.isEmpty(item.pic)){
            Glide.with(context).load(item.pic.toString()).into(binding.ivIntro)
        } else {
            // Clearing also cancels any request still pending on this recycled view, so a late
            // load for a previous item cannot fill it.
            Glide.with(context).clear(binding.ivIntro)
            binding.ivIntro.setImageDrawable(null)
        }
        if(!TextUtils.isEmpty(item.icon)){
            // CircleCrop crops the head bitmap to a circle before it is displayed.
            Glide.with(context).load(item.icon.toString()).apply(RequestOptions.bitmapTransform(CircleCrop())).into(binding.ivDoctorHead)
        } else {
            // The same clearing rule applies here as for the intro image.
            Glide.with(context).clear(binding.ivDoctorHead)
            binding.ivDoctorHead.setImageDrawable(null)
        }
    }

    override fun convert(
        holder: BaseDataBindingHolder<AdapterVideoItemBinding>,
        item: VideoEntity,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        holder.dataBinding ?: return
        val binding = holder.dataBinding!!
    }

}

/*
 * Binds a paged list of video entries to rows: four text fields get the title, doctor name, job
 * title and hospital, and Glide loads the cover picture and the doctor's avatar, which is cropped
 * to a circle. Rows are recycled, so each bind either starts a fresh load or clears the image
 * slot.
 */
package com.gartaria.live.ui.view.entryInterpretation.adapter

import android.text.TextUtils
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gartaria.live.R
import com.gartaria.live.bean.entity.entryInterpretation.VideoEntity

/**
 * The list passed in becomes the adapter's data, and LoadMoreModule lets the base adapter attach
 * its load-more footer for paging.
 */
class VideoAdapter(data: MutableList<VideoEntity>) :
    BaseQuickAdapter<VideoEntity, BaseViewHolder>(R.layout.adapter_video_item, data), LoadMoreModule{


    /**
     * Binds one video row. Picture and avatar loads are skipped, and their views cleared, when their
     * URL is null or empty.
     */
    override fun convert(holder: BaseViewHolder, item: VideoEntity) {
        holder.setText(R.id.tv_title, item.videoName)
        holder.setText(R.id.tv_doctor_name, item.doctorName)
        holder.setText(R.id.tv_doctor_job, item.jobTitle)
        holder.setText(R.id.tv_hospital_name, item.hospital)
        if (!TextUtils.isEmpty(item.pic)) {
            Glide.with(context)
                .load(item.pic.toString())
                .into(holder.getView<ImageView>(R.id.iv_intro))
        } else {
            // Clearing through Glide cancels a load still pending from the item this recycled row
            // showed before, so it cannot land late in the wrong row.
            Glide.with(context).clear(holder.getView<ImageView>(R.id.iv_intro))
            holder.getView<ImageView>(R.id.iv_intro).setImageDrawable(null)
        }

        if (!TextUtils.isEmpty(item.icon)) {
            // CircleCrop is applied as a bitmap transform, so the avatar bitmap itself is cut to a
            // circle before display.
            Glide.with(context)
                .load(item.icon.toString())
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(holder.getView<ImageView>(R.id.iv_doctor_head))

        } else {
            Glide.with(context).clear(holder.getView<ImageView>(R.id.iv_doctor_head))
            holder.getView<ImageView>(R.id.iv_doctor_head).setImageDrawable(null)
        }
    }
}

/*
 * Renders recommended courses as rows with an image loaded through Glide, a title, an intro and a
 * divider hidden on the last row. A full bind sets all of these. A payload bind only reassigns the
 * binding variable, so the image, texts and divider keep their earlier values.
 */
package com.gartaria.live.adapter

import android.view.View
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.gartaria.live.bean.entity.homepage.CourseEntity
import com.gartaria.live.databinding.AdapterHomepageRecommendBinding
import com.whoyx.health.app.device.R

class HomepageRecommendAdapter :
    BaseQuickAdapter<CourseEntity, BaseDataBindingHolder<AdapterHomepageRecommendBinding>>(R.layout.adapter_homepage_recommend) {
    override fun convert(
        holder: BaseDataBindingHolder<AdapterHomepageRecommendBinding>,
        item: CourseEntity
    ) {
        val itemBinding = holder.dataBinding ?: return
        itemBinding.item = item
        // Glide loads the image asynchronously into the view, so it can appear after the row is
        // already shown.
        Glide.with(context).load(item.imageUrl).into(itemBinding.imageView2)
        itemBinding.textView7.text = item.title
        itemBinding.tvIntro.text = item.intro
        // Compares the holder's layout position with the last data index. With 5 items, only
        // position 4 hides the divider.
        itemBinding.viewLine.visibility =
            if (holder.layoutPosition == data.size - 1) View.GONE else View.VISIBLE
    }

    override fun convert(
        holder: BaseDataBindingHolder<AdapterHomepageRecommendBinding>,
        item: CourseEntity,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        val itemBinding = holder.dataBinding ?: return
        itemBinding.item = item
    }
}

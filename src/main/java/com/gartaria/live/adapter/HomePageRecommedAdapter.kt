/*
 * Lists recommended courses with an image, a title and an intro, and hides the divider on the last
 * row. Glide loads imageUrl asynchronously into imageView2.
 */
package com.gartaria.live.adapter

import android.view.View

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.gartaria.live.R
import com.gartaria.live.bean.entity.homepage.CourseEntity
import com.gartaria.live.databinding.AdapterHomepageRecommendBinding

/**
 * 首页推荐
 */
class HomePageRecommedAdapter :
    BaseQuickAdapter<CourseEntity, BaseDataBindingHolder<AdapterHomepageRecommendBinding>>(R.layout.adapter_homepage_recommend) {
    override fun convert(
        holder: BaseDataBindingHolder<AdapterHomepageRecommendBinding>,
        item: CourseEntity
    ) {
        holder.dataBinding?.let {
            // item is bound for the layout's expressions, while the title and intro are also set
            // directly below.
            it.item = item
            // Glide replaces any earlier request on the same ImageView, so a recycled row does not
            // end up with the old image.
            Glide.with(context).load(item.imageUrl).into(it.imageView2)
            it.textView7.text=item.title
            it.tvIntro.text=item.intro
            // With three courses, only position 2 drops the divider.
            if(holder.layoutPosition==data.size-1){
                it.viewLine.visibility=View.GONE
            }else{
                it.viewLine.visibility=View.VISIBLE
            }

        }
    }

    override fun convert(
        holder: BaseDataBindingHolder<AdapterHomepageRecommendBinding>,
        item: CourseEntity,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        holder.dataBinding?.let {
            // Payload rebinds refresh only the binding variable and leave the image and texts as
            // they were.
            it.item = item
        }
    }
}

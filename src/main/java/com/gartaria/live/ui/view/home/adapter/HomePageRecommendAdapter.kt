/*
 * Shows recommended courses by binding each CourseEntity into its row. A click first runs the base
 * adapter's click handling and then starts CourseDetailActivity with that course's uid.
 */
package com.gartaria.live.ui.view.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.gartaria.live.bean.entity.homepage.CourseEntity
import com.gartaria.live.databinding.AdapterHomepageRecommendBinding
import com.gartaria.live.ui.frame.recyclerView.BaseAdapterDataBinding
import com.gartaria.live.ui.view.CourseDetailActivity

class HomePageRecommendAdapter: BaseAdapterDataBinding<AdapterHomepageRecommendBinding, CourseEntity>() {

    override fun onCreateViewBinding(
        from: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): AdapterHomepageRecommendBinding = AdapterHomepageRecommendBinding.inflate(from, parent, false)

    override fun bindData(
        itemView: View,
        viewBinding: AdapterHomepageRecommendBinding,
        item: CourseEntity,
        position: Int) {
        viewBinding.item = item
    }

    override fun onItemClick(viewBinding: AdapterHomepageRecommendBinding, item: CourseEntity) {
        // Keeps the base class's click handling ahead of the navigation.
        super.onItemClick(viewBinding, item)
        // Takes the context from the row's root view, so the adapter keeps no Context of its own.
        CourseDetailActivity.start(viewBinding.root.context, item.uid)
    }
}

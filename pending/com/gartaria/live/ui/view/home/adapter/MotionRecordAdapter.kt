/*
 * Binds motion records into a load-more list and serves as its own MotionItemListener. Each row
 * binding receives the entity, a header flag, its view's context and this adapter as the click
 * handler, so a row click comes back to onItemClick.
 */
package com.gartaria.live.ui.view.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.gartaria.live.bean.entity.motion.MotionEntity
import com.gartaria.live.databinding.AdapterMotionRecordItemBinding
import com.gartaria.live.ui.frame.recyclerView.LoadMoreWrapperAdapter
import com.gartaria.live.ui.view.home.motion.MotionDetailActivity
import com.gartaria.live.ui.view.home.motion.MotionRecordActivity

class MotionRecordAdapter(loadMoreInterface: LoadMoreWrapperAdapter.LoadMoreInterface<MotionEntity>?) :
    LoadMoreWrapperAdapter<AdapterMotionRecordItemBinding, MotionEntity>(loadMoreInterface),
    MotionRecordActivity.MotionItemListener {
    override fun onCreateViewBinding(
        from: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): AdapterMotionRecordItemBinding {
        return AdapterMotionRecordItemBinding.inflate(from, parent, false)
    }

    override fun bindData(
        itemView: View,
        viewBinding: AdapterMotionRecordItemBinding,
        item: MotionEntity,
        position: Int
    ) {
        viewBinding.item = item
        // Only the row at position 0 is flagged as the header, so the first record alone shows the
        // header layout.
        viewBinding.isHeader = position == 0
        viewBinding.context = itemView.context
        viewBinding.itemClick = this
    }

    override fun onItemClick(context: Context, item: MotionEntity) {
        // Passes the row's context and the clicked entity to MotionDetailActivity.newInstance.
        MotionDetailActivity.newInstance(context, item)
    }
}

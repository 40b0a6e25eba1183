/*
 * Renders blood-glucose records in a load-more list, where each row is a group header bound to a
 * BloodGlucoseEntity. Beneath the header it holds one nested child view per entry in that entity's
 * dataList. bindData rebuilds those children every time a row is bound, so a recycled row carries
 * nothing from its previous item.
 */
package com.gartaria.live.ui.view.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.gartaria.live.bean.entity.bloodglucose.BloodGlucoseEntity
import com.gartaria.live.databinding.AdapterBloodGlucoseRecordChildItemBinding
import com.gartaria.live.databinding.AdapterBloodGlucoseRecordItemBinding
import com.gartaria.live.ui.frame.recyclerView.LoadMoreWrapperAdapter

class BloodGlucoseRecordListAdapter(loadMoreInterface: LoadMoreWrapperAdapter.LoadMoreInterface<BloodGlucoseEntity>) :
    LoadMoreWrapperAdapter<AdapterBloodGlucoseRecordItemBinding, BloodGlucoseEntity>(loadMoreInterface) {

    override fun onCreateViewBinding(
        from: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): AdapterBloodGlucoseRecordItemBinding {
        return AdapterBloodGlucoseRecordItemBinding.inflate(from, parent, false)
    }

    override fun bindData(
        itemView: View,
        viewBinding: AdapterBloodGlucoseRecordItemBinding,
        item: BloodGlucoseEntity,
        position: Int
    ) {
        viewBinding.setItem(item)

        // Recycled rows still hold the previous item's child views, so they are cleared before the
        // new list is added.
        viewBinding.llGroup.removeAllViews()
        // A null or empty dataList leaves the group empty. An item with three entries produces
        // three child rows, in list order.
        item.dataList?.forEach {
            // Passing attachToParent true adds each child to llGroup immediately, so no separate
            // addView call is needed.
            val childViewBinding = AdapterBloodGlucoseRecordChildItemBinding.inflate(
                LayoutInflater.from(itemView.context),
                viewBinding.llGroup,
                true
            )
            childViewBinding.setItem(it)
        }
    }

    override fun onItemClick(
        viewBinding: AdapterBloodGlucoseRecordItemBinding,
        item: BloodGlucoseEntity
    ) {
        // Adds nothing beyond the base adapter's click handling.
        super.onItemClick(viewBinding, item)
    }
}

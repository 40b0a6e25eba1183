/*
 * Binds weight records into a load-more list, one row per WeightRecordEntity, with no view logic
 * beyond setting the item variable.
 */
package com.gartaria.live.ui.view.home.weight

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gartaria.live.bean.entity.weight.WeightRecordEntity
import com.gartaria.live.databinding.AdapterWeightRecordItemBinding
import com.gartaria.live.ui.frame.recyclerView.LoadMoreWrapperAdapter

class WeightRecordAdapter(loadMoreInterface: LoadMoreWrapperAdapter.LoadMoreInterface<WeightRecordEntity>?) :
    LoadMoreWrapperAdapter<AdapterWeightRecordItemBinding, WeightRecordEntity>(loadMoreInterface) {

    override fun onCreateViewBinding(
        from: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): AdapterWeightRecordItemBinding {
        return AdapterWeightRecordItemBinding.inflate(from, parent, false)
    }

    override fun bindData(
        itemView: View,
        viewBinding: AdapterWeightRecordItemBinding,
        item: WeightRecordEntity,
        position: Int
    ) {
        super.bindData(itemView, viewBinding, item, position)

        // Display comes entirely from this binding variable; the adapter sets no views directly.
        viewBinding.item = item
    }

    override fun onItemClick(
        viewBinding: AdapterWeightRecordItemBinding,
        item: WeightRecordEntity
    ) {
        // Only the base handling runs on a tap; unlike the blood pressure adapter's tap handler,
        // no screen is opened.
        super.onItemClick(viewBinding, item)
    }
}

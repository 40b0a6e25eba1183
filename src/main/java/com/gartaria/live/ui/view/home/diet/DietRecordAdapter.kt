/*
 * Shows diet records in a list built on LoadMoreWrapperAdapter, which receives the load-more
 * callback given here. Each row binds one DietEntity and lists its detail entries as child views
 * that are rebuilt on every bind.
 */
package com.gartaria.live.ui.view.home.diet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.gartaria.live.R
import com.gartaria.live.bean.entity.diet.DietEntity
import com.gartaria.live.databinding.AdapterDietRecordItemBinding
import com.gartaria.live.databinding.ItemDietReocrdDataListItemBinding
import com.gartaria.live.ui.frame.recyclerView.LoadMoreWrapperAdapter

/**
 * 饮食记录
 */
class DietRecordAdapter(
    loadMoreInterface: LoadMoreWrapperAdapter.LoadMoreInterface<DietEntity>?
) : LoadMoreWrapperAdapter<AdapterDietRecordItemBinding, DietEntity>(loadMoreInterface) {

    override fun onCreateViewBinding(
        from: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): AdapterDietRecordItemBinding {
        return AdapterDietRecordItemBinding.inflate(from, parent, false)
    }

    override fun bindData(
        itemView: View,
        viewBinding: AdapterDietRecordItemBinding,
        item: DietEntity,
        position: Int
    ) {
        // Runs the base class's binding step before this row's own fields are set.
        super.bindData(itemView, viewBinding, item, position)
        viewBinding.item = item
        //添加明细
        viewBinding.llGroup.removeAllViews()
        // Each detail entry is inflated straight into llGroup, attached because of the true flag,
        // after the old children were removed. A recycled row therefore shows only this record's
        // entries, and a null list leaves the group empty.
        item.dataList?.forEach {
            DataBindingUtil.inflate<ItemDietReocrdDataListItemBinding>(
                LayoutInflater.from(itemView.context),
                R.layout.item_diet_reocrd_data_list_item,
                viewBinding.llGroup,
                true
            ).item = it
        }
    }
}

/*
 * Binds blood pressure records into a load-more list, with each row driven by the item binding
 * variable. Tapping a row opens the analysis screen for that record, started from the row's own
 * context.
 */
package com.gartaria.live.ui.view.home.bloodpressure

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gartaria.live.bean.entity.bloodpressure.BloodPressureEntity
import com.gartaria.live.databinding.AdapterBloodPressureRecordItemBinding
import com.gartaria.live.ui.frame.recyclerView.LoadMoreWrapperAdapter

class BloodRecordAdapter(loadMoreInterface: LoadMoreWrapperAdapter.LoadMoreInterface<BloodPressureEntity>?) :
    LoadMoreWrapperAdapter<AdapterBloodPressureRecordItemBinding, BloodPressureEntity>(
        loadMoreInterface
    ) {

    override fun onCreateViewBinding(
        from: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): AdapterBloodPressureRecordItemBinding {

        return AdapterBloodPressureRecordItemBinding.inflate(from, parent, false)
    }

    override fun bindData(
        itemView: View,
        viewBinding: AdapterBloodPressureRecordItemBinding,
        item: BloodPressureEntity,
        position: Int
    ) {
        super.bindData(itemView, viewBinding, item, position)

        // The adapter sets no views directly, so all per-row display comes from this variable.
        viewBinding.item = item
    }

    override fun onItemClick(
        viewBinding: AdapterBloodPressureRecordItemBinding,
        item: BloodPressureEntity
    ) {
        super.onItemClick(viewBinding, item)

        // The record's bloodPressureReference is passed alongside the record itself, so the
        // analysis screen gets the reference values attached to that same record.
        BloodPressureAnalysisActivity.start(
            viewBinding.root.context,
            item,
            item.bloodPressureReference
        )
    }

}

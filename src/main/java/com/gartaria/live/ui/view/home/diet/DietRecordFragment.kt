/*
 * Lists diet records from the analysis response. Each row is an AdapterDietRecordItemBinding whose
 * llGroup is refilled with one inflated food view per entry of that record's foodList. The
 * observer switches between a no-data message and content, then hands dataList to the adapter.
 * ItemInflater supplies row creation to the SimpleBindingAdapter.
 */
package com.gartaria.live.ui.view.home.diet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.gartaria.live.bean.entity.diet.DietAnalysisResponse
import com.gartaria.live.bean.entity.diet.DietEntity
import com.gartaria.live.databinding.AdapterDietRecordItemBinding
import com.gartaria.live.databinding.FragmentDietRecordBinding
import com.gartaria.live.databinding.ItemDietReocrdDataListItemBinding
import com.gartaria.live.ui.frame.BaseFragment
import com.whoyx.health.app.device.R
import app.diet2.DietViewModel
import recycler.SimpleBindingAdapter

class DietRecordFragment : BaseFragment<FragmentDietRecordBinding, DietViewModel>() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The bind lambda runs for each row being bound; its third argument is not used.
        val adapter = SimpleBindingAdapter<AdapterDietRecordItemBinding, DietEntity>(ItemInflater) { binding, item, _ ->
            binding.item = item
            // Rows are recycled, so food views left from the previously bound record must be
            // removed before new ones are added.
            binding.llGroup.removeAllViews()
            val foodList = item.foodList
            // A null foodList leaves the group empty.
            if(foodList!=null){
                for (entity in foodList) {
                    // attachToRoot true appends each food view to llGroup in list order.
                    val itemBinding = DataBindingUtil.inflate<ItemDietReocrdDataListItemBinding>(
                        layoutInflater,
                        R.layout.item_diet_reocrd_data_list_item,
                        binding.llGroup,
                        true
                    )
                    itemBinding.item = entity
                }
            }
        }
        dataBinding.rvMain.adapter = adapter
        viewModel.analysisResponseLiveData.observe(viewLifecycleOwner) { r ->
            updateRecords(adapter, r)
        }
    }

    private fun updateRecords(
        adapter: SimpleBindingAdapter<AdapterDietRecordItemBinding, DietEntity>,
        r: DietAnalysisResponse
    ) {
        // A null or empty dataList shows the no-data message. setItems is still called in both
        // branches with whatever dataList holds, including null.
        if (r.dataList.isNullOrEmpty()) {
            showMessage(context?.getString(R.string.no_data)!!)
        } else {
            showContent()
        }
        adapter.setItems(r.dataList)
    }

    override fun createBinding(): FragmentDietRecordBinding {
        return FragmentDietRecordBinding.inflate(layoutInflater)
    }

    /**
     * A stateless object implementing the function type, so one instance serves every row.
     * attachToRoot is false because RecyclerView attaches row views itself.
     */
    private object ItemInflater : (LayoutInflater, ViewGroup) -> AdapterDietRecordItemBinding {
        override fun invoke(
            from: LayoutInflater,
            parent: ViewGroup
        ): AdapterDietRecordItemBinding {
            return AdapterDietRecordItemBinding.inflate(from, parent, false)
        }
    }
}

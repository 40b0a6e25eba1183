/*
 * Shows each food name of a plan as one list row by inflating one item binding per row and writing
 * the row's string into its name text view.
 */
package com.gartaria.live.ui.view.plan.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.gartaria.live.databinding.AdapterPlanFoodItemBinding
import com.gartaria.live.ui.frame.recyclerView.BaseAdapterDataBinding

/**
*  description :计划的饮食
*/
class PlanFoodAdapter : BaseAdapterDataBinding<AdapterPlanFoodItemBinding, String>() {
    override fun onCreateViewBinding(
        from: LayoutInflater,
        parent: ViewGroup,
        viewType: Int,
    ): AdapterPlanFoodItemBinding {
        // attachToRoot is false, so the list itself attaches the row to the parent later instead
        // of the inflater adding it now.
        return AdapterPlanFoodItemBinding.inflate(from, parent, false)
    }

    override fun bindData(
        itemView: View,
        viewBinding: AdapterPlanFoodItemBinding,
        item: String,
        position: Int,
    ) {
        viewBinding.tvName.text = item
    }
}

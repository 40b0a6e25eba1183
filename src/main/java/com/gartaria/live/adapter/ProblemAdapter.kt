/*
 * Binds each problem brand entry to its row by assigning it to the layout's item variable, which
 * leaves all field display to the layout's expressions.
 */
package com.gartaria.live.adapter

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.gartaria.live.bean.entity.problem.ProblemBrandEntity
import com.gartaria.live.databinding.AdapterProblemItemBinding
import com.whoyx.health.app.device.R

class ProblemAdapter(private var mContext: Context) :
    BaseQuickAdapter<ProblemBrandEntity, BaseDataBindingHolder<AdapterProblemItemBinding>>(
        R.layout.adapter_problem_item
    ) {

    override fun convert(
        holder: BaseDataBindingHolder<AdapterProblemItemBinding>,
        item: ProblemBrandEntity
    ) {
        val binding = holder.dataBinding ?: return
        binding.item = item
    }

    override fun convert(
        holder: BaseDataBindingHolder<AdapterProblemItemBinding>,
        item: ProblemBrandEntity,
        payloads: List<Any>
    ) {
        // After the superclass handles the payloads, the item is assigned again, so a payload
        // refresh updates the row the same way a full bind does.
        super.convert(holder, item, payloads)
        val binding = holder.dataBinding ?: return
        binding.item = item
    }

}

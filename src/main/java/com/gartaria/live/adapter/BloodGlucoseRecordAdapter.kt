/*
 * Binds one blood glucose entity per row and builds a child row for each of its readings inside
 * the row's llGroup container. The layout reads the entity through the binding's item variable.
 * Child rows are rebuilt from scratch on every bind.
 */
package com.gartaria.live.adapter

import android.view.LayoutInflater
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.gartaria.live.bean.entity.bloodglucose.BloodGlucoseEntity
import com.gartaria.live.databinding.AdapterBloodGlucoseRecordChildItemBinding
import com.gartaria.live.databinding.AdapterBloodGlucoseRecordItemBinding
import com.whoyx.health.app.device.R

class BloodGlucoseRecordAdapter : BaseQuickAdapter<BloodGlucoseEntity, BaseDataBindingHolder<AdapterBloodGlucoseRecordItemBinding>>(
    R.layout.adapter_blood_glucose_record_item,
) {
    override fun convert(holder: BaseDataBindingHolder<AdapterBloodGlucoseRecordItemBinding>, item: BloodGlucoseEntity) {
        // A holder without a data binding is left unbound.
        val dataBinding = holder.dataBinding?:return

        dataBinding.item=item
        // Rows are recycled, so the container is emptied first. Otherwise children from a
        // previously bound entity would pile up next to the new ones.
        dataBinding.llGroup.removeAllViews()

        // A null dataList leaves the container empty.
        if (item.dataList!=null){
            for (data in item.dataList!!){
                // Passing true attaches each child to llGroup as it is inflated, so the children
                // appear in dataList order with no addView call.
                val itemView = AdapterBloodGlucoseRecordChildItemBinding.inflate(
                    LayoutInflater.from(context),
                   dataBinding.llGroup,
                    true // 添加到 llGroup
                )
                itemView.setItem(data);

                // data.type is 1-based into the time_of_point array (1 to its size), as it is
                // stored by BloodGlucoseViewModel.addRecord.
                itemView.tvTimemapper.text=context.resources.getStringArray(R.array.time_of_point).get(data.type - 1);
            }
        }
    }

    override fun convert(
        holder: BaseDataBindingHolder<AdapterBloodGlucoseRecordItemBinding>,
        item: BloodGlucoseEntity,
        payloads: List<Any>,
    ) {
        super.convert(holder, item, payloads)
        val dataBinding = holder.dataBinding
    }
}

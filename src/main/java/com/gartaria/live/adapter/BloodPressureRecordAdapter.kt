/*
 * Binds one blood pressure entity per row: the layout reads the entity through the binding's item
 * variable, and the data-source label is set here in code.
 */
package com.gartaria.live.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.gartaria.live.bean.entity.bloodpressure.BloodPressureEntity
import com.gartaria.live.databinding.AdapterBloodPressureRecordItemBinding
import com.whoyx.health.app.device.R
import app.diet.LabelResolver

class BloodPressureRecordAdapter : BaseQuickAdapter<BloodPressureEntity, BaseDataBindingHolder<AdapterBloodPressureRecordItemBinding>>(
    R.layout.adapter_blood_pressure_record_item,
) {
    override fun convert(holder: BaseDataBindingHolder<AdapterBloodPressureRecordItemBinding>, item: BloodPressureEntity) {
        val dataBinding = holder.dataBinding?:return
        dataBinding.item=item

        // The label is the localized data-source string, a colon, and the device name
        // LabelResolver returns for item.source. A null source is not expected at this point.
        dataBinding.tvSource.text=context.getString(R.string.data_source)+":"+ LabelResolver.getDeviceTypeName(context,item.source!!)

    }

    override fun convert(
        holder: BaseDataBindingHolder<AdapterBloodPressureRecordItemBinding>,
        item: BloodPressureEntity,
        payloads: List<Any>,
    ) {
        super.convert(holder, item, payloads)
        val dataBinding = holder.dataBinding
    }
}

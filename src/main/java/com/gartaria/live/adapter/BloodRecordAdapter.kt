/*
 * Lists blood pressure records through data binding. The source line is filled in code by joining
 * the data source label, a colon and the text that WeightStatus.getSourceByType returns for the
 * record's source.
 */
package com.gartaria.live.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.gartaria.live.R
import com.gartaria.live.bean.entity.bloodpressure.BloodPressureEntity
import com.gartaria.live.constants.WeightStatus
import com.gartaria.live.databinding.AdapterBloodPressureRecordItemBinding

/**
 * 血压记录页面
 */
class BloodRecordAdapter :
    BaseQuickAdapter<BloodPressureEntity, BaseDataBindingHolder<AdapterBloodPressureRecordItemBinding>>(R.layout.adapter_blood_pressure_record_item) {


    override fun convert(holder: BaseDataBindingHolder<AdapterBloodPressureRecordItemBinding>, item: BloodPressureEntity) {
        val bind = holder.dataBinding ?: return
        bind.item = item
        // source must be non-null, since the !! throws NullPointerException for a record without
        // one and the row is not finished.
        bind.tvSource.text = context.getString(R.string.data_source) + ":" + WeightStatus.getSourceByType(context, item.source!!)

    }

    override fun convert(holder: BaseDataBindingHolder<AdapterBloodPressureRecordItemBinding>, item: BloodPressureEntity, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        val bind = holder.dataBinding ?: return

    }
}

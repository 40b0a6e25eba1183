/*
 * Binds weight-record rows. The entity goes to the layout's data binding, while the status tag and
 * the data-source line are resolved in code through LabelResolver from the item's analysis and
 * source fields.
 */
package com.gartaria.live.adapter

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.gartaria.live.bean.entity.weight.WeightRecordEntity
import com.gartaria.live.databinding.AdapterWeightRecordItemBinding
import com.whoyx.health.app.device.R
import app.diet.LabelResolver

class WeightRecordAdapter(private val mContext: Context) :
    BaseQuickAdapter<WeightRecordEntity, BaseDataBindingHolder<AdapterWeightRecordItemBinding>>(
        R.layout.adapter_weight_record_item
    ) {
    override fun convert(
        holder: BaseDataBindingHolder<AdapterWeightRecordItemBinding>,
        item: WeightRecordEntity
    ) {
        val dataBind = holder.dataBinding ?: return
        dataBind.item = item
        // The status text uses the context passed to the constructor, while the source line below
        // uses the adapter's own context; both are handed to LabelResolver.
        dataBind.stateTag.text = LabelResolver.getStatusText(mContext, item.dataAnalysis)
        // Builds the text as the data-source label, a colon, and the device type name looked up
        // from item.source.
        dataBind.tvSource.text = "${context.getString(R.string.data_source)}:${
            LabelResolver.getDeviceTypeName(
                context,
                item.source
            )
        }"
    }

    override fun convert(
        holder: BaseDataBindingHolder<AdapterWeightRecordItemBinding>,
        item: WeightRecordEntity,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        val dataBind = holder.dataBinding

    }

}

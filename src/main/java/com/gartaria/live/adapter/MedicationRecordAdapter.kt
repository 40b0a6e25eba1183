/*
 * Lists medication records, each row holding one child view per drug in drugList. Each child
 * binding gets this adapter and its index, so the child layout can call onEditItem and
 * getStatusText. onEditItem hands the tapped view and drug to the callback given to the
 * constructor.
 */
package com.gartaria.live.adapter

import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.gartaria.live.bean.entity.medication.MedicationRecordEntity
import com.gartaria.live.bean.entity.medication.MedicationRecordItemEntity
import com.gartaria.live.databinding.AdapterMedicationRecrodBinding
import com.gartaria.live.databinding.ItemMedicationRecordBinding
import com.whoyx.health.app.device.R

class MedicationRecordAdapter(private val editItemUsed: (View, MedicationRecordItemEntity) -> Unit) :
        BaseQuickAdapter<MedicationRecordEntity, BaseDataBindingHolder<AdapterMedicationRecrodBinding>>(R.layout.adapter_medication_recrod) {
    protected override fun convert(
            holder: BaseDataBindingHolder<AdapterMedicationRecrodBinding>,
            item: MedicationRecordEntity,
    ) {
        val binding = holder.dataBinding ?: return

        binding.item = item
        // Rows are recycled, so old drug views are removed before the current record's drugs are
        // added.
        binding.llRecord.removeAllViews()
        for (i in item.drugList.indices) {
            val itemEntity: MedicationRecordItemEntity = item.drugList.get(i)
            // Inflating with attach set to true appends each child to llRecord in drugList order.
            val dataBinding = DataBindingUtil.inflate<ItemMedicationRecordBinding>(LayoutInflater.from(context), R.layout.item_medication_record, binding.llRecord, true)

            dataBinding.adapter = this
            // This is the index inside this record's drugList, not the adapter position.
            dataBinding.position = i
            dataBinding.item = itemEntity

            // Selected only when takeStatus is 1; any other value leaves it unselected.
            dataBinding.tvStatus.setSelected(itemEntity.takeStatus == 1)
        }
    }

    override fun convert(
            holder: BaseDataBindingHolder<AdapterMedicationRecrodBinding>,
            item: MedicationRecordEntity,
            payloads: List<Any>,
    ) {
        super.convert(holder, item, payloads)
        val binding = holder.dataBinding
    }

    /**
     * The position argument is not passed on; the callback gets only the view and the drug.
     */
    fun onEditItem(view: View, item: MedicationRecordItemEntity, position: Int) {
        editItemUsed.invoke(view, item)
    }

    /**
     * Only 0 maps to the first label. Every other value, not only 1, maps to the second.
     */
    fun getStatusText(status: Int): String {
        return if (status == 0) "未服用" else "已服用"
    }
}

/*
 * Binds medication reminder entries to data-bound rows and sends edit and delete actions back to
 * the two callbacks given at construction. Each row's binding gets this adapter, and editItem and
 * deleteItem simply forward to those callbacks, which lets the row reach the callbacks without
 * holding them itself.
 */
package com.gartaria.live.ui.view.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gartaria.live.bean.entity.medication.MedicationNotifyEntity
import com.gartaria.live.constants.TypeMapper
import com.gartaria.live.databinding.AdapterMedicationManagerNotifyItemBinding
import com.gartaria.live.ui.frame.recyclerView.BaseAdapterDataBinding

/**
 * 服药提醒列表
 */
class MedicationManagerAdapter(
    val onEditItem: (View, MedicationNotifyEntity) -> Unit,
    val onDeleteItem: (View, MedicationNotifyEntity) -> Unit
) : BaseAdapterDataBinding<AdapterMedicationManagerNotifyItemBinding, MedicationNotifyEntity>() {

    override fun onCreateViewBinding(
        from: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): AdapterMedicationManagerNotifyItemBinding {
        return AdapterMedicationManagerNotifyItemBinding.inflate(from, parent, false)
    }

    override fun bindData(
        itemView: View,
        viewBinding: AdapterMedicationManagerNotifyItemBinding,
        item: MedicationNotifyEntity,
        position: Int
    ) {
        // Gives the row layout access to this adapter's methods, such as the edit and delete
        // forwarders and the week formatter.
        viewBinding.adapter = this
        viewBinding.item = item
    }

    fun editItem(view: View, item: MedicationNotifyEntity) {
        onEditItem.invoke(view, item)
    }

    fun deleteItem(view: View, item: MedicationNotifyEntity) {
        onDeleteItem.invoke(view, item)
    }

    fun getWeekCircleStr(data: List<Int>?): String {
        // Sorts the day numbers ascending and looks each one up in TypeMapper.weekMapper, so input
        // [3, 1] is mapped as 1 then 3. The mapped list is then rendered with List.toString as a
        // bracketed, comma-separated string, and a null list gives an empty string.
        return data?.sortedBy { it }?.map {
            return@map TypeMapper.weekMapper[it]
        }?.toString() ?: ""
    }

}

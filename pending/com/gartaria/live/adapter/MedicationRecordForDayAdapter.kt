/*
 * Binds one day's medication record to a row by inflating one child view per drug into the row's
 * container, and forwards taps on those children to the constructor's callback. Each child binding
 * gets this adapter, its index and its drug, so its layout can reach onItemClick and
 * getStringByStatus.
 */
package com.gartaria.live.adapter

import android.view.LayoutInflater
import android.view.View

import androidx.databinding.DataBindingUtil

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.gartaria.live.R
import com.gartaria.live.bean.entity.medication.MedicationRecordEntity
import com.gartaria.live.bean.entity.medication.MedicationRecordItemEntity
import com.gartaria.live.databinding.AdapterMedicationRecrodBinding
import com.gartaria.live.databinding.ItemMedicationRecordBinding

class MedicationRecordForDayAdapter(val editItemUsed: (View, MedicationRecordItemEntity) -> Unit) : BaseQuickAdapter<MedicationRecordEntity, BaseDataBindingHolder<AdapterMedicationRecrodBinding>>(R.layout.adapter_medication_recrod){


    override fun convert(
        holder: BaseDataBindingHolder<AdapterMedicationRecrodBinding>,
        item: MedicationRecordEntity
    ) {
        val dataBinding = holder.dataBinding ?: return
        dataBinding.item = item
        // Rebinding a recycled holder would otherwise stack new drug rows on top of the old ones.
        dataBinding.llRecord.removeAllViews()
        item.drugList.forEachIndexed { i, data ->
            val itemDataBinding =  DataBindingUtil.inflate<ItemMedicationRecordBinding>(LayoutInflater.from(context),R.layout.item_medication_record,dataBinding.llRecord,true)
            itemDataBinding.adapter = this
            itemDataBinding.position = i
            itemDataBinding.item = data
            itemDataBinding.tvStatus.isSelected = data.takeStatus == 1
        }
    }

    override fun convert(
        holder: BaseDataBindingHolder<AdapterMedicationRecrodBinding>,
        item: MedicationRecordEntity,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        val dataBinding = holder.dataBinding ?: return
    }


    fun onItemClick(view: View, item: MedicationRecordItemEntity, position: Int){
        // The position argument is not passed on; only the view and the drug reach the callback.
        editItemUsed.invoke(view, item)
    }

    fun getStringByStatus(status: Int):String{
        return if(status == 0) "未服用" else "已服用"
    }

}

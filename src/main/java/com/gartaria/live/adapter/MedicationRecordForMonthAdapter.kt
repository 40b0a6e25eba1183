/*
 * Binds a month of medication records to a row holding a calendar view, turning each daily task
 * into a coloured scheme mark and then scrolling the calendar to that month. Dates arrive as
 * hyphen-separated strings, year first, and are split and parsed to integers, so a string not in
 * that form makes the indexing or toInt throw.
 */
package com.gartaria.live.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.haibin.calendarview.Calendar
import com.gartaria.live.R
import com.gartaria.live.bean.entity.medication.MedicationRecordMonthEntity
import com.gartaria.live.databinding.AdapterMedicaitonRecordMonthBinding

class MedicationRecordForMonthAdapter : BaseQuickAdapter<MedicationRecordMonthEntity, BaseDataBindingHolder<AdapterMedicaitonRecordMonthBinding>>(
    R.layout.adapter_medicaiton_record_month){

    override fun convert(
        holder: BaseDataBindingHolder<AdapterMedicaitonRecordMonthBinding>,
        item: MedicationRecordMonthEntity
    ) {
        val dataBinding = holder.dataBinding ?: return
        dataBinding.item = item
        // Only the first two parts, year and month, are read from recordMonth.
        val date = item.recordMonth.split("-")
        item.drugTaskList.forEach {
            val ds =  it.recordDate.split("-")
            val calendar = Calendar().apply {
                year  = ds[0].toInt()
                month =  ds[1].toInt()
                day =  ds[2].toInt()
            }
            // Mark the day with a colour scheme according to its take status
            when (it.takeStatus){
                1 -> calendar.scheme = "green"
                2 -> calendar.scheme = "yellow"
                3 -> calendar.scheme = "red"
            }
            // A takeStatus outside 1 to 3 leaves scheme unset, yet the day is still added to the
            // calendar.
            dataBinding.calendarView.addSchemeDate(calendar)
        }
        dataBinding.calendarView.scrollToCalendar(date[0].toInt(),date[1].toInt(),1)
    }

    override fun convert(
        holder: BaseDataBindingHolder<AdapterMedicaitonRecordMonthBinding>,
        item: MedicationRecordMonthEntity,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        val dataBinding = holder.dataBinding ?: return
    }
}

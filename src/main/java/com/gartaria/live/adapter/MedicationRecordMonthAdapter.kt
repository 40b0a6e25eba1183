/*
 * Renders one month of medication records per row, and each row holds a calendar view. Each drug
 * task's date string is parsed into a calendar day, given a scheme name chosen from its take
 * status, and added to that row's calendar. The calendar then scrolls to the item's own month. The
 * payload variant of convert adds nothing beyond the base call.
 */
package com.gartaria.live.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.haibin.calendarview.Calendar
import com.gartaria.live.bean.entity.medication.MedicationRecordMonthEntity
import com.gartaria.live.databinding.AdapterMedicaitonRecordMonthBinding
import com.whoyx.health.app.device.R

class MedicationRecordMonthAdapter :
    BaseQuickAdapter<MedicationRecordMonthEntity, BaseDataBindingHolder<AdapterMedicaitonRecordMonthBinding>>(
        R.layout.adapter_medicaiton_record_month
    ) {
    override fun convert(
        holder: BaseDataBindingHolder<AdapterMedicaitonRecordMonthBinding>,
        item: MedicationRecordMonthEntity
    ) {
        val dataBind = holder.dataBinding ?: return
        dataBind.item = item
        // recordMonth must be a hyphen-separated year and month with numeric parts; a missing part
        // or a non-numeric part throws.
        val monthSplit = item.recordMonth.split("-")
        item.drugTaskList.forEach {
            // recordDate must split into at least three numeric parts, used as year, month and
            // day; a string with fewer parts throws IndexOutOfBoundsException.
            val split = it.recordDate.split("-")
            val calendar = Calendar()
            calendar.setYear(split[0].toInt())
            calendar.setMonth(split[1].toInt())
            calendar.setDay(split[2].toInt())
            // scheme colour marks the take status of the day
            when (it.takeStatus) {
                1 -> {
                    calendar.setScheme("green")
                }

                2 -> {
                    calendar.setScheme("yellow")
                }

                3 -> {
                    calendar.setScheme("red")
                }
            }
            dataBind.calendarView.addSchemeDate(calendar)
        }
        // Scrolls to day 1 of the item's month, so the row shows the month whose days were just
        // marked.
        dataBind.calendarView.scrollToCalendar(
            monthSplit[0].toInt(), monthSplit[1].toInt(), 1
        )

    }

    override fun convert(
        holder: BaseDataBindingHolder<AdapterMedicaitonRecordMonthBinding>,
        item: MedicationRecordMonthEntity,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        val dataBind = holder.dataBinding

    }
}

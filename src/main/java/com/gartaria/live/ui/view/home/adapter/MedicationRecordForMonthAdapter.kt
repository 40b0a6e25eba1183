/*
 * Binds one row per month of medication records. Each daily task's recordDate is turned into a
 * calendar date and marked with a colour scheme based on its takeStatus. The row's calendar view
 * is then scrolled to the first day of recordMonth.
 */
package com.gartaria.live.ui.view.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.haibin.calendarview.Calendar
import com.gartaria.live.bean.entity.medication.MedicationRecordMonthEntity
import com.gartaria.live.databinding.AdapterMedicaitonRecordMonthBinding
import com.gartaria.live.ui.frame.recyclerView.LoadMoreWrapperAdapter

class MedicationRecordForMonthAdapter(loadMoreInterface: LoadMoreWrapperAdapter.LoadMoreInterface<MedicationRecordMonthEntity>): LoadMoreWrapperAdapter<AdapterMedicaitonRecordMonthBinding, MedicationRecordMonthEntity>(loadMoreInterface) {
    override fun onCreateViewBinding(
        from: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): AdapterMedicaitonRecordMonthBinding {
        return AdapterMedicaitonRecordMonthBinding.inflate(from, parent, false)
    }

    override fun bindData(itemView: View, viewBinding: AdapterMedicaitonRecordMonthBinding, item: MedicationRecordMonthEntity, position: Int) {
        super.bindData(itemView, viewBinding, item, position)
        viewBinding.item = item
        // The first part is read as the year and the second as the month; a non-numeric part
        // throws NumberFormatException.
        val currentDate = item.recordMonth.split("-")

        for (t in item.drugTaskList) {
            // Parts 0, 1 and 2 are read as year, month and day, so a date with fewer than three
            // parts throws IndexOutOfBoundsException.
            val date = t.recordDate.split("-")
            val calendar = Calendar()
            calendar.year = date[0].toInt()
            calendar.month = date[1].toInt()
            calendar.day = date[2].toInt()
            // Statuses 1, 2 and 3 map to green, yellow and red. Any other value leaves the scheme
            // unset, but the date is still added below.
            when(t.takeStatus) {
                //完成
                1 -> calendar.scheme = "green"
                //部分完成
                2 -> calendar.scheme = "yellow"
                //未完成
                3 -> calendar.scheme = "red"
            }
            viewBinding.calendarView.addSchemeDate(calendar)
        }
        // Runs after all dates are marked and always scrolls to day 1 of the record month.
        viewBinding.calendarView.scrollToCalendar(currentDate[0].toInt(), currentDate[1].toInt(), 1)
    }
}

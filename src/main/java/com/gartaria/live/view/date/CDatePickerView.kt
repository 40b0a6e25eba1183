/*
 * Puts a granularity category selector above a DatePickerView. A category index picked there goes
 * straight to the picker as its date type. Date changes are cached in this view before being
 * forwarded to the caller's listener.
 */
package com.gartaria.live.view.date

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.gartaria.live.databinding.ViewCdatepickerBinding
import com.gartaria.live.view.TimeCateGoryView

class CDatePickerView : LinearLayout {

    private lateinit var dataBinding: ViewCdatepickerBinding

    /**
     * These hold the last reported period and type. They stay at their defaults until
     * setDateChangeListener has been called and the picker has reported once. date2 is null for a
     * single day.
     */
    var date1: String? = null
    var date2: String? = null
    var currentType = 0

    constructor(context: Context) : super(context){
        initBinding()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs){
        initBinding()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ){
        initBinding()
    }

    private fun initBinding() {
        dataBinding = ViewCdatepickerBinding.inflate(LayoutInflater.from(context),this,true)
        // The category index is used unchanged as the date type, so it must line up with
        // DatePickerView's DAY, WEEK and MONTH values (0, 1, 2).
        dataBinding.cgvGranularity.setOnCategoryListener(object :TimeCateGoryView.OnCategoryListener{
            override fun onCategorySelected(index: Int) {
                dataBinding.dpvDate.setDateType(index)
            }
        })
    }

    fun setDate(date: String) {
        dataBinding.dpvDate.setDate(date)
    }

    fun setDateChangeListener(l: DatePickerView.DateChangeListener){
        // Wrapping the caller's listener lets the cached fields update before the caller is
        // notified.
        dataBinding.dpvDate.setDateChangeListener(object : DatePickerView.DateChangeListener{
            override fun onDateChanged(dateType: Int, startDate: String, endDate: String?) {
                currentType = dateType
                date1 = startDate
                date2 = endDate
                l.onDateChanged(dateType,startDate,endDate)
            }
        })
    }
}

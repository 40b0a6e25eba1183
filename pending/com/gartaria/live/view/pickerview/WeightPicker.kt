/*
 * Shows a modal dialog whose body is a data-bound weight ruler, along with a date the user can
 * change through a nested wheel date picker, and on confirm reports both to a listener.
 * createBodyView must run before changeTime or onOk, because it inflates dataBinding and creates
 * currentDateTime, and both of those methods read them. The date picked last is kept in the
 * companion object, so each later dialog opens on it until another is picked.
 */
package com.gartaria.live.view.pickerview

import android.app.Activity
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import com.github.gzuliyujiang.dialog.ModalDialog
import com.github.gzuliyujiang.wheelpicker.DatePicker
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.github.gzuliyujiang.wheelpicker.impl.UnitDateFormatter
import com.gartaria.live.R
import com.gartaria.live.databinding.ViewWeightRulerDialogBinding
import com.gartaria.live.utils.DateUtil
import java.util.Calendar

/**
 * 体重选择
 */
class WeightPicker : ModalDialog {

    lateinit var dataBinding: ViewWeightRulerDialogBinding
    var weightPickerListener: WeightPickerListener? = null

    var currentDateTime: MutableLiveData<DateEntity>? = null

    constructor(activity: Activity) : super(activity){
       init()
    }

    constructor(activity: Activity, themeResId: Int) : super(activity, themeResId){
        init()
    }

    fun init(){

    }

    override fun createBodyView(): View {
        dataBinding = DataBindingUtil.inflate(layoutInflater,R.layout.view_weight_ruler_dialog,null,false)
        currentDateTime = MutableLiveData(DateEntity())
        // Falls back to the current moment when nothing has been picked before in this process.
        currentDateTime?.value = lastSelectDate ?:DateEntity.target(Calendar.getInstance())
        dataBinding.handler=this
        return dataBinding.root
    }
    fun changeTime(){

        val datePicker = DatePicker(activity);
        datePicker.wheelLayout.setDefaultValue(currentDateTime?.value)
        datePicker.wheelLayout.setDateFormatter(UnitDateFormatter())
        // Allows dates from ten days back through today, and starts on the last picked date or
        // today.
        datePicker.wheelLayout.setRange(DateEntity.dayOnFuture(-10), DateEntity.today(),lastSelectDate?: DateEntity.today())
        datePicker.setOnDatePickedListener { year, month, day ->
            currentDateTime?.value = DateEntity.target(year, month, day)
            lastSelectDate = currentDateTime?.value
            // Setting the binding variable again makes the layout re-evaluate its expressions, so
            // the shown date follows the new pick.
            dataBinding.handler =this@WeightPicker


        }

        datePicker.show()
    }

    fun setDefault(weight : Int?){
    }

    override fun onOk() {
        // A missing date becomes 0 millis before formatting, and a null format result becomes an
        // empty string. The weight is the ruler's current value as text.
        weightPickerListener?.onWeightSelect(DateUtil.format(currentDateTime?.value?.toTimeInMillis()?:0)?:"",dataBinding.rvWeight.value)
    }

    interface WeightPickerListener {
        fun onWeightSelect(date : String,weight : String)
    }

    fun setOnWeightPickerListener(l: WeightPickerListener) {
        weightPickerListener = l
    }

    override fun onCancel() {
    }

    companion object {

        var lastSelectDate : DateEntity?=null
    }


}

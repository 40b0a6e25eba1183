/*
 * Form for recording one blood glucose reading. The value comes either from the text field or from
 * a filtered input dialog; both go through inputGlucose. A picker sets the time-point index on the
 * current glucose value. Save is enabled only while that value's glucose is non-null. submitRecord
 * takes the picker's date-time, adds seconds and passes it to addRecord.
 */
package com.gartaria.live.ui.view.home.bloodglucose

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.gartaria.live.databinding.ActivityBloodGlucoseAddBinding
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.view.DialogUtil
import com.gartaria.live.viewmodel.BloodGlucoseViewModel
import com.whoyx.health.app.device.R

class BloodGlucoseAddActivity :
    BaseActivity<ActivityBloodGlucoseAddBinding, BloodGlucoseViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_blood_glucose_add
    }

    /**
     * Must match the key BloodGlucoseActivity puts into the bundle.
     */
    private val preDateKey = "DEVICE_PRE_DATE"

    fun submitRecord() {
        // A picker value ending in 08:30 becomes 08:30:00, the seconds-included form sent with the
        // record.
        val recordTime = dataBinding.dtpvDate.getCurrentDateTime() + ":00"
        viewModel.addRecord(recordTime)
    }

    fun showValueInput() {
        DialogUtil.showFilteredInputDialog(
            getString(R.string.input_blood_sugar_value),
            "",
            "",
            getString(R.string.confirm_button),
        ) {
            // Dialog input takes the same path as typing into the field.
            viewModel.inputGlucose(it)
        }
    }

    fun showTypePicker() {
        DialogUtil.showTitleDialog(
            this,
            getString(R.string.select_blood_sugar), R.layout.view_menu_picker_dialog,
            {
                selectPosition: Int, _: String ->
                dataBinding.tvTime.text =
                    resources.getStringArray(R.array.time_of_point)[selectPosition]
                // If no glucose value exists yet, only the label changes and the type is lost.
                // Assigning the field does not notify observers.
                viewModel.getGlucose().value?.type = selectPosition
            },
            {  }
        )
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setTitleText(getString(R.string.record_blood_sugar))
        dataBinding.handler = this
        dataBinding.viewModel = viewModel

        dataBinding.etContent.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Each edit sends the whole current text, so clearing the field also reaches
                // inputGlucose.
                viewModel.inputGlucose(s.toString())
            }
        })

        viewModel.getGlucose().observe(this){
            // Enabled only when the glucose field is non-null.
            dataBinding.btnSave.isEnabled = it?.glucose != null
        }
        val preDate = intent.extras?.getString(preDateKey)
        // Null or empty keeps the picker's own default date.
        if (!preDate.isNullOrEmpty()) {
            dataBinding.dtpvDate.setDefaultDate(preDate)
        }
    }

}

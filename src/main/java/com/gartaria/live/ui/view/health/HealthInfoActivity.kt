/*
 * Shows the user's health profile and lets each value be edited in a dialog or picker. Each edit
 * method writes the parsed value into the object held by the view model's healthInfo LiveData. It
 * then assigns that same object back to the LiveData so that observers, such as the data-bound
 * layout, are notified. Changing a field alone sends no notification. The layout reaches these
 * methods through the handler binding variable, and the view model loads the initial profile.
 */
package com.gartaria.live.ui.view.health

import android.os.Bundle
import kotlin.math.roundToInt
import com.gartaria.live.databinding.ActivityHealthInfoBinding
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.utils.DateUtils
import com.gartaria.live.view.DialogUtil
import com.gartaria.live.viewmodel.HealthInfoViewModel
import com.whoyx.health.app.device.R

class HealthInfoActivity : BaseActivity<ActivityHealthInfoBinding, HealthInfoViewModel>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText("健康信息")
        dataBinding.viewModel = viewModel
        dataBinding.handler = this
        // The binding variables are assigned before the load starts, so the layout is already
        // observing when the result arrives.
        viewModel.loadHealthInfo()
    }

    override fun getLayoutId() = R.layout.activity_health_info

    fun editWeight() {
        DialogUtil.showFilteredInputDialog(getString(R.string.weight), "", "", getString(R.string.ok)) {
            // Empty input is ignored. Other input is parsed with toFloat, so the text must be
            // numeric.
            if (it.length > 0) {
                // If healthInfo has no value yet, the safe call skips the write.
                viewModel.healthInfo.value?.weight = it.toFloat()
                // Assigning the same instance back makes LiveData notify its observers. Without
                // this line the new weight would not be shown.
                viewModel.healthInfo.value = viewModel.healthInfo.value
            }
        }
    }

    fun editHeight() {
        DialogUtil.showFilteredInputDialog(getString(R.string.height), "", "", getString(R.string.ok)) {
            if (it.length > 0) {
                // Decimal input such as "170.5" is rounded to the nearest whole number.
                viewModel.healthInfo.value?.height = it.toFloat().roundToInt()
                viewModel.healthInfo.value = viewModel.healthInfo.value
            }
        }
    }

    fun editDiastolicPressure() {
        DialogUtil.showFilteredInputDialog("舒张压", "", "", getString(R.string.ok)) {
            if (it.length > 0) {
                // Blood pressure is stored as a whole number, so "80.6" becomes 81.
                viewModel.healthInfo.value?.dbp = it.toFloat().roundToInt()
                viewModel.healthInfo.value = viewModel.healthInfo.value
            }
        }
    }

    fun editSystolicPressure() {
        DialogUtil.showFilteredInputDialog(getString(R.string.systolic_blood_pressure), "", "", getString(R.string.ok)) {
            if (it.length > 0) {
                viewModel.healthInfo.value?.sbp = it.toFloat().roundToInt()
                viewModel.healthInfo.value = viewModel.healthInfo.value
            }
        }
    }

    fun editHbA1c() {
        DialogUtil.showFilteredInputDialog("糖化血红蛋白", "", "", getString(R.string.ok)) {
            if (it.length > 0) {
                // Glucose and HbA1c values keep their decimals. Unlike the pressures and height,
                // they are not rounded.
                viewModel.healthInfo.value?.hbA1c = it.toFloat()
                viewModel.healthInfo.value = viewModel.healthInfo.value
            }
        }
    }

    fun editFastingGlucose() {
        DialogUtil.showFilteredInputDialog("空腹血糖", "", "", getString(R.string.ok)) {
            if (it.length > 0) {
                viewModel.healthInfo.value?.fbg = it.toFloat()
                viewModel.healthInfo.value = viewModel.healthInfo.value
            }
        }
    }

    fun editPostMealGlucose() {
        DialogUtil.showFilteredInputDialog("餐后血糖", "", "", getString(R.string.ok)) {
            if (it.length > 0) {
                viewModel.healthInfo.value?.pbg = it.toFloat()
                viewModel.healthInfo.value = viewModel.healthInfo.value
            }
        }
    }


    fun showBirthDatePicker() {
        // The current birth string is parsed to give the picker its starting date. The chosen date
        // is built as unpadded year-month-day text (for example 1990-3-7) and passed to
        // convertDateFormat with the two pattern strings. The cancel callback does nothing.
        DialogUtil.showBirthDatePicker(DateUtils.parseDate(viewModel.healthInfo.value?.birth), R.layout.view_weight_date_dialog, { year, month, dayOfMonth ->
            viewModel.healthInfo.value?.birth = DateUtils.convertDateFormat("$year-$month-$dayOfMonth", "yyyy-MM-dd", "yyyy-M-d")
            viewModel.healthInfo.value = viewModel.healthInfo.value

        }, {

        })
    }

    fun showGenderPicker() {
        // Gender is stored 1-based while picker indices are 0-based. A stored gender of 2
        // preselects index 1, and a missing gender defaults to 1, which is index 0. Picking index
        // 0 stores 1.
        DialogUtil.showDialogWithTitle(this, getString(R.string.select_gender), R.layout.view_menu_picker_dialog, (viewModel.healthInfo.value?.gender?:1) - 1, { index, item ->
            viewModel.healthInfo.value?.gender = index + 1
            viewModel.healthInfo.value = viewModel.healthInfo.value
        }, {})
    }

}

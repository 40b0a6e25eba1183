/*
 * Lets the user enter a blood pressure reading by hand. Systolic, diastolic and heart-rate values
 * come from three bound views, and the date and time come from dialog pickers that pass the user's
 * choices to BloodPressureViewModel. The layout reaches the public methods through the handler
 * binding set in onCreate.
 */
package com.gartaria.live.ui.view.home.bloodpressure

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.gartaria.live.databinding.ActivityBloodpressureAddBinding
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.utils.DateUtils
import com.gartaria.live.view.DialogUtil
import com.gartaria.live.viewmodel.BloodPressureViewModel
import com.whoyx.health.app.device.R
import java.util.Date

class BloodPressureAddActivity : BaseActivity<ActivityBloodpressureAddBinding, BloodPressureViewModel>() {
    /**
     * Intent extra key whose value seeds both the date picker and the view model's date.
     */
    private val preDateKey = "DEVICE_PRE_DATE"
    private var date: String? = ""

    override fun createViewModel(provider: ViewModelProvider): BloodPressureViewModel = provider.get(BloodPressureViewModel::class.java)

    fun showDatePicker() {
        DialogUtil.showBirthDatePicker(DateUtils.parseDate(date)!!, R.layout.view_weight_date_dialog, { m, d, y ->
            viewModel.updateDate(m, d, y)
        }, {})
    }

    fun showTimePicker() {
        DialogUtil.showDatePicker(R.layout.view_weight_time_dialog, { h, m, s ->
            Date().let {
                it.hours = h
                it.minutes = m
                it.seconds = s
                viewModel.updateTime(h, m)
            }
        }, {})
    }

    fun saveRecord() {
        // The values go in systolic, diastolic, heart-rate order, and the screen closes from the
        // view model's completion callback.
        viewModel.saveBloodPressure(dataBinding.rvHighPress.value, dataBinding.rvLowPress.value, dataBinding.rvHeartRate.value) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitleText(getString(R.string.manual_input))

        dataBinding.setHandler(this)
        dataBinding.setViewModel(viewModel)

        val extras = intent.extras
        date = extras?.getString(preDateKey)
        // The extra is split on hyphens, and its three parts go to updateDate in the order they
        // appear. An empty string leaves the view model's date unchanged.
        date?.let {
            if (it.isNotEmpty()) {
                val date = it.split("-")
                viewModel.updateDate(date[0].toInt(), date[1].toInt(), date[2].toInt())
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_bloodpressure_add
}

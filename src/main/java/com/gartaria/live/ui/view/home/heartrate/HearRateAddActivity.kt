/*
 * Lets the user enter one heart rate reading and saves it when the title bar's Save text is
 * tapped, writing the picked time and rate into HeartRateViewModel before addHeartRate, whose
 * empty callback means this screen ignores the result.
 */
package com.gartaria.live.ui.view.home.heartrate

import android.os.Bundle
import android.view.View
import com.gartaria.live.databinding.ActivityHeartRateAddLayoutBinding
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.viewmodel.HeartRateViewModel
import com.whoyx.health.app.device.R

class HearRateAddActivity : BaseActivity<ActivityHeartRateAddLayoutBinding, HeartRateViewModel>() {
    override fun getLayoutId(): Int = R.layout.activity_heart_rate_add_layout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText(getString(R.string.heart_rate))
        addRightText(getString(R.string.save)) { view ->
            saveHeartRate(view)
        }
    }

    private fun saveHeartRate(view: View) {
        val time = dataBinding.dtpvDate.getCurrentDateTime() + ":00"
        viewModel.updateRecordTime(time)
        val rate = dataBinding.etRate.text.toString()
        // Empty or non-numeric text becomes null, and when heartRate holds no entity the safe call
        // skips the write.
        viewModel.heartRate.value?.heartRate = rate.toIntOrNull()
        viewModel.addHeartRate {
        }
    }
}

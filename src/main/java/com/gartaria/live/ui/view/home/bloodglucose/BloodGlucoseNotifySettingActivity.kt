/*
 * Blood glucose reminder settings that reuse the NotifySettingActivity screen with deletion
 * disabled and times editable. Loading and saving go to the glucose-specific calls on
 * NotifySettingViewModel.
 */
package com.gartaria.live.ui.view.home.bloodglucose

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.gartaria.live.ui.view.home.setting.NotifySettingActivity
import com.gartaria.live.viewmodel.NotifySettingViewModel
import com.whoyx.health.app.device.R

class BloodGlucoseNotifySettingActivity : NotifySettingActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText(getString(R.string.reminder_settings))
        // Resets enabled to false after the base onCreate has run.
        viewModel.enabled.value = false
        val displays = resources.getStringArray(R.array.blood_glucose_notify_time_str)
        val data = resources.getStringArray(R.array.blood_glucose_notify_time)
    }

    override fun isDeleteEnable(): Boolean {
        return false
    }

    override fun isTimeEditable(): Boolean {
        return true
    }

    override fun createViewModel(provider: ViewModelProvider): NotifySettingViewModel {
        return provider.get(NotifySettingViewModel::class.java)
    }

    /**
     * No checks are made here; the whole update is handed to saveGlucoseSetting.
     */
    override fun checkAndUpdate() {
        viewModel.saveGlucoseSetting()
    }

    override fun loadSettings() {
        viewModel.fetchGlucoseSetting()
    }

}

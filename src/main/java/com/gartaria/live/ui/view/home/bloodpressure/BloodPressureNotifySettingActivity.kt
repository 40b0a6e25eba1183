/*
 * Reuses the generic notification settings screen for blood pressure by sending its load and save
 * hooks to the pressure-specific calls of NotifySettingViewModel.
 */
package com.gartaria.live.ui.view.home.bloodpressure

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.gartaria.live.ui.view.home.setting.NotifySettingActivity
import com.gartaria.live.viewmodel.NotifySettingViewModel

class BloodPressureNotifySettingActivity : NotifySettingActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun createViewModel(provider: ViewModelProvider): NotifySettingViewModel = provider.get(NotifySettingViewModel::class.java)

    override fun checkAndUpdate() {
       viewModel.savePressureSetting()
    }

    override fun loadSettings() {
        viewModel.fetchPressureSetting()
    }
}

/*
 * Screen for adding sleep data. It sets the title, binds itself as the layout's handler and binds
 * a view model scoped to this activity.
 */
package com.gartaria.live.ui.view.home.sleep

import viewmodel.SleepAnalysisViewModel
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.gartaria.live.databinding.ActivitySleepDataAddBinding
import com.gartaria.live.ui.frame.BaseActivity
import com.whoyx.health.app.device.R

class SleepDataAddActivity : BaseActivity<ActivitySleepDataAddBinding, SleepAnalysisViewModel>() {

    override fun getLayoutId(): Int = R.layout.activity_sleep_data_add

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val title = getString(R.string.sleep)
        setTitleText(title)
        dataBinding.handler = this
        // Replaces the base class's viewModel with the provider's instance, and must run before
        // the binding assignment below.
        viewModel = ViewModelProvider(this)[SleepAnalysisViewModel::class.java]
        dataBinding.viewModel = viewModel
    }
}

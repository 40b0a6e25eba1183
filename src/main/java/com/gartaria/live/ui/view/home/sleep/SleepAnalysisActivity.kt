/*
 * Shows one night's sleep analysis. It fills the view model's reference and analysis values from
 * the intent's serialized extras. When a target day is given, it overwrites those values with the
 * view model's loaded response.
 */
package com.gartaria.live.ui.view.home.sleep

import viewmodel.SleepAnalysisViewModel
import android.os.Bundle
import com.gartaria.live.bean.entity.AnalysisEntity
import com.gartaria.live.bean.entity.sleep.SleepingReference
import com.gartaria.live.databinding.ActivitySleepAnalysisBinding
import com.gartaria.live.ui.frame.BaseActivity
import com.whoyx.health.app.device.R

class SleepAnalysisActivity : BaseActivity<ActivitySleepAnalysisBinding, SleepAnalysisViewModel>() {

    companion object {}

    override fun getLayoutId(): Int = R.layout.activity_sleep_analysis

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val title = getString(R.string.sleep_analysis)
        setTitleText(title)
        dataBinding.viewModel = viewModel
        // If an extra is missing or has another type, the safe cast turns it into null, so the
        // view model can start with null values.
        val analysisEntity = intent.getSerializableExtra("INTENT_ANALYSIS") as? AnalysisEntity
        val sleepingReference = intent.getSerializableExtra("INTENT_ANALYSIS_REF") as? SleepingReference
        viewModel.sleepingReferenceData.value = sleepingReference
        viewModel.analysisData.value = analysisEntity
        // A health warning passes only its target, the night's day: that day's analysis and
        // reference are loaded, as the day view hands them on.
        intent.getStringExtra("INTENT_TARGET_ID")?.let { day ->
            viewModel.dataResp.observe(this) {
                // Each emitted response replaces the values that were set from the extras above.
                viewModel.sleepingReferenceData.value = it.sleepingReference
                viewModel.analysisData.value = it.sleepingAnalysis
            }
            viewModel.updateChartData(0, day, null)
        }
    }
}

package com.gartaria.live.ui.view.home.sleep

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.gartaria.live.databinding.FragmentSleepDayBinding
import com.gartaria.live.ui.frame.BaseFragment
import com.gartaria.live.viewmodel.sleep.SleepViewModel

/**
 * 按天显示的睡眠页: the day's sleep, heart rate and apnea figures of the sleep view model, its
 * analysis and a way to the full day report.
 */
class SleepDayFragment : BaseFragment<FragmentSleepDayBinding, SleepViewModel>() {
    override fun createBinding(): FragmentSleepDayBinding = FragmentSleepDayBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dataBinding.handler = this
        dataBinding.viewModel = viewModel
    }

    /** The context the status texts are resolved in. */
    fun getContextForBinding(): Context = requireContext()

    fun sleepAnalysis() {
        startActivity(Intent(requireContext(), SleepAnalysisActivity::class.java)
            .putExtra("INTENT_ANALYSIS", viewModel.dataResp.value?.sleepingAnalysis)
            .putExtra("INTENT_ANALYSIS_REF", viewModel.dataResp.value?.sleepingReference))
    }

    fun openMoreData() {
        startActivity(Intent(requireContext(), SleepActivity::class.java))
    }
}

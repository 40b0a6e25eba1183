/*
 * Day-view fragment that only connects its binding to itself, the hosting activity and the view
 * model.
 */
package com.gartaria.live.ui.view.home.step

import android.os.Bundle
import android.view.View
import com.gartaria.live.databinding.FragmentStepDayBinding
import com.gartaria.live.ui.frame.BaseFragment
import com.gartaria.live.viewmodel.StepViewModel

/**
 * 按天统计显示Fragment
 *
 */
class StepDayFragment : BaseFragment<FragmentStepDayBinding, StepViewModel>() {
    override fun createBinding(): FragmentStepDayBinding = FragmentStepDayBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dataBinding.handler = this
        // The cast requires StepActivity as host, and any other activity throws ClassCastException
        // here.
        dataBinding.activity = requireActivity() as StepActivity
        dataBinding.viewModel = viewModel
    }
}

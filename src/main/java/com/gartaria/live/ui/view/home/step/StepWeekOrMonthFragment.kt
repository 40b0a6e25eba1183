/*
 * Inflates the week/month step layout and, once the view exists, gives its binding StepViewModel.
 * The chart and figures come from the layout's expressions over that model, not from code here.
 */
package com.gartaria.live.ui.view.home.step

import android.os.Bundle
import android.view.View
import com.gartaria.live.databinding.FragmentStepWeekOrMonthBinding
import com.gartaria.live.ui.frame.BaseFragment
import com.gartaria.live.viewmodel.StepViewModel

/**
 * 按周/月统计显示Fragment: the step chart of the range StepActivity picked (its view model).
 */
class StepWeekOrMonthFragment : BaseFragment<FragmentStepWeekOrMonthBinding, StepViewModel>() {
    override fun createBinding(): FragmentStepWeekOrMonthBinding = FragmentStepWeekOrMonthBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dataBinding.viewModel = viewModel
    }
}

package com.gartaria.live.ui.view.plan

import com.gartaria.live.databinding.FragmentPlanDietBinding
import com.gartaria.live.ui.frame.BaseFragment
import com.gartaria.live.viewmodel.QuestionViewModel

/** The plan's diet page: its layout binds the plan the questionnaire generated. */
class PlanDietFragment : BaseFragment<FragmentPlanDietBinding, QuestionViewModel>() {
    override fun createBinding(): FragmentPlanDietBinding = FragmentPlanDietBinding.inflate(layoutInflater)

    override fun initViews() {
        super.initViews()
        dataBinding.viewModel = viewModel
    }
}

package com.gartaria.live.ui.view.plan

import com.gartaria.live.databinding.FragmentPlanMotionBinding
import com.gartaria.live.ui.frame.BaseFragment
import com.gartaria.live.viewmodel.QuestionViewModel

/** The plan's exercise page: its layout binds the plan the questionnaire generated. */
class PlanMotionFragment : BaseFragment<FragmentPlanMotionBinding, QuestionViewModel>() {
    override fun createBinding(): FragmentPlanMotionBinding = FragmentPlanMotionBinding.inflate(layoutInflater)

    override fun initViews() {
        super.initViews()
        dataBinding.viewModel = viewModel
    }
}

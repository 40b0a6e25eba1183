/*
 * Shows blood glucose monitoring plans on two levels. A category view picks a plan, and a label
 * list picks one of that plan's control methods, whose monitor plan list fills the main grid. The
 * view model holds the selected plan: a category click calls selectPlan, and the observer on
 * getSelectedPlan rebuilds the labels. loadPlans is called last, once the observer is already in
 * place.
 */
package com.gartaria.live.ui.view.home.bloodglucose

import android.os.Bundle
import com.gartaria.live.bean.entity.bloodglucose.BloodGlucoseControllerEntity
import com.gartaria.live.bean.entity.bloodglucose.BloodGlucosePlanEntity
import com.gartaria.live.databinding.ActivityBloodGlucoseTestingPlanBinding
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.view.CateGoryView
import com.gartaria.live.viewmodel.BloodGlucoseViewModel
import com.whoyx.health.app.device.R

class BloodGlucoseTestingPlanActivity :
        BaseActivity<ActivityBloodGlucoseTestingPlanBinding, BloodGlucoseViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_blood_glucose_testing_plan
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText(getString(R.string.monitoring_plan))
        dataBinding.viewModel = viewModel
        dataBinding.cgvCategory.setOnCategoryListener(object : CateGoryView.CategoryListener {
            override fun onCategorySelected(index: Int) {
                viewModel.selectPlan(index)
            }
        })
        viewModel.getSelectedPlan().observe(this) {
            updatePlan(it ?: return@observe)
        }
        viewModel.loadPlans()
    }

    /**
     * Each new plan starts on its first control method, so index 0 must exist. The click listener
     * is replaced each time and captures only the current plan's list.
     */
    private fun updatePlan(planEntity: BloodGlucosePlanEntity) {
        val controlMethodList = planEntity.controlMethodList
        val labels = controlMethodList.map {it.controlMethod}
        showMonitorPlan(controlMethodList, 0)
        dataBinding.lvCategory.setLabels(labels)
        dataBinding.lvCategory.setOnLabelClickListener { _, _, position ->
            showMonitorPlan(controlMethodList, position) }
    }

    /**
     * A null monitor list leaves the grid showing whatever it showed before.
     */
    private fun showMonitorPlan(list: List<BloodGlucoseControllerEntity>, position: Int) {
        val current = list[position]
        val planList = current?.monitorPlanList
        if (planList != null) {
            dataBinding.gpvMain.setData(planList)
        }
    }
}

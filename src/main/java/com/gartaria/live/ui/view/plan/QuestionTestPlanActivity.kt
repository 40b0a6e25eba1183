/*
 * Shows a questionnaire plan received through the INTENT_PLAN extra. onCreate stores it in the
 * view model's healthPlan, and the observer passes each value to showPlan. showPlan fills the
 * ecvPlan pager with fragments built from the target plan and keeps the lvId indicator selected on
 * the current page. The cvIndicator category bar separately switches the navigation host between
 * the diet and motion destinations. Launcher.start packs the plan into the intent.
 */
package com.gartaria.live.ui.view.plan

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.navigation.Navigation
import androidx.viewpager2.widget.ViewPager2
import app.medication.ui.FragmentPageAdapter
import com.gartaria.live.bean.entity.question.QuestionPlanResponse
import com.gartaria.live.databinding.ActivityQuestionPlanBinding
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.view.CateGoryView
import com.gartaria.live.viewmodel.QuestionViewModel
import com.whoyx.health.app.device.R
import factory.PlanFragmentFactory

class QuestionTestPlanActivity : BaseActivity<ActivityQuestionPlanBinding, QuestionViewModel>() {
    private fun showPlan(planResponse: QuestionPlanResponse) {
        val targetPlan = planResponse.targetPlan
        // Without a target plan, nothing is loaded into the pager and only the indicator is
        // hidden.
        if (targetPlan != null) {
            val pageAdapter = FragmentPageAdapter(this)
            dataBinding.ecvPlan.setAdapter(pageAdapter)
            val planFragments = PlanFragmentFactory.createFragments(targetPlan)
            pageAdapter.setFragments(planFragments)
            // One empty label per fragment gives the indicator as many entries as there are pages,
            // so pager position n selects label n.
            val labels: MutableList<String?> = ArrayList()
            var index = 0
            for (f in planFragments) {
                val idx = index++
                labels.add("")
            }
            dataBinding.ecvPlan.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    dataBinding.lvId.setSelects(intArrayOf(position))
                }
            })
            dataBinding.lvId.setLabels(labels)
            // The indicator is shown only when there are at least two pages; with a single page it
            // stays hidden.
            if (planFragments.size > 1) {
                dataBinding.lvId.visibility = View.VISIBLE
            } else {
                dataBinding.lvId.visibility = View.GONE
            }
        } else {
            dataBinding.lvId.visibility = View.GONE
        }
    }

    fun navigateToDiet() {
        Navigation.findNavController(this, R.id.fragment_nav_plan)
            .navigate(R.id.fragment_plan_diet)
    }

    fun navigateToMotion() {
        Navigation.findNavController(this, R.id.fragment_nav_plan)
            .navigate(R.id.fragment_plan_motion)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding.handler = this
        // The extra is read back with a non-null cast, so the plan passed to start must not be
        // null.
        val serializableExtra =
            intent.getSerializableExtra("INTENT_PLAN") as QuestionPlanResponse
        // Because the value is set before observe, the observer below receives it once the
        // activity is started.
        viewModel.healthPlan.value = serializableExtra
        dataBinding.cvIndicator.setOnCategoryListener(object : CateGoryView.CategoryListener {
            // Position 0 selects diet; every other position selects motion.
            override fun onCategorySelected(pos: Int) {
                if (pos == 0) {
                    navigateToDiet()
                } else {
                    navigateToMotion()
                }
            }
        })
        viewModel.healthPlan.observe(this) { planResponse: QuestionPlanResponse ->
            showPlan(
                planResponse
            )
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_question_plan
    }

    companion object Launcher {
        fun start(context: Context, planResponse: QuestionPlanResponse?) {
            val intent = Intent(context, QuestionTestPlanActivity::class.java)
            intent.putExtra("INTENT_PLAN", planResponse)
            context.startActivity(intent)
        }
    }
}

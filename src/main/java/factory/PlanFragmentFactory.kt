package factory

import androidx.fragment.app.Fragment
import com.gartaria.live.bean.entity.homepage.HomePageHealthResponse
import com.gartaria.live.ui.view.health.BloodPressureServiceFragment
import com.gartaria.live.ui.view.health.DiabetesServiceFragment
import com.gartaria.live.ui.view.health.DyslipidemiaServiceFragment
import com.gartaria.live.ui.view.health.GoutServiceFragment
import com.gartaria.live.ui.view.health.WeightServiceFragment

/**
 * The pages of a generated health plan: one service card per target the plan sets, in the order
 * the home tab shows them (glucose, gout, lipids, blood pressure, weight), all over the plan's
 * service dates.
 */
object PlanFragmentFactory {
    fun createFragments(plan: HomePageHealthResponse): List<Fragment> = listOfNotNull(
        plan.diabetesTarget?.let { DiabetesServiceFragment.newInstance(it, plan.startServiceDate, plan.endServiceDate) },
        plan.goutTarget?.let { GoutServiceFragment.newInstance(it, plan.startServiceDate, plan.endServiceDate) },
        plan.dyslipidemiaTarget?.let { DyslipidemiaServiceFragment.newInstance(it, plan.startServiceDate, plan.endServiceDate) },
        plan.hypertensionTarget?.let { BloodPressureServiceFragment.newInstance(it, plan.startServiceDate, plan.endServiceDate) },
        plan.weightTarget?.let { WeightServiceFragment.createFragment(it, plan.startServiceDate, plan.endServiceDate) },
    )
}

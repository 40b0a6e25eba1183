/*
 * Binds the view model to the layout and, on each analysis response, shows a no-data message when
 * dietPlan is null and the content state otherwise.
 */
package com.gartaria.live.ui.view.home.diet

import android.os.Bundle
import android.view.View
import com.gartaria.live.bean.entity.diet.DietAnalysisResponse
import com.gartaria.live.databinding.FragmentDietPlanBinding
import com.gartaria.live.ui.frame.BaseFragment
import com.whoyx.health.app.device.R
import app.diet2.DietViewModel

class DietPlanFragment : BaseFragment<FragmentDietPlanBinding, DietViewModel>() {


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dataBinding.viewModel = viewModel
        viewModel.analysisResponseLiveData.observe(viewLifecycleOwner) { r ->
            updatePlanState(r)
        }
    }

    /**
     * Only whether dietPlan is null is checked here; the layout reaches the plan data through the
     * viewModel variable set on the binding.
     */
    private fun updatePlanState(r: DietAnalysisResponse) {
        if (r.dietPlan == null) {
            showMessage(context?.getString(R.string.no_data)!!)
        } else {
            showContent()
        }
    }

    override fun createBinding(): FragmentDietPlanBinding {
        return FragmentDietPlanBinding.inflate(layoutInflater)
    }
}

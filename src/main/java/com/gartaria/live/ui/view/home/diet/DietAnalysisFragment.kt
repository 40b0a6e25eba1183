/*
 * Shows per-meal calorie totals from the DietViewModel's analysis response as four progress bars.
 * The fragment observes analysisResponseLiveData with the view lifecycle. Each response is posted
 * to the main looper, then the first entry of each meal type sets its bar.
 */
package com.gartaria.live.ui.view.home.diet

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import com.gartaria.live.bean.entity.diet.DietAnalysisResponse
import com.gartaria.live.databinding.FragmentDietAnalysisBinding
import com.gartaria.live.ui.frame.BaseFragment
import app.diet2.DietViewModel

class DietAnalysisFragment : BaseFragment<FragmentDietAnalysisBinding, DietViewModel>() {

    override fun createBinding(): FragmentDietAnalysisBinding {
        return FragmentDietAnalysisBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dataBinding.viewModel = viewModel
        viewModel.analysisResponseLiveData.observe(viewLifecycleOwner) { r ->
            onAnalysisResponse(r)
        }
    }

    private fun onAnalysisResponse(r: DietAnalysisResponse) {
        // A new Handler is made for each response; posting defers the bar update to a later
        // main-thread message instead of running it inside the observer call.
        val handler = Handler(Looper.getMainLooper())
        handler.post {
            updateProgressBars(r)
        }
    }

    // Types 1..4 are breakfast, lunch, dinner and snack
    private fun updateProgressBars(data: DietAnalysisResponse) {
        // Each bar takes the kcal of the first entry with its type, converted with toInt. A null
        // list, no entry of that type or a null kcal gives 0, and later entries with the same type
        // are ignored.
        dataBinding.pgBreakfast.setProgress(data.dataList?.firstOrNull { it.type == 1 }?.kcal?.toInt() ?: 0)
        dataBinding.pbLunch.setProgress(data.dataList?.firstOrNull { it.type == 2 }?.kcal?.toInt() ?: 0)
        dataBinding.pbDinner.setProgress(data.dataList?.firstOrNull { it.type == 3 }?.kcal?.toInt() ?: 0)
        dataBinding.pbSnack.setProgress(data.dataList?.firstOrNull { it.type == 4 }?.kcal?.toInt() ?: 0)
    }
}

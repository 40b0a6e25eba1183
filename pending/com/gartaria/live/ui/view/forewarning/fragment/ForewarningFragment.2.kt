/*
 * Shows the latest warning prediction in the fragment: an observer on warningPros re-renders
 * through bindRiskCount, which sets the name, a red or green icon, and hides the suggestion.
 */
package com.gartaria.live.ui.view.forewarning.fragment

import android.view.View
import com.gartaria.live.bean.entity.bloodpressure.ForewarningCountResponse
import com.gartaria.live.databinding.FragmentForewaningBinding
import com.gartaria.live.ui.frame.BaseFragment
import com.gartaria.live.viewmodel.ForewarningViewModel
import com.whoyx.health.app.device.R

class ForewarningFragment : BaseFragment<FragmentForewaningBinding, ForewarningViewModel>() {

    fun observeViewModel() {
        viewModel.warningPros.observe(this) { predict ->
            if (isOnline && predict != null) {
                // Re-rendering needs a cached count, so while forewarningCount is null nothing is
                // drawn.
                viewModel.forewarningCount.value?.let { bindRiskCount(it) }
            }
        }
    }

    fun bindRiskCount(it: ForewarningCountResponse) {
        val predict = viewModel.warningPros.value
        // When offline or without a prediction, the views keep their previous content.
        if (isOnline && predict != null) {
            dataBinding.tvWarningName.text = predict.name

            // A true flag selects the red icon.
            if (predict.flag) {
                dataBinding.imgWarning.setImageResource(R.mipmap.icon_wanning_red)
            } else {
                dataBinding.imgWarning.setImageResource(R.mipmap.icon_wanning_green)
            }

            dataBinding.tvSuggestion.visibility = View.GONE
            return
        }
    }
}

/*
 * Carries a dyslipidemia target and two service date strings from instance to onViewCreated
 * through the fragment arguments. Once the view exists, the target is written into the view
 * model's dyslipidemiaLive, which the layout reaches through its viewModel variable. When a target
 * was passed, tvMain gets the dates first and then the target.
 */
package com.gartaria.live.ui.view.health

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.gartaria.live.bean.entity.homepage.DyslipidemiaTarget
import com.gartaria.live.databinding.FragmentHealthServiceDyslipidemiaBinding
import com.gartaria.live.ui.frame.BaseFragment
import com.gartaria.live.viewmodel.DyslipidemiaViewModel

/**
 * Shows a dyslipidemia target through DyslipidemiaViewModel instead of an item variable. Build it with
 * instance so the argument keys match.
 */
class HomePageDyslipidemiaFragment : BaseFragment<FragmentHealthServiceDyslipidemiaBinding, DyslipidemiaViewModel>() {
    companion object {
        fun instance(
            target: DyslipidemiaTarget?,
            startServiceDate: String?,
            endServiceDate: String?
        ): Fragment {
            return HomePageDyslipidemiaFragment().apply {
                arguments = Bundle().apply {
                    // putSerializable compiles only because DyslipidemiaTarget is Serializable,
                    // and the "BUNDLE_TARGET" text must match the key read in onViewCreated.
                    putSerializable("BUNDLE_TARGET", target)
                    putString("BUNDLE_SERVICE_START", startServiceDate)
                    putString("BUNDLE_SERVICE_END", endServiceDate)
                }
            }
        }
    }

    override fun initFragmentDataBinding(): FragmentHealthServiceDyslipidemiaBinding {
        return FragmentHealthServiceDyslipidemiaBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dyslipidemiaTarget = arguments?.getSerializable("BUNDLE_TARGET") as? DyslipidemiaTarget
        val startServiceDate = arguments?.getString("BUNDLE_SERVICE_START")
        val endServiceDate = arguments?.getString("BUNDLE_SERVICE_END")
        dataBinding.viewModel = viewModel
        // The value is assigned even when the target is null, so dyslipidemiaLive then holds null
        // rather than any earlier value.
        viewModel.dyslipidemiaLive.value = dyslipidemiaTarget
        dyslipidemiaTarget?.let {
            dataBinding.tvMain.setDates(startServiceDate, endServiceDate)
            dataBinding.tvMain.setDyslipidemiaTarget(it)
        }
    }
}

/*
 * Shows a blood pressure service card from a hypertension target and two service dates carried in
 * fragment arguments. instance writes the three values into a Bundle, and onViewCreated reads them
 * back under the same keys. It binds the target to the layout's item variable and, only for a
 * non-null target, passes the dates and then the target to tvMain.
 */
package com.gartaria.live.ui.view.health

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.gartaria.live.bean.entity.homepage.HypertensionTarget
import com.gartaria.live.databinding.FragmentHealthServiceBloodPressureBinding
import com.gartaria.live.ui.frame.BaseFragment
import com.gartaria.live.viewmodel.BaseViewModel

class HomePageBloodPressureFragment: BaseFragment<FragmentHealthServiceBloodPressureBinding, BaseViewModel>() {
    companion object {
        fun instance(
            target: HypertensionTarget?,
            startServiceDate: String?,
            endServiceDate: String?
        ): Fragment {
            return HomePageBloodPressureFragment().apply {
                // The values live in the arguments Bundle rather than in fields, so they come back
                // when the system recreates the fragment.
                arguments = Bundle().apply {
                    putSerializable("BUNDLE_TARGET", target)
                    putString("BUNDLE_SERVICE_START", startServiceDate)
                    putString("BUNDLE_SERVICE_END", endServiceDate)
                }
            }
        }
    }

    override fun initFragmentDataBinding(): FragmentHealthServiceBloodPressureBinding {
        return FragmentHealthServiceBloodPressureBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The safe cast yields null when the key is absent or holds another type, which leaves
        // item null and skips both tvMain calls.
        val hypertensionTarget = arguments?.getSerializable("BUNDLE_TARGET") as? HypertensionTarget
        val startServiceDate = arguments?.getString("BUNDLE_SERVICE_START")
        val endServiceDate = arguments?.getString("BUNDLE_SERVICE_END")
        dataBinding.item = hypertensionTarget
        hypertensionTarget?.let {
            dataBinding.tvMain.setDates(startServiceDate, endServiceDate)
            dataBinding.tvMain.setHypertensionTarget(it)
        }
    }
}

/*
 * Shows a weight service card from a weight target passed through fragment arguments. instance
 * stores the target and two service dates. onViewCreated binds the target as the layout's item
 * and, when the target is not null, gives tvMain the target's own initialDate and targetDate
 * before the target itself.
 */
package com.gartaria.live.ui.view.health

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.gartaria.live.bean.entity.homepage.WeightTarget
import com.gartaria.live.databinding.FragmentHealthServiceWeightBinding
import com.gartaria.live.ui.frame.BaseFragment
import com.gartaria.live.viewmodel.BaseViewModel

class HomePageWeightFragment : BaseFragment<FragmentHealthServiceWeightBinding, BaseViewModel>() {
    companion object {
        fun instance(
            target: WeightTarget?,
            startServiceDate: String?,
            endServiceDate: String?
        ): Fragment {
            return HomePageWeightFragment().apply {
                arguments = Bundle().apply {
                    // putSerializable requires WeightTarget to be Serializable, and the arguments
                    // Bundle is restored with the fragment after recreation.
                    putSerializable("BUNDLE_TARGET", target)
                    putString("BUNDLE_SERVICE_START", startServiceDate)
                    putString("BUNDLE_SERVICE_END", endServiceDate)
                }
            }
        }
    }

    override fun initFragmentDataBinding(): FragmentHealthServiceWeightBinding {
        return FragmentHealthServiceWeightBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing or wrongly typed value becomes null through the cast, which sets item to null
        // and leaves tvMain unchanged.
        val weightTarget = arguments?.getSerializable("BUNDLE_TARGET") as? WeightTarget
        val startServiceDate = arguments?.getString("BUNDLE_SERVICE_START")
        val endServiceDate = arguments?.getString("BUNDLE_SERVICE_END")
        dataBinding.item = weightTarget
        weightTarget?.let {
            dataBinding.tvMain.setDates(it.initialDate, it.targetDate)
            dataBinding.tvMain.setData(it)
        }
    }
}

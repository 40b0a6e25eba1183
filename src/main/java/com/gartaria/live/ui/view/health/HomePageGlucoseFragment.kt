/*
 * Shows a blood glucose service card for a diabetes target and its service dates. instance stores
 * the target and both dates in the fragment arguments under the three key constants. onViewCreated
 * reads them with the same constants and binds the target to the layout's item variable. When the
 * target is not null, it gives tvMain the dates and then the target through setData.
 */
package com.gartaria.live.ui.view.health

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.gartaria.live.bean.entity.homepage.DiabetesTarget
import com.gartaria.live.databinding.FragmentHealthServiceBloodGlucoseBinding
import com.gartaria.live.ui.frame.BaseFragment
import com.gartaria.live.viewmodel.BaseViewModel

class HomePageGlucoseFragment : BaseFragment<FragmentHealthServiceBloodGlucoseBinding, BaseViewModel>() {

    companion object {
        /**
         * The writer and the reader share these named keys; their text equals the literal keys
         * typed inline in the other health fragments.
         */
        const val BUNDLE_TARGET = "BUNDLE_TARGET"
        const val BUNDLE_SERVICE_START = "BUNDLE_SERVICE_START"
        const val BUNDLE_SERVICE_END = "BUNDLE_SERVICE_END"
        fun instance(diabetesTarget: DiabetesTarget?, startServiceDate: String?, endServiceDate: String?): Fragment {
            return HomePageGlucoseFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(BUNDLE_TARGET, diabetesTarget)
                    putString(BUNDLE_SERVICE_START, startServiceDate)
                    putString(BUNDLE_SERVICE_END, endServiceDate)
                }
            }
        }
    }

    override fun initFragmentDataBinding(): FragmentHealthServiceBloodGlucoseBinding {
        return FragmentHealthServiceBloodGlucoseBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing or wrongly typed target casts to null, leaving item null and tvMain untouched.
        val diabetesTarget = arguments?.getSerializable(BUNDLE_TARGET) as? DiabetesTarget
        val startServiceDate = arguments?.getString(BUNDLE_SERVICE_START)
        val endServiceDate = arguments?.getString(BUNDLE_SERVICE_END)
        dataBinding.item = diabetesTarget
        diabetesTarget?.let {
            dataBinding.tvMain.setDates(startServiceDate, endServiceDate)
            dataBinding.tvMain.setData(it)
        }
    }
}

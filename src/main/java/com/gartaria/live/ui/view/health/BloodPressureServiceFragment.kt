/*
 * Displays a hypertension service page from values passed in at creation. newInstance stores a
 * HypertensionTarget and the service start and end strings in the fragment's arguments under three
 * fixed keys, and onViewCreated reads them back under the same keys. The target is bound to the
 * layout's item variable. Only a non-null target leads to tvMain receiving the two dates and then
 * the target.
 */
package com.gartaria.live.ui.view.health

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.gartaria.live.bean.entity.homepage.HypertensionTarget
import com.gartaria.live.databinding.FragmentHealthServiceBloodPressureBinding
import com.gartaria.live.ui.frame.BaseFragment
import com.gartaria.live.viewmodel.BaseViewModel

class BloodPressureServiceFragment : BaseFragment<FragmentHealthServiceBloodPressureBinding, BaseViewModel>() {

    override fun createBinding(): FragmentHealthServiceBloodPressureBinding {
        return FragmentHealthServiceBloodPressureBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The as? cast turns a missing argument, or a value of another type, into null, and a null
        // target leaves tvMain untouched.
        val target = arguments?.getSerializable("BUNDLE_TARGET") as? HypertensionTarget
        val start = arguments?.getString("BUNDLE_SERVICE_START")
        val end = arguments?.getString("BUNDLE_SERVICE_END")
        dataBinding.item = target
        target?.let {
            dataBinding.tvMain.setDates(start, end)
            dataBinding.tvMain.setHypertensionTarget(it)
        }
    }

    companion object {
        fun newInstance(target: HypertensionTarget?, startServiceDate: String?, endServiceDate: String?): Fragment {
            return BloodPressureServiceFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("BUNDLE_TARGET", target)
                    putString("BUNDLE_SERVICE_START", startServiceDate)
                    putString("BUNDLE_SERVICE_END", endServiceDate)
                }
            }
        }
    }
}

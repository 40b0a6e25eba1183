/*
 * Displays a diabetes service page whose data arrives only through fragment arguments. newInstance
 * packs a DiabetesTarget and optional start and end strings into a Bundle, and onViewCreated
 * unpacks them with the same three keys, so a key renamed in one place must be renamed in the
 * other. The target is set as the binding's item. When it is non-null, tvMain gets the dates
 * followed by the target through setData.
 */
package com.gartaria.live.ui.view.health

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.gartaria.live.bean.entity.homepage.DiabetesTarget
import com.gartaria.live.databinding.FragmentHealthServiceBloodGlucoseBinding
import com.gartaria.live.ui.frame.BaseFragment
import com.gartaria.live.viewmodel.BaseViewModel

class DiabetesServiceFragment : BaseFragment<FragmentHealthServiceBloodGlucoseBinding, BaseViewModel>() {

    override fun createBinding(): FragmentHealthServiceBloodGlucoseBinding {
        return FragmentHealthServiceBloodGlucoseBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val target = arguments?.getSerializable("BUNDLE_TARGET") as? DiabetesTarget
        val start = arguments?.getString("BUNDLE_SERVICE_START")
        val end = arguments?.getString("BUNDLE_SERVICE_END")
        dataBinding.item = target
        target?.let {
            dataBinding.tvMain.setDates(start, end)
            dataBinding.tvMain.setData(it)
        }
    }

    companion object {
        fun newInstance(target: DiabetesTarget?, startServiceDate: String?, endServiceDate: String?): Fragment {
            return DiabetesServiceFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("BUNDLE_TARGET", target)
                    putString("BUNDLE_SERVICE_START", startServiceDate)
                    putString("BUNDLE_SERVICE_END", endServiceDate)
                }
            }
        }
    }
}

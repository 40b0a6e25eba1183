/*
 * Shows a weight service page bound to a WeightTarget. createFragment packs the target and two
 * service date strings into the argument Bundle under fixed keys. onViewCreated reads the target
 * back and binds it to the layout. When the target is present, it also passes the target's initial
 * and target dates, and then the target itself, to tvMain.
 */
package com.gartaria.live.ui.view.health

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.gartaria.live.bean.entity.homepage.WeightTarget
import com.gartaria.live.databinding.FragmentHealthServiceWeightBinding
import com.gartaria.live.ui.frame.BaseFragment
import com.gartaria.live.viewmodel.BaseViewModel

class WeightServiceFragment : BaseFragment<FragmentHealthServiceWeightBinding, BaseViewModel>() {

    companion object {
        /**
         * A null target is stored as is, so tvMain is left without dates or data when the view is
         * created.
         */
        fun createFragment(
            target: WeightTarget?,
            startServiceDate: String?,
            endServiceDate: String?,
        ): Fragment {
            return WeightServiceFragment().also {
                it.arguments = Bundle().apply {
                    putSerializable("BUNDLE_TARGET", target)
                    putString("BUNDLE_SERVICE_START", startServiceDate)
                    putString("BUNDLE_SERVICE_END", endServiceDate)
                }
            }
        }
    }

    override fun createBinding(): FragmentHealthServiceWeightBinding {
        return FragmentHealthServiceWeightBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The safe cast gives null if the argument is missing or is not a WeightTarget, and the
        // layout item is then bound to null.
        val target = arguments?.getSerializable("BUNDLE_TARGET") as? WeightTarget
        arguments?.getString("BUNDLE_SERVICE_START")
        arguments?.getString("BUNDLE_SERVICE_END")

        dataBinding.item = target
        target?.let {
            dataBinding.tvMain.setDates(it.initialDate, it.targetDate)
            dataBinding.tvMain.setData(it)
        }
    }
}

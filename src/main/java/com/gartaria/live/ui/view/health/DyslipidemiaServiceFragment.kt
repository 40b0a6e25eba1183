/*
 * Displays a dyslipidemia service page from fragment arguments that newInstance writes and
 * onViewCreated reads back under the same three keys. Unlike its sibling pages, this one does not
 * bind the target as an item. The target is pushed into the DyslipidemiaViewModel's
 * dyslipidemiaLive, and the layout receives the view model itself. A non-null target is also
 * handed to tvMain after the start and end dates.
 */
package com.gartaria.live.ui.view.health

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.gartaria.live.bean.entity.homepage.DyslipidemiaTarget
import com.gartaria.live.databinding.FragmentHealthServiceDyslipidemiaBinding
import com.gartaria.live.ui.frame.BaseFragment
import com.gartaria.live.viewmodel.DyslipidemiaViewModel

class DyslipidemiaServiceFragment : BaseFragment<FragmentHealthServiceDyslipidemiaBinding, DyslipidemiaViewModel>() {

    override fun createBinding(): FragmentHealthServiceDyslipidemiaBinding {
        return FragmentHealthServiceDyslipidemiaBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // as? yields null when the argument is absent or of another type; that null is still
        // passed to setValue, but the tvMain calls are skipped.
        val target = arguments?.getSerializable("BUNDLE_TARGET") as? DyslipidemiaTarget
        val start = arguments?.getString("BUNDLE_SERVICE_START")
        val end = arguments?.getString("BUNDLE_SERVICE_END")
        dataBinding.viewModel = viewModel
        viewModel.dyslipidemiaLive.setValue(target)
        target?.let {
            dataBinding.tvMain.setDates(start, end)
            dataBinding.tvMain.setDyslipidemiaTarget(it)
        }
    }

    companion object {
        fun newInstance(target: DyslipidemiaTarget?, startServiceDate: String?, endServiceDate: String?): Fragment {
            return DyslipidemiaServiceFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("BUNDLE_TARGET", target)
                    putString("BUNDLE_SERVICE_START", startServiceDate)
                    putString("BUNDLE_SERVICE_END", endServiceDate)
                }
            }
        }
    }
}

/*
 * Displays a gout service page from a GoutTarget and two service-date strings that newInstance
 * places in the fragment's arguments. onViewCreated reads them back under the same keys and binds
 * the target as the layout's item. If the target is non-null, it passes the dates and then the
 * target to gtvMain through setDates and setData.
 */
package com.gartaria.live.ui.view.health

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.gartaria.live.bean.entity.homepage.GoutTarget
import com.gartaria.live.databinding.FragmentHealthServiceGoutBinding
import com.gartaria.live.ui.frame.BaseFragment
import com.gartaria.live.viewmodel.BaseViewModel

class GoutServiceFragment : BaseFragment<FragmentHealthServiceGoutBinding, BaseViewModel>() {

    override fun createBinding(): FragmentHealthServiceGoutBinding {
        return FragmentHealthServiceGoutBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val target = arguments?.getSerializable("BUNDLE_TARGET") as? GoutTarget
        val start = arguments?.getString("BUNDLE_SERVICE_START")
        val end = arguments?.getString("BUNDLE_SERVICE_END")
        dataBinding.item = target
        target?.let {
            // Without a target, the dates are read but never applied to gtvMain.
            dataBinding.gtvMain.setDates(start, end)
            dataBinding.gtvMain.setData(it)
        }
    }

    companion object {
        fun newInstance(target: GoutTarget?, startServiceDate: String?, endServiceDate: String?): Fragment {
            return GoutServiceFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("BUNDLE_TARGET", target)
                    putString("BUNDLE_SERVICE_START", startServiceDate)
                    putString("BUNDLE_SERVICE_END", endServiceDate)
                }
            }
        }
    }
}

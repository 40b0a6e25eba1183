/*
 * Fills a gout card from a target and two service dates handed over in fragment arguments.
 * onViewCreated reads back the keys that instance wrote and binds the target as the layout's item.
 * For a non-null target, it sets gtvMain's dates before its data.
 */
package com.gartaria.live.ui.view.health

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.gartaria.live.bean.entity.homepage.GoutTarget
import com.gartaria.live.databinding.FragmentHealthServiceGoutBinding
import com.gartaria.live.ui.frame.BaseFragment
import com.gartaria.live.viewmodel.BaseViewModel

/**
 *  健康服务-痛风
 */
class HomePageGoutFragment : BaseFragment<FragmentHealthServiceGoutBinding, BaseViewModel>() {

    companion object {
        fun instance(
            target: GoutTarget?,
            startServiceDate: String?,
            endServiceDate: String?
        ): Fragment {
            return HomePageGoutFragment().apply {
                arguments = Bundle().apply {
                    // A null target is stored as well; reading it back gives null, and gtvMain is
                    // then not filled.
                    putSerializable("BUNDLE_TARGET", target)
                    putString("BUNDLE_SERVICE_START", startServiceDate)
                    putString("BUNDLE_SERVICE_END", endServiceDate)
                }
            }
        }
    }

    override fun initFragmentDataBinding(): FragmentHealthServiceGoutBinding {
        return FragmentHealthServiceGoutBinding.inflate(layoutInflater)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The as? cast turns a wrongly typed value into null instead of throwing.
        val goutTarget = arguments?.getSerializable("BUNDLE_TARGET") as? GoutTarget
        val startServiceDate = arguments?.getString("BUNDLE_SERVICE_START")
        val endServiceDate = arguments?.getString("BUNDLE_SERVICE_END")
        dataBinding.item = goutTarget
        goutTarget?.let {
            dataBinding.gtvMain.setDates(startServiceDate, endServiceDate)
            dataBinding.gtvMain.setData(it)
        }
    }
}

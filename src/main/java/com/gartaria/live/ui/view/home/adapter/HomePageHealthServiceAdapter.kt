/*
 * Feeds a ViewPager2 with ready-made fragments from the caller. The list starts empty, so no pages
 * show until updateFragments swaps in a new list and redraws every page.
 */
package com.gartaria.live.ui.view.home.adapter

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * 首页 -- 健康服务
 * ViewPager适配器
 */
class HomePageHealthServiceAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    private var fragments: List<Fragment> = mutableListOf()

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        // Hands back the stored instance rather than building one, so the position must be within
        // the current list.
        return fragments[position]
    }

    /**
     * 更新数据
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateFragments(list: List<Fragment>) {
        fragments = list
        notifyDataSetChanged()
    }
}

/*
 * Pages a ViewPager through fragments built by lambdas, one page per lambda, with the title read
 * at the same index, so titles needs at least as many entries as fragmentCreators.
 */
package com.gartaria.live.ui.view.newmessage.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class ViewpagerPagerAdapter(fm: FragmentManager, private val fragmentCreators: List<() -> Fragment>, private val titles: Array<String>) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = fragmentCreators.size

    /**
     * Each call runs the lambda again and so builds a new fragment for this position.
     */
    override fun getItem(position: Int): Fragment = fragmentCreators[position]()

    override fun getPageTitle(position: Int): CharSequence? = titles[position]
}

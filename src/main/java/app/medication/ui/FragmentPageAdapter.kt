/*
 * Serves ViewPager2 pages from a list of fragment instances held by the adapter: setFragments
 * swaps the list, and createFragment hands back the stored instance at each position.
 */
package app.medication.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * ViewPager2 pages given as a list of fragments; setFragments replaces them.
 */
class FragmentPageAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    private val fragments = mutableListOf<Fragment>()

    fun setFragments(list: List<Fragment>) {
        fragments.clear()
        fragments.addAll(list)
        // Without this notice the pager keeps its old page count and pages.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]
}

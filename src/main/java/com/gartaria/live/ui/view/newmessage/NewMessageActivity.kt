/*
 * Shows a two-tab message screen. onCreate builds the tab titles from string resources and gives a
 * ViewpagerPagerAdapter two fragment factories, a forewarning list and a "more" message list. It
 * then attaches the adapter to the view pager and the sliding tab strip. Last, it may jump to a
 * tab given by the launching intent's "page" extra.
 */
package com.gartaria.live.ui.view.newmessage

import android.os.Bundle
import navigation.ActivityNavigator
import com.gartaria.live.bean.entity.family.FamilyMemberNavArgs
import com.gartaria.live.databinding.ActivityNewMessageBinding
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.ui.view.forewarning.ForewarningSettingsActivity
import com.gartaria.live.ui.view.forewarning.fragment.ForewarningFragment
import com.gartaria.live.ui.view.newmessage.fragment.MoreMessageFragment
import com.gartaria.live.viewmodel.EcgViewModel
import com.whoyx.health.app.device.R
import com.gartaria.live.ui.view.newmessage.adapter.ViewpagerPagerAdapter

/**
 * 消息
 */

class NewMessageActivity : BaseActivity<ActivityNewMessageBinding, EcgViewModel>() {

    private lateinit var contents: Array<String>
    private lateinit var pagerAdapter: ViewpagerPagerAdapter


    override fun getLayoutId(): Int = R.layout.activity_new_message

    fun openForewarningSettings() {
        ActivityNavigator.startActivity(this, ForewarningSettingsActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Title order must match the fragment factory order below: index 0 is risk notifications
        // and index 1 is more information.
        contents = arrayOf(getString(R.string.risk_notifications), getString(R.string.more_information))
        hideHeader()
        // 设置事件处理器
        dataBinding.handler = this
        // Fragments are passed as lambdas rather than instances, so the adapter builds each page
        // itself.
        pagerAdapter = ViewpagerPagerAdapter(
            supportFragmentManager,
            listOf(
                { ForewarningFragment.newInstance(FamilyMemberNavArgs("", "", "", false, -1, false, true)) },
                { MoreMessageFragment.newInstance("more") }
            ),
            contents
        )

        dataBinding.viewpager.adapter = pagerAdapter
        dataBinding.allHeartSliding.setViewPager(dataBinding.viewpager)

        //滑动到指定项
        val intent = intent
        if (intent != null) {
            // -1 is the default and means no tab was requested.
            val indexOf = intent.getIntExtra("page", -1)
            if (indexOf != -1) {
                // Out-of-range values are ignored. For example, page=1 selects the second tab,
                // while page=5 or page=-3 leaves the pager on the first tab.
                if (indexOf in 0 until pagerAdapter.count) {
                    dataBinding.viewpager.currentItem = indexOf
                }
            }
        }
    }

}

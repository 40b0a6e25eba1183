/*
 * Shows the screen that follows a feedback submission and adds a history icon through the base
 * activity's addRightView. Clicking the icon opens the feedback history list. onCreate calls super
 * first, so the base setup has finished before the icon is added.
 */
package com.gartaria.live.ui.view.feedback

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import navigation.ActivityNavigator
import com.gartaria.live.databinding.ActivityFeedbackResultBinding
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.utils.DensityUtils
import com.gartaria.live.viewmodel.BaseViewModel
import com.whoyx.health.app.device.R

class FeedBackResultActivity : BaseActivity<ActivityFeedbackResultBinding, BaseViewModel>() {


    override fun getLayoutId(): Int = R.layout.activity_feedback_result

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addHistoryIcon()
    }

    fun addHistoryIcon() {
        val iconView = ImageView(this).apply {
            setBackgroundResource(R.mipmap.icon_feed_history_list)
            // dp2px converts 20 dp to pixels for the current screen density, so the icon keeps the
            // same physical size on every device.
            layoutParams = ViewGroup.LayoutParams(DensityUtils.dp2px(20f),DensityUtils.dp2px(20f))
        }
        addRightView(iconView) { openHistory(it) }
    }

    private fun openHistory(view: View) {
        ActivityNavigator.start(this, FeedbackHistoryActivity::class.java)
    }
}

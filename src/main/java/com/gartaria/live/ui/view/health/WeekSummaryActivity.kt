/*
 * Shows weekly summaries in a WebView. Once the list loads, the first entry's page is displayed,
 * and a "..." header button is added. Tapping it opens a popup with one item per week, and
 * choosing an item loads that week's page.
 */
package com.gartaria.live.ui.view.health

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import com.gartaria.live.bean.entity.health.WeekSummaryEntity
import com.gartaria.live.databinding.ActivityWeekSummaryBinding
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.viewmodel.UserViewModel
import com.whoyx.health.app.device.R

/**
 * 周报
 */
class WeekSummaryActivity : BaseActivity<ActivityWeekSummaryBinding, UserViewModel>() {

    override fun getLayoutId(): Int = R.layout.activity_week_summary

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText(getString(R.string.last_week_summary))
        viewModel.loadWeekSummary()
        // JavaScript is enabled before any page loads, since pages are loaded only from the list
        // observer.
        dataBinding.webview.settings.setJavaScriptEnabled(true)
        viewModel.weekSummaries.observe(this, ::onListLoaded)
    }

    private fun onListLoaded(list: List<WeekSummaryEntity>) {
        if (list.isNotEmpty()) {
            // The first entry in the list is the page shown by default.
            val infoUrlFirst = list[0].infoUrl
            dataBinding.webview.loadUrl(infoUrlFirst)
            val moreView = TextView(this)
            moreView.setPadding(20, 20, 20, 20)
            moreView.text = "..."
            addRightView(moreView) { showWeekMenu(moreView, it) }
        } else {
            // With an empty list, only a message is shown, and no menu button is added.
            showMessage("暂无报告")
        }
    }

    private fun showWeekMenu(moreView: TextView, it: View) {
        val popupMenu = PopupMenu(this, moreView)
        // The menu is rebuilt from the list's current value on each tap, so it shows the latest
        // weeks, and nothing is added if that value is null.
        viewModel.weekSummaries.getValue()?.forEachIndexed { index, weekSummary ->
            popupMenu.getMenu().add("第${weekSummary.week}周").setOnMenuItemClickListener { item ->
                dataBinding.webview.loadUrl(weekSummary.infoUrl)
                // Returning true marks the click as handled.
                true
            }
        }
        popupMenu.show()
    }
}

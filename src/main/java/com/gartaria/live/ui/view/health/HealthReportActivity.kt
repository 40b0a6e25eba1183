/*
 * Shows the health report as a web page. It asks the view model to load the report, then loads the
 * first week summary's infoUrl into a WebView with JavaScript turned on. An empty list leaves the
 * WebView unchanged.
 */
package com.gartaria.live.ui.view.health

import android.os.Bundle
import com.gartaria.live.databinding.ActivityHealthReportLayoutBinding
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.viewmodel.UserViewModel
import com.whoyx.health.app.device.R

class HealthReportActivity : BaseActivity<ActivityHealthReportLayoutBinding, UserViewModel>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText(getString(R.string.health_report))
        viewModel.loadHealthReport()
        dataBinding.webview.settings.javaScriptEnabled = true
        // LiveData delivers its latest value once the activity is started, so a result set before
        // this observer was added is still shown.
        viewModel.weekSummaries.observe(this){
            if (it.isNotEmpty()) {
                dataBinding.webview.loadUrl(it[0].infoUrl)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_health_report_layout
    }
}

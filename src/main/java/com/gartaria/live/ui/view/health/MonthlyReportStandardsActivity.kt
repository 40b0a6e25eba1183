/*
 * Shows the monthly report standards page. It binds this activity as the layout's data-binding
 * handler and hides the shared header. createViewModel fetches the view model from the provider it
 * is given.
 */
package com.gartaria.live.ui.view.health

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.gartaria.live.databinding.ActivityMonthlyReportStandardsBinding
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.viewmodel.ViewModelStub
import com.whoyx.health.app.device.R

class MonthlyReportStandardsActivity : BaseActivity<ActivityMonthlyReportStandardsBinding, ViewModelStub>() {

    override fun getLayoutId(): Int = R.layout.activity_monthly_report_standards

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The handler is set after super.onCreate, which is expected to have created the binding.
        dataBinding.setHandler(this)
        hideHeader()
    }

    override fun createViewModel(provider: ViewModelProvider): ViewModelStub {
        return provider.get(ViewModelStub::class.java)
    }

}

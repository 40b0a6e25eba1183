/*
 * Standalone form for one blood-oxygen reading. The save action in the title bar joins the
 * picker's date-time with the typed value, sends it through saveSao2Data and, on success, shows a
 * toast and reloads chart data. An empty value field only shows a toast.
 */
package com.gartaria.live.ui.view.home.saO2

import android.os.Bundle
import android.view.View
import com.gartaria.live.databinding.ActivitySao2AddLayoutBinding
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.utils.ToastUtils
import com.gartaria.live.viewmodel.SaO2ViewModel
import com.whoyx.health.app.device.R

class SaO2AddActivity : BaseActivity<ActivitySao2AddLayoutBinding, SaO2ViewModel>() {
    private fun onSaveClick(@Suppress("UNUSED_PARAMETER") view: View) {
        // The picker gives minutes only, so ":00" adds the seconds: 14:05 becomes 14:05:00.
        val time = dataBinding.dtpvDate.getCurrentDateTime()+":00"
        val string = dataBinding.etRate.text.toString()
        if (string.isEmpty()) {
            ToastUtils.showMessage("请输入血氧值")
        } else {
            viewModel.saveSao2Data(time, string.toInt()) {
                ToastUtils.showMessage(getString(R.string.add_success))
                viewModel.loadChartData()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_sao2_add_layout
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText(getString(R.string.blood_oxygen))
        addRightText(getString(R.string.save)) { view -> onSaveClick(view) }
    }
}

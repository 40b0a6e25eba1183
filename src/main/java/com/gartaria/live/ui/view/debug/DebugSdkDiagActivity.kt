/*
 * A debug screen with one switch that shows and sets the SDK trace flag through
 * DiagnosticsConfigHelper.
 */
package com.gartaria.live.ui.view.debug

import android.os.Bundle
import com.gartaria.live.databinding.ActivityDebugSdkDiagBinding
import com.gartaria.live.ecg.sdkbridge.DiagnosticsConfigHelper
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.viewmodel.BaseViewModel
import com.whoyx.health.app.device.R

/** SDK 诊断：trace 详日志开关（Hawk sdk_diag_trace），开启后 SDK 落盘诊断文件。 */
class DebugSdkDiagActivity : BaseActivity<ActivityDebugSdkDiagBinding, BaseViewModel>() {

    override fun getLayoutId() = R.layout.activity_debug_sdk_diag

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText("SDK 诊断")
        // The switch is set before the listener is attached, so showing the stored value doesn't
        // write it back or refresh the SDK config.
        dataBinding.switchSdkDiag.isChecked = DiagnosticsConfigHelper.isTraceEnabled()
        dataBinding.switchSdkDiag.setOnCheckedChangeListener { _, on -> DiagnosticsConfigHelper.setTraceEnabled(on) }
    }
}

/*
 * Serves as the entry screen of the debug tools. It keeps a logcat switch in step with the
 * "logcat" preference and opens each debug sub-screen through ActivityNavigator. The preference is
 * the shared state: onResume reads it, setLogcatEnabled and the consent callbacks write it, and a
 * declined consent always writes "off" and unchecks the switch.
 */
package com.gartaria.live.ui.view.debug

import android.os.Bundle
import com.gartaria.live.databinding.ActivityDebugBinding
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.utils.LogcatManager
import com.gartaria.live.viewmodel.SettingViewModel
import com.whoyx.health.app.device.R
import navigation.ActivityNavigator
import app.storage2.SharedPrefs

/** 调试工具首页 */
class DebugActivity : BaseActivity<ActivityDebugBinding, SettingViewModel>() {

    override fun getLayoutId() = R.layout.activity_debug

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText("调试工具")
        // Exposes this activity to the layout as its handler, so the layout can reach
        // setLogcatEnabled and the open methods.
        dataBinding.handler = this
    }

    override fun onResume() {
        super.onResume()
        // Only the exact string "on" counts as enabled; a missing or any other stored value leaves
        // the switch off.
        val logcatEnabled = SharedPrefs.getString("logcat") == "on"
        dataBinding.switchLogcatDialog.isChecked = logcatEnabled
        if (dataBinding.switchLogcatDialog.isChecked) {
            // Consent is asked again on every resume while enabled, so a stored "on" stays in
            // effect only if the user accepts each time.
            LogcatManager.requestLogcatConsent(
                this,
                onOk = { dataBinding.switchLogcatDialog.isChecked = true },
                onCancle = {
                    SharedPrefs.putString("logcat", "off")
                    dataBinding.switchLogcatDialog.isChecked = false
                }
            )
        }
    }

    fun setLogcatEnabled(enabled: Boolean) {
        if (enabled) {
            // "on" is stored before the consent answer arrives; the cancel callback rolls it back
            // to "off".
            SharedPrefs.putString("logcat", "on")
            LogcatManager.requestLogcatConsent(
                this,
                onOk = { dataBinding.switchLogcatDialog.isChecked = true },
                onCancle = {
                    SharedPrefs.putString("logcat", "off")
                    dataBinding.switchLogcatDialog.isChecked = false
                }
            )
            return
        }
        SharedPrefs.putString("logcat", "off")
        LogcatManager.stopLogcat()
    }

    fun openRuntime() {
        ActivityNavigator.startActivity(this, DebugRuntimeActivity::class.java)
    }

    fun openAppLog() {
        ActivityNavigator.startActivity(this, DebugAppLogActivity::class.java)
    }

    fun openOfflineSyncLog() {
        ActivityNavigator.startActivity(this, DebugOfflineSyncLogActivity::class.java)
    }

    fun openBleCommand() {
        ActivityNavigator.startActivity(this, DebugBleCommandActivity::class.java)
    }

    fun openEnv() {
        ActivityNavigator.startActivity(this, DebugEnvActivity::class.java)
    }

    fun openSdkDiag() {
        ActivityNavigator.startActivity(this, DebugSdkDiagActivity::class.java)
    }

    fun openSmokeTest() {
        ActivityNavigator.startActivity(this, DebugSmokeTestActivity::class.java)
    }
}

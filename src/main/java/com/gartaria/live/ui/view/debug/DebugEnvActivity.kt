/*
 * Shows a debug screen listing build type, API environment, app version, device, endpoint, user,
 * organisation and token status, taken from a DebugModuleSnapshot. Every render replaces the
 * debugInfo field with a fresh capture. The copy and share buttons read that field, so they send
 * what was last rendered. Rendering happens on create, on resume and when refresh is tapped.
 * Long-pressing refresh opens a two-item picker. Choosing the other environment saves it through
 * AppUrls, then closes every activity and the process after 1.5 s.
 */
package com.gartaria.live.ui.view.debug

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.gartaria.live.databinding.ActivityDebugInfoBinding
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.utils.ClipboardHelper
import com.gartaria.live.utils.ToastUtils
import com.gartaria.live.view.DialogUtil
import com.gartaria.live.viewmodel.AppViewModel
import com.whoyx.health.app.device.R
import app.diet.AppUrls
import kotlin.system.exitProcess

/**
 * 环境与版本
 * 当前环境展示、切换、快照复制/分享。
 */
class DebugEnvActivity : BaseActivity<ActivityDebugInfoBinding, AppViewModel>() {

    /**
     * Default-constructed placeholder that each render overwrites; copy and share use it as it
     * stands rather than capturing a new snapshot.
     */
    private var debugInfo = DebugModuleSnapshot()

    override fun getLayoutId(): Int = R.layout.activity_debug_info

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText("环境与版本")

        dataBinding.btnRefresh.setOnClickListener { renderDebugInfo() }
        dataBinding.btnRefresh.setOnLongClickListener {
            showEnvironmentPicker()
            // Returning true consumes the long press, so the ordinary click (refresh) does not
            // also fire.
            true
        }
        dataBinding.btnCopy.setOnClickListener {
            ClipboardHelper.copyToClipboard(this, debugInfo.buildReport())
            ToastUtils.showMessage("已复制诊断报告")
        }
        dataBinding.btnShare.setOnClickListener {
            // The toast reflects the Boolean result of the export-and-share call.
            val ok = DebugShareHelper.exportAndShare(
                this,
                debugInfo.buildReport(),
                "acme_debug_env.txt",
                "分享诊断报告"
            )
            ToastUtils.showMessage(if (ok) "已唤起分享" else "分享失败")
        }

        renderDebugInfo()
    }

    override fun onResume() {
        super.onResume()
        // Re-captures on resume, so the screen shows current values after returning from
        // elsewhere; on first launch this means two captures, one here and one in onCreate.
        renderDebugInfo()
    }

    private fun renderDebugInfo() {
        debugInfo = DebugModuleSnapshot.capture(this)
        dataBinding.tvContent.text = buildString {
            appendLine("构建: ${debugInfo.buildType}")
            appendLine("API: ${debugInfo.apiEnv}")
            appendLine("版本: ${debugInfo.versionName} (${debugInfo.versionCode})")
            appendLine("设备: ${debugInfo.deviceModel}")
            appendLine("系统: ${debugInfo.osVersion}")
            appendLine("接口: ${debugInfo.baseUrl}")
            appendLine("用户: ${debugInfo.userDisplay}")
            appendLine("机构: ${debugInfo.orgDisplay}")
            appendLine("Token: ${debugInfo.tokenStatus}")
            appendLine()
            append("长按「刷新」可切换 API 环境。")
        }
    }

    private fun showEnvironmentPicker() {
        val options = listOf("正式环境", "测试环境")
        val current = if (AppUrls.isTestEnvironment()) {
            "当前环境：测试环境"
        } else {
            "当前环境：正式环境"
        }
        // The dialog title shows which environment is active now.
        DialogUtil.showListDialog(
            title = current,
            list = options,
            onSelect = { index -> switchEnvironment(useTest = index == 1) },
            onDismiss = {}
        )
    }

    private fun switchEnvironment(useTest: Boolean) {
        val current = AppUrls.isTestEnvironment()
        // Picking the environment that is already active only shows a toast; nothing is saved and
        // the process keeps running.
        if (current == useTest) {
            ToastUtils.showMessage("当前已是 ${if (useTest) "测试环境" else "正式环境"}，无需切换")
            return
        }
        AppUrls.setTestEnvironment(useTest)
        ToastUtils.showMessage(
            "已切换至 ${if (useTest) "测试环境" else "正式环境"}，应用即将关闭，请重新打开.."
        )
        // The 1500 ms delay gives the toast time to show. Then finishAffinity closes this task's
        // activities and exitProcess(0) ends the process; the toast asks the user to reopen the
        // app.
        Handler(Looper.getMainLooper()).postDelayed({
            finishAffinity()
            exitProcess(0)
        }, 1500)
    }
}

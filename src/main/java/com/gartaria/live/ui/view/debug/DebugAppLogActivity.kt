/*
 * Shows a diagnostic report built from a DebugModuleSnapshot plus log-cache details, and lets the
 * user copy or share a report text from DiagnosticExporter. Each refresh (the button, onCreate and
 * every onResume) replaces the stored snapshot. Copy and share both build from whichever snapshot
 * was captured last.
 */
package com.gartaria.live.ui.view.debug

import android.os.Bundle
import com.gartaria.live.databinding.ActivityDebugInfoBinding
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.utils.ClipboardHelper
import com.gartaria.live.utils.FileLogger
import com.gartaria.live.utils.ToastUtils
import com.gartaria.live.viewmodel.AppViewModel
import com.whoyx.health.app.device.R
import java.io.File

/** 应用日志 / 诊断导出 */
class DebugAppLogActivity : BaseActivity<ActivityDebugInfoBinding, AppViewModel>() {

    /**
     * Last captured snapshot. Copy and share read it rather than capturing anew, so they reflect
     * the most recent refresh.
     */
    private var report = DebugModuleSnapshot()

    override fun getLayoutId() = R.layout.activity_debug_info

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText("应用日志导出")

        dataBinding.btnRefresh.setOnClickListener { updateReportText() }
        dataBinding.btnCopy.setOnClickListener {
            val text = DiagnosticExporter.buildReport(this, report)
            ClipboardHelper.copyText(this, text)
            ToastUtils.showMessage("已复制诊断报告")
        }
        dataBinding.btnShare.setOnClickListener {
            val text = DiagnosticExporter.buildReport(this, report)
            val ok = DebugShareHelper.exportAndShare(
                this,
                text,
                "acme_debug_report.txt",
                "分享诊断报告"
            )
            // The Boolean from exportAndShare picks between the success and failure toast.
            ToastUtils.showMessage(if (ok) "已唤起分享" else "分享失败")
        }

        updateReportText()
    }

    override fun onResume() {
        super.onResume()
        updateReportText()
    }

    private fun updateReportText() {
        report = DebugModuleSnapshot.capture(this)
        dataBinding.tvContent.text = buildString {
            appendLine(report.buildReport())
            appendLine()
            appendLine("--- 应用日志 ---")
            appendLine("LogCache 落盘: ${if (FileLogger.saveToFile) "开" else "关"}")
            // Falls back to a dash when getExternalFilesDir returns null, as it does when shared
            // storage is unavailable.
            appendLine("LogCache 目录: ${getExternalFilesDir("Device====" + File.separator + "log")?.absolutePath ?: "—"}")
            appendLine("分享/复制: 环境快照 + LogCache 文件 + 本进程 logcat 尾部（非全机 logcat）")
        }
    }
}

/*
 * Shows offline-sync diagnostics on one debug screen. The top pane holds a connection snapshot,
 * the MAC currently reported by WhSdkBridge, and anchor report lines. The lower pane holds the
 * OfflineSyncDiagnostics summary and its decision log. Both panes are rebuilt on create, on
 * resume, on refresh and right after the log is cleared. Copy builds a report from the snapshot
 * text currently on screen plus a header with app version, package and the SDK diagnostic flag, so
 * the copied body matches what the user sees.
 */
package com.gartaria.live.ui.view.debug

import android.content.pm.ApplicationInfo
import android.os.Build
import android.os.Bundle
import com.gartaria.live.databinding.ActivityDebugOfflineSyncLogBinding
import com.gartaria.live.ecg.offline.AnchorDiagnostics
import com.gartaria.live.ecg.offline.OfflineSyncDiagnostics
import com.gartaria.live.ecg.sdkbridge.WhSdkBridge
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.utils.ClipboardHelper
import com.gartaria.live.utils.ToastUtils
import com.gartaria.live.viewmodel.AppViewModel
import com.whoyx.health.app.device.R

/**
 * 离线同步日志：连接快照、环节诊断与时序日志。
 */
class DebugOfflineSyncLogActivity : BaseActivity<ActivityDebugOfflineSyncLogBinding, AppViewModel>() {

    override fun getLayoutId(): Int = R.layout.activity_debug_offline_sync_log

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText(getString(R.string.debug_offline_sync_log_section))

        dataBinding.btnRefresh.setOnClickListener { renderSnapshot() }
        dataBinding.btnClear.setOnClickListener {
            OfflineSyncDiagnostics.clearLog()
            ToastUtils.showMessage(getString(R.string.debug_offline_sync_log_cleared))
            // Re-renders right away so the log pane shows the cleared state.
            renderSnapshot()
        }
        dataBinding.btnCopy.setOnClickListener {
            ClipboardHelper.copyToClipboard(this, buildSyncLogReport())
            ToastUtils.showMessage(getString(R.string.debug_offline_sync_log_copied))
        }

        renderSnapshot()
    }

    override fun onResume() {
        super.onResume()
        renderSnapshot()
    }

    /** 诊断报告：快照文本 + 应用信息头 */
    private fun buildSyncLogReport(): String {
        val connectionSection = buildString {
            appendLine("=== Acme 离线同步诊断 ===")
            appendLine("schema=offline-sync-log/2")
            appendLine(appVersionLine())
            appendLine("pkg=$packageName")
            // Takes a separate capture only to read sdkDiagEnabled, so this flag is current at
            // copy time even if the on-screen snapshot is older.
            appendLine("sdkDiag=${DebugModuleSnapshot.capture(this@DebugOfflineSyncLogActivity).sdkDiagEnabled}")
        }
        // Passes the displayed tvSnapshot text, not a new capture, so refresh first if the copied
        // report should be current.
        return OfflineSyncDiagnostics.buildReport(
            runtimeSnapshot = dataBinding.tvSnapshot.text.toString(),
            headerLines = connectionSection
        )
    }

    private fun appVersionLine(): String {
        val info = packageManager.getPackageInfo(packageName, 0)
        // longVersionCode exists only from API 28 (P). Older devices use the int versionCode
        // widened to Long, so 42 becomes "(42)" either way.
        val code = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) info.longVersionCode else info.versionCode.toLong()
        // The debug/release label comes from the runtime FLAG_DEBUGGABLE bit, giving for example
        // "app=<versionName> (42) release".
        val type = if (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) "debug" else "release"
        return "app=${info.versionName} ($code) $type"
    }

    private fun renderSnapshot() {
        val debugInfo = DebugModuleSnapshot.capture(this)
        // The MAC is read once and reused for both the display line and the anchor report, so the
        // two cannot disagree within one render.
        val liveMac = WhSdkBridge.instance.getMacAddress()
        dataBinding.tvSnapshot.text = buildString {
            appendLine(debugInfo.buildConnectionReport())
            // A blank MAC is shown as "—".
            appendLine("当前连接MAC: ${liveMac.ifBlank { "—" }}")
            // The snapshot uses "—" for an unknown SN. That placeholder is turned into an empty
            // string so the anchor report does not receive the dash as a serial number.
            AnchorDiagnostics.buildAnchorReport(
                context = this@DebugOfflineSyncLogActivity,
                connectedMac = liveMac,
                apiSn = debugInfo.deviceSn.takeUnless { it == "—" }.orEmpty()
            ).forEach { appendLine(it) }
        }
        dataBinding.tvContent.text = buildString {
            appendLine("【环节诊断】")
            appendLine(OfflineSyncDiagnostics.summary)
            appendLine()
            appendLine("【时序日志】")
            append(OfflineSyncDiagnostics.decisionLog)
        }
    }
}

/*
 * Shows a runtime debug summary covering BLE connection, device SN, name, edition, battery,
 * offline sync state, sync anchor, sync progress and pending ECG uploads, all from a
 * DebugModuleSnapshot. Each render stores the capture in debugInfo, and the copy button sends that
 * stored report. On resume, the device config is refreshed first if the SDK bridge reports a
 * connection, then the screen re-renders. Extra buttons open the sync dialog and several
 * OfflineSyncPanel previews.
 */
package com.gartaria.live.ui.view.debug

import android.os.Bundle
import android.view.View
import com.gartaria.live.databinding.ActivityDebugInfoBinding
import com.gartaria.live.ecg.ecgmanager.EcgManager
import com.gartaria.live.ecg.offline.OfflineSyncPanel
import com.gartaria.live.ecg.sdkbridge.WhSdkBridge
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.utils.ClipboardHelper
import com.gartaria.live.utils.ToastUtils
import com.gartaria.live.view.DialogUtil
import com.gartaria.live.viewmodel.AppViewModel
import com.whoyx.health.app.device.R

/**
 * 运行态摘要：蓝牙、设备与离线同步状态，以及同步面板预览。
 */
class DebugRuntimeActivity : BaseActivity<ActivityDebugInfoBinding, AppViewModel>() {

    /**
     * Overwritten on every render; copy reads whatever was captured last.
     */
    private var debugInfo = DebugModuleSnapshot()

    override fun getLayoutId(): Int = R.layout.activity_debug_info

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText("运行态摘要")

        // The layout is shared with the environment screen, so its share button is hidden here.
        dataBinding.btnShare.visibility = View.GONE
        dataBinding.btnRefresh.setOnClickListener { renderRuntimeInfo() }
        dataBinding.btnCopy.setOnClickListener {
            ClipboardHelper.copyToClipboard(this, debugInfo.buildReport())
            ToastUtils.showMessage("已复制诊断报告")
        }

        bindPreviewButtons()
        renderRuntimeInfo()
    }

    override fun onResume() {
        super.onResume()
        // The config refresh is requested only while connected; otherwise the render uses whatever
        // the snapshot already holds.
        if (WhSdkBridge.instance.isConnected()) {
            EcgManager.deviceConfig.refreshConfig()
        }
        renderRuntimeInfo()
    }

    private fun renderRuntimeInfo() {
        debugInfo = DebugModuleSnapshot.capture(this)
        dataBinding.tvContent.text = buildString {
            appendLine("蓝牙: ${debugInfo.bleConnection}")
            appendLine("SN: ${debugInfo.deviceSn}")
            appendLine("设备名: ${debugInfo.deviceName}")
            appendLine("版本: ${debugInfo.deviceEdition}")
            appendLine("电量: ${debugInfo.deviceBattery}")
            appendLine("离线同步: ${debugInfo.offlineSync}")
            appendLine("同步断点: ${debugInfo.syncAnchor}")
            appendLine("同步进度: ${debugInfo.syncProgressText}")
            appendLine("待上传心电: ${debugInfo.pendingUploadCount}")
        }
    }

    /**
     * Each preview button shows a toast after triggering the panel, except the sync-dialog button,
     * which opens its dialog through DialogUtil without one.
     */
    private fun bindPreviewButtons() {
        dataBinding.btnPreviewSyncDialog.setOnClickListener {
            DialogUtil.showEcgSyncDialog(this)
        }
        dataBinding.btnPreviewSyncMini.setOnClickListener {
            OfflineSyncPanel.showMiniProgressPreview()
            ToastUtils.showMessage("已展示 Mini 预览")
        }
        dataBinding.btnPreviewSyncExpanded.setOnClickListener {
            OfflineSyncPanel.showExpandedPreview()
            ToastUtils.showMessage("已展示 Expanded 预览")
        }
        dataBinding.btnPreviewSyncError.setOnClickListener {
            OfflineSyncPanel.showMiniPreview()
            ToastUtils.showMessage("已展示失败 Mini 预览")
        }
        dataBinding.btnPreviewSyncDismiss.setOnClickListener {
            OfflineSyncPanel.hide()
            ToastUtils.showMessage("已关闭预览")
        }
    }
}

/*
 * Lets a user pick or type raw command bytes, send them to the connected device through
 * WhSdkBridge, and read a timestamped log of the exchange. The preset radio group fills the hex
 * field, and buildPayload decides the bytes actually sent. sendCommand checks connection and
 * offline-sync state before sending with a timeout taken from the form. Every result, failure and
 * rejection is appended to one buffer mirrored in tvResult.
 */
package com.gartaria.live.ui.view.debug

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import com.gartaria.live.databinding.ActivityDebugBleCommandBinding
import com.gartaria.live.ecg.sdkbridge.WhSdkBridge
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.utils.ToastUtils
import com.gartaria.live.viewmodel.AppViewModel
import com.gartaria.wh.sdk.command.EcgCommand
import com.gartaria.wh.sdk.device.ConnectionState
import com.gartaria.wh.sdk.error.SdkError
import com.gartaria.wh.sdk.listener.CommandCallback
import com.whoyx.health.app.device.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** BLE 命令调试（底层手动收发） */
class DebugBleCommandActivity : BaseActivity<ActivityDebugBleCommandBinding, AppViewModel>() {

    override fun getLayoutId() = R.layout.activity_debug_ble_command

    private val timeFormat = SimpleDateFormat("HH:mm:ss.SSS", Locale.getDefault())
    /**
     * Holds every log line since the last clear. tvResult shows this buffer, or the placeholder
     * after clearLog.
     */
    private val logBuilder = StringBuilder()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText("BLE 命令调试")
        dataBinding.handler = this

        dataBinding.rgPreset.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId != R.id.rb_custom) {
                // Picking the custom option leaves the field's text unchanged, so the last
                // preset's hex can be edited from there.
                dataBinding.etPayload.setText(DeviceProtocol.toHexString(payloadForPreset(checkedId)))
            }
        }
        dataBinding.etPayload.setText(DeviceProtocol.toHexString(DeviceProtocol.buildOfflineIdRequest()))
        refreshConnectionStatus()
    }

    override fun onResume() {
        super.onResume()
        refreshConnectionStatus()
    }

    private fun refreshConnectionStatus() {
        val device = WhSdkBridge.getDevice()
        // No device is shown as IDLE, and the MAC part is left out when the address is empty.
        val state = device?.state ?: ConnectionState.IDLE
        val mac = device?.macAddress ?: ""
        val offlineRunning = device?.isOfflineSyncRunning() == true
        dataBinding.tvConnection.text = buildString {
            append("连接状态：$state")
            if (mac.isNotEmpty()) append(" | MAC=$mac")
            if (offlineRunning) append(" | 离线同步中")
        }
    }

    /**
     * Any id other than the two query presets maps to the offline id request, including the custom
     * option and no selection.
     */
    private fun payloadForPreset(checkedId: Int): ByteArray = when (checkedId) {
        R.id.rb_query_firmware -> DeviceProtocol.buildCommand(2)
        R.id.rb_query_sn -> DeviceProtocol.buildCommand(10)
        else -> DeviceProtocol.buildOfflineIdRequest()
    }

    fun sendCommand() {
        refreshConnectionStatus()
        val device = WhSdkBridge.getDevice()
        if (device == null || device.state != ConnectionState.CONNECTED) {
            ToastUtils.showMessage("设备未连接")
            appendLog("× 设备未连接，无法发送")
            return
        }
        if (device.isOfflineSyncRunning()) {
            ToastUtils.showMessage("离线同步进行中，请先停止")
            appendLog("× 离线同步进行中，CommandEngine 可能被占用")
            return
        }
        val payload = buildPayload() ?: run {
            ToastUtils.showMessage("发送字节无效")
            appendLog("× HEX 解析失败")
            return
        }
        // An empty or non-numeric timeout falls back to 8000 ms. The value is written into the
        // bridge config rather than passed with this one command.
        val timeout = dataBinding.etTimeout.text?.toString()?.trim()?.toLongOrNull() ?: 8000L
        WhSdkBridge.updateConfig { it.copy(commandTimeoutMs = timeout) }

        // Labels the command by its third byte in unpadded hex. A byte of -1 masks to 255 and
        // shows "0xFF", 10 shows "0xA", and a payload under 3 bytes shows "?".
        val cmdName = if (payload.size >= 3) "0x${(payload[2].toInt() and 0xFF).toString(16).uppercase(Locale.US)}" else "?"
        appendLog(">>> 发送 $cmdName | ${DeviceProtocol.toHexString(payload)} | timeout=${timeout}ms")

        device.sendCommand(EcgCommand.Custom(payload, true), object : CommandCallback<ByteArray> {
            override fun onSuccess(response: ByteArray) {
                // appendLog updates a view, so both callbacks post their lines to the UI thread.
                runOnUiThread {
                    appendLog("<<< 成功 len=${response.size}")
                    appendLog(DeviceProtocol.toHexString(response))
                    appendLog(DeviceProtocol.describeResponse(payload, response))
                }
            }

            override fun onFailure(error: SdkError) {
                runOnUiThread {
                    appendLog("<<< 失败 ${error.code.name}")
                    appendLog(error.message ?: "（无详情）")
                    appendLog("提示：timeout=写成功但未收到匹配 Notify；WRITE 失败会带 COMMAND_WRITE_FAILED")
                }
            }
        })
    }

    private fun buildPayload(): ByteArray? {
        val presetId = dataBinding.rgPreset.checkedRadioButtonId
        if (presetId == R.id.rb_custom) {
            // With the custom option, the field's hex decides the bytes, and a null from parseHex
            // makes sendCommand stop with an error. With a preset, the bytes are rebuilt and any
            // edits in the field are ignored.
            return DeviceProtocol.parseHex(dataBinding.etPayload.text?.toString() ?: "")
        }
        return payloadForPreset(presetId)
    }

    fun clearLog() {
        logBuilder.clear()
        dataBinding.tvResult.text = "（结果将显示在这里）"
    }

    fun copyLog() {
        // Only the log buffer is copied; the displayed placeholder is not log text.
        val text = logBuilder.toString()
        if (text.isBlank()) {
            ToastUtils.showMessage("暂无日志")
            return
        }
        val cm = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        cm.setPrimaryClip(ClipData.newPlainText("BLE命令调试", text))
        ToastUtils.showMessage("已复制")
    }

    private fun appendLog(line: String) {
        // A newline goes only between entries, so the buffer never starts with a blank line.
        if (logBuilder.isNotEmpty()) logBuilder.append('\n')
        logBuilder.append("[${timeFormat.format(Date())}] $line")
        dataBinding.tvResult.text = logBuilder.toString()
    }
}

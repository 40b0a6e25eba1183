/*
 * Relays SDK connection callbacks into the demo activity's log and status line. Auto-reconnect
 * failures and disconnects are only appended to the log. Giving up on reconnecting, a connect
 * failure and readiness also replace the status text. A connect failure shows the error's
 * user-facing message as its status. State changes skip the log and write straight into the
 * connection-state view. The listener keeps no state of its own, so every callback depends only on
 * its arguments and the activity.
 */
package com.gartaria.wh.sdk.demo

import com.gartaria.wh.sdk.device.ConnectionState
import com.gartaria.wh.sdk.error.SdkError
import com.gartaria.wh.sdk.error.userFacingMessage
import com.gartaria.wh.sdk.listener.EcgConnectionListener

class ConnectionListener(private val activity: EcgSdkDemoActivity) : EcgConnectionListener {
    override fun onAutoReconnectAttemptFailed(attempt: Int, maxAttempts: Int, error: SdkError) {
        activity.appendLog("自动重连单次失败 $attempt/$maxAttempts ${error.code} ${error.message ?: ""}")
    }

    override fun onAutoReconnectGivingUp(attempts: Int) {
        activity.appendLog("自动重连已放弃（已尝试 $attempts 次），请检查设备与蓝牙后手动连接")
        activity.setStatus("自动重连已放弃")
    }

    override fun onConnectFailed(error: SdkError) {
        activity.appendLog("连接失败 ${error.code} ${error.message}")
        activity.setStatus(error.userFacingMessage())
    }

    override fun onConnectionStateChanged(state: ConnectionState) {
        activity.binding.tvConnectionState.text = "连接状态：$state"
    }

    override fun onDisconnected(e: SdkError?) {
        // A null error still produces the log line, with an empty reason after it.
        activity.appendLog("已断开 ${e?.message ?: ""}")
    }

    override fun onReady() {
        activity.appendLog("GATT 就绪（已订阅通知），可收发数据")
        activity.setStatus("已连接")
    }
}

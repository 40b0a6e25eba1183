/*
 * Runs when an automatic reconnect succeeds: it clears the reconnect flag, records a tracking
 * event and shows a toast.
 */
package com.gartaria.live.manager

import com.gartaria.live.utils.ToastUtil

object ReconnectSuccessAction : () -> Unit {
    override fun invoke() {
        // Cleared so that StartConnectDeviceCallBack.onDisConnected shows the disconnect message
        // again on a later drop.
        EcgBleManager.isReConnect = false
        TrackManager.track(
            op = "EVENT_DEVICE_RECONNECT_SUCCESS"
        )
        ToastUtil.toast("自动连接成功")
    }
}

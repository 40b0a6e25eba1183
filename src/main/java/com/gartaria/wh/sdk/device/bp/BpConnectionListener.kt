package com.gartaria.wh.sdk.device.bp

import com.gartaria.wh.sdk.device.ConnectionState
import com.gartaria.wh.sdk.error.SdkError

/** Connection lifecycle for [BpDevice]. */
public interface BpConnectionListener {
    /** 连接失败（含 [BpDevice] 已 release 等早期拒绝）。 */
    public fun onConnectFailed(error: SdkError)
    /**
     * These two default to no-ops; only onConnectFailed must be implemented.
     */
    public fun onConnectionStateChanged(state: ConnectionState) {}
    public fun onDisconnected(error: SdkError?) {}
}

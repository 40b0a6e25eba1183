package com.gartaria.wh.sdk.listener

import com.gartaria.wh.sdk.device.ConnectionState
import com.gartaria.wh.sdk.error.SdkError

/**
 * 连接与断开相关回调集合。
 *
 * 推荐上层以 [onConnectionStateChanged] 作为主状态机输入；
 * 两个专用回调用于错误分类上抛。
 */
interface EcgConnectionListener {

    /** 单次连接流程结束：成功发现服务并打开通知等（实现以 SDK 实际为准）。 */
    fun onReady() {}

    /**
     * 连接状态变更（主状态机回调）。
     */
    fun onConnectionStateChanged(state: ConnectionState) {}

    /**
     * The only member without a default body, so every implementer must handle connection failure.
     */
    fun onConnectFailed(error: SdkError)

    /** 意外断开或底层 Gatt 断开；[error] 可为空。 */
    fun onDisconnected(error: SdkError?) {}

    /** 自动重连单次尝试失败回调。 */
    fun onAutoReconnectAttemptFailed(
        attempt: Int,
        maxAttempts: Int,
        error: SdkError,
    ) {}

    /** 自动重连累计超过上限后回调。 */
    fun onAutoReconnectGivingUp(attempts: Int) {}
}

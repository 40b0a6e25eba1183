/*
 * Lists the five stages a device connection can pass through.
 */
package com.gartaria.wh.sdk.device

/** 設備連接狀態 */
enum class ConnectionState {
    IDLE,
    CONNECTING,
    CONNECTED,
    DISCONNECTING,
    DISCONNECTED
}

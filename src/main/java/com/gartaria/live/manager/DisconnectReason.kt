package com.gartaria.live.manager

// 枚举类定义断开原因
enum class DisconnectReason {
    /**
     * Declaration order fixes each ordinal, so reordering entries changes ordinal values.
     */
    UNKNOWN,        // 未知原因
    USER_DISCONNECT,// 用户主动断开
    BLUETOOTH_DISABLED, // 蓝牙被关闭
    LOGIN_OUT,  //登出
    DEVICE_DISCONNECT // 设备主动断开
}

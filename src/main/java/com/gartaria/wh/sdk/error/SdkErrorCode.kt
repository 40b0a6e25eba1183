package com.gartaria.wh.sdk.error

/**
 * SDK 对外统一错误枚举码。
 */
enum class SdkErrorCode {
    // ---- 初始化 / 环境 ----
    /** SDK 尚未初始化 */
    SDK_NOT_INITIALIZED,

    /** 蓝牙不可用 */
    BLUETOOTH_NOT_AVAILABLE,

    /** 蓝牙已关闭 */
    BLUETOOTH_DISABLED,

    /** 无位置权限 */
    LOCATION_PERMISSION_DENIED,

    /** 无蓝牙权限 */
    BLUETOOTH_PERMISSION_DENIED,

    /** 未预期内部错误 */
    UNKNOWN,

    // ---- 扫描 ----
    /** 扫描已在进行 */
    SCAN_ALREADY_RUNNING,

    /** 扫描失败 */
    SCAN_FAILED,

    /** 扫描被停止 */
    SCAN_STOPPED,

    // ---- 连接 ----
    CONNECT_TIMEOUT,
    /** 连接时扫描阶段超时 */
    CONNECT_SCAN_TIMEOUT,
    /**
     * userFacingMessage has no else branch, so every constant needs a text there. SdkError.of also
     * uses the name as the message when the exception has none.
     */
    CONNECT_FAILED,
    /** 已连接后链路意外断开 */
    CONNECT_DISCONNECTED_UNEXPECTEDLY,
    DEVICE_NOT_FOUND,

    // ---- GATT ----
    SERVICE_DISCOVERY_FAILED,
    CHARACTERISTIC_NOT_FOUND,
    /**
     * NOTIFY_SETUP_FAILED and INDICATE_SETUP_FAILED share one user message.
     */
    NOTIFY_SETUP_FAILED,
    /** 特征指示（indicate）通道打开失败 */
    INDICATE_SETUP_FAILED,
    /** 读特征值失败 */
    CHARACTERISTIC_READ_FAILED,
    COMMAND_WRITE_FAILED,

    // ---- 指令 ----
    COMMAND_RESPONSE_TIMEOUT,
    /** 指令参数非法 */
    COMMAND_INVALID_PARAM,
    /** 该设备不支持某指令 */
    COMMAND_NOT_SUPPORTED,
    /** 设备繁忙等业务拒绝 */
    COMMAND_DEVICE_BUSY,
    COMMAND_ENGINE_NOT_READY,
    COMMAND_PARSE_FAILED,
    INVALID_COMMAND_PAYLOAD,

    // ---- 解析 ----
    PARSE_PACKET_TOO_SHORT,
    PARSE_CRC_MISMATCH,
    PARSE_UNKNOWN_FRAME,

    /** 数据同步已在进行 */
    OFFLINE_SYNC_ALREADY_RUNNING,

    /** 没有正在进行的同步 */
    OFFLINE_SYNC_NOT_RUNNING,

    /** 同步探测阶段失败 */
    OFFLINE_SYNC_PROBE_FAILED,

    /** 同步协议未完成 */
    OFFLINE_SYNC_PROTOCOL_ERROR,

    /** 设备与当前连接不一致 */
    OFFLINE_SYNC_DEVICE_MISMATCH,

    /** 设备无待同步数据 */
    OFFLINE_SYNC_NO_DATA,

    /** 同步被中断 */
    OFFLINE_SYNC_INTERRUPTED,

    /** 同步超时 */
    OFFLINE_SYNC_TIMEOUT,
}

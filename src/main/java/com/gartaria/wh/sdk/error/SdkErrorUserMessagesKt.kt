/*
 * Turns an SdkError into Chinese text for users. The trimmed message is checked first for a few
 * known phrases, ignoring case. If none matches, the exhaustive when over SdkErrorCode picks the
 * text by code. The top-level userFacingMessage gives Java callers the same text under the name
 * userFacingMessageOf.
 */
@file:JvmName("SdkErrorUserMessagesKt")

package com.gartaria.wh.sdk.error

/**
 * 用户可读文案（中文）。部分已知错误描述优先按文本匹配，其余按 [SdkError.code] 映射。
 */
fun SdkError.userFacingMessage(): String {
    val raw = message.trim()
    // Text checks run first and win over the code. Case is ignored; messages mentioning
    // "disconnect" skip the CONNECTING and CONNECTED checks below, and a message containing both words
    // gets the connecting text.
    val mentionsDisconnect = raw.contains("disconnect", ignoreCase = true)
    if (!mentionsDisconnect && raw.contains("already", ignoreCase = true) && raw.contains("CONNECTING", ignoreCase = true)) {
        return "设备正在连接中，请稍候再试"
    }
    // For example, "Device already CONNECTED" returns the connected text. "Already connected, then
    // disconnected" mentions disconnect, so it skips both checks and falls through to the later
    // checks and the code.
    if (!mentionsDisconnect && raw.contains("already", ignoreCase = true) && raw.contains("CONNECTED", ignoreCase = true)) {
        return "设备已连接"
    }
    // These two phrase checks run whether or not the message mentions disconnect, but only after
    // the connecting and connected checks.
    if (raw.contains("connector already released", ignoreCase = true)) {
        return "连接已中断，请重新搜索设备后连接"
    }
    if (raw.contains("no ecgdevice", ignoreCase = true)) {
        return "设备未就绪，请先连接设备"
    }
    // The when has no else, so a new SdkErrorCode constant won't compile until it has a text here.
    // Several codes share one text, such as COMMAND_PARSE_FAILED, INVALID_COMMAND_PAYLOAD and
    // PARSE_UNKNOWN_FRAME.
    return when (code) {
        // SDK_NOT_INITIALIZED is shown to users as the Bluetooth module not being ready.
        SdkErrorCode.SDK_NOT_INITIALIZED -> "蓝牙模块未就绪，请稍后重试"
        SdkErrorCode.BLUETOOTH_NOT_AVAILABLE -> "蓝牙不可用，请检查手机蓝牙"
        SdkErrorCode.BLUETOOTH_DISABLED -> "请先开启手机蓝牙"
        SdkErrorCode.LOCATION_PERMISSION_DENIED -> "需要位置权限才能使用蓝牙，请在设置中授权"
        SdkErrorCode.BLUETOOTH_PERMISSION_DENIED -> "需要蓝牙权限，请在设置中授权"
        SdkErrorCode.UNKNOWN -> "操作异常，请稍后重试"
        SdkErrorCode.SCAN_ALREADY_RUNNING -> "正在搜索设备，请稍候"
        SdkErrorCode.SCAN_FAILED -> "搜索设备失败，请重试"
        SdkErrorCode.SCAN_STOPPED -> "搜索已停止"
        SdkErrorCode.CONNECT_TIMEOUT -> "连接超时，请靠近设备后重试"
        SdkErrorCode.CONNECT_SCAN_TIMEOUT -> "未搜索到设备，请确认设备已开机并靠近手机"
        SdkErrorCode.CONNECT_FAILED -> "连接失败，请检查设备与蓝牙后重试"
        SdkErrorCode.CONNECT_DISCONNECTED_UNEXPECTEDLY -> "设备已断开，请重新连接"
        SdkErrorCode.DEVICE_NOT_FOUND -> "未找到设备，请确认设备已开机并靠近手机"
        SdkErrorCode.SERVICE_DISCOVERY_FAILED -> "与设备建立通信失败，请重试"
        SdkErrorCode.CHARACTERISTIC_NOT_FOUND -> "设备不兼容或固件异常，请重试"
        SdkErrorCode.NOTIFY_SETUP_FAILED,
        SdkErrorCode.INDICATE_SETUP_FAILED,
            -> "数据通道打开失败，请重试"
        SdkErrorCode.CHARACTERISTIC_READ_FAILED -> "读取失败，请重试"
        SdkErrorCode.COMMAND_WRITE_FAILED -> "发送指令失败，请重试"
        SdkErrorCode.COMMAND_RESPONSE_TIMEOUT -> "设备无响应，请重试"
        SdkErrorCode.COMMAND_INVALID_PARAM -> "参数错误"
        SdkErrorCode.COMMAND_NOT_SUPPORTED -> "设备不支持此操作"
        SdkErrorCode.COMMAND_DEVICE_BUSY -> "设备忙，请稍后重试"
        // COMMAND_ENGINE_NOT_READY is shown to users as the device not being connected.
        SdkErrorCode.COMMAND_ENGINE_NOT_READY -> "设备未连接，请先连接设备"
        SdkErrorCode.COMMAND_PARSE_FAILED,
        SdkErrorCode.INVALID_COMMAND_PAYLOAD,
            -> "数据格式异常，请重试"
        SdkErrorCode.PARSE_PACKET_TOO_SHORT -> "数据异常，请重试"
        SdkErrorCode.PARSE_CRC_MISMATCH -> "数据校验失败，请重试"
        SdkErrorCode.PARSE_UNKNOWN_FRAME -> "数据格式异常，请重试"

        SdkErrorCode.OFFLINE_SYNC_ALREADY_RUNNING -> "数据同步进行中，请稍候"

        SdkErrorCode.OFFLINE_SYNC_PROBE_FAILED -> "读取记录失败，请重试"

        SdkErrorCode.OFFLINE_SYNC_PROTOCOL_ERROR -> "同步异常，请重试"

        SdkErrorCode.OFFLINE_SYNC_DEVICE_MISMATCH -> "设备不匹配，请重新连接"

        // OFFLINE_SYNC_NO_DATA gives a plain no-data notice, not a prompt to retry.
        SdkErrorCode.OFFLINE_SYNC_NO_DATA -> "暂无待同步数据"

        SdkErrorCode.OFFLINE_SYNC_INTERRUPTED -> "同步中断，请重试"

        SdkErrorCode.OFFLINE_SYNC_NOT_RUNNING -> "同步未开始"
        SdkErrorCode.OFFLINE_SYNC_TIMEOUT -> "同步超时，请重试"
    }
}

/** Same text as [SdkError.userFacingMessage], for callers that pass the error as an argument. */
@JvmName("userFacingMessageOf")
fun userFacingMessage(error: SdkError): String = error.userFacingMessage()

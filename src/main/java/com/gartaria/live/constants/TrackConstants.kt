/*
 * Defines the event names used for tracking device, Bluetooth, NFC, OTA and upload flows. Each
 * constant's value is spelled the same as its own name, so a recorded string matches its constant
 * by text. Names beginning with CLICK_ are described in their comments as user taps, and EVENT_
 * names as things the app or device reports. Flows that can end in more than one way have separate
 * success, fail and timeout names.
 */
package com.gartaria.live.constants

/**
 * These are const val, so their values are inlined into every caller. Changing a value changes the
 * text callers emit, and the constant's name no longer matches it.
 */
object TrackConstants {
    /**
     * 设备frep运行中断开连接
     */
    const val EVENT_DEVICE_OUT = "EVENT_DEVICE_OUT"

    /**
     * 设备frep运行中连接
     */
    const val EVENT_DEVICE_IN = "EVENT_DEVICE_IN"

    /**
     * 设备OTA成功
     */
    const val EVENT_DEVICE_OTA_SUCCESS = "EVENT_DEVICE_OTA_SUCCESS"

    /**
     * 设备OTA失败
     */
    const val EVENT_DEVICE_OTA_FAIL = "EVENT_DEVICE_OTA_FAIL"

    /**
     * dialog中断开"连接"",发起连接
     */
    const val CLICK_DEVICE_CONNECT = "CLICK_DEVICE_CONNECT"

    /**
     * 在我的设备页面,"断开"按钮,断开连接
     */
    const val CLICK_DEVICE_DISCONNECT = "CLICK_DEVICE_DISCONNECT"

    /**
     * 开始一对三的测量
     */
    const val CLICK_DEVICE_CHANGE_ONE_THREE = "CLICK_DEVICE_CHANGE_ONE_THREE"

    /**
     * 一对三测量是否成功
     */
    const val EVENT_DEVICE_CHANGE_ONE_THREE_SUCCESS =
        "EVENT_DEVICE_CHANGE_ONE_THREE_SUCCESS"

    /**
     * 一对三测量是否成功
     */
    const val EVENT_DEVICE_CHANGE_ONE_THREE_FAIL =
        "EVENT_DEVICE_CHANGE_ONE_THREE_FAIL"

    /**
     * 比对导联脱落速率为1S的导联脱落事件
     */
    const val EVENT_DEVICE_LEAD_OFF = "EVENT_DEVICE_LEAD_OFF"

    /**
     * frep运行中重连
     */
    const val EVENT_DEVICE_RECONNECT = "EVENT_DEVICE_RECONNECT"

    /**
     * frep运行中重连成功
     */
    const val EVENT_DEVICE_RECONNECT_SUCCESS =
        "EVENT_DEVICE_RECONNECT_SUCCESS"

    /**
     * frep运行中重连失败
     */
    const val EVENT_DEVICE_RECONNECT_FAIL = "EVENT_DEVICE_RECONNECT_FAIL"

    /**
     * frep运行中重连超时
     */
    const val EVENT_DEVICE_RECONNECT_TIMEOUT = "EVENT_DEVICE_RECONNECT_TIMEOUT"

    /**
     * 停止重连
     */
    const val EVENT_DEVICE_STOP_RECONNECT = "EVENT_DEVICE_STOP_RECONNECT"

    /**
     * 业务扫到了目标设备 发起连接
     */
    const val EVENT_DEVICE_SCAN_SUCCESS = "EVENT_DEVICE_SCAN_SUCCESS"

    /**
     * 业务扫描了所有Rssi
     */
    const val EVENT_DEVICE_SCAN = "EVENT_DEVICE_SCAN"

    /**
     * 手机蓝牙未打不能搜索设备
     */
    const val EVENT_BLUETOOTH_SWITCH = "EVENT_BLUETOOTH_SWITCH"

    /**
     * 蓝牙连接成功,获取到设备sn号
     */
    const val EVENT_DEVICE_SN = "EVENT_DEVICE_SN"

    /**
     * 获取设备软件版本 获取成功
     */
    const val EVENT_DEVICE_VERSION = "EVENT_DEVICE_VERSION"

    /**
     * 未连接不上取电池
     */
    const val EVENT_DEVICE_BATTERY = "EVENT_DEVICE_BATTERY"

    /**
     * 断开服务器连接
     */
    const val EVENT_SERVER_DISCONNECT = "EVENT_SERVER_DISCONNECT"

    /**
     * 扫描失败  不可能
     */
    const val EVENT_DEVICE_SCAN_FAIL = "EVENT_DEVICE_SCAN_FAIL"

    /**
     * 是否支持NFC
     */
    const val EVENT_IS_HAVE_NFC = "EVENT_IS_HAVE_NFC"

    /**
     * 连接设备失败
     */
    const val EVENT_DEVICE_CONNECT_FAIL = "EVENT_DEVICE_CONNECT_FAIL"

    /**
     * 连接设备超时
     */
    const val EVENT_DEVICE_CONNECT_TIMEOUT = "EVENT_DEVICE_CONNECT_TIMEOUT"

    /**
     * 连接设备成功
     */
    const val EVENT_DEVICE_CONNECT_SUCCESS = "EVENT_DEVICE_CONNECT_SUCCESS"

    /**
     * 版本号不合法
     */
    const val EVENT_DEVICE_VERSION_ERROR = "EVENT_DEVICE_VERSION_ERROR"

    /**
     * 获取搜寻设备权限后开始搜素设备 点击上方蓝牙搜素的"搜素"
     */
    const val EVENT_DEVICE_SEARCH_PERMISSION =
        "EVENT_DEVICE_SEARCH_PERMISSION"

    /**
     * 点击修改/配置设备
     */
    const val CLICK_DEVICE_SEARCH = "CLICK_DEVICE_SEARCH"

    /**
     * 被动下载失败
     */
    const val EVENT_API_ECG_FAIL = "EVENT_API_ECG_FAIL"

    /**
     * 被动下载成功
     */
    const val EVENT_API_ECG_UPLOAD_SUCCESS = "EVENT_API_ECG_UPLOAD_SUCCESS"

    /**
     * 被动下载前
     */
    const val EVENT_API_ECG_UPLOAD = "EVENT_API_ECG_UPLOAD"

    /**
     * 运行中,右下角主页点击设备"OTA升级
     */
    const val CLICK_DEVICE_OTA = "CLICK_DEVICE_OTA"

    /**
     * 点击上报心率 这里不调用上报接口 在前边开启运动时候调用
     */
    const val EVENT_API_HEART_UPLOAD = "EVENT_API_HEART_UPLOAD"

    /**
     * 心率上报接口调用成功
     */
    const val EVENT_API_HEART_UPLOAD_SUCCESS = "EVENT_API_HEART_UPLOAD_SUCCESS"

    /**
     * 心率上报接口调用失败
     */
    const val EVENT_API_HEART_UPLOAD_FAIL = "EVENT_API_HEART_UPLOAD_FAIL"

    /**
     * 扫一扫 添加 入参
     */
    const val EVENT_DEVICE_ADD_IN = "EVENT_DEVICE_ADD_IN"


    /**
     *  扫一扫 添加 出参
     */
    const val EVENT_DEVICE_ADD_OUT = "EVENT_DEVICE_ADD_OUT"

    /**
     * 设备开机自动连接 连接设备
     */
    const val EVENT_DEVICE_AUTO_CONNECT = "EVENT_DEVICE_AUTO_CONNECT"

    /**
     * Failure outcome of the auto-connect flow started by EVENT_DEVICE_AUTO_CONNECT above. It uses
     * the same _FAIL suffix as the connect and reconnect events.
     */
    const val EVENT_DEVICE_AUTO_CONNECT_FAIL =
        "EVENT_DEVICE_AUTO_CONNECT_FAIL"

    /**
     * Success outcome of the same auto-connect flow.
     */
    const val EVENT_DEVICE_AUTO_CONNECT_SUCCESS =
        "EVENT_DEVICE_AUTO_CONNECT_SUCCESS"

    /**
     * Timeout outcome, kept apart from EVENT_DEVICE_AUTO_CONNECT_FAIL so that a timeout can be
     * told apart from other failures.
     */
    const val EVENT_DEVICE_AUTO_CONNECT_TIMEOUT =
        "EVENT_DEVICE_AUTO_CONNECT_TIMEOUT"

    /**
     * Event name for signal strength, distinct from EVENT_DEVICE_SCAN, whose comment ties it to
     * scanning all RSSI values.
     */
    const val EVENT_DEVICE_RSSI = "EVENT_DEVICE_RSSI"

    /**
     * Starts the NFC connection group, which uses the same success, fail and timeout suffixes as
     * the auto-connect group.
     */
    const val EVENT_DEVICE_NFC_CONNECT = "EVENT_DEVICE_NFC_CONNECT"
    /**
     * Success outcome of the NFC connection.
     */
    const val EVENT_DEVICE_NFC_CONNECT_SUCCESS =
        "EVENT_DEVICE_NFC_CONNECT_SUCCESS"

    /**
     * Failure outcome of the NFC connection.
     */
    const val EVENT_DEVICE_NFC_CONNECT_FAIL = "EVENT_DEVICE_NFC_CONNECT_FAIL"
    /**
     * Timeout outcome of the NFC connection, kept separate from its failure.
     */
    const val EVENT_DEVICE_NFC_CONNECT_TIMEOUT =
        "EVENT_DEVICE_NFC_CONNECT_TIMEOUT"

    /**
     * ota下载成功
     */
    const val EVENT_DEVICE_OTA_DOWNLOAD_FILE_SUCCESS =
        "EVENT_DEVICE_OTA_DOWNLOAD_FILE_SUCCESS"
    /**
     * Failure counterpart of the OTA file download success event above. Download outcomes are kept
     * distinct from EVENT_DEVICE_OTA_SUCCESS and EVENT_DEVICE_OTA_FAIL, whose comments tie them to
     * the OTA itself.
     */
    const val EVENT_DEVICE_OTA_DOWNLOAD_FILE_FAIL =
        "EVENT_DEVICE_OTA_DOWNLOAD_FILE_FAIL"

}

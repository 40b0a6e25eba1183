package com.gartaria.wh.sdk.telemetry

/**
 * 电源事件旁路帧的解析结果。
 */
data class PowerEvent(
    /** 当前条目序号。 */
    val idx: Int,
    /** 本批事件总条数；> 1 表示重连历史批量推送。 */
    val total: Int,
    /** 最近一次 HCI 断连原因（0x00 = 连接态关机, 0xFF = 未断连）。 */
    val bleDiscReason: Int,
    /** 关机原因码（见 PowerEventParser.shutdownReasonZh）。 */
    val shutdownReason: Int,
    /** 固件运行时长（ms）。 */
    val uptimeMs: Long,
    /** 本次启动时间戳。 */
    val bootTimestampMs: Long,
    /** 包尾字节是否为 0x55。 */
    val tailValid: Boolean,
) {
    /** 当前条目是否为本批最后一条。 */
    val isBatchComplete: Boolean get() = total > 0 && idx == total - 1

    /** total <= 1 表示连接态即时推送。 */
    val isImmediatePush: Boolean get() = total <= 1
}

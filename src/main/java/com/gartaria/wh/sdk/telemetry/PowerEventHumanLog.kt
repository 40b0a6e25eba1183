/*
 * Writes a parsed PowerEvent as one info line under the tag PowerEvent, using PowerEventParser's
 * text lookups, and writes a summary line when a reconnect batch finishes.
 */
package com.gartaria.wh.sdk.telemetry

import android.util.Log

/** 电源事件解码后的人读日志。 */
object PowerEventHumanLog {
    fun event(event: PowerEvent) {
        // The tail warning is added only when byte 15 was not 0x55.
        Log.i(
            "PowerEvent",
            "电源事件：${PowerEventParser.pushModeZh(event)}；" +
                "idx=${event.idx}/${event.total}；" +
                "关机=${PowerEventParser.shutdownReasonZh(event.shutdownReason)}；" +
                "uptime=${event.uptimeMs}ms；" +
                "bootTs=${event.bootTimestampMs}；" +
                "bleDisc=${PowerEventParser.bleDiscReasonZh(event.bleDiscReason)}" +
                if (!event.tailValid) "；包尾异常" else ""
        )
    }

    fun batchComplete(total: Int) {
        Log.i("PowerEvent", "电源事件：重连批量推送完成，共 $total 条")
    }
}

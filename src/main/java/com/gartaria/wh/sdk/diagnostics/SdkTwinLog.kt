/*
 * Writes each diagnostic event twice: once as a text line sent to WhSdkTrace under a tag taken
 * from the link, and once as a structured record passed to SdkDiagnostics.log. emit first builds
 * the detail map. It then enriches a copy of that map through DiagnosticsZh, picks the trace call
 * by level, and logs the record last. emitWithZhSummary only forwards its arguments to emit.
 */
package com.gartaria.wh.sdk.diagnostics

import com.gartaria.wh.sdk.WHSdkConfig
import com.gartaria.wh.sdk.log.WhSdkTrace
import java.util.Locale

/**
 * 结构化逻辑埋点出口：成对产生「SDK 运行日志」与结构化事件。
 */
internal object SdkTwinLog {

    enum class Level { V, D, I, W, E }

    /**
     * 单点埋点：写 SDK 运行 logcat + 结构化事件。
     */
    fun emit(
        config: WHSdkConfig,
        link: String,
        stage: String,
        mac: String? = null,
        deviceSlot: Int? = null,
        detail: Map<String, Any?> = emptyMap(),
        level: Level = Level.I,
        err: Throwable? = null,
    ) {
        // When err is set, the exception class name and its message are added after the caller's
        // keys, and they overwrite any caller keys with those names; a null message becomes empty.
        val d = if (err != null) {
            LinkedHashMap<String, Any?>(detail.size + 2).also { lm ->
                lm.putAll(detail)
                lm["exceptionClass"] = err.javaClass.name
                lm["exceptionMessage"] = err.message.orEmpty()
            }
        } else {
            detail
        }
        // 中文字段只写入副本，上报的 detail 保持原样
        val zhDetail = LinkedHashMap<String, Any?>(d.size).also { lm -> lm.putAll(d) }
        DiagnosticsZh.enrichDetailZh(link, stage, zhDetail)
        // Only the third element of the triple is used, as the log text.
        val (_, _, text) = DiagnosticsZh.triple(link, stage, zhDetail)
        // A non-empty mac is put in brackets before the text, and the leading newline starts the
        // body on its own line.
        val body = if (mac.isNullOrEmpty()) "\n$text" else "\n[$mac] $text"
        val tag = traceSub(link)
        when (level) {
            Level.V -> WhSdkTrace.v(tag, body)
            Level.D -> WhSdkTrace.d(tag, body)
            Level.I -> WhSdkTrace.i(tag, body)
            Level.W -> WhSdkTrace.w(tag, body, err)
            Level.E -> WhSdkTrace.e(tag, body, err)
        }
        // The reported map is rebuilt from the caller's detail with the same exception keys, so it
        // never holds the fields added to the Chinese copy.
        val extra = if (err != null) {
            LinkedHashMap<String, Any?>(detail.size + 2).also { lm ->
                lm.putAll(detail)
                lm["exceptionClass"] = err.javaClass.name
                lm["exceptionMessage"] = err.message.orEmpty()
            }
        } else {
            detail
        }
        SdkDiagnostics.log(
            ecgConfig = config,
            mac = mac,
            link = link,
            stage = stage,
            deviceSlot = deviceSlot,
            detail = extra,
        )
    }

    /** 与 [emit] 相同。 */
    fun emitWithZhSummary(
        config: WHSdkConfig,
        link: String,
        stage: String,
        mac: String? = null,
        deviceSlot: Int? = null,
        detail: Map<String, Any?> = emptyMap(),
        level: Level = Level.I,
        err: Throwable? = null,
    ) {
        emit(config, link, stage, mac, deviceSlot, detail, level, err)
    }

    /**
     * Known link codes map to fixed tags, and some pairs share one tag: CMD and COMMAND, REALTIME
     * and PARSER, CONN and DEVICE. Any other link is lowercased under Locale.US, so "BLE" gives
     * "ble".
     */
    fun traceSub(link: String): String {
        return when (link) {
            "OFFLINE" -> "offline"
            "CONN" -> "device"
            "SCAN" -> "scan"
            "GATT" -> "gatt"
            "CMD", "COMMAND" -> "command"
            "OTA" -> "ota"
            "RECONNECT" -> "reconnect"
            "REALTIME" -> "parser"
            "PWR" -> "power"
            "BP" -> "bp"
            "SOS" -> "sos"
            "MOTION" -> "motion"
            "FALL" -> "fall"
            "PARSER" -> "parser"
            "SDK" -> "core"
            "DEVICE" -> "device"
            "FILTER" -> "filter"
            else -> link.lowercase(Locale.US)
        }
    }
}

/*
 * Keeps a shared, capped in-memory log of timestamped decision lines and turns it into text
 * reports. Each line is tagged with a phase from P1 to P8, worked out from its code. logDecision
 * formats and appends a line under a single lock and drops the oldest once 200 are held.
 * buildSummary copies those lines and parses them back with a regex. It takes the latest matching
 * entry for each phase and prints one ✓/· row per phase, then one conclusion from blockingReason.
 * buildReport joins the summary, a runtime snapshot from the caller and the raw log into one
 * export, and clearLog empties the buffer.
 */
package com.gartaria.live.ecg.offline

import java.text.SimpleDateFormat
import java.util.ArrayDeque
import java.util.Date
import java.util.Locale

/**
 * 离线同步诊断：P1→P8 判定点日志。
 */
object OfflineSyncDiagnostics {
    /**
     * Upper bound on buffered lines, enforced by eviction in logDecision before each append.
     */
    private const val MAX_LINES = 200
    /**
     * SimpleDateFormat is not thread-safe, so logDecision only calls format while holding lock.
     */
    private val timeFormat = SimpleDateFormat("HH:mm:ss.SSS", Locale.getDefault())
    /**
     * One monitor guards both logBuffer and timeFormat.
     */
    private val lock = Any()
    /**
     * Holds the oldest line at the head and the newest at the tail; readers copy it under the
     * lock.
     */
    private val logBuffer = ArrayDeque<String>(MAX_LINES + 1)

    /**
     * A code missing here, other than PROBE_SKIP, resolves to P0, which none of buildSummary's
     * per-phase lookups ask for.
     */
    private val codeToPhase = mapOf(
        "CONNECT_SUCCESS" to "P1",
        "CONNECT_READY_IGNORED" to "P1",
        "SN_OK" to "P2",
        "SN_EMPTY" to "P2",
        "SN_FROM_NAME_FAIL" to "P2",
        "ANCHOR_MAC" to "P3",
        "ANCHOR_ABSORB" to "P3",
        "OUTBOUND" to "P4",
        "PROBE_SCHEDULE" to "P5",
        "PROBE_START" to "P6",
        "PROBE_OK" to "P6",
        "PROBE_FAIL" to "P6",
        "DIALOG_SHOW" to "P7",
        "DIALOG_SILENT" to "P7",
        "SYNC_START" to "P8",
        "SYNC_SKIP" to "P8",
        "SYNC_DONE" to "P8",
        "SYNC_FAIL" to "P8"
    )

    /**
     * Used as row labels and in conclusions; an unknown phase id is shown as it stands.
     */
    private val phaseLabels = mapOf(
        "P1" to "蓝牙连接",
        "P2" to "SN识别",
        "P3" to "离线锚点(SN)",
        "P4" to "出库校验",
        "P5" to "探测调度",
        "P6" to "0x11探测",
        "P7" to "同步弹窗",
        "P8" to "离线同步"
    )

    /**
     * Consulted only for PROBE_SKIP: the first key that occurs in the detail, in declaration
     * order, decides the phase, so a detail containing 未出库 lands in P4.
     */
    private val skipReasonPhases = mapOf(
        "设备未就绪" to "P2",
        "无离线锚点" to "P3",
        "未出库" to "P4",
        "本会话已请求过探测" to "P5"
    )

    /**
     * Parsed back from the formatted text, not stored, so phase, code and detail are only as exact
     * as the regex split.
     */
    private data class LogEntry(val phase: String, val code: String, val detail: String)

    /** 可导出文本：按时序逐行的决策日志 */
    val decisionLog: String
        get() = exportText()

    /**
     * Lines come out oldest first; an empty buffer yields a fixed prompt instead of an empty
     * string.
     */
    fun exportText(): String = synchronized(lock) {
        if (logBuffer.isEmpty()) return "（暂无记录，请连接设备或尝试同步后点刷新）"
        logBuffer.joinToString("\n")
    }

    /** 结构化摘要：P1→P8 判定点 ✓/· + 阻塞结论 */
    val summary: String
        get() = buildSummary()

    fun logDecision(code: String, detail: String) {
        val phase = resolvePhase(code, detail)
        // For example, code SN_OK with detail sn=A gives "12:00:01.234 [P2|SN_OK] sn=A"; a blank
        // detail leaves no trailing space.
        val line = "${synchronized(lock) { timeFormat.format(Date()) }} [$phase|$code]${if (detail.isNotBlank()) " $detail" else ""}"
        synchronized(lock) {
            // With 200 lines held, the head is removed first, so the 201st call drops the earliest
            // line.
            while (logBuffer.size >= MAX_LINES) logBuffer.removeFirst()
            logBuffer.addLast(line)
        }
    }

    /**
     * summary and decisionLog each take their own snapshot, so a line logged between the two reads
     * can appear in only one section.
     */
    fun buildReport(runtimeSnapshot: String, headerLines: String): String = buildString {
        if (headerLines.isNotBlank()) {
            appendLine(headerLines.trim())
            appendLine()
        }
        appendLine("=== 环节诊断（自动，从上到下为连接后期望顺序 P1→P8）===")
        appendLine(summary)
        appendLine()
        appendLine("=== 运行态（复制时快照）===")
        appendLine(runtimeSnapshot.trim())
        appendLine()
        appendLine("=== 决策日志（时序）===")
        appendLine(decisionLog)
        appendLine("=== 读法速查 ===")
        appendLine("schema=offline-sync-log/2")
        appendLine("P3 无锚点 → 未戴机/新 SN/旧 MAC 桶未迁移，看 ANCHOR_MAC 与 ANCHOR_ABSORB")
        appendLine("P4 未出库 → connectDevice 未通过，无弹窗")
        appendLine("P6 PROBE_OK total=0 → 设备侧无待同步；PROBE_FAIL → BLE 0x11 失败")
        appendLine("P6 有 total 但无 P7 → 查 DIALOG_SHOW；SDK 细节开诊断看 ndjson link=OFFLINE")
    }

    /**
     * Copied under the lock so the regex parsing that follows runs without holding it.
     */
    private fun snapshotLines(): List<String> = synchronized(lock) { logBuffer.toList() }

    private fun parseLine(line: String): LogEntry? {
        // Matches the first [P<digits>|word] tag, and everything after it becomes the detail;
        // lines without a tag are dropped by mapNotNull.
        val m = Regex("""\[(P\d+)\|(\w+)\]\s*(.*)""").find(line) ?: return null
        return LogEntry(m.groupValues[1], m.groupValues[2], m.groupValues[3].trim())
    }

    private fun buildSummary(): String {
        val lines = snapshotLines()
        val entries = lines.mapNotNull { parseLine(it) }
        if (entries.isEmpty()) {
            return "（无决策日志，无法判断环节；请先连接设备并点刷新）"
        }

        // Every lookup takes the latest match in the whole buffer, so entries from earlier
        // connections still count.
        val p1 = findLastEntry(entries, "P1", setOf("CONNECT_SUCCESS"))
        val p2 = findLastEntry(entries, "P2", setOf("SN_OK"))
        // Unlike p2, this flags any SN failure ever buffered, even if a later SN_OK exists.
        val p2Fail = entries.any { it.phase == "P2" && it.code in setOf("SN_EMPTY", "SN_FROM_NAME_FAIL") }
        // A PROBE_SKIP naming a missing anchor wins; an ANCHOR_ABSORB with hasBaseline=0 counts
        // only when no such skip exists.
        val p3Fail = entries.findLast { it.code == "PROBE_SKIP" && it.detail.contains("无离线锚点") }
            ?: entries.findLast { it.code == "ANCHOR_ABSORB" && it.detail.contains("hasBaseline=0") }
        val p4Fail = entries.findLast {
            (it.code == "OUTBOUND" || it.code == "PROBE_SKIP") && it.detail.contains("未出库")
        }
        val p5 = findLastEntry(entries, "P5", setOf("PROBE_SCHEDULE"))
        val p6Start = findLastEntry(entries, "P6", setOf("PROBE_START"))
        val p6Ok = findLastEntry(entries, "P6", setOf("PROBE_OK"))
        val p6Fail = findLastEntry(entries, "P6", setOf("PROBE_FAIL"))
        val p7 = findLastEntry(entries, "P7", setOf("DIALOG_SHOW", "DIALOG_SILENT"))
        val p8 = findLastEntry(entries, "P8", setOf("SYNC_START"))

        val sb = StringBuilder()

        fun line(phase: String, ok: Boolean, text: String) {
            val mark = if (ok) "✓" else "·"
            sb.appendLine("$mark ${phaseLabels[phase] ?: phase} ($phase): $text")
        }

        line("P1", p1 != null, p1?.detail?.take(120) ?: "未见 CONNECT_SUCCESS")
        line(
            "P2",
            p2 != null && !p2Fail,
            when {
                p2Fail -> "SN 解析失败，见 SN_EMPTY / SN_FROM_NAME_FAIL"
                p2 != null -> p2.detail.take(120)
                else -> "未见 SN_OK（可能 duplicate=1 跳过探测链）"
            }
        )

        // None of these signals counts once a P3 blocker was found; a scheduled probe is taken as
        // indirect evidence of an anchor.
        val hasAnchorSignal = p3Fail == null && (
            p2?.detail?.contains("duplicate=true") == true ||
                p2?.detail?.contains("duplicate=1") == true ||
                entries.any { it.code == "CONNECT_SUCCESS" && it.detail.contains("hasAnchor=true") } ||
                entries.any { it.code == "ANCHOR_ABSORB" && it.detail.contains("hasBaseline=1") } ||
                entries.any { it.code == "PROBE_SCHEDULE" }
            )
        line(
            "P3",
            hasAnchorSignal,
            when {
                p3Fail != null -> "阻塞：${p3Fail.detail.take(100)}"
                hasAnchorSignal -> "会话有锚点或已调度探测（见 ANCHOR_* / CONNECT_SUCCESS hasAnchor）"
                else -> "未见锚点证据，看 ANCHOR_MAC"
            }
        )

        val p4Ok = p4Fail == null && entries.any { it.code == "OUTBOUND" && it.detail.contains("已出库") }
        // The mark is also ✓ when a probe was scheduled or started, even while the text reports
        // 未出库.
        line(
            "P4",
            p4Ok || p5 != null || p6Start != null,
            when {
                p4Fail != null -> "阻塞：未出库"
                p4Ok -> "已出库"
                else -> "未见 OUTBOUND（可能 link 校验未完成，探测回调仍可能 SKIP 未出库）"
            }
        )

        line("P5", p5 != null, p5?.detail?.take(120) ?: "未见 PROBE_SCHEDULE（P3/P2 duplicate 会跳过）")

        // Either outcome ticks P6, and a failure's text takes precedence over an earlier or later
        // success.
        line(
            "P6",
            p6Ok != null || p6Fail != null,
            when {
                p6Fail != null -> "失败：${p6Fail.detail}"
                p6Ok != null -> p6Ok.detail.take(120)
                p6Start != null -> "已 PROBE_START，未见结果（可能刚触发）"
                else -> "未执行 0x11"
            }
        )

        val p7Ok = p7 != null
        line(
            "P7",
            p7Ok,
            when {
                p7 != null -> p7.detail.take(120)
                // These branches run only when no DIALOG_* entry exists; they read the P6 detail
                // to explain why.
                p6Ok != null && p6Ok.detail.contains("无待同步") -> "无需弹窗（无待同步）"
                p6Ok != null && p6Ok.detail.contains("准备弹窗") -> "应有弹窗但未记录 DIALOG_SHOW（查 UI/Activity）"
                else -> "未达弹窗条件"
            }
        )

        line("P8", p8 != null, p8?.detail?.take(120) ?: "未 startOfflineSync")

        sb.appendLine("---")
        // The conclusion uses the same parsed entries as the rows above, not a second snapshot.
        sb.appendLine("结论: ${blockingReason(entries, p3Fail, p4Fail, p6Fail, p2Fail)}")

        return sb.toString().trim()
    }

    /**
     * Checks run in a fixed priority: P2, P3, P4 and P6 failures first, then the latest
     * PROBE_SKIP, SYNC_SKIP, PROBE_OK and SYNC_START. The first match returns, so an early failure
     * hides everything after it.
     */
    private fun blockingReason(
        entries: List<LogEntry>,
        p3Fail: LogEntry?,
        p4Fail: LogEntry?,
        p6Fail: LogEntry?,
        p2Fail: Boolean
    ): String {
        if (p2Fail) return "阻塞于【P2 SN识别】— 蓝牙名/读 SN 无法得到 API SN"
        if (p3Fail != null) {
            return "阻塞于【P3 离线锚点】— ${p3Fail.detail}；看 ANCHOR_MAC / 是否 duplicate SN 跳过探测"
        }
        if (p4Fail != null) return "阻塞于【P4 出库校验】— 服务端未出库，禁止探测/弹窗"
        if (p6Fail != null) {
            return "阻塞于【P6 0x11探测】— ${p6Fail.detail}；查 GATT/佩戴/与读 SN 命令冲突"
        }
        // A skip that reports 无待同步 is not a block, so the check falls through to the SYNC_SKIP and
        // PROBE_OK cases.
        entries.findLast { it.code == "PROBE_SKIP" }?.let { skip ->
            if (!skip.detail.contains("无待同步")) {
                // Re-resolves the phase from the detail, so the reason is shown under the same
                // phase the line was tagged with.
                val phase = resolvePhase(skip.code, skip.detail)
                return "阻塞于【${phaseLabels[phase] ?: phase}】— ${skip.detail}"
            }
        }
        entries.findLast { it.code == "SYNC_SKIP" }?.let { skip ->
            return "阻塞于【P8 离线同步】— ${skip.detail}"
        }
        entries.findLast { it.code == "PROBE_OK" }?.let { ok ->
            if (ok.detail.contains("无待同步")) {
                return "链路正常，【P6】设备报告无待同步数据（不会弹窗）"
            }
            // Applies only when the buffer holds no DIALOG_* entry at all.
            if (ok.detail.contains("准备弹窗") && entries.none { it.code.startsWith("DIALOG_") }) {
                return "【P6】有待同步但未看到 P7 DIALOG_*，可能 Activity 未前台或 Dialog 未创建"
            }
        }
        entries.findLast { it.code == "SYNC_START" }?.let {
            return "已进入【P8 离线同步】，若异常查 SYNC_* 与 SDK OFFLINE"
        }
        return "请结合上方 ✓/· 与决策日志时序判断；缺 SDK 细节请开 SDK 诊断导出 ndjson"
    }

    private fun findLastEntry(entries: List<LogEntry>, phase: String, codes: Set<String>): LogEntry? =
        entries.findLast { it.phase == phase && it.code in codes }

    /**
     * For example, PROBE_SKIP with a detail that contains 设备未就绪 gives P2, a skip with an unlisted
     * reason gives P5, and an unknown code gives P0.
     */
    private fun resolvePhase(code: String, detail: String): String {
        if (code == "PROBE_SKIP") {
            for ((key, value) in skipReasonPhases) {
                if (detail.contains(key)) return value
            }
            return "P5"
        }
        return codeToPhase[code] ?: "P0"
    }

    /**
     * After this, summary returns its no-log message and exportText returns its prompt.
     */
    fun clearLog() {
        synchronized(lock) { logBuffer.clear() }
    }
}

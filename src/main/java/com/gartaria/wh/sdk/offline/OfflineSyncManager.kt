/*
 * Pulls stored ECG packets from a BLE device. A 0x11 query reads the device's id range, and the
 * caller's lastSyncedId decides whether a sync is needed and where it starts. A 0x10 request then
 * opens a transfer, and each matching stream frame's payload is fed to an Ecg194Parser until the
 * expected packet count is reached. Only one command waits for an answer at a time: sendCommand
 * records its opcode and callback, onBleFrame matches incoming frames against them, and a timeout
 * is posted on workerHandler once the write succeeds. probe runs the same query without a parser
 * or a transfer, and every session ends through completeSync or abort, which both call
 * resetSession.
 */
package com.gartaria.wh.sdk.offline

import android.os.Handler
import com.gartaria.wh.sdk.WHSdkConfig
import com.gartaria.wh.sdk.command.CommandCodec
import com.gartaria.wh.sdk.diagnostics.SdkTwinLog
import com.gartaria.wh.sdk.error.SdkError
import com.gartaria.wh.sdk.error.SdkErrorCode
import com.gartaria.wh.sdk.internal.SdkDispatchers
import com.gartaria.wh.sdk.listener.EcgOfflineListener
import com.gartaria.wh.sdk.parser.Ecg194Parser
import java.nio.ByteBuffer
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

/**
 * 离线同步管理器。
 *
 * 入口 [start]/[stop]/[probe]，设备应答帧经 [onBleFrame] 传入。
 *
 * 状态机：IDLE -> PROBING -> NEGOTIATING -> STREAMING -> COMPLETED/ABORTED；探测结束后回到 IDLE。
 *
 * progress 由包计数推算。
 */
internal class OfflineSyncManager(
    private val deviceMac: String,
    private val deviceDiagSlot: Int,
    private val config: () -> WHSdkConfig,
    private val dispatchers: SdkDispatchers,
    private val workerHandler: Handler,
    private val parserFactory: () -> Ecg194Parser,
    private val writer: (
        data: ByteArray,
        onWriteOk: () -> Unit,
        onWriteFail: (SdkError) -> Unit
    ) -> Unit
) {
    companion object {
        /**
         * 同步窗口容量 (1000)。
         * 无回绕时，lastSyncedId <= maxId - 1000 才进行增量同步。
         */
        internal const val SYNC_WINDOW_CAPACITY = 1000

    }

    /**
     * Held atomically and read by isRunning; IDLE, COMPLETED and ABORTED count as idle, so a
     * finished or aborted session can be followed directly by a new start or probe.
     */
    private val state = AtomicReference(OfflineSyncState.IDLE)
    /**
     * The first abort of a session sets it, so a later timeout or write error cannot raise
     * onAborted a second time; only start clears it.
     */
    private val abortGuard = AtomicBoolean(false)
    /**
     * Set per start and cleared by resetSession; completeSync and abort copy it to a local before
     * the reset so their queued callback still reaches it.
     */
    private var listener: EcgOfflineListener? = null
    /**
     * Created by parserFactory in each start, never in probe, and released in resetSession.
     */
    private var parser: Ecg194Parser? = null

    private var lastSyncedId = 0L
    /**
     * minId and maxId are filled from bytes 4..7 and 8..11 of a 0x11 answer by
     * handleIdRangeResponse or parseProbeResponse; computeSyncRange and countPackets read these
     * fields rather than taking parameters.
     */
    private var minId = 0L
    private var maxId = 0L
    /**
     * startId is where the transfer begins and the base for the current-id estimate; endId is only
     * sent in the 0x10 request and logged.
     */
    private var startId = 0L
    private var endId = 0L
    /**
     * From countPackets; streaming completes when receivedPackets reaches it.
     */
    private var totalPackets = 0L
    private var receivedPackets = 0L
    /**
     * Counts stream frames whose transfer id did not match; they are not added to receivedPackets.
     */
    private var droppedPackets = 0L
    private var startTimeMs = 0L
    /**
     * Byte 4 of the 0x10 answer; each stream frame must carry the same value at byte 3.
     */
    private var transferId: Byte = 0

    /**
     * Starts at -1 so the first computed percent always differs and is logged.
     */
    private var lastProgressPercent = -1

    /**
     * -1 means no command is waiting; otherwise the unsigned opcode compared with byte 2 of
     * incoming frames. Cleared by a matching answer, a timeout, a write failure and both reset
     * methods.
     */
    private var pendingCmdHex = -1
    private var pendingResponseCallback: ((ByteArray) -> Unit)? = null
    /**
     * The timeout currently posted on workerHandler, kept so an answer or reset can remove it.
     */
    private var timeoutRunnable: Runnable? = null
    /**
     * Non-null only while a probe awaits its answer; timeout, write failure and stop check it to
     * report (false, -1) instead of calling abort.
     */
    private var probeCallback: ((Boolean, Long) -> Unit)? = null

    /**
     * True only in PROBING, NEGOTIATING and STREAMING; onBleFrame ignores every frame otherwise.
     */
    fun isRunning(): Boolean = state.get() !in setOf(
        OfflineSyncState.IDLE,
        OfflineSyncState.COMPLETED,
        OfflineSyncState.ABORTED
    )

    fun start(lastSyncedId: Long, listener: EcgOfflineListener) {
        val config = config()
        // A second start while busy reports OFFLINE_SYNC_ALREADY_RUNNING only to the new listener;
        // the running session and its listener are left untouched.
        if (isRunning()) {
            SdkTwinLog.emit(config, "OFFLINE", "SESSION_START_REJECT", deviceMac, deviceDiagSlot, emptyMap(), SdkTwinLog.Level.W)
            dispatchers.toCallback {
                listener.onAborted(SdkError(SdkErrorCode.OFFLINE_SYNC_ALREADY_RUNNING, "Offline sync already running"))
            }
            return
        }

        // Counters, the abort guard, the progress marker and a new parser are all prepared before
        // PROBING is set and the query is sent.
        this.listener = listener
        this.lastSyncedId = lastSyncedId
        this.receivedPackets = 0
        this.droppedPackets = 0
        this.totalPackets = 0
        this.startTimeMs = System.currentTimeMillis()
        abortGuard.set(false)
        this.lastProgressPercent = -1
        this.parser = parserFactory()

        state.set(OfflineSyncState.PROBING)

        OfflineSyncHumanLog.step("开始同步，本地最后ID=$lastSyncedId")
        SdkTwinLog.emit(config, "OFFLINE", "SESSION_START", deviceMac, deviceDiagSlot, mapOf("lastSyncedId" to lastSyncedId), SdkTwinLog.Level.I)

        requestIdRange()
    }

    fun stop() {
        // Does nothing when idle, so no callback fires for a stop after completion or abort.
        if (!isRunning()) return
        val config = config()
        SdkTwinLog.emit(config, "OFFLINE", "STOP_CALL", deviceMac, deviceDiagSlot, emptyMap(), SdkTwinLog.Level.I)
        // A stop during a probe ends it with (false, -1) and returns to IDLE without raising
        // onAborted; otherwise the session aborts with OFFLINE_SYNC_INTERRUPTED.
        val pcb = probeCallback
        if (pcb != null) {
            resetProbe()
            dispatchers.toCallback { pcb.invoke(false, -1L) }
            return
        }
        abort(SdkError(SdkErrorCode.OFFLINE_SYNC_INTERRUPTED, "Stopped by caller"))
    }

    /**
     * 探测离线同步：查询设备是否有待同步数据及预计数据量。
     * 与 start() 逻辑相同（发 0x11 查设备 ID 范围、解析响应），但不构建 Parser，
     * 不发批量请求（0x10），不会进入 STREAMING 状态。
     */
    fun probe(lastSyncedId: Long, onResult: (hasPending: Boolean, totalPackets: Long) -> Unit) {
        val config = config()
        // A probe while busy is answered at once with (false, 0); note the 0 here versus the -1
        // used for timeout, write failure and stop.
        if (isRunning()) {
            SdkTwinLog.emit(config, "OFFLINE", "PROBE_REJECT_RUNNING", deviceMac, deviceDiagSlot, emptyMap(), SdkTwinLog.Level.W)
            dispatchers.toCallback { onResult(false, 0) }
            return
        }
        // Unlike start, counters, listener and parser are not touched, so a probe's results reach
        // only onResult.
        this.lastSyncedId = lastSyncedId
        this.lastProgressPercent = -1
        state.set(OfflineSyncState.PROBING)

        OfflineSyncHumanLog.step("探测离线，本地最后ID=$lastSyncedId")
        SdkTwinLog.emit(config, "OFFLINE", "PROBE_ONLY", deviceMac, deviceDiagSlot, mapOf("lastSyncedId" to lastSyncedId), SdkTwinLog.Level.I)
        OfflineSyncHumanLog.step("发送0x11查询ID范围指令")

        // Set before the command is sent so the timeout and write-failure paths in sendCommand
        // already see a probe in flight.
        this.probeCallback = onResult
        val queryFrame = buildIdRangeQueryFrame()
        sendCommand(0x11.toByte(), queryFrame, this.config().offlineGlobalIdQueryTimeoutMs) { response ->
            this.probeCallback = null
            logProbeIdRange(response)
            val (hasPending, total) = parseProbeResponse(response)
            OfflineSyncHumanLog.step("探测结束，有待同步=${if (hasPending) 1 else 0}, 预计包数=$total")
            SdkTwinLog.emit(this.config(), "OFFLINE", "PROBE_RESULT", deviceMac, deviceDiagSlot, mapOf("hasPending" to hasPending, "totalPackets" to total), SdkTwinLog.Level.D)
            // resetProbe returns the state to IDLE rather than COMPLETED.
            resetProbe()
            dispatchers.toCallback { onResult(hasPending, total) }
        }
    }

    /**
     * Returns true when the frame was consumed here: a command answer, a late probe answer, or a
     * stream data frame.
     */
    fun onBleFrame(frame: ByteArray): Boolean {
        if (!isRunning()) return false

        val cmdHex = pendingCmdHex
        // A command answer needs at least 3 bytes and the pending opcode at byte 2, and frames of
        // Ecg194Parser.PACKET_SIZE are never taken as answers even if byte 2 matches.
        if (cmdHex != -1 && frame.size >= 3 && frame.size != Ecg194Parser.PACKET_SIZE &&
            (frame[2].toInt() and 0xFF) == cmdHex
        ) {
            // Pending state is cleared and the timeout removed before the callback runs, because
            // the callback may call sendCommand itself, as handleIdRangeResponse does with the
            // 0x10 request.
            pendingCmdHex = -1
            timeoutRunnable?.let { workerHandler.removeCallbacks(it) }
            timeoutRunnable = null
            val cb = pendingResponseCallback
            pendingResponseCallback = null
            cb?.invoke(frame)
            return true
        }

        // Second route for a probe: any 0x11 answer of at least 13 bytes completes the probe while
        // probeCallback is set, even when pendingCmdHex no longer holds 0x11, clearing the same
        // pending state as above.
        if (state.get() == OfflineSyncState.PROBING && probeCallback != null) {
            if (frame.size >= 13 && frame.size != Ecg194Parser.PACKET_SIZE && (frame[2].toInt() and 0xFF) == 0x11) {
                pendingCmdHex = -1
                timeoutRunnable?.let { workerHandler.removeCallbacks(it) }
                timeoutRunnable = null
                pendingResponseCallback = null
                val cb = probeCallback
                probeCallback = null
                logProbeIdRange(frame)
                val (hasPending, total) = parseProbeResponse(frame)
                OfflineSyncHumanLog.step("探测结束（迟达应答），有待同步=${if (hasPending) 1 else 0}, 预计包数=$total")
                resetProbe()
                dispatchers.toCallback { cb?.invoke(hasPending, total) }
                return true
            }
        }

        if (state.get() == OfflineSyncState.STREAMING) {
            // During STREAMING only frames of SyncFrameClassifier.SYNC_NOTIFY_FRAME_SIZE whose
            // first byte is 0xCA are data; anything else returns false.
            if (frame.size == SyncFrameClassifier.SYNC_NOTIFY_FRAME_SIZE && (frame[0].toInt() and 0xFF) == 0xCA) {
                handleStreamFrame(frame)
                return true
            }
        }

        return false
    }

    /**
     * 构造 0x11 查询全局 ID 请求帧。
     * 帧格式: [0x04][SEQ][0x11][0x55] — 4 字节，长度 + 序号 + 命令 + 尾标志。
     */
    private fun buildIdRangeQueryFrame(): ByteArray {
        val buf = ByteBuffer.allocate(4)
        buf.put(0x04.toByte())
        // Answers are matched by opcode at byte 2, not by this sequence id.
        buf.put(CommandCodec.nextSeqId())
        buf.put(0x11.toByte())
        buf.put(0x55.toByte())
        return buf.array()
    }

    /**
     * 解析 0x11 响应帧中的 MinID/MaxID（大端序，offset 4~7 和 8~11）。
     * 返回值为 Long，按无符号解析。
     */
    private fun readBigEndianUnsigned(data: ByteArray, offset: Int, maxOffset: Int): Long {
        // Both offsets are inclusive, and each byte is masked to 0..255 before shifting so a
        // negative byte cannot spread ones. Example: bytes 00 00 0B B8 at 4..7 give 3000.
        var result = 0L
        for (i in offset..maxOffset) {
            val byte = data[i].toLong() and 0xFFL
            result = (result shl 8) or byte
        }
        return result
    }

    /**
     * When shouldSync is false, startId and endId both hold lastSync and callers never use them.
     */
    private data class SyncRange(
        val shouldSync: Boolean,
        val startId: Long,
        val endId: Long
    )

    /**
     * 根据全局 ID 计算同步范围。
     *
     * ① minId <= maxId：minId <= lastSync <= maxId - 1000 → 从 lastSync 同步到 maxId，否则跳过
     * ② minId > maxId（环形回绕）：
     *    lastSync >= minId → 从 lastSync（超过 0xFFFFFFFE 时为 0）同步到 maxId
     *    lastSync < minId 且 lastSync + 1000 < maxId → 从 lastSync 同步到 maxId，否则跳过
     */
    private fun computeSyncRange(lastSync: Long): SyncRange {
        val mid = minId
        val maxId = maxId

        /**
         * Example without wrap: minId=100, maxId=5000. lastSync=3000 passes (3000 <= 4000 and 100
         * <= 3000) and syncs 3000..5000; lastSync=4500 is skipped because fewer than 1000 ids are
         * new; lastSync=50 is skipped because it is below minId.
         */
        if (mid <= maxId) {
            // 无回绕: minId <= maxId
            return if (lastSync <= maxId - SYNC_WINDOW_CAPACITY && mid <= lastSync) {
                SyncRange(true, lastSync, maxId)
            } else {
                SyncRange(false, lastSync, lastSync)
            }
        } else {
            // 环形回绕: minId > maxId
            return if (lastSync >= mid) {
                SyncRange(true, if (lastSync > 0xFFFFFFFEL) 0L else lastSync, maxId)
            } else {
                if (lastSync + SYNC_WINDOW_CAPACITY < maxId) {
                    SyncRange(true, lastSync, maxId)
                } else {
                    SyncRange(false, lastSync, lastSync)
                }
            }
        }
    }

    /**
     * 计算待同步包总数。
     *
     * maxId >= startId：总数 = maxId - startId + 1
     * 环形回绕（maxId < startId）：总数 = (0xFFFFFFFE - startId + 1) + maxId + 1
     */
    private fun countPackets(startId: Long): Long {
        // Ids run up to 0xFFFFFFFE, and both ends are counted. Example: startId=3000, maxId=5000
        // gives 2001. Example with wrap: startId=4100000000, maxId=500 gives (4294967294 -
        // 4100000000 + 1) + 500 + 1 = 194967796.
        return if (maxId >= startId) {
            // Reads the maxId field, so it only has meaning after a 0x11 answer has been parsed.
            maxId - startId + 1
        } else {
            (0xFFFFFFFEL - startId + 1) + maxId + 1
        }
    }

    private fun requestIdRange() {
        OfflineSyncHumanLog.step("发送0x11查询ID范围指令")
        val queryFrame = buildIdRangeQueryFrame()
        // No probeCallback is set on this path, so a timeout or write failure here ends in abort.
        sendCommand(0x11.toByte(), queryFrame, config().offlineGlobalIdQueryTimeoutMs) { response ->
            handleIdRangeResponse(response)
        }
    }

    /**
     * 处理 0x11 响应：判断 IsValid → 计算 startId → 发 0x10 批量请求。
     * IsValid=0 → 终止同步（无数据可取）。
     */
    private fun handleIdRangeResponse(data: ByteArray) {
        // 13 bytes are needed: status at byte 3, ids at 4..11, validity flag at 12.
        if (data.size < 13) {
            abort(SdkError(SdkErrorCode.OFFLINE_SYNC_PROTOCOL_ERROR, "0x11 response too short"))
            return
        }
        val statusByte = data[3].toInt() and 0xFF
        if (statusByte != 0x00) {
            abort(SdkError(SdkErrorCode.OFFLINE_SYNC_PROTOCOL_ERROR, "0x11 retCode=$statusByte (device storage error)"))
            return
        }

        minId = readBigEndianUnsigned(data, 4, 7)
        maxId = readBigEndianUnsigned(data, 8, 11)
        // Only the value 1 counts as valid; any other byte means no data.
        val isValid = (data[12].toInt() and 0xFF) == 1

        logIdRangeValidity(isValid)

        if (!isValid) {
            abort(SdkError(SdkErrorCode.OFFLINE_SYNC_NO_DATA, "SD invalid or empty"))
            return
        }

        // When nothing new is there, the caller still gets onAborted with OFFLINE_SYNC_NO_DATA,
        // not onCompleted.
        val syncRange = computeSyncRange(lastSyncedId)

        if (!syncRange.shouldSync) {
            abort(SdkError(SdkErrorCode.OFFLINE_SYNC_NO_DATA, "lastSyncedId not in [$minId, $maxId]"))
            return
        }

        startId = syncRange.startId
        endId = syncRange.endId
        totalPackets = countPackets(startId)

        if (totalPackets <= 0) {
            abort(SdkError(SdkErrorCode.OFFLINE_SYNC_NO_DATA, "0 packets to sync"))
            return
        }

        // NEGOTIATING lasts from here until the 0x10 answer sets STREAMING.
        state.set(OfflineSyncState.NEGOTIATING)
        SdkTwinLog.emit(config(), "OFFLINE", "0x11_OK", deviceMac, deviceDiagSlot, mapOf("startId" to startId, "endId" to syncRange.endId, "totalPackets" to totalPackets), SdkTwinLog.Level.I)

        sendBatchRequest(startId, endId)
    }

    /**
     * 发起 0x10 批量初始化请求。
     * StartID 和 EndID 均为 4 字节无符号大端，最大 0xFFFFFFFE；Turbo = 0。
     */
    private fun sendBatchRequest(startId: Long, endId: Long) {
        OfflineSyncHumanLog.step("发送0x10请求同步指令，StartID=$startId, EndID=$endId, Turbo=0")
        SdkTwinLog.emit(config(), "OFFLINE", "BATCH_0x10_SEND", deviceMac, deviceDiagSlot, mapOf("startId" to startId, "endId" to endId), SdkTwinLog.Level.D)
        // Twelve bytes: length 0x0C, sequence, opcode 0x10, StartID and EndID in ByteBuffer's
        // default big-endian order, then Turbo 0. toInt keeps the low 32 bits, so an id like
        // 4100000000 is written as the same four bytes although the Int is negative.
        val buf = ByteBuffer.allocate(12)
        buf.put(0x0C.toByte())
        buf.put(CommandCodec.nextSeqId())
        buf.put(0x10.toByte())
        buf.putInt(startId.toInt())
        buf.putInt(endId.toInt())
        buf.put(0x00.toByte())
        val frame = buf.array()

        sendCommand(0x10.toByte(), frame, config().offlineBatchSyncRequestTimeoutMs) { response ->
            handleInitResponse(response)
        }
    }

    private fun handleInitResponse(data: ByteArray) {
        // 长度兜底（应至少6字节），非法直接 abort
        if (data.size < 6) {
            abort(SdkError(SdkErrorCode.OFFLINE_SYNC_PROTOCOL_ERROR, "0x10 response too short"))
            return
        }

        val statusByte = data[3].toInt() and 0xFF
        if (statusByte != 0x00) {
            abort(SdkError(SdkErrorCode.OFFLINE_SYNC_PROTOCOL_ERROR, "0x10 status=$statusByte, sync init failed"))
            return
        }

        transferId = data[4]
        OfflineSyncHumanLog.step("收到0x10响应，Status=$statusByte, TransferId=${transferId.toInt() and 0xFF}")
        OfflineSyncHumanLog.step("开始传输，总包数=$totalPackets (startID=$startId, endID=$endId)")
        OfflineSyncHumanLog.stepDash("开始传输，总包数: $totalPackets")

        // onStart gets totalPackets narrowed to Int and is queued before STREAMING is set; until
        // then onBleFrame does not treat 0xCA frames as data.
        dispatchers.toCallback { listener?.onStart(totalPackets.toInt()) }

        state.set(OfflineSyncState.STREAMING)
        SdkTwinLog.emit(config(), "OFFLINE", "0x10_STREAMING", deviceMac, deviceDiagSlot, mapOf("syncId" to (transferId.toInt() and 0xFF)), SdkTwinLog.Level.I)
    }

    private fun handleStreamFrame(data: ByteArray) {
        // Frames from another transfer are counted as dropped and not fed to the parser.
        val frameTransId = data[3].toInt() and 0xFF
        if (frameTransId != (transferId.toInt() and 0xFF)) {
            droppedPackets++
            SdkTwinLog.emit(config(), "OFFLINE", "STREAM_FRAME_DROP", deviceMac, deviceDiagSlot, mapOf("expectedTransId" to (transferId.toInt() and 0xFF), "gotTransId" to frameTransId, "droppedTotal" to droppedPackets), SdkTwinLog.Level.W)
            return
        }

        // Bytes 8 through 201, 194 bytes, are the payload passed to the parser.
        val payload = data.copyOfRange(8, 202)
        parser?.feed(payload)
        receivedPackets++

        val progressPct = if (totalPackets > 0) (receivedPackets.toFloat() / totalPackets).coerceIn(0f, 1f) else 0f

        // Values are copied now so the queued callback reports this packet's numbers even if later
        // frames change the fields first.
        val progressListener = listener
        val totalSnapshot = totalPackets.toInt()
        val receivedSnapshot = receivedPackets.toInt()
        // Assumes ids arrive in order from startId: with startId=3000 the first packet reports
        // 3000 and the tenth 3009.
        val currentIdSnapshot = (startId + receivedPackets - 1).toInt()
        dispatchers.toCallback {
            progressListener?.onProgress(
                OfflineSyncAcquisitionEstimate.buildProgress(
                    totalSnapshot,
                    receivedSnapshot,
                    currentIdSnapshot,
                    progressPct
                )
            )
        }

        val pct = (progressPct * 100).toInt().coerceIn(0, 100)
        // The human log is written for the first packet, the last, and each change of whole
        // percent; with 2001 packets that is about every 20 packets.
        if (receivedPackets == 1L || receivedPackets >= totalPackets || pct != lastProgressPercent) {
            lastProgressPercent = pct
            OfflineSyncHumanLog.progress(
                (startId + receivedPackets - 1).toInt(),
                receivedPackets.toInt(),
                totalPackets.toInt(),
                progressPct
            )
        }

        // The config is read for each packet; a value of 0 or less turns the diagnostic progress
        // entry off.
        val every = config().diagnosticsOfflineProgressEveryPackets
        if (every > 0 && (receivedPackets % every.toLong()) == 0L) {
            SdkTwinLog.emit(config(), "OFFLINE", "STREAM_PROGRESS", deviceMac, deviceDiagSlot, mapOf("received" to receivedPackets, "total" to totalPackets, "progress" to progressPct), SdkTwinLog.Level.D)
        }

        // Only frames with the matching transfer id count, so dropped frames never finish the
        // session.
        if (receivedPackets >= totalPackets) {
            completeSync()
        }
    }

    private fun completeSync() {
        // COMPLETED is set first, so isRunning turns false and later frames are ignored.
        state.set(OfflineSyncState.COMPLETED)
        val stats = run {
            val total = totalPackets.toInt()
            val rec = receivedPackets.toInt()
            OfflineSyncStats(
                totalPackets = total,
                receivedPackets = rec,
                droppedPackets = droppedPackets.toInt(),
                durationMs = System.currentTimeMillis() - startTimeMs,
                estimatedSyncedAcquisitionMs = OfflineSyncAcquisitionEstimate.estimateAcquisitionMs(rec)
            )
        }
        SdkTwinLog.emit(
            config(),
            "OFFLINE",
            "COMPLETE",
            deviceMac,
            deviceDiagSlot,
            mapOf(
                "received" to stats.receivedPackets,
                "total" to stats.totalPackets,
                "dropped" to stats.droppedPackets,
                "durationMs" to stats.durationMs
            ),
            SdkTwinLog.Level.I
        )
        OfflineSyncHumanLog.step("传输完成，收到=${stats.receivedPackets}/${stats.totalPackets}，丢弃=${stats.droppedPackets}")

        val l = listener
        // The listener was copied above because resetSession clears the field before the queued
        // onCompleted runs.
        resetSession()
        dispatchers.toCallback { l?.onCompleted(stats) }
    }

    private fun abort(error: SdkError, debugFields: Map<String, Any?> = emptyMap()) {
        // getAndSet makes only the first caller continue; later aborts in the same session return
        // silently.
        if (abortGuard.getAndSet(true)) return

        val config = config()
        val fields = linkedMapOf<String, Any?>(
            "code" to error.code.name,
            "msg" to (error.message ?: "")
        )
        fields.putAll(debugFields)
        SdkTwinLog.emit(config, "OFFLINE", "ABORT", deviceMac, deviceDiagSlot, fields, SdkTwinLog.Level.W)

        // ABORTED is set before resetSession, which leaves state alone, so isRunning is false by
        // the time the callback is queued.
        state.set(OfflineSyncState.ABORTED)
        OfflineSyncHumanLog.step("同步中止：${error.message ?: error.code.name}")

        val l = listener
        resetSession()
        dispatchers.toCallback { l?.onAborted(error) }
    }

    private fun sendCommand(
        cmd: Byte,
        data: ByteArray,
        timeoutMs: Long,
        onResponse: (ByteArray) -> Unit
    ) {
        val cmdHex = cmd.toInt() and 0xFF
        // The timeout acts only if this opcode is still pending, so a stale timeout cannot end a
        // later command with a different opcode.
        val timeoutCallback = Runnable {
            // 超时兜底：只处理仍然绑定当前 cmd 的请求
            if (pendingCmdHex != cmdHex) return@Runnable
            pendingCmdHex = -1
            pendingResponseCallback = null
            timeoutRunnable = null

            // A pending probe gets (false, -1) and returns to IDLE; any other command aborts with
            // OFFLINE_SYNC_TIMEOUT.
            val pcb = probeCallback
            if (pcb != null) {
                probeCallback = null
                OfflineSyncHumanLog.step("探测超时：Sync command 0x${cmdHex.toString(16)} timeout")
                SdkTwinLog.emit(config(), "OFFLINE", "CMD_TIMEOUT", deviceMac, deviceDiagSlot, mapOf("cmdHex" to cmdHex, "timeoutMs" to timeoutMs), SdkTwinLog.Level.W)
                SdkTwinLog.emit(config(), "OFFLINE", "PROBE_FAIL", deviceMac, deviceDiagSlot, mapOf("code" to SdkErrorCode.OFFLINE_SYNC_TIMEOUT.name, "msg" to "Sync command 0x${cmdHex.toString(16)} timeout", "cmdHex" to cmdHex), SdkTwinLog.Level.W)
                resetProbe()
                dispatchers.toCallback { pcb.invoke(false, -1L) }
            } else {
                abort(
                    SdkError(SdkErrorCode.OFFLINE_SYNC_TIMEOUT, "Sync command 0x${cmdHex.toString(16)} timeout"),
                    mapOf("abortStage" to "CMD_TIMEOUT", "cmdHex" to cmdHex, "timeoutMs" to timeoutMs)
                )
            }
        }

        // 登记待应答命令；写入结果回调切到 workerHandler 处理
        pendingCmdHex = cmdHex
        pendingResponseCallback = onResponse

        // The opcode and callback are registered before writer runs, so an answer that arrives
        // before the write callback still matches; the timeout starts only after a successful
        // write.
        writer(data, {
            workerHandler.post {
                // If the answer already came, or another command replaced this one, no timeout is
                // started.
                if (pendingCmdHex != cmdHex) return@post
                val t = timeoutCallback
                OfflineSyncHumanLog.step("CMD 0x${cmdHex.toString(16)} 写入成功，等待应答 ${timeoutMs}ms")
                // Any earlier timeout is removed so only one is posted at a time.
                timeoutRunnable?.let { workerHandler.removeCallbacks(it) }
                timeoutRunnable = t
                workerHandler.postDelayed(t, timeoutMs)
            }
        }, { writeError ->
            workerHandler.post {
                // On write failure the pending command is dropped; a probe reports (false, -1),
                // otherwise the writer's own error is passed to abort.
                if (pendingCmdHex != cmdHex) return@post
                pendingCmdHex = -1
                pendingResponseCallback = null
                timeoutRunnable?.let { workerHandler.removeCallbacks(it) }
                timeoutRunnable = null

                val pcb = probeCallback
                if (pcb != null) {
                    probeCallback = null
                    val reason = writeError.message ?: writeError.code.name
                    OfflineSyncHumanLog.step("探测写失败：0x${cmdHex.toString(16)} $reason")
                    SdkTwinLog.emit(config(), "OFFLINE", "WRITE_FAIL", deviceMac, deviceDiagSlot, mapOf("cmdHex" to cmdHex, "code" to writeError.code.name, "msg" to reason), SdkTwinLog.Level.W)
                    SdkTwinLog.emit(config(), "OFFLINE", "PROBE_FAIL", deviceMac, deviceDiagSlot, mapOf("code" to writeError.code.name, "msg" to reason, "cmdHex" to cmdHex), SdkTwinLog.Level.W)
                    resetProbe()
                    dispatchers.toCallback { pcb.invoke(false, -1L) }
                } else {
                    abort(
                        writeError,
                        mapOf("abortStage" to "WRITE_FAIL", "cmdHex" to cmdHex, "errCode" to writeError.code.name)
                    )
                }
            }
        })
    }

    /**
     * 记录 ID 范围有效性日志。
     */
    private fun logIdRangeValidity(isValid: Boolean) {
        OfflineSyncHumanLog.step("收到ID范围，MinID=$minId, MaxID=$maxId, IsValid=${if (isValid) 1 else 0}")
    }

    /**
     * 记录探测应答中的 ID 范围。
     */
    private fun logProbeIdRange(data: ByteArray) {
        // Logs nothing for a short answer or a nonzero status.
        if (data.size < 13) {
            return
        }
        val st = data[3].toInt() and 0xFF
        if (st != 0) return
        val min = readBigEndianUnsigned(data, 4, 7)
        val max = readBigEndianUnsigned(data, 8, 11)
        val valid = (data[12].toInt() and 0xFF) == 1
        OfflineSyncHumanLog.step("收到ID范围，MinID=$min, MaxID=$max, IsValid=${if (valid) 1 else 0}")
    }

    /**
     * 探测结果解析。返回 Pair(hasPending, totalPackets)。
     *
     * 与 start() 中 handleIdRangeResponse 保持相同逻辑：
     * ① computeSyncRange 判断 shouldSync
     * ② countPackets 计算 total
     */
    private fun parseProbeResponse(response: ByteArray): Pair<Boolean, Long> {
        // Also writes the minId and maxId fields, like handleIdRangeResponse; every reject returns
        // (false, 0), while timeouts and write failures report -1.
        if (response.size < 13) return Pair(false, 0L)
        val status = response[3].toInt() and 0xFF
        if (status != 0x00) return Pair(false, 0L)
        minId = readBigEndianUnsigned(response, 4, 7)
        maxId = readBigEndianUnsigned(response, 8, 11)
        val isValid = (response[12].toInt() and 0xFF) == 1
        if (!isValid) return Pair(false, 0L)
        val syncRange = computeSyncRange(lastSyncedId)
        if (!syncRange.shouldSync) return Pair(false, 0L)
        val total = countPackets(syncRange.startId)
        return Pair(total > 0, total)
    }

    private fun resetProbe() {
        // Returns to IDLE and leaves listener, parser and counters untouched, since a probe never
        // set them.
        state.set(OfflineSyncState.IDLE)
        probeCallback = null
        timeoutRunnable?.let { workerHandler.removeCallbacks(it) }
        timeoutRunnable = null
        pendingCmdHex = -1
        pendingResponseCallback = null
    }

    /**
     * Leaves the state as the caller set it (COMPLETED or ABORTED) and releases the parser before
     * dropping it.
     */
    private fun resetSession() {
        probeCallback = null
        timeoutRunnable?.let { workerHandler.removeCallbacks(it) }
        timeoutRunnable = null
        pendingResponseCallback = null
        pendingCmdHex = -1
        parser?.release()
        parser = null
        listener = null
    }
}

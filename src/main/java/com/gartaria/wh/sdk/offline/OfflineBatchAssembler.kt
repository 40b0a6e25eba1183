package com.gartaria.wh.sdk.offline

import com.gartaria.wh.sdk.EcgMode
import com.gartaria.wh.sdk.WHSdkConfig
import com.gartaria.wh.sdk.data.EcgSample
import com.gartaria.wh.sdk.data.GravityFrame
import com.gartaria.wh.sdk.diagnostics.SdkTwinLog
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 离线补偿批次组装器。
 *
 * 组批粒度由 [WHSdkConfig] 控制；打点通过 [diagCallback] 交给 SdkTwinLog。
 */
internal class OfflineBatchAssembler(
    initialTimeMs: Long,
    private val sdkConfig: WHSdkConfig,
    private val batchReadyCallback: (OfflineEcgBatch) -> Unit,
    private val diagCallback: ((tag: String, fields: Map<String, Any?>, level: SdkTwinLog.Level) -> Unit)? = null,
) {
    /**
     * This is the highest sequence seen across all batches and is never reset. Its 0 start means
     * negative sequences never raise it.
     */
    var maxSeqSeen: Long = 0L
        private set

    /**
     * 时间戳锚点：初始化为 initialTimeMs，之后每批按批次时长推进到本批结束时间
     */
    var currentTimeAnchorMs: Long = initialTimeMs.coerceAtLeast(0L)
        private set

    /**
     * Only batches emitted from onSample are counted. A batch returned by flush is not.
     */
    var emittedBatchCount: Int = 0
        private set

    /**
     * Each value is clamped, so a zero or negative config still gives at least 1 point per batch
     * and at least 1 ms per batch.
     */
    private val batchPoints = sdkConfig.offlineUploadBatchPoints.coerceAtLeast(1)
    private val batchDurationMs = sdkConfig.offlineUploadBatchDurationMs.coerceAtLeast(1L)
    private val decimalScale = sdkConfig.offlineUploadDecimalScale.coerceAtLeast(0)

    private val leadIBuffer = mutableListOf<Double>()
    private val leadIIBuffer = mutableListOf<Double>()
    private val leadIIIBuffer = mutableListOf<Double>()
    /**
     * Frames are optional per sample, so this list can be shorter than the sample count.
     */
    private val gravityFrameBuffer = mutableListOf<GravityFrame>()

    private var currentMode: EcgMode? = null
    /**
     * null means no sample has arrived since the last reset. buildBatch reports 0 for null.
     */
    private var minSequence: Int? = null
    private var maxSequence: Int? = null
    private var batchStartMs = currentTimeAnchorMs
    /**
     * buildBatch sets this value and resetBuffers copies it into batchStartMs. Times therefore
     * advance only when a batch is emitted.
     */
    private var nextBatchStartMs = currentTimeAnchorMs

    fun onSample(sample: EcgSample) {
        maxSeqSeen = maxOf(maxSeqSeen, sample.sequence.toLong())
        // The first sample fixes the mode for the whole batch. Later samples with another mode are
        // buffered under it.
        if (currentMode == null) currentMode = sample.mode
        minSequence = minSequence?.let { minOf(it, sample.sequence) } ?: sample.sequence
        maxSequence = maxOf(maxSequence ?: sample.sequence, sample.sequence)

        leadIBuffer.addAll(roundAll(sample.leadI))
        leadIIBuffer.addAll(roundAll(sample.leadII))
        leadIIIBuffer.addAll(roundAll(sample.leadIII))
        sample.gravityFrame?.let(gravityFrameBuffer::add)
        // The check runs once per sample, so a batch can exceed batchPoints. With 30-point samples
        // and batchPoints 250, the ninth sample makes 270 points and one 270-point batch is
        // emitted.
        if (leadIBuffer.size >= batchPoints) {
            emitBatch(false)
        }
    }

    /** 处理剩余缓冲区点位：不足一整批时丢弃 */
    fun flush(isLastBatch: Boolean): List<OfflineEcgBatch> {
        if (leadIBuffer.size < batchPoints) {
            // An empty buffer returns silently. A non-empty tail is logged both to the diag
            // callback and to Logcat before being dropped.
            if (leadIBuffer.isNotEmpty()) {
                diagCallback?.invoke(
                    "TAIL_DISCARD",
                    mapOf(
                        "discardedPoints" to leadIBuffer.size,
                        "needPoints" to batchPoints,
                        "startSeq" to (minSequence ?: 0),
                        "endSeq" to (maxSequence ?: 0),
                        "startTimeMs" to batchStartMs,
                    ),
                    SdkTwinLog.Level.W,
                )
                OfflineSyncHumanLog.tailDiscard(leadIBuffer.size, batchPoints, minSequence ?: 0, maxSequence ?: 0)
            }
            return emptyList()
        }
        return listOf(buildBatch(isLastBatch, batchDurationMs))
    }

    private fun emitBatch(isLastBatch: Boolean) {
        // The end time is always start plus the configured duration, however many points the batch
        // holds.
        val realDurationMs = batchDurationMs
        val batch = buildBatch(isLastBatch, realDurationMs)
        emittedBatchCount += 1
        OfflineSyncHumanLog.batchReady(
            count = batch.leadI.size,
            startTimeMs = batch.startTimeMs,
            endTimeMs = batch.endTimeMs,
            minSeq = batch.minSequence,
            maxSeq = batch.maxSequence,
        )
        diagCallback?.invoke(
            "BATCH_EMIT",
            mapOf(
                "batchIndex" to emittedBatchCount,
                "points" to batch.leadI.size,
                "startTimeMs" to batch.startTimeMs,
                "endTimeMs" to batch.endTimeMs,
                "minSeq" to batch.minSequence,
                "maxSeq" to batch.maxSequence,
                "mode" to batch.mode.name,
            ),
            SdkTwinLog.Level.I,
        )
        // The batch holds copied lists, so resetBuffers afterwards does not alter what the
        // callback received. emittedBatchCount is bumped before logging, which makes batchIndex
        // 1-based.
        batchReadyCallback(batch)
        resetBuffers()
    }

    /**
     * 构建一个批次对象
     */
    private fun buildBatch(isLastBatch: Boolean, realDurationMs: Long): OfflineEcgBatch {
        val batchWallStartMs = batchStartMs
        // With an anchor of 1,000,000 and a duration of 1,000, the batch covers [1,000,000,
        // 1,001,000] and the next batch starts at 1,001,000.
        val batchWallEndMs = batchStartMs + realDurationMs
        // 时间锚点推进到本批结束时间
        currentTimeAnchorMs = batchWallEndMs

        val batch = OfflineEcgBatch(
            startTimeMs = batchWallStartMs,
            endTimeMs = batchWallEndMs,
            minSequence = minSequence ?: 0,
            maxSequence = maxSequence ?: 0,
            mode = currentMode ?: EcgMode.ECG,
            leadI = leadIBuffer.toList(),
            leadII = leadIIBuffer.toList(),
            leadIII = leadIIIBuffer.toList(),
            gravityFrames = gravityFrameBuffer.toList(),
            isLastBatch = isLastBatch,
        )
        nextBatchStartMs = batchWallEndMs
        return batch
    }

    private fun resetBuffers() {
        batchStartMs = nextBatchStartMs
        leadIBuffer.clear()
        leadIIBuffer.clear()
        leadIIIBuffer.clear()
        gravityFrameBuffer.clear()
        // Clearing the mode lets the next batch's first sample set it again.
        currentMode = null
        minSequence = null
        maxSequence = null
    }

    private fun roundValue(value: Double): Double {
        // BigDecimal.valueOf throws on NaN and Infinity, so those values pass through unrounded.
        if (value.isNaN() || value.isInfinite()) return value
        // HALF_UP on the decimal string. At scale 3, 0.12345 becomes 0.123 and 0.1235 becomes
        // 0.124.
        return BigDecimal.valueOf(value).setScale(decimalScale, RoundingMode.HALF_UP).toDouble()
    }

    private fun roundAll(values: DoubleArray): List<Double> = values.map(::roundValue)
}

/*
 * Turns a stream of filtered respiration samples into apnea events by tracking the peak-to-peak
 * (PTP) amplitude of a sliding sample window. appendFilteredBatch is the only input path: every
 * evalIntervalSamples samples it runs onEvalTick. onEvalTick appends a PTP to a 12-value history,
 * waits out baseline building and lead-recovery cooldown, then either tests for segment entry or
 * advances the open segment. A segment opens after two consecutive low, stable ticks and ends on
 * confirmed recovery or flushOpenEvent. A swing abort or lead-off drops it. It is queued as a
 * snapshot only if it passes the duration rules, and callers collect it with drainCompletedEvents.
 */
package com.gartaria.wh.sdk.filter

import com.gartaria.wh.sdk.data.LeadStatus
import com.gartaria.wh.sdk.log.WhSdkTrace
import kotlin.math.min

/**
 * 胸呼吸 **呼吸暂停识别**。
 *
 * ### 对外约定
 * - **显示阶段**：[isInLowAmplitudeSegment]（是否在低幅度段内）、[segmentElapsedSec]、
 *   [baselineRemainingSec]、[drainCompletedEvents]。
 * - **入库事件**：**仅当低幅度段真实持续时长 ≥10s** 才记录呼吸暂停；不足 10s 丢弃，不记录所谓「早期事件」。
 * - **结束**：恢复呼吸且段时长 ≥10s → 写入 [RespBreathEventSnapshot]。
 */
class CHRespBreathEventDetector(
    private val sampleRateHz: Int = SAMPLE_RATE_HZ,
    private val evalIntervalSamples: Int = 125,
    private val measureWindowSamples: Int = 500,
) {
    // ---------- 导联冷却 ----------
    // 导联恢复后清空局部参照、冷却 8s 才允许进段。
    // ---------- 阶段字段 ----------
    private var startMs = 0L
    /**
     * Sample index the open segment counts from. It sits one second before the first low tick, so
     * durations and elapsed seconds include that lookback.
     */
    private var onsetSample = 0L
    /**
     * Onset sample and wall-clock start are captured on the first low tick of an entry attempt and
     * handed to beginApneaSegment once entry is confirmed. Each new attempt overwrites them.
     */
    private var pendingOnsetSample = 0L
    private var pendingStartMs = 0L

    /** 当前低幅度段类型；段外为 null。 */
    @Volatile private var segmentKind: RespBreathEventKind? = null
    /** 进段参照 enterRef = max(min(peakRef，medianPtp*1.8), noiseFloor). */
    private var enterRef = 0.0
    /** segMinPtp；恢复门 = max(segMinPtp,noiseFloor)*1.65 且 ≥2×noiseFloor. */
    private var segMinPtp = Double.MAX_VALUE
    /** minPtpRatio = min(ratio(PTP,enterRef)) 全段。 */
    private var minPtpRatio = 1.0
    /** 低幅度 PTP 连续时长（秒）。 */
    private var lowRunSec = 0.0
    /** 入库判定 strictLowSec（低幅度 PTP 真低连续 ≥10s 才入库）。 */
    private var strictLowSec = 0.0
    /**
     * Consecutive ticks above the recovery gate. isRecoveryConfirmed zeroes it on any tick below
     * the gate.
     */
    private var ptpConfirmCount = 0
    /**
     * Set only through onLeadStatusChanged. While true, onEvalTick does nothing, though samples
     * still enter sampleWindow and sampleCount.
     */
    private var leadOff = false
    /**
     * Seconds left before entry is allowed after lead recovery. decayCooldown takes 0.5 off per
     * evaluated tick, and ticks spent rebuilding history count toward it.
     */
    private var cooldownSec = 0.0
    /**
     * Smoothed entry reference used by isEntryRefStable, where 0 means not yet set. It is cleared
     * on lead recovery and reset(), but not by resetSegment.
     */
    private var settledRef = 0.0

    // ---------- 缓冲区 ----------
    private val sampleWindow = ArrayDeque<Double>(measureWindowSamples + 1)
    /**
     * Last PTP_HISTORY_SIZE window PTPs, one per tick. Its maximum and median drive the entry
     * reference, and it is cleared on lead recovery.
     */
    private val ptpHistory = ArrayDeque<Double>()

    // ---------- 进行中段 PTP 窗口（最近 6 个评估，swing 判定） ----------
    private val segmentPtpHistory = ArrayDeque<Double>()

    // ---------- 日志节流 ----------
    private var lastElapsedSec = -1
    /**
     * Log throttling state. readyLogged prints the ready line once per history rebuild and
     * qualifiedLogged once per segment. logTickCounter and enterRefLogCount count ticks between
     * repeated lines.
     */
    private var readyLogged = false
    private var qualifiedLogged = false
    private var logTickCounter = 0
    private var enterRefLogCount = 0

    // ---------- 完成事件队列 ----------
    private val completedEvents = mutableListOf<RespBreathEventSnapshot>()

    /** 灵敏度倍率，噪底 noiseFloor 随其缩放。 */
    @Volatile
    private var thresholdScale = 1.0

    /** 噪底下限 noiseFloor = thresholdScale × 0.04。 */
    private val noiseFloor: Double
        get() = thresholdScale * NOISE_FLOOR_K

    // ---------- 采样与评估 tick ----------
    private var sampleCount = 0L
    /**
     * Counts samples since the last evaluation and returns to 0 each time onEvalTick fires.
     */
    private var evalTickCounter = 0

    /**
     * Each value enters the window, which is trimmed to measureWindowSamples, and every
     * evalIntervalSamples values triggers one evaluation stamped with the current wall clock. With
     * the defaults, 125 samples at 250 Hz is 0.5 s, the same step EVAL_INTERVAL_SEC adds to every
     * timer, and the 500-sample window spans 2 s.
     */
    fun appendFilteredBatch(batch: DoubleArray) {
        for (v in batch) {
            sampleWindow.addLast(v)
            while (sampleWindow.size > measureWindowSamples) sampleWindow.removeFirst()
            sampleCount++
            evalTickCounter++
            if (evalTickCounter >= evalIntervalSamples) {
                evalTickCounter = 0
                onEvalTick(System.currentTimeMillis())
            }
        }
    }

    /** 建立历史基线与冷却的剩余秒数（≥1）。 */
    fun baselineRemainingSec(): Int {
        // Example: with 8 of 12 history values, 4 missing ticks give ceil(2.0) = 2 s, and a
        // cooldown of 3.5 s truncates to 3, so the result is 3. The floor of 1 means it never
        // reports 0, even when the detector is ready.
        val historyWaitSec = historyWarmupSec()
        val cooldownWaitSec = cooldownSec.coerceAtLeast(0.0).toInt()
        return maxOf(1, maxOf(historyWaitSec, cooldownWaitSec))
    }

    /** 取走已结束事件，并清空待上报队列。 */
    fun drainCompletedEvents(): List<RespBreathEventSnapshot> {
        if (completedEvents.isEmpty()) return emptyList()
        // Copies the queue before clearing it, so the returned list does not change when later
        // events are queued.
        val snapshot = completedEvents.toList()
        completedEvents.clear()
        return snapshot
    }

    /** 强制结束进行中的段（按入库时长规则判定）。 */
    fun flushOpenEvent(nowMs: Long = System.currentTimeMillis()) {
        // With the lead off, the open segment is discarded without duration checks. Otherwise a
        // forced close skips the strictLowSec test and keeps any segment of at least 10 s. With no
        // open segment, closeSegment only resets state.
        if (leadOff) {
            resetSegment()
            return
        }
        closeSegment(nowMs, force = true)
    }

    /** 是否处于低幅度段内。 */
    val isInLowAmplitudeSegment: Boolean get() = segmentKind != null

    /** 当前段已持续秒数（仅段内有效）。 */
    val segmentElapsedSec: Int get() = if (segmentKind == null) 0 else segmentElapsedSecInternal()

    /** 内部：进行中段时长（秒）。 */
    private fun segmentElapsedSecInternal(): Int {
        // Integer division truncates: 2800 samples at 250 Hz report 11 s. The count includes the
        // one-second lookback before the first low tick.
        return ((sampleCount - onsetSample) / sampleRateHz).toInt()
    }

    /** 检测器是否已建完历史基线且冷却结束。 */
    val isApneaDetectorReady: Boolean get() = hasFullHistory() && cooldownSec <= 0.0

    /**
     * Acts only when the anyOff state changes; repeated reports of the same state do nothing.
     */
    fun onLeadStatusChanged(status: LeadStatus) {
        val off = status.anyOff
        if (off == leadOff) return
        leadOff = off
        if (off) {
            traceLog("导联脱落，丢弃进行中低幅度段")
            resetSegment()
            apneaOnsetAccumulator = 0.0
            return
        }
        onLeadRecovered()
    }

    /**
     * Full restart that clears buffers, timelines, queued events and cooldown. The window must
     * refill and 12 more ticks must pass before detection resumes. thresholdScale is kept.
     */
    fun reset() {
        sampleWindow.clear()
        ptpHistory.clear()
        segmentPtpHistory.clear()
        sampleCount = 0
        evalTickCounter = 0
        apneaOnsetAccumulator = 0.0
        pendingOnsetSample = 0
        pendingStartMs = 0
        resetSegment()
        completedEvents.clear()
        leadOff = false
        lastElapsedSec = -1
        readyLogged = false
        logTickCounter = 0
        cooldownSec = 0.0
        settledRef = 0.0
        enterRefLogCount = 0
        traceLog("reset algo=$ALGO")
    }

    /** 写入灵敏度倍率（下限 1e-12）。 */
    fun syncThresholdScale(scale: Double) {
        // Example: scale 2.0 gives noiseFloor 0.08, so the recovery gate needs PTP ≥ 0.16 at
        // minimum. The 1e-12 floor keeps noiseFloor positive.
        thresholdScale = scale.coerceAtLeast(1e-12)
    }

    /**
     * Grows by 0.5 per low, stable tick and reaches APNEA_CONFIRM_SEC on the second one. Any
     * non-low or unstable tick, a segment reset, lead-off or lead recovery sets it back to 0.
     */
    private var apneaOnsetAccumulator = 0.0  // 进段确认累计秒数

    /**
     * Order matters: the PTP is recorded and the cooldown decays before the readiness checks, so
     * baseline building and cooldown run at the same time. After lead recovery, history is full at
     * tick 12 with 2 s of cooldown left, and detection resumes at tick 16.
     */
    private fun onEvalTick(nowMs: Long) {
        if (leadOff) return
        // No PTP is computed until the window holds measureWindowSamples values.
        if (sampleWindow.size < measureWindowSamples) return

        val peakToPeak = windowRange(measureWindowSamples)
        addPtpSample(peakToPeak)
        decayCooldown()
        if (!hasFullHistory()) { logBuildingBaseline(peakToPeak); return }
        if (cooldownSec > 0) { logCooldown(peakToPeak); return }
        if (!readyLogged) {
            readyLogged = true
            traceLog("检测就绪 algo=$ALGO enterRef=${formatFourDecimals(currentEnterRef())} peakRef=${formatFourDecimals(latestPtp())} ptpHistory=${ptpHistory.size}ticks")
        }

        // Only APNEA segments are ever opened, so the else branch just clears any other kind.
        when (segmentKind) {
            null -> checkSegmentEntry(nowMs, peakToPeak)
            RespBreathEventKind.APNEA -> continueSegment(nowMs, peakToPeak)
            else -> resetSegment()
        }
    }

    // ---------- 进段判定 ----------

    private fun checkSegmentEntry(nowMs: Long, currentPtp: Double) {
        // The reference comes from a PTP history that already includes currentPtp. Example:
        // history max 1.2 and median 0.5 give min(1.2, 0.9) = 0.9. Entry then needs currentPtp ≤
        // 0.9 × 0.22 = 0.198 while the last four PTPs do not zigzag.
        val candidateRef = currentEnterRef()
        if (candidateRef <= noiseFloor) return
        if (!isEntryRefStable(candidateRef)) {
            apneaOnsetAccumulator = 0.0
            logEntryRefSuppressed(candidateRef)
            return
        }
        // settledRef is updated only with references that passed the stability test, so a rejected
        // spike never pulls it up.
        updateSettledRef(candidateRef)
        val inLowAmplitude = !isOscillating(ptpHistory) && isBelowEnterRatio(currentPtp, candidateRef)

        if (inLowAmplitude) {
            // Onset is stamped on the first low tick, one lookback second back, and the segment
            // opens on the next low tick. Example: a first low tick at sample 5000 gives onset
            // 4750, and the segment opens at sample 5125.
            if (apneaOnsetAccumulator == 0.0) {
                val lookback = lookbackSamples()
                pendingOnsetSample = (sampleCount - lookback).coerceAtLeast(0L)
                pendingStartMs = nowMs - lookback * 1000L / sampleRateHz
            }
            apneaOnsetAccumulator += EVAL_INTERVAL_SEC
            if (apneaOnsetAccumulator >= APNEA_CONFIRM_SEC) {
                beginApneaSegment(pendingStartMs, pendingOnsetSample, candidateRef, currentPtp)
                apneaOnsetAccumulator = 0.0
            }
        } else {
            apneaOnsetAccumulator = 0.0
        }
    }

    /**
     * Seeds the segment minimum, ratio and swing history from the entry PTP and clears the run
     * counters. Every later test in continueSegment compares against this entry state and the
     * fixed enterRef.
     */
    private fun beginApneaSegment(startedMs: Long, startedSample: Long, ref: Double, peakToPeak: Double) {
        segmentKind = RespBreathEventKind.APNEA
        enterRef = ref
        onsetSample = startedSample
        startMs = startedMs
        minPtpRatio = computePtpRatio(peakToPeak, ref)
        lowRunSec = 0.0
        strictLowSec = 0.0
        segMinPtp = peakToPeak
        segmentPtpHistory.clear()
        segmentPtpHistory.addLast(peakToPeak)
        ptpConfirmCount = 0
        qualifiedLogged = false
        lastElapsedSec = -1
        traceLog(
            "Layer1进段 algo=$ALGO kind=APNEA startMs=$startMs onsetSample=$onsetSample " +
                "enterRef=${formatFourDecimals(enterRef)} peakRef=${formatFourDecimals(latestPtp())} ptp=${formatFourDecimals(peakToPeak)} " +
                "ptpRatio=${formatThreeDecimals(minPtpRatio)} recordNeed=真低ptp≥${MIN_EVENT_DURATION_SEC}s且恢复呼吸后入库",
        )
    }

    // ---------- 出段 ----------

    private fun continueSegment(nowMs: Long, peakToPeak: Double) {
        // Steps run in a fixed order. The swing abort comes first, then the ratio and low-run
        // updates against the segMinPtp of earlier ticks. Only then does isRecoveryConfirmed run,
        // which may lower segMinPtp to include this tick.
        addSegmentPtp(peakToPeak)
        if (shouldAbortSegment()) {
            traceLog(
                "浅呼吸起伏，作废本次 kind=APNEA elapsed=${segmentElapsedSecInternal()}s " +
                    "ptp=${formatFourDecimals(peakToPeak)} swing=${formatFourDecimals(recentSwing())}",
            )
            // An abort discards the segment without any duration check, whatever its length.
            resetSegment()
            return
        }

        val ratio = computePtpRatio(peakToPeak, enterRef)
        updateMinPtpRatio(ratio)
        updateLowRun(peakToPeak)
        logSegmentProgress(peakToPeak, ratio)

        if (isRecoveryConfirmed(peakToPeak)) {
            traceLog(
                "恢复呼吸，结束段 kind=APNEA elapsed=${segmentElapsedSecInternal()}s " +
                    "ptp=${formatFourDecimals(peakToPeak)} enterRef=${formatFourDecimals(enterRef)} segMinPtp=${formatFourDecimals(segMinPtp)}",
            )
            closeSegment(nowMs, force = false)
        }
    }

    // ---------- 段结束：按时长归类 ----------

    /**
     * 段结束：**先标记事件，再按入库时长决定是否留存**。
     * 优先正常流程（恢复时长 ≥10s 判定）；强制结束时低于 10s 丢弃不记录。
     */
    private fun closeSegment(nowMs: Long, force: Boolean) {
        // Duration is whole seconds from onsetSample; for example, onset at sample 1000 and
        // sampleCount 3800 give 11 s. Under 10 s nothing is stored. On a normal close strictLowSec
        // must also reach 10 s, but a forced close skips that test. startMs keeps the one-second
        // lookback, while endMs is the close time.
        if (segmentKind == RespBreathEventKind.APNEA) {
            val durationSec = ((sampleCount - onsetSample) / sampleRateHz).toInt()
            if (durationSec < MIN_EVENT_DURATION_SEC) {
                traceLog(
                    "段结束未入库 kind=APNEA duration=${durationSec}s (<${MIN_EVENT_DURATION_SEC}s" +
                        (if (force) ",强制" else ",恢复呼吸") + ") " +
                        "strictLow=${formatOneDecimal(strictLowSec)}s",
                )
            } else if (strictLowSec < MIN_EVENT_DURATION_SEC && !force) {
                // 非强制结束时 strictLowSec < 10 不记录
                traceLog(
                    "段结束未入库 kind=APNEA duration=${durationSec}s strictLow=${formatOneDecimal(strictLowSec)}s " +
                        "(需真低ptp连续≥${MIN_EVENT_DURATION_SEC}s)",
                )
            } else {
                traceLog(
                    "Layer2入库 algo=$ALGO kind=APNEA duration=${durationSec}s strictLow=${formatOneDecimal(strictLowSec)}s " +
                        "enterRef=${formatFourDecimals(enterRef)} minPtpRatio=${formatThreeDecimals(minPtpRatio)} " +
                        "startMs=$startMs endMs=$nowMs",
                )
                completedEvents.add(
                    RespBreathEventSnapshot(
                        kind = RespBreathEventKind.APNEA,
                        startedAtMs = startMs,
                        endedAtMs = nowMs,
                        durationSec = durationSec,
                        minAmplitudeRatio = minPtpRatio,
                        baselineAmplitude = enterRef,
                    ),
                )
            }
        }
        // Runs for every outcome, including when no segment is open.
        resetSegment()
    }

    /**
     * Clears only segment state and the entry accumulator; ptpHistory, settledRef, cooldown and
     * queued events survive.
     */
    private fun resetSegment() {
        segmentKind = null
        startMs = 0L
        onsetSample = 0L
        enterRef = 0.0
        minPtpRatio = 1.0
        lowRunSec = 0.0
        strictLowSec = 0.0
        segMinPtp = Double.MAX_VALUE
        segmentPtpHistory.clear()
        ptpConfirmCount = 0
        qualifiedLogged = false
        lastElapsedSec = -1
        apneaOnsetAccumulator = 0.0
    }

    // ---------- enterRef / 跳变保护 ----------

    private fun currentEnterRef(): Double {
        // latestPtp returns the largest value in the history, not the newest. Whenever the smaller
        // term is at or below noiseFloor the result is exactly noiseFloor, which checkSegmentEntry
        // treats as no usable reference.
        val peakRef = latestPtp()
        if (ptpHistory.isEmpty()) return peakRef
        val medianRef = medianPtp(ptpHistory) ?: peakRef
        return min(peakRef, medianRef * ENTER_REF_MEDIAN_MULTIPLIER).coerceAtLeast(noiseFloor)
    }

    /** 跳变保护：PTP 峰不得远大于历史中位或已定 settledRef。 */
    private fun isEntryRefStable(candidateRef: Double): Boolean {
        // Example: a median of 0.3 rejects entry when the history maximum exceeds 1.2, and with
        // settledRef 0.25 a candidate above 1.0 is also rejected. A median at or below noiseFloor
        // skips both tests.
        val medianRef = medianPtp(ptpHistory) ?: return true
        if (medianRef <= noiseFloor) return true
        if (latestPtp() > medianRef * PTP_ENTRY_MEDIAN_SPIKE_MULTIPLIER) return false
        if (settledRef > noiseFloor && candidateRef > settledRef * ENTER_REF_SPIKE_VS_SETTLED_MULTIPLIER) return false
        return true
    }

    private fun updateSettledRef(candidateRef: Double) {
        if (candidateRef <= noiseFloor) return
        // The first usable reference is taken as is, and later ones blend in at 0.3. Example:
        // settled 1.0 and candidate 2.0 give 0.7 + 0.6 = 1.3.
        settledRef = if (settledRef <= noiseFloor) {
            candidateRef
        } else {
            settledRef * (1.0 - SETTLED_REF_SMOOTH_ALPHA) + candidateRef * SETTLED_REF_SMOOTH_ALPHA
        }
    }

    /**
     * Inclusive test: a PTP exactly at 22 % of ref counts as low.
     */
    private fun isBelowEnterRatio(peakToPeak: Double, ref: Double): Boolean =
        peakToPeak <= ref * APNEA_ENTER_RATIO

    // ---------- 低幅度判定（PTP 门 + 尖形门） ----------

    private fun isLowAmplitude(peakToPeak: Double): Boolean {
        // 达到恢复门的峰直接判不低
        if (isAboveRecoveryThreshold(peakToPeak)) return false
        // A tick is low only if it stays below the recovery gate, is at or under 22 % of enterRef,
        // and passes the sharpness gate. Example: with segMinPtp 0.01, noiseFloor 0.04 and
        // enterRef 1.0, the recovery gate is 0.08. The sharpness gate is active (1.0 > 0.04) and
        // rejects any PTP above 0.025, so 0.05 is not low.
        if (peakToPeak > enterRef * APNEA_ENTER_RATIO) return false
        // 尖形门相对门：enterRef > segMinPtp*4 时，PTP > segMinPtp*2.5 视为尖峰拒识
        if (enterRef > segMinPtp * ENTER_REF_SEGMINPTP_SHARPNESS_MULTIPLIER &&
            peakToPeak > segMinPtp * 2.5
        ) return false
        return true
    }

    /**
     * 250 samples with the defaults.
     */
    private fun lookbackSamples(): Long = (sampleRateHz * PENDING_LOOKBACK_SEC).toLong()

    private fun decayCooldown() {
        if (cooldownSec > 0.0) {
            cooldownSec = (cooldownSec - EVAL_INTERVAL_SEC).coerceAtLeast(0.0)
        }
    }

    private fun latestPtp(): Double = ptpHistory.maxOrNull() ?: 0.0

    private fun computePtpRatio(peakToPeak: Double, ref: Double): Double {
        // A non-positive reference yields ratio 1. Otherwise the ratio is clamped to [0, 2], so
        // minPtpRatio stays in that range.
        if (ref <= 0.0) return 1.0
        return (peakToPeak / ref).coerceIn(0.0, 2.0)
    }

    private fun updateMinPtpRatio(ratio: Double) {
        if (ratio < minPtpRatio) minPtpRatio = ratio
    }

    private fun updateLowRun(peakToPeak: Double) {
        // lowRunSec is the current run of consecutive low ticks, and strictLowSec keeps the
        // longest run in the segment. Example: 20 low ticks in a row reach 10 s and qualify. 19
        // low ticks, one high tick, then 19 more leave strictLowSec at 9.5 s.
        if (isLowAmplitude(peakToPeak)) {
            lowRunSec += EVAL_INTERVAL_SEC
            if (lowRunSec > strictLowSec) strictLowSec = lowRunSec
        } else {
            lowRunSec = 0.0
        }
    }

    private fun recentSwing(): Double {
        // Spread of up to the last six in-segment PTPs, or 0 when there are none.
        if (segmentPtpHistory.isEmpty()) return 0.0
        return (segmentPtpHistory.maxOrNull() ?: 0.0) - (segmentPtpHistory.minOrNull() ?: 0.0)
    }

    private fun addPtpSample(value: Double) {
        ptpHistory.addLast(value)
        // The oldest value drops once 12 are held, so the reference follows the last 6 s with
        // default timing.
        while (ptpHistory.size > PTP_HISTORY_SIZE) ptpHistory.removeFirst()
    }

    private fun addSegmentPtp(value: Double) {
        segmentPtpHistory.addLast(value)
        while (segmentPtpHistory.size > SEGMENT_PTP_HISTORY_SIZE) segmentPtpHistory.removeFirst()
    }

    private fun hasFullHistory(): Boolean = ptpHistory.size >= PTP_HISTORY_SIZE

    private fun historyWarmupSec(): Int {
        // 历史未满时剩余的建立秒数
        val missingTicks = (PTP_HISTORY_SIZE - ptpHistory.size).coerceAtLeast(0)
        // Example: 5 missing ticks × 0.5 = 2.5 s, rounded up to 3.
        return (missingTicks * EVAL_INTERVAL_SEC).let { kotlin.math.ceil(it).toInt() }
    }

    private fun medianPtp(values: Collection<Double>): Double? {
        if (values.isEmpty()) return null
        val sorted = values.sorted()
        val middle = sorted.size / 2
        // Even counts average the two middle values; with 12 history entries that means the 6th
        // and 7th sorted values.
        return if (sorted.size % 2 == 0) (sorted[middle - 1] + sorted[middle]) / 2.0 else sorted[middle]
    }

    /**
     * Scans only the newest windowSamples values, which is the whole deque since it is capped at
     * measureWindowSamples. Returns 0 when the window is short.
     */
    private fun windowRange(windowSamples: Int): Double {
        if (sampleWindow.size < windowSamples) return 0.0
        val startIndex = sampleWindow.size - windowSamples
        var min = Double.MAX_VALUE
        var max = -Double.MAX_VALUE
        for ((index, value) in sampleWindow.withIndex()) {
            if (index < startIndex) continue
            if (value < min) min = value
            if (value > max) max = value
        }
        return if (min <= max) max - min else 0.0
    }

    // ---------- swing 作废 / 恢复门 ----------

    private fun shouldAbortSegment(): Boolean {
        // An abort needs at least four segment PTPs, a peak among them above the entry ratio, a
        // zigzag in the last four, and a swing of at least 18 % of enterRef. Example: enterRef 1.0
        // and PTPs 0.05, 0.30, 0.08, 0.28 give peak 0.30 > 0.22, two direction changes and swing
        // 0.25 ≥ 0.18, so the segment is dropped.
        if (segmentPtpHistory.size < OSCILLATION_LOOKBACK_COUNT) return false
        val peakPtp = segmentPtpHistory.maxOrNull() ?: return false
        if (peakPtp <= enterRef * APNEA_ENTER_RATIO) return false
        val swing = recentSwing()
        return isOscillating(segmentPtpHistory) && swing >= enterRef * SEGMENT_ABORT_SWING_RATIO
    }

    /**
     * Both conditions must hold: PTP ≥ 1.65 × max(segMinPtp, noiseFloor) and PTP ≥ 2 × noiseFloor.
     * Example: segMinPtp 0.03 and noiseFloor 0.04 give 0.066 and 0.08, so PTP must reach 0.08.
     */
    private fun isAboveRecoveryThreshold(peakToPeak: Double): Boolean =
        peakToPeak >= segMinPtp.coerceAtLeast(noiseFloor) * RECOVERY_THRESHOLD_MULTIPLIER &&
            peakToPeak >= noiseFloor * RECOVERY_GATE_NOISE_FLOOR_MULTIPLIER

    private fun isRecoveryConfirmed(peakToPeak: Double): Boolean {
        // segMinPtp is lowered before the gate test, so a tick that sets a new minimum is judged
        // against itself and cannot count as recovery.
        segMinPtp = segMinPtp.coerceAtMost(peakToPeak)
        if (!isAboveRecoveryThreshold(peakToPeak)) { ptpConfirmCount = 0; return false }
        // Two consecutive ticks above the gate close the segment; a single tick below restarts the
        // count.
        ptpConfirmCount++
        return ptpConfirmCount >= RECOVERY_CONFIRM_COUNT
    }

    /** 最近 PTP 历史里方向频繁反复即认为起伏不稳。 */
    private fun isOscillating(values: Collection<Double>): Boolean {
        // Takes the last four values, which give three deltas, and counts sign flips; both
        // possible flips are needed. Example: 1.0, 0.5, 0.9, 0.4 (down, up, down) oscillates. A
        // zero delta never counts as a flip.
        if (values.size < OSCILLATION_LOOKBACK_COUNT) return false
        val recentValues = values.toList().takeLast(OSCILLATION_LOOKBACK_COUNT)
        var directionChanges = 0
        for (index in 2 until recentValues.size) {
            val prevDelta = recentValues[index - 1] - recentValues[index - 2]
            val nextDelta = recentValues[index] - recentValues[index - 1]
            if (prevDelta * nextDelta < 0.0) directionChanges++
        }
        return directionChanges >= OSCILLATION_MIN_DIRECTION_CHANGES
    }

    private fun onLeadRecovered() {
        // Clears the PTP history and settledRef but not sampleWindow. The first PTPs after
        // recovery therefore still span samples taken while the lead was off; the 8 s cooldown
        // outlasts the 2 s default window.
        ptpHistory.clear()
        apneaOnsetAccumulator = 0.0
        readyLogged = false
        logTickCounter = 0
        enterRefLogCount = 0
        settledRef = 0.0
        cooldownSec = LEAD_RECOVERY_COOLDOWN_SEC
        traceLog("导联恢复，清空${(PTP_HISTORY_SIZE * EVAL_INTERVAL_SEC).toInt()}s局部参照，Layer1冷却${LEAD_RECOVERY_COOLDOWN_SEC}s后允许进段")
    }

    private fun formatFourDecimals(value: Double): String = "%.4f".format(value)
    private fun formatThreeDecimals(value: Double): String = "%.3f".format(value)
    private fun formatOneDecimal(value: Double): String = "%.1f".format(value)

    /** 以 `[RespApnea]` 前缀输出日志。 */
    private fun traceLog(msg: String) {
        WhSdkTrace.i(TAG, "\n[RespApnea] $msg")
    }

    private fun logBuildingBaseline(ptp: Double) {
        // logBuildingBaseline and logCooldown share logTickCounter and print on every 10th call.
        logTickCounter++
        if (logTickCounter % 10 != 0) return
        traceLog("建立局部参照中 ptpHistory=${ptpHistory.size}/$PTP_HISTORY_SIZE currentPtp=${formatFourDecimals(ptp)}")
    }

    private fun logEntryRefSuppressed(candidateRef: Double) {
        // Prints on every sixth suppressed tick.
        enterRefLogCount++
        if (enterRefLogCount % LOG_ENTRY_REF_SUPPRESS_EVERY_TICKS != 0) return
        traceLog(
            "enterRef突变抑制进段 enterRef=${formatFourDecimals(candidateRef)} " +
                "peakRef=${formatFourDecimals(latestPtp())} medianPtp=${formatFourDecimals(medianPtp(ptpHistory) ?: 0.0)} " +
                "settledRef=${formatFourDecimals(settledRef)}",
        )
    }

    private fun logCooldown(ptp: Double) {
        logTickCounter++
        if (logTickCounter % 10 != 0) return
        traceLog(
            "导联恢复冷却中 remaining=${formatOneDecimal(cooldownSec)}s " +
                "ptpHistory=${ptpHistory.size}ticks currentPtp=${formatFourDecimals(ptp)}",
        )
    }

    private fun logSegmentProgress(ptp: Double, ratio: Double) {
        val elapsed = segmentElapsedSecInternal()
        // Prints at most once per whole elapsed second. resetSegment and beginApneaSegment set
        // lastElapsedSec to -1, so the first in-segment tick always prints.
        if (elapsed == lastElapsedSec) return
        lastElapsedSec = elapsed
        traceLog(
            "进行中 kind=APNEA elapsed=${elapsed}s enterRef=${formatFourDecimals(enterRef)} " +
                "ptp=${formatFourDecimals(ptp)} ptpRatio=${formatThreeDecimals(ratio)} " +
                "swing=${formatFourDecimals(recentSwing())} " +
                "minPtpRatio=${formatThreeDecimals(minPtpRatio)} strictLow=${formatOneDecimal(strictLowSec)}s",
        )
        // Logged once per segment when the longest low run reaches 10 s; the segment stays open
        // until recovery or a flush.
        if (strictLowSec >= MIN_EVENT_DURATION_SEC && !qualifiedLogged) {
            qualifiedLogged = true
            traceLog(
                "已达入库资格 strictLow≥${MIN_EVENT_DURATION_SEC}s elapsed=${elapsed}s " +
                    "(继续憋气中；恢复呼吸后按实际时长入库)",
            )
        }
    }

    companion object {
        const val SAMPLE_RATE_HZ = 250
        private const val TAG = "filter"

        /** 算法版本标识，写入进段/入库日志。 */
        private const val ALGO = "ptp-v3.1"

        /** 入库最短时长（秒）；非强制结束时 strictLowSec 也须 ≥ 此值才写入库。 */
        const val MIN_EVENT_DURATION_SEC = 10

        // ---------- 组A：PTP 节奏 ----------
        private const val EVAL_INTERVAL_SEC = 0.5
        /**
         * Subtracted from the onset: 250 samples at the default rate.
         */
        private const val PENDING_LOOKBACK_SEC = 1.0

        // ---------- 组B：噪底 / 进段 ----------
        private const val NOISE_FLOOR_K = 0.04
        /**
         * A PTP at or below 22 % of the reference counts as low, both for entry and inside a
         * segment.
         */
        private const val APNEA_ENTER_RATIO = 0.22

        /** PTP 历史长度（12 tick，约 6s）。 */
        private const val PTP_HISTORY_SIZE = 12
        /**
         * Six in-segment PTPs, 3 s at the default tick, bound the swing measurement.
         */
        private const val SEGMENT_PTP_HISTORY_SIZE = 6
        /** 方向反复判定所看最近 PTP 个数。 */
        private const val OSCILLATION_LOOKBACK_COUNT = 4
        /**
         * Equals 2, the most flips four values can show.
         */
        private const val OSCILLATION_MIN_DIRECTION_CHANGES = OSCILLATION_LOOKBACK_COUNT / 2
        /** enterRef：PTP 峰 vs 历史中位×此系数取小，再底限 noiseFloor。 */
        private const val ENTER_REF_MEDIAN_MULTIPLIER = 1.8
        /** 跳变保护：PTP 峰 > 此倍率×中位 PTP 时抑制进段。 */
        private const val PTP_ENTRY_MEDIAN_SPIKE_MULTIPLIER = 4.0
        /** 跳变保护：候选 ref > settledRef×此倍率时抑制进段。 */
        private const val ENTER_REF_SPIKE_VS_SETTLED_MULTIPLIER = 4.0
        /** 尖形门：enterRef > segMinPtp×此值时同时启用「PTP > segMinPtp*2.5」相对门 */
        private const val ENTER_REF_SEGMINPTP_SHARPNESS_MULTIPLIER = 4.0
        /** settledRef 指数平滑系数 */
        private const val SETTLED_REF_SMOOTH_ALPHA = 0.3
        /** 段中 PTP 起伏作废：峰谷 ≥ enterRef×此值 */
        private const val SEGMENT_ABORT_SWING_RATIO = 0.18
        /**
         * Two 0.5 s ticks.
         */
        private const val APNEA_CONFIRM_SEC = 1.0

        // ---------- 组C：导联冷却 ----------
        /** 导联恢复后的冷却秒数。 */
        private const val LEAD_RECOVERY_COOLDOWN_SEC = 8.0

        // ---------- 组D：出段 / 恢复门 ----------
        /** 恢复门：恢复 ptp ≥ max(segMinPtp, noiseFloor)×此值方可恢复 */
        private const val RECOVERY_THRESHOLD_MULTIPLIER = 1.65
        /** 恢复门噪底下限：恢复 ptp ≥ noiseFloor×此值，避免噪底即可恢复 */
        private const val RECOVERY_GATE_NOISE_FLOOR_MULTIPLIER = 2.0
        /** 恢复门：连续 ≥ RECOVERY_CONFIRM_COUNT 个 ptp 超门限才出段 */
        private const val RECOVERY_CONFIRM_COUNT = 2

        // ---------- 日志节流 ----------
        private const val LOG_ENTRY_REF_SUPPRESS_EVERY_TICKS = 6
    }
}

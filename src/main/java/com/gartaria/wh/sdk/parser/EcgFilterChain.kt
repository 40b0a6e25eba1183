package com.gartaria.wh.sdk.parser

import com.gartaria.wh.sdk.WHSdkConfig
import com.gartaria.wh.sdk.data.LeadStatus
import com.gartaria.wh.sdk.diagnostics.SdkTwinLog
import com.gartaria.live.ecg.ecgfilters.BandPassFilter
import com.gartaria.wh.sdk.filter.CHRespBreathEventDetector
import com.gartaria.wh.sdk.filter.CHRespFilter
import com.gartaria.wh.sdk.filter.CHRespRateCalculator
import com.gartaria.wh.sdk.filter.NotchFilter
import com.gartaria.wh.sdk.filter.NotchFilter50
import com.gartaria.wh.sdk.filter.RespApneaPrepPhase
import com.gartaria.wh.sdk.filter.RespBreathEventSnapshot
import com.gartaria.wh.sdk.filter.RespGainCalibrator
import com.gartaria.wh.sdk.filter.RespGainTier
import com.gartaria.wh.sdk.filter.RespRateCalcSnapshot
import java.util.ArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.ceil

/**
 * 三导联心电滤波链，并在导联 I 上处理呼吸通路（增益校准、呼吸率、呼吸事件）。
 * 每个实例对应一个 deviceMac。
 */
class EcgFilterChain(
    sampleRate: Int = RESP_SAMPLE_RATE_HZ,
    private val deviceMac: String,
    private val configProvider: () -> WHSdkConfig,
) {

    // Band-pass and 50Hz notch filters for leads
    private val bpLeadI = BandPassFilter(sampleRate)
    /**
     * Each lead has its own chain, applied as band-pass, then this 50 Hz notch, then the extra
     * notch below.
     */
    private val bpHum50HzLeadI = NotchFilter50(sampleRate)
    private val bpLeadII = BandPassFilter(sampleRate)
    private val bpHum50HzLeadII = NotchFilter50(sampleRate)
    private val bpLeadIII = BandPassFilter(sampleRate)
    private val bpHum50HzLeadIII = NotchFilter50(sampleRate)

    // Additional notch filters for leads
    private val notchLeadI = NotchFilter(sampleRate)
    private val notchLeadII = NotchFilter(sampleRate)
    private val notchLeadIII = NotchFilter(sampleRate)

    // ========== Real-time Respiratory Rate Calculation ==========
    private val gainCalibrator = RespGainCalibrator { configProvider() }
    /**
     * filterRespBatch returns a display output, an algo output used for rate and events, and an
     * optional tierLock that processResp passes to onRespTierLocked.
     */
    private val respFilter = CHRespFilter(deviceMac, { configProvider() }, gainCalibrator)
    private val respRateCalculator = CHRespRateCalculator()
    private val respBreathEventDetector = CHRespBreathEventDetector()
    /**
     * Because the executor has one thread, calculations run one at a time in submission order.
     * Making it a daemon means the thread does not keep the JVM running.
     */
    private val respCalcExecutor: ExecutorService = Executors.newSingleThreadExecutor { runnable ->
        Thread(runnable, "Sdk-RespRateCalc").apply { isDaemon = true }
    }
    /** Guards respRateCalculator, respRateGeneration and the published rate across both threads. */
    private val respRateLock = Any()
    /**
     * Incremented on every reset and tier lock. A queued calculation captures this value when it
     * is submitted and runs only if the value still matches. For example, a task queued at
     * generation 3 is skipped once resetRespFilter raises it to 4.
     */
    private var respRateGeneration: Int = 0
    /**
     * Volatile because the background calculation writes it and getLastRespiratoryRate reads it
     * without a lock.
     */
    @Volatile
    private var lastRespiratoryRate: Int? = null
    /**
     * One-slot mailbox holding the latest changed rate, INVALID_RESP_RATE when there is no valid
     * rate or an apnea segment starts, or null when nothing is new.
     */
    @Volatile
    private var pendingRespRateUpdate: Int? = null
    /**
     * Completed breath events waiting for takeNewRespBreathEvents; every access holds
     * respBreathEventLock.
     */
    private val pendingBreathEvents = ArrayList<RespBreathEventSnapshot>()
    private val respBreathEventLock = Any()
    /**
     * Number of algo samples still to skip before rate and event ingest start; set by
     * initRespAlgoWarmup and counted down by tickRespAlgoWarmup.
     */
    private var respAlgoWarmupRemainingSamples: Int = 0
    /**
     * Makes the "warmup finished" handling run once per armed warmup.
     */
    private var respAlgoWarmupDone: Boolean = false

    /**
     * Warmup is armed and the threshold scale is pushed to both algorithms before any batch can
     * arrive.
     */
    init {
        initRespAlgoWarmup()
        syncRespAlgoThresholds()
    }

    private fun initRespAlgoWarmup() {
        val cfg = configProvider()
        // With gain calibration, warmup lasts until measurement starts. Otherwise it lasts
        // respAlgoWarmupSec. For example, 5 s at 250 Hz gives 1250 samples.
        val warmupSec = if (cfg.respGainCalibEnabled) {
            cfg.respGainCalibMeasureStartSec
        } else {
            cfg.respAlgoWarmupSec
        }
        respAlgoWarmupRemainingSamples = maxOf(warmupSec * RESP_SAMPLE_RATE_HZ, 0)
        // A zero or negative setting gives 0 samples, so warmup counts as done from the start.
        respAlgoWarmupDone = respAlgoWarmupRemainingSamples <= 0
    }

    /** 累计热身样本；返回 true 表示本批起已在热身外可 ingest/算率 */
    private fun tickRespAlgoWarmup(batchLen: Int): Boolean {
        // An empty batch never ends warmup and is not ingested.
        if (batchLen <= 0) return false
        if (respAlgoWarmupRemainingSamples <= 0) return true
        // Clamped at zero. With 1250 remaining and batches of 250, the fifth batch brings the
        // count to 0 and returns true, so the batch that ends warmup is itself ingested.
        respAlgoWarmupRemainingSamples = maxOf(respAlgoWarmupRemainingSamples - batchLen, 0)
        if (respAlgoWarmupRemainingSamples <= 0 && !respAlgoWarmupDone) {
            respAlgoWarmupDone = true
            val cfg = configProvider()
            // With calibration, apnea ingest still waits for the tier lock through
            // isLiveApneaDetectionReady, so at this point only the rate path starts.
            if (cfg.respGainCalibEnabled) {
                cfg.logger.i(
                    "RespAlgo",
                    "warmup finished: start provisional resp rate; apnea baseline after tier lock @${cfg.respGainCalibTotalSec}s",
                )
            } else {
                cfg.logger.i("RespAlgo", "warmup finished: start resp rate + apnea ingest")
                if (cfg.enableRespBreathEventDetection) {
                    // The detector is cleared at the moment event ingest begins.
                    respBreathEventDetector.reset()
                }
            }
        }
        return respAlgoWarmupRemainingSamples <= 0
    }

    /**
     * 呼吸率与呼吸段联动时，处于低幅段内则静默呼吸率计算。
     */
    private fun shouldMuteRespRateCalc(): Boolean {
        val cfg = configProvider()
        // Muting applies only when rate linking and event detection are both enabled. The
        // detector's low-amplitude flag then blocks both appending and computing.
        return cfg.respRateLinkToBreathSegment &&
            cfg.enableRespBreathEventDetection &&
            respBreathEventDetector.isInLowAmplitudeSegment
    }

    private fun emitRespBreathEventTwin(snapshot: RespBreathEventSnapshot) {
        // Called for each event drained in processResp, and for events flushed during a reset or
        // tier lock, so an event still open at those moments is logged even though it never
        // reaches pendingBreathEvents.
        SdkTwinLog.emit(
            configProvider(),
            "REALTIME",
            "RESP_BREATH_EVENT",
            mac = deviceMac,
            deviceSlot = null,
            detail = mapOf(
                "kind" to snapshot.kind.name,
                "durationSec" to snapshot.durationSec,
                "startedAtMs" to snapshot.startedAtMs,
                "endedAtMs" to snapshot.endedAtMs,
                "minAmplitudeRatio" to snapshot.minAmplitudeRatio,
                "baselineAmplitude" to snapshot.baselineAmplitude,
                "arousalConfirmed" to snapshot.arousalConfirmed,
            ),
            level = SdkTwinLog.Level.I,
        )
    }

    private fun emitRespRateTwinIfNewCalc(snapshot: RespRateCalcSnapshot?) {
        // A null snapshot means no calculation was recorded, so nothing is logged.
        snapshot ?: return
        // Runs on the calculation thread. The tier and gain fields are read from the calibrator at
        // emit time, not from the snapshot.
        SdkTwinLog.emit(
            configProvider(),
            "REALTIME",
            "RESP_RATE",
            mac = deviceMac,
            deviceSlot = null,
            detail = mapOf(
                "bpm" to snapshot.displayBpm,
                "rawBpm" to snapshot.bpm,
                "valid" to snapshot.isValid,
                "reason" to snapshot.reason,
                "bufferSamples" to snapshot.bufferSamples,
                "bufferSec" to snapshot.bufferSamples / RESP_SAMPLE_RATE_HZ.toDouble(),
                "std" to snapshot.std,
                "totalEnergy" to snapshot.totalEnergy,
                "maxPower" to snapshot.maxPower,
                "bestBpm" to snapshot.bestBpm,
                "bestPower" to snapshot.bestPower,
                "secondBpm" to snapshot.secondBpm,
                "secondPower" to snapshot.secondPower,
                "respGainTier" to gainCalibrator.currentTier().name,
                "thresholdScale" to gainCalibrator.algoThresholdScale(),
                "algoGain" to gainCalibrator.activeAlgoGain(),
            ),
            level = SdkTwinLog.Level.I,
        )
    }

    private fun onRespTierLocked(lock: RespGainCalibrator.LockResult) {
        // Runs inside processResp, on the batch whose filter result carries a lock. New thresholds
        // are pushed first, then the rate buffer and the detector restart, so no result mixes
        // samples from before and after the lock.
        val cfg = configProvider()
        syncRespAlgoThresholds()
        synchronized(respRateLock) {
            // The increment discards calculations queued from the buffer filled at provisional
            // gain.
            respRateGeneration++
            respRateCalculator.reset()
        }
        // The open event is closed and drained before reset so that it is logged rather than lost.
        // It is not queued, because pendingBreathEvents is cleared below.
        respBreathEventDetector.flushOpenEvent()
        respBreathEventDetector.drainCompletedEvents().forEach { emitRespBreathEventTwin(it) }
        respBreathEventDetector.reset()
        lastRespiratoryRate = null
        pendingRespRateUpdate = null
        // Cleared so that the next low-amplitude segment is treated as a new entry.
        inApneaSegment = false
        synchronized(respBreathEventLock) { pendingBreathEvents.clear() }

        // Builds a label used only in the log line and the twin record.
        val tierLabel = when (lock.tier) {
            RespGainTier.STANDARD -> "STANDARD(低RMS biquadRms<${cfg.respGainCalibRmsThreshold} → gain=${cfg.respGainTierStandardGain})"
            RespGainTier.COMPRESSED -> "COMPRESSED(高RMS biquadRms>=${cfg.respGainCalibRmsThreshold} → gain=${cfg.respGainTierCompressedGain})"
            else -> lock.tier.name
        }
        cfg.logger.i(
            "RespGainCalib",
            "tier locked: $tierLabel biquadRms=${"%.3f".format(lock.biquadRms)} " +
                "medianBucketRms=${"%.3f".format(lock.medianBucketRms)} " +
                "highBuckets=${lock.highBucketCount}/${lock.totalBuckets} " +
                "ratio=${"%.2f".format(lock.highBucketRatio)} need>=${lock.compressedBucketRatio} " +
                "rmsThreshold=${lock.rmsThreshold} " +
                "measureSamples=${lock.measureSamples} elapsedSec=${"%.2f".format(lock.elapsedSec)} " +
                "algoGain=${lock.algoGain} displayGain=${lock.displayGain} " +
                "thresholdScale=${"%.6f".format(gainCalibrator.algoThresholdScale())}; " +
                "reset resp rate for final gain; start apnea baseline ingest",
        )
        cfg.logger.i(
            "RespAlgo",
            "tier locked: start apnea baseline ingest (final gain + thresholdScale)",
        )
        SdkTwinLog.emit(
            cfg,
            "FILTER",
            "RESP_GAIN_CALIB",
            mac = deviceMac,
            deviceSlot = null,
            detail = mapOf(
                "tier" to lock.tier.name,
                "tierLabel" to tierLabel,
                "biquadRms" to lock.biquadRms,
                "medianBucketRms" to lock.medianBucketRms,
                "highBucketCount" to lock.highBucketCount,
                "totalBuckets" to lock.totalBuckets,
                "highBucketRatio" to lock.highBucketRatio,
                "compressedBucketRatio" to lock.compressedBucketRatio,
                "measureSamples" to lock.measureSamples,
                "elapsedSec" to lock.elapsedSec,
                "algoGain" to lock.algoGain,
                "displayGain" to lock.displayGain,
                "thresholdScale" to gainCalibrator.algoThresholdScale(),
                "rmsThreshold" to lock.rmsThreshold,
            ),
            level = SdkTwinLog.Level.I,
        )
    }

    /**
     * 在后台线程上根据缓冲区快照计算呼吸率。
     * @param ds 呼吸率计算缓冲区的快照
     */
    private fun computeRespRateFromSnapshot(ds: DoubleArray) {
        // Runs on the calculation thread while holding respRateLock. Muting is checked again
        // because the detector may have entered a low segment after the task was submitted.
        if (shouldMuteRespRateCalc()) return
        respRateCalculator.finishCalculationFromSnapshot(ds)
        // Nothing is published unless the calculator reports a fresh calculation.
        if (!respRateCalculator.consumeJustCalculated()) return
        emitRespRateTwinIfNewCalc(respRateCalculator.lastCalcSnapshot)
        val newRate = respRateCalculator.lastRate
        // Only changes are published. For example, 15 then 15 queues one update, and 15 then null
        // queues INVALID_RESP_RATE (0).
        if (newRate != lastRespiratoryRate) {
            lastRespiratoryRate = newRate
            // 无有效呼吸率时以 INVALID_RESP_RATE 通知
            pendingRespRateUpdate = newRate ?: INVALID_RESP_RATE
        }
    }

    /** 无新数据时按当前缓冲区调度一次呼吸率计算 */
    private fun scheduleRespRateCalcAfterFlush() {
        // Used when a low segment ends: appends were muted during the segment, so this computes
        // from whatever the buffer already holds.
        if (!configProvider().enableRespiratoryRate || shouldMuteRespRateCalc()) return
        synchronized(respRateLock) {
            // Skipped until the buffer holds the minimum number of analysis samples.
            if (!respRateCalculator.hasMinAnalysisSamples()) return
            val snapshot = respRateCalculator.snapshotBufferForCalc()
            // The snapshot and the generation are read under the same lock, so the generation
            // check matches the buffer state the snapshot came from.
            val gen = respRateGeneration
            respCalcExecutor.execute {
                synchronized(respRateLock) { if (gen == respRateGeneration) computeRespRateFromSnapshot(snapshot) }
            }
        }
    }

    private fun appendRespForRateAndScheduleCalc(ds: DoubleArray) {
        if (shouldMuteRespRateCalc()) return
        synchronized(respRateLock) {
            // When appendFilteredBatch returns false, no calculation is scheduled for this batch.
            if (!respRateCalculator.appendFilteredBatch(ds)) return
            val snapshot = respRateCalculator.snapshotBufferForCalc()
            val gen = respRateGeneration
            respCalcExecutor.execute {
                synchronized(respRateLock) { if (gen == respRateGeneration) computeRespRateFromSnapshot(snapshot) }
            }
        }
    }

    /** 呼吸事件检测开启，且启用增益校准时档位已解锁，方可 ingest */
    private fun isLiveApneaDetectionReady(): Boolean {
        // Without event detection nothing is ingested. With calibration, ingest waits until the
        // calibrator unlocks the algorithm after the tier lock.
        val cfg = configProvider()
        if (!cfg.enableRespBreathEventDetection) return false
        if (cfg.respGainCalibEnabled) {
            return gainCalibrator.isAlgoUnlocked()
        }
        return true
    }

    private fun syncRespAlgoThresholds() {
        val cfg = configProvider()
        // The scale is 1.0 when calibration is off. The rate calculator is updated under the lock
        // because the calculation thread uses it.
        val scale = if (cfg.respGainCalibEnabled) gainCalibrator.algoThresholdScale() else 1.0
        synchronized(respRateLock) { respRateCalculator.syncThresholdScale(scale) }
        respBreathEventDetector.syncThresholdScale(scale)
    }

    private fun updateRespApneaSegmentState() {
        val cfg = configProvider()
        if (!cfg.respRateLinkToBreathSegment || !cfg.enableRespBreathEventDetection) return
        val inLow = respBreathEventDetector.isInLowAmplitudeSegment
        // Acts only on transitions. On entry, it clears the rate and queues INVALID_RESP_RATE. On
        // exit, it schedules a calculation, because no append triggered one while the segment
        // lasted.
        if (inLow && !inApneaSegment) {
            inApneaSegment = true
            lastRespiratoryRate = null
            pendingRespRateUpdate = INVALID_RESP_RATE
            cfg.logger.i("RespRate", "ui=-- reason=APNEA_SEGMENT_ENTER")
        } else if (!inLow && inApneaSegment) {
            inApneaSegment = false
            cfg.logger.i("RespRate", "segment ended, resume rate calc")
            scheduleRespRateCalcAfterFlush()
        }
    }

    /** 呼吸暂停准备态快照 */
    fun buildRespApneaPrepSnapshot(): com.gartaria.wh.sdk.filter.RespApneaPrepSnapshot {
        // Phases are checked in priority order: detection off gives the default snapshot, a low
        // segment gives SUSPECTED_APNEA, and a ready detector gives READY. After that comes the
        // calibration or warmup countdown, and otherwise BUILDING_BASELINE.
        val cfg = configProvider()
        if (!cfg.enableRespBreathEventDetection) {
            return com.gartaria.wh.sdk.filter.RespApneaPrepSnapshot()
        }
        if (respBreathEventDetector.isInLowAmplitudeSegment) {
            return com.gartaria.wh.sdk.filter.RespApneaPrepSnapshot(
                phase = RespApneaPrepPhase.SUSPECTED_APNEA,
                segmentElapsedSec = respBreathEventDetector.segmentElapsedSec,
                segmentNeedSec = 10,
            )
        }
        if (respBreathEventDetector.isApneaDetectorReady) {
            return com.gartaria.wh.sdk.filter.RespApneaPrepSnapshot(phase = RespApneaPrepPhase.READY)
        }
        val calibElapsed = gainCalibrator.elapsedSecSinceReset()
        if (cfg.respGainCalibEnabled) {
            val measureStart = cfg.respGainCalibMeasureStartSec
            if (calibElapsed < measureStart) {
                // With the measurement starting at 5 s and 3.2 s elapsed, ceil(1.8) gives 2. The
                // floor of 1 keeps the countdown from showing 0 before the phase ends.
                val remain = maxOf(1, ceil(measureStart - calibElapsed).toInt())
                return com.gartaria.wh.sdk.filter.RespApneaPrepSnapshot(
                    phase = RespApneaPrepPhase.SIGNAL_STABILIZING,
                    remainingSec = remain,
                )
            }
            if (!gainCalibrator.isAlgoUnlocked()) {
                // Counts down to respGainCalibTotalSec while the tier is still unlocked.
                val remain = maxOf(1, ceil(cfg.respGainCalibTotalSec - calibElapsed).toInt())
                return com.gartaria.wh.sdk.filter.RespApneaPrepSnapshot(
                    phase = RespApneaPrepPhase.CALIBRATING,
                    remainingSec = remain,
                )
            }
            return com.gartaria.wh.sdk.filter.RespApneaPrepSnapshot(
                phase = RespApneaPrepPhase.BUILDING_BASELINE,
                remainingSec = respBreathEventDetector.baselineRemainingSec(),
            )
        }
        val warmupRemaining = respAlgoWarmupRemainingSamples
        if (warmupRemaining > 0) {
            // Without calibration, the countdown comes from the remaining warmup samples: 300
            // samples give ceil(1.2) = 2 s.
            val remain = maxOf(1, ceil(warmupRemaining.toDouble() / RESP_SAMPLE_RATE_HZ).toInt())
            return com.gartaria.wh.sdk.filter.RespApneaPrepSnapshot(
                phase = RespApneaPrepPhase.SIGNAL_STABILIZING,
                remainingSec = remain,
            )
        }
        return com.gartaria.wh.sdk.filter.RespApneaPrepSnapshot(
            phase = RespApneaPrepPhase.BUILDING_BASELINE,
            remainingSec = respBreathEventDetector.baselineRemainingSec(),
        )
    }

    /**
     * Reads the volatile field without a lock.
     */
    fun getLastRespiratoryRate(): Int? = lastRespiratoryRate
    /**
     * Holds the last segment state seen by updateRespApneaSegmentState, so entry and exit each act
     * once.
     */
    private var inApneaSegment: Boolean = false

    fun onHeartRate(hr: Int) {
        // 呼吸率计算不依赖心率，此处无操作
    }

    fun onRespLeadStatus(status: LeadStatus) {
        // Lead status reaches the detector only when event detection is enabled.
        if (configProvider().enableRespBreathEventDetection) {
            respBreathEventDetector.onLeadStatusChanged(status)
        }
    }

    /**
     * Processes a batch of Lead I, II, III data.
     * Returns Triple of (Filtered I, Filtered II, Filtered III)
     */
    fun processEcg(leadIValues: DoubleArray, leadIIValues: DoubleArray, leadIIIValues: DoubleArray): Triple<DoubleArray, DoubleArray, DoubleArray> {
        // 1. Band-pass filter and 50Hz notch
        val filteredI = notchLeadI.applyNotchFilter(bpHum50HzLeadI.applyNotchFilter(bpLeadI.applyNotchFilter(leadIValues)))
        // Every lead goes through the same three-stage order. The outputs come back as I, II, III.
        val filteredII = notchLeadII.applyNotchFilter(bpHum50HzLeadII.applyNotchFilter(bpLeadII.applyNotchFilter(leadIIValues)))
        val filteredIII = notchLeadIII.applyNotchFilter(bpHum50HzLeadIII.applyNotchFilter(bpLeadIII.applyNotchFilter(leadIIIValues)))

        return Triple(filteredI, filteredII, filteredIII)
    }

    /**
     * Same per-lead filtering as processEcg, except that lead I's slot in the result is replaced
     * by the respiration display output.
     */
    fun processResp(leadIValues: DoubleArray, leadIIValues: DoubleArray, leadIIIValues: DoubleArray): Triple<DoubleArray, DoubleArray, DoubleArray> {
        // 1. Band-pass filter and 50Hz notch for I
        val filteredI = notchLeadI.applyNotchFilter(bpHum50HzLeadI.applyNotchFilter(bpLeadI.applyNotchFilter(leadIValues)))

        val resp = respFilter.filterRespBatch(filteredI)
        val algoResp = resp.algo
        // The tier lock is handled before the warmup tick, so this batch's algo samples already
        // enter the restarted buffers with the new thresholds.
        resp.tierLock?.let { onRespTierLocked(it) }

        if (tickRespAlgoWarmup(algoResp.size)) {
            if (isLiveApneaDetectionReady()) {
                respBreathEventDetector.appendFilteredBatch(algoResp)
                // The segment state is updated right after appending, so a new low segment already
                // mutes the rate append further down in this batch.
                updateRespApneaSegmentState()
                // Completed events are drained once per batch, queued under the lock, then logged.
                val newEvents = respBreathEventDetector.drainCompletedEvents()
                if (newEvents.isNotEmpty()) {
                    synchronized(respBreathEventLock) {
                        pendingBreathEvents.addAll(newEvents)
                    }
                    newEvents.forEach { emitRespBreathEventTwin(it) }
                }
            }

            if (configProvider().enableRespiratoryRate) {
                // 呼吸率使用算法通路数据
                appendRespForRateAndScheduleCalc(algoResp)
            }
        }

        // 2. Band-pass filter and 50Hz notch for II and III
        val filteredII = notchLeadII.applyNotchFilter(bpHum50HzLeadII.applyNotchFilter(bpLeadII.applyNotchFilter(leadIIValues)))
        val filteredIII = notchLeadIII.applyNotchFilter(bpHum50HzLeadIII.applyNotchFilter(bpLeadIII.applyNotchFilter(leadIIIValues)))

        // The display output, not the raw filtered lead I, is returned first.
        return Triple(resp.display, filteredII, filteredIII)
    }

    fun resetRespFilter() {
        // Same teardown as onRespTierLocked, plus resetting the respiration filter and re-arming
        // warmup.
        respFilter.reset()
        synchronized(respRateLock) {
            respRateGeneration++
            respRateCalculator.reset()
        }
        respBreathEventDetector.flushOpenEvent()
        respBreathEventDetector.drainCompletedEvents().forEach { emitRespBreathEventTwin(it) }
        respBreathEventDetector.reset()
        lastRespiratoryRate = null
        pendingRespRateUpdate = null
        inApneaSegment = false
        synchronized(respBreathEventLock) {
            pendingBreathEvents.clear()
        }
        // Warmup is re-armed from the current config, so config changes made since construction
        // take effect here.
        initRespAlgoWarmup()
        // Thresholds are re-synced after the reset so that both algorithms use the calibrator's
        // current scale.
        syncRespAlgoThresholds()
        val cfg = configProvider()
        if (cfg.respGainCalibEnabled) {
            cfg.logger.i(
                "RespGainCalib",
                "gain calib armed: placeholder 0~${cfg.respGainCalibMeasureStartSec}s, " +
                    "measure ${cfg.respGainCalibMeasureStartSec}~${cfg.respGainCalibTotalSec}s, " +
                    "standard=${cfg.respGainTierStandardGain}, compressed=${cfg.respGainTierCompressedGain}, " +
                    "rmsThreshold=${cfg.respGainCalibRmsThreshold}",
            )
        }
        // Repeats the warmup choice made in initRespAlgoWarmup, only to log it.
        val warmupSec = if (cfg.respGainCalibEnabled) cfg.respGainCalibMeasureStartSec else cfg.respAlgoWarmupSec
        if (warmupSec > 0) {
            val msg = if (cfg.respGainCalibEnabled) {
                "warmup ${warmupSec}s: mute resp rate until placeholder ends; rate ${cfg.respGainCalibMeasureStartSec}~${cfg.respGainCalibTotalSec}s " +
                    "(provisional gain), apnea baseline after tier lock @${cfg.respGainCalibTotalSec}s"
            } else {
                "warmup ${warmupSec}s: mute resp rate + apnea ingest (display unchanged)"
            }
            cfg.logger.i("RespAlgo", msg)
        }
    }

    /**
     * Copies and clears under one lock, so an event drained by processResp is returned exactly
     * once. When nothing is pending, the result is an empty list.
     */
    fun takeNewRespBreathEvents(): List<RespBreathEventSnapshot> = synchronized(respBreathEventLock) {
        if (pendingBreathEvents.isEmpty()) {
            emptyList()
        } else {
            pendingBreathEvents.toList().also { pendingBreathEvents.clear() }
        }
    }

    /**
     * Read and clear happen under respRateLock, so they cannot interleave with a calculation that
     * is publishing a rate. Null means no change since the last call.
     */
    fun takeNewRespRateUpdate(): Int? {
        synchronized(respRateLock) {
            val q = pendingRespRateUpdate
            pendingRespRateUpdate = null
            return q
        }
    }

    companion object {
        /**
         * Default filter sample rate. Respiration code always uses this constant to convert
         * between seconds and samples, even when the constructor receives a different sampleRate.
         */
        const val RESP_SAMPLE_RATE_HZ = 250
        /**
         * Published as the rate when there is no valid rate or an apnea segment starts.
         */
        const val INVALID_RESP_RATE = 0
    }
}

package com.gartaria.wh.sdk.filter

import com.gartaria.wh.sdk.WHSdkConfig
import kotlin.math.sqrt

/**
 * 호흡 이득(biquad 제곱합 기반) 캘리브.
 *
 * reset 시점부터 누적 sample 카운트로 경과시간을 추적한다.
 *  - [0, measureStartSec) → [RespGainTier.PLACEHOLDER] (플레이스홀더 표시)
 *  - [measureStartSec, totalSec) → [RespGainTier.MEASURING] (이득 측정 구간, biquad 제곱합 수집)
 *  - [totalSec, ∞) → STANDARD 또는 COMPRESSED (1회 락, 이후 불가변)
 *
 * 측정 구간 동안 각 sample 을 respGainCalibBucketSec 길이 버킷에 담아 RMS 를 쌓는다.
 * 락 시점(totalSec)에 버킷 RMS 중 respGainCalibRmsThreshold 이상인 비율이
 * respGainCalibCompressedBucketRatio 이상이면 COMPRESSED, 미만이면 STANDARD.
 * 버킷이 하나도 없으면 전역 RMS 가 임계 이상일 때 비율을 1.0 으로 본다.
 * 락 이후에는 reset 전까지 tier 가 바뀌지 않는다.
 */
class RespGainCalibrator(private val config: () -> WHSdkConfig) {
    /**
     * algoGain drives the algorithm and algoThresholdScale; displayGain only affects what is
     * shown.
     */
    data class ActiveGains(val algoGain: Double, val displayGain: Double)

    data class LockResult(
        val tier: RespGainTier,
        val biquadRms: Double,
        val algoGain: Double,
        val displayGain: Double,
        val measureSamples: Long,
        val elapsedSec: Double,
        val medianBucketRms: Double,
        val highBucketRatio: Double,
        val highBucketCount: Int,
        val totalBuckets: Int,
        val rmsThreshold: Double,
        val compressedBucketRatio: Double,
    )

    /**
     * Counts every sample since reset, including those after lock, so elapsed time keeps
     * advancing.
     */
    private var sampleCount = 0L
    private var sumSquares = 0.0
    /**
     * Only samples inside [measureStartSec, totalSec) count here; this is the divisor for the
     * global RMS.
     */
    private var measureSamples = 0L
    private var tier: RespGainTier? = null
    /**
     * Set once per lock and cleared by consumeTierJustLocked or reset.
     */
    private var tierJustLocked = false

    // 측정 구간(measure) 동안의 버킷 누적/수집 — biquad 제곱합으로 버킷 RMS 를 내림
    private val bucketRms = mutableListOf<Double>()
    private var bucketSumSquares = 0.0
    private var bucketSamples = 0
    private var bucketSize = SAMPLE_RATE_HZ

    /** 측정 구간 중 sample 하나를 현재 버킷에 반영. 버킷이 다 차면 RMS 를 쌓고 비운다. */
    private fun addSample(sample: Double) {
        bucketSumSquares += sample * sample
        if (++bucketSamples >= bucketSize) {
            bucketRms.add(sqrt(bucketSumSquares / bucketSamples))
            bucketSumSquares = 0.0
            bucketSamples = 0
        }
    }

    /** 잔여 부분 버킷을 마무리 — 최소 샘플(minSamples) 이상 모인 경우에만 RMS 로 쌓는다. */
    private fun flushBucket(minSamples: Int) {
        if (bucketSamples >= minSamples) {
            bucketRms.add(sqrt(bucketSumSquares / bucketSamples))
        }
        bucketSumSquares = 0.0
        bucketSamples = 0
    }

    private fun buildLockResult(cfg: WHSdkConfig, elapsedSec: Double): LockResult {
        // Zero measured samples gives 0.0 instead of a 0/0 NaN.
        val rms = if (measureSamples > 0) sqrt(sumSquares / measureSamples) else 0.0
        val rmsThreshold = cfg.respGainCalibRmsThreshold
        val buckets = bucketRms.toList()
        val highCount = buckets.count { it >= rmsThreshold }
        val total = buckets.size
        // Example: 3 of 4 buckets at or above threshold gives 0.75. With no buckets the ratio is
        // all-or-nothing on the global RMS.
        val ratio = if (total > 0) highCount.toDouble() / total else (if (rms >= rmsThreshold) 1.0 else 0.0)
        // Falls back to the global RMS when no bucket was collected.
        val median = medianOf(buckets) ?: rms
        val newTier = if (ratio >= cfg.respGainCalibCompressedBucketRatio) {
            RespGainTier.COMPRESSED
        } else {
            RespGainTier.STANDARD
        }
        // Once tier is set, onBiquadBatch skips every later sample until reset.
        tier = newTier
        tierJustLocked = true
        val gains = activeGains()
        return LockResult(
            tier = newTier,
            biquadRms = rms,
            algoGain = gains.algoGain,
            displayGain = gains.displayGain,
            measureSamples = measureSamples,
            elapsedSec = elapsedSec,
            medianBucketRms = median,
            highBucketRatio = ratio,
            highBucketCount = highCount,
            totalBuckets = total,
            rmsThreshold = rmsThreshold,
            compressedBucketRatio = cfg.respGainCalibCompressedBucketRatio,
        )
    }

    private fun medianOf(values: List<Double>): Double? {
        if (values.isEmpty()) return null
        val sorted = values.sorted()
        val mid = sorted.size / 2
        // Example: [1, 3, 5, 7] gives mid 2 and (3 + 5) / 2 = 4.
        return if (sorted.size % 2 == 0) (sorted[mid - 1] + sorted[mid]) / 2.0 else sorted[mid]
    }

    fun activeAlgoGain(): Double = activeGains().algoGain

    fun activeDisplayGain(): Double = activeGains().displayGain

    fun currentTier(): RespGainTier {
        val cfg = config.invoke()
        // Disabled calibration reports STANDARD even if a tier was locked earlier.
        if (!cfg.respGainCalibEnabled) return RespGainTier.STANDARD
        tier?.let { return it }
        // Example: 2500 samples at 250 Hz is 10.0 s.
        val elapsed = sampleCount.toDouble() / SAMPLE_RATE_HZ
        return if (elapsed < cfg.respGainCalibMeasureStartSec) {
            RespGainTier.PLACEHOLDER
        } else if (elapsed < cfg.respGainCalibTotalSec) {
            RespGainTier.MEASURING
        } else {
            // Past totalSec but not yet locked, because no batch has crossed it, also reads as
            // STANDARD.
            RespGainTier.STANDARD
        }
    }

    fun debugState(): Map<String, Any?> {
        val rms = if (measureSamples > 0) sqrt(sumSquares / measureSamples) else 0.0
        return mapOf(
            "tier" to (tier?.name ?: currentTier().name),
            "samples" to sampleCount,
            "elapsedSec" to (sampleCount.toDouble() / SAMPLE_RATE_HZ),
            "measureRms" to rms,
            "bucketCount" to bucketRms.size,
            "measureSamples" to measureSamples,
            "algoGain" to activeAlgoGain(),
            "displayGain" to activeDisplayGain(),
            "algoThresholdScale" to algoThresholdScale(),
        )
    }

    fun elapsedSecSinceReset(): Double = sampleCount.toDouble() / SAMPLE_RATE_HZ

    fun isAlgoUnlocked(): Boolean {
        val cfg = config.invoke()
        if (!cfg.respGainCalibEnabled) return true
        // tier only ever holds STANDARD or COMPRESSED, so the algorithm stays locked until
        // calibration locks.
        return tier == RespGainTier.STANDARD || tier == RespGainTier.COMPRESSED
    }

    /**
     * biquad batch 한 틱을 처리한다 — 틱 1회당 sample 을 한 번만 순회한다.
     * 누적 sample 카운트로 경과시간을 추적하다가 측정 구간 진입/이탈/락을 판정한다.
     * 락이 발생한 틱에만 [LockResult] 를 반환 (락 1회 한정).
     */
    fun onBiquadBatch(biquad: DoubleArray): LockResult? {
        val cfg = config.invoke()
        if (!cfg.respGainCalibEnabled) return null
        if (biquad.isEmpty()) return null
        // 버킷 크기(샘플 수), 최소 1.
        bucketSize = (cfg.respGainCalibBucketSec * SAMPLE_RATE_HZ).coerceAtLeast(1)
        var lockResult: LockResult? = null
        for (sample in biquad) {
            // Counted before the tier check so the clock keeps running after lock.
            sampleCount++
            val elapsedSec = sampleCount.toDouble() / SAMPLE_RATE_HZ
            if (tier != null) continue
            val measureStart = cfg.respGainCalibMeasureStartSec
            val totalSec = cfg.respGainCalibTotalSec
            when {
                // 측정 구간: biquad 제곱합 누적 + 버킷 수집
                elapsedSec >= measureStart && elapsedSec < totalSec -> {
                    sumSquares += sample * sample
                    measureSamples++
                    addSample(sample)
                }
                // 측정 완료 → 락 (1회)
                elapsedSec >= totalSec && lockResult == null -> {
                    // 잔여 부분 버킷도 절반 이상 모였으면 마저 넣는다
                    flushBucket(bucketSize / 2)
                    // The first sample at or past totalSec triggers the lock and is not itself
                    // measured.
                    lockResult = buildLockResult(cfg, elapsedSec)
                }
            }
        }
        return lockResult
    }

    /** 측정 시계와 락 상태를 초기화. */
    fun reset() {
        sampleCount = 0
        sumSquares = 0.0
        measureSamples = 0
        tier = null
        tierJustLocked = false
        bucketRms.clear()
        bucketSumSquares = 0.0
        bucketSamples = 0
        // Back to one second of samples until the next batch recomputes it.
        bucketSize = SAMPLE_RATE_HZ
    }

    /** 현재 알고리즘 이득의 기준 이득 대비 배율 — 알고리즘 임계값 스케일에 쓰인다. */
    fun algoThresholdScale(): Double = activeAlgoGain() / REF_GAIN_STANDARD

    /** 락이 발생했는지 한 번만 소비. */
    fun consumeTierJustLocked(): Boolean {
        val v = tierJustLocked
        // Read-and-clear, so only the first caller after a lock sees true.
        tierJustLocked = false
        return v
    }

    fun activeGains(): ActiveGains {
        val cfg = config.invoke()
        if (!cfg.respGainCalibEnabled) {
            // OFF: 정적 이득(algo + display분리) 그대로
            return ActiveGains(cfg.respAlgoGain, cfg.respDisplayGain)
        }
        // PLACEHOLDER, MEASURING and STANDARD share the standard gain; only COMPRESSED also
        // replaces the display gain.
        return when (tier) {
            // 압축 체격: 압축 tier 이득, 표시도 같은 이득
            RespGainTier.COMPRESSED ->
                ActiveGains(algoGain = cfg.respGainTierCompressedGain, displayGain = cfg.respGainTierCompressedGain)
            // 측정 전 / STANDARD 락: 표준 tier 이득, 표시는 display분리
            else ->
                ActiveGains(algoGain = cfg.respGainTierStandardGain, displayGain = cfg.respDisplayGain)
        }
    }

    companion object {
        const val SAMPLE_RATE_HZ = 250
        /** STANDARD 기준 이득. 임계값 스케일 기준. */
        const val REF_GAIN_STANDARD = 0.03
    }
}

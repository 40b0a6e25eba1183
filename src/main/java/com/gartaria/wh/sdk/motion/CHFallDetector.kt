/*
 * Detects falls from accelerometer samples, in g, fed one at a time through addAccel. Each
 * sample's magnitude and its angle from the X axis go into a rolling history. In NORMAL state, a
 * magnitude at or above impactHighG summarizes the preceding window and switches to OBSERVING.
 * OBSERVING collects post-impact samples until enough arrive, and then evaluateFall checks lying
 * posture, tilt change and stillness. A per-sample refractory countdown suppresses repeat alerts,
 * and nothing here is synchronized, so callers must serialize addAccel and reset.
 */
package com.gartaria.wh.sdk.motion

import java.lang.Math.rint
import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

class CHFallDetector(
    sampleRateHz: Double = DEFAULT_SAMPLE_RATE_HZ,
    private val onFallDetected: () -> Unit,
    private val onDiag: ((String, Map<String, Any?>) -> Unit)? = null
) {
    private enum class State { NORMAL, OBSERVING }

    /**
     * A non-positive rate falls back to the default, keeping every window length in samples
     * positive.
     */
    val sampleRate: Double = if (sampleRateHz > 0.0) sampleRateHz else DEFAULT_SAMPLE_RATE_HZ

    var impactHighG = 1.5
    var freeFallLowG = 0.65
    var lyingTiltDeg = 60.0
    var uprightTiltDeg = 45.0
    var tiltChangeDeg = 30.0
    var stillTolG = 0.18
    var stillRatio = 0.50
    var preWindowSec = 1.2
    var postWindowSec = 2.5
    var refractorySec = 10.0

    private val svmHistory = ArrayList<Double>()
    private val tiltHistory = ArrayList<Double>()
    private val observedSvm = ArrayList<Double>()
    private val observedTilt = ArrayList<Double>()

    private var state = State.NORMAL
    private var preTiltMin = 0.0
    private var freeFallSeen = false
    private var postSamplesNeeded = 0
    private var refractoryLeft = 0

    private fun trimHistory() {
        // At the default rate, (1.2 + 2.5 + 1.0) * 8.333 ≈ 39.17 rounds to 39 samples kept, and
        // the floor of 8 keeps a usable buffer at very low rates.
        val keep = max(8, rint((preWindowSec + postWindowSec + 1.0) * sampleRate).toInt())
        while (svmHistory.size > keep) {
            svmHistory.removeAt(0)
            tiltHistory.removeAt(0)
        }
    }

    fun addAccel(ax: Double, ay: Double, az: Double) {
        val magnitude = sqrt(ax * ax + ay * ay + az * az)
        val tilt = tiltFromX(ax, magnitude)
        svmHistory.add(magnitude)
        tiltHistory.add(tilt)
        trimHistory()

        if (refractoryLeft > 0) {
            refractoryLeft -= 1
        }

        when (state) {
            State.NORMAL -> onImpact(magnitude)
            State.OBSERVING -> observeSample(magnitude, tilt)
        }
    }

    private fun onImpact(svm: Double) {
        if (svm < impactHighG) return
        // At the default rate this is rint(1.2 * 8.333) = 10 samples. The loop stops before end,
        // so the impact sample itself is excluded. If the impact is the only sample in history,
        // the loop is empty and the minima stay at 90 and 999.
        val preKeep = max(1, rint(preWindowSec * sampleRate).toInt())
        val end = svmHistory.size - 1
        val start = max(0, end - preKeep)
        var minPreTilt = 90.0
        var minPreSvm = 999.0
        for (i in start until end) {
            minPreTilt = min(minPreTilt, tiltHistory[i])
            minPreSvm = min(minPreSvm, svmHistory[i])
        }
        preTiltMin = minPreTilt
        freeFallSeen = minPreSvm < freeFallLowG
        observedSvm.clear()
        observedTilt.clear()
        // At the default rate this is rint(2.5 * 8.333) = 21 post-impact samples.
        postSamplesNeeded = max(1, rint(postWindowSec * sampleRate).toInt())
        state = State.OBSERVING
        onDiag?.invoke(
            "IMPACT",
            mapOf(
                "svm" to round3(svm),
                "preTiltMin" to round3(preTiltMin),
                "freeFallSeen" to freeFallSeen,
                "postSamplesNeeded" to postSamplesNeeded
            )
        )
    }

    private fun observeSample(svm: Double, tilt: Double) {
        observedSvm.add(svm)
        observedTilt.add(tilt)
        // A new impact while observing restarts the post-impact window.
        if (svm >= impactHighG && observedSvm.size > 1) {
            observedSvm.clear()
            observedTilt.clear()
            observedSvm.add(svm)
            observedTilt.add(tilt)
            return
        }
        if (observedSvm.size >= postSamplesNeeded) {
            evaluateFall()
            state = State.NORMAL
        }
    }

    private fun evaluateFall() {
        val n = observedTilt.size
        if (n == 0) return
        // Only the last half of the window, at least one sample, is used, so the turbulence right
        // after impact is ignored; with 21 samples the tail is 10.
        val tail = max(1, n / 2)
        var sumTilt = 0.0
        for (i in n - tail until n) {
            sumTilt += observedTilt[i]
        }
        val postTilt = sumTilt / tail

        var stillCount = 0
        for (i in n - tail until n) {
            // A sample counts as still when its magnitude is within stillTolG of 1 g, which is
            // roughly gravity alone.
            if (abs(observedSvm[i] - 1.0) < stillTolG) {
                stillCount++
            }
        }
        val stillFrac = stillCount.toDouble() / tail

        val tiltDelta = postTilt - preTiltMin
        val isLying = postTilt >= lyingTiltDeg
        // This passes if the wearer was already near upright before impact or the tilt rose by
        // tiltChangeDeg; for example, a pre-impact minimum of 20° and a post average of 75°
        // satisfies both this and isLying.
        val changedSignificantly = preTiltMin <= uprightTiltDeg || tiltDelta >= tiltChangeDeg
        val isFall = isLying && changedSignificantly && stillFrac >= stillRatio

        onDiag?.invoke(
            "EVALUATE",
            mapOf(
                "orientationOk" to (isLying && changedSignificantly),
                "stillOk" to (stillFrac >= stillRatio),
                "isFall" to isFall,
                "postTilt" to round3(postTilt),
                "preTiltMin" to round3(preTiltMin),
                "stillRatio" to round3(stillFrac),
                "freeFallSeen" to freeFallSeen,
                "refractoryLeft" to refractoryLeft
            )
        )

        if (isFall && refractoryLeft <= 0) {
            // At the default rate, rint(10 * 8.333) = 83 samples must pass before another alert; a
            // fall found sooner only emits REJECT_REFRACTORY.
            refractoryLeft = max(1, rint(refractorySec * sampleRate).toInt())
            onFallDetected()
        } else if (isFall) {
            onDiag?.invoke("REJECT_REFRACTORY", mapOf("refractoryLeft" to refractoryLeft))
        }
    }

    fun reset() {
        state = State.NORMAL
        svmHistory.clear()
        tiltHistory.clear()
        observedSvm.clear()
        observedTilt.clear()
        preTiltMin = 0.0
        freeFallSeen = false
        postSamplesNeeded = 0
        refractoryLeft = 0
    }

    // Angle in degrees between the X axis and the acceleration vector.
    private fun tiltFromX(ax: Double, norm: Double): Double {
        // A near-zero magnitude yields cos 0, which gives 90°. The clamp keeps acos defined if
        // rounding pushes the ratio past 1. An X-only vector gives 0°.
        val cosTheta = if (norm > 1e-6) abs(ax) / norm else 0.0
        return acos(max(0.0, min(1.0, cosTheta))) * 180.0 / kotlin.math.PI
    }

    private fun round3(v: Double): Double = rint(v * 1000.0) / 1000.0

    companion object {
        const val DEFAULT_SAMPLE_RATE_HZ = 8.333333333333334
    }
}

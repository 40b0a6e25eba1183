/*
 * Substitutes a synthetic sine trace for real ECG values for the first 10 s, fades to the real
 * signal by 11.5 s, then passes real values through; start sets the position, and each
 * applySimulation call advances one sample at 250 per second.
 */
package ecg.broadcast

import kotlin.math.sin

class EcgWaveSimulator {

    private var sampleIndex = 0
    private var active = false

    fun start(elapsedSeconds: Double) {
        val elapsedSamples =
            (elapsedSeconds * SAMPLE_RATE).toInt().coerceAtLeast(0)
        sampleIndex = elapsedSamples
        // Starting at or after 11.5 s leaves simulation off, because the fade would already be
        // over.
        active = elapsedSeconds < VALID_START_THRESHOLD_SECONDS
    }

    fun isActive(): Boolean = active

    fun applySimulation(realMv: Float): Float {
        if (!active) return realMv

        val timeSec = sampleIndex / SAMPLE_RATE.toDouble()
        sampleIndex++

        val simMv = ecgWaveform(timeSec).toFloat()

        return when {
            timeSec < 10.0 -> simMv

            timeSec < 11.5 -> {
                // At 10.75 s, t is 0.5, giving an even mix of real and simulated values.
                val t = ((timeSec - 10.0) / 1.5).toFloat()
                realMv * t + simMv * (1f - t)
            }

            else -> {
                active = false
                realMv
            }
        }
    }

    fun stop() {
        active = false
    }

    // Sine wave with a 3 s period and an amplitude of 1.2
    private fun ecgWaveform(tSec: Double): Double {
        return sin(2.0943951023931953 * tSec) * 1.2
    }

    companion object {
        private const val SAMPLE_RATE = 250
        private const val VALID_START_THRESHOLD_SECONDS = 11.5
    }
}

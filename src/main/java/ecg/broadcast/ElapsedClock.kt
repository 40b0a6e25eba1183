package ecg.broadcast

object ElapsedClock {

    /**
     * Volatile so that a start on one thread is seen by a reader on another.
     */
    @Volatile
    private var lastStartMillis: Long = 0L

    fun start() {
        lastStartMillis = System.currentTimeMillis()
    }

    fun reset() {
        lastStartMillis = 0L
    }

    fun getThresholdSeconds(): Double = 11.5

    // Reading consumes the recorded start; values at or above the threshold yield null
    fun elapsedSecondsOrNull(): Double? {
        val base = lastStartMillis
        // Returns null when the clock was never started or has been reset.
        if (base <= 0L) return null
        return ((System.currentTimeMillis() - base) / 1000.0).also { reset() }
            .takeIf { it < getThresholdSeconds() }
    }
}

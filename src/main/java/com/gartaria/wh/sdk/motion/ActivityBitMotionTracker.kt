/*
 * Collects boolean activity samples from any thread as 0/1 bits. Every five seconds, on a single
 * daemon thread, it hands the batch to MotionAnalyzer and reports the resulting state as an
 * integer code. One lock guards the sample list, the executor and the scheduled task. Ticks only
 * run after start. Stop cancels the task, drops unreported samples and swaps in a fresh executor
 * so start can run again.
 */
package com.gartaria.wh.sdk.motion

import com.gartaria.wh.sdk.WHSdk
import com.gartaria.wh.sdk.diagnostics.SdkTwinLog
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

class ActivityBitMotionTracker(
    private val onMotionCode: (Int) -> Unit
) {
    private val lock = Any()
    private val pendingSamples = mutableListOf<Int>()
    private val analyzer = MotionAnalyzer()
    private var executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor(::createMotionThread)
    private var tickFuture: ScheduledFuture<*>? = null

    fun onActiveSample(active: Boolean) {
        synchronized(lock) { pendingSamples.add(if (active) 1 else 0) }
    }

    fun start() {
        synchronized(lock) {
            // Calls to start while a task is already scheduled are ignored, so only one tick loop
            // runs.
            if (tickFuture != null) return
            val self = this
            tickFuture = executor.scheduleAtFixedRate({ self.tick() }, 0, 5, TimeUnit.SECONDS)
        }
    }

    fun stop() {
        val oldExecutor: ScheduledExecutorService
        synchronized(lock) {
            tickFuture?.cancel(false)
            tickFuture = null
            pendingSamples.clear()
            oldExecutor = executor
            // A shut-down executor rejects new tasks, so a new one is created here for a later
            // start.
            executor = Executors.newSingleThreadScheduledExecutor(::createMotionThread)
        }
        try {
            oldExecutor.shutdownNow()
        } catch (_: Throwable) {
        }
    }

    // Drains the collected activity bits and reports a motion code (0 still, 1 slow, 2 fast).
    private fun tick() {
        val samples: List<Int>
        synchronized(lock) {
            // An interval with no samples produces no callback at all.
            if (pendingSamples.isEmpty()) return
            samples = pendingSamples.toList()
            pendingSamples.clear()
        }
        try {
            val state = analyzer.analyzeMotion(false, samples)
            val motionCode = when (state) {
                MotionState.STATIONARY -> 0
                MotionState.SLOW_WALK -> 1
                MotionState.FAST_WALK -> 2
                // UNKNOWN skips the callback, so the listener only ever receives 0, 1 or 2.
                MotionState.UNKNOWN -> return
            }
            onMotionCode(motionCode)
        } catch (t: Throwable) {
            SdkTwinLog.emitWithZhSummary(
                WHSdk.configOrDefault(),
                "MOTION",
                "TICK_FAIL",
                null,
                null,
                emptyMap(),
                SdkTwinLog.Level.W,
                t
            )
        }
    }

    private fun createMotionThread(runnable: Runnable): Thread = Thread(runnable, "ecg-sdk-motion").apply { isDaemon = true }
}

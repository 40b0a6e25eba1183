/*
 * Passes SDK breath events from BLE to the tracker only while the breathing page is active or the
 * confirmed wave mode is RESP. Callers set the two flags, and each setter calls
 * recomputeTrackingEnabled to derive trackingEnabled. onBreathEventFromBle checks that flag before
 * forwarding. When the tracker saves an episode, every registered listener is notified. A BLE
 * disconnect clears both flags.
 */
package com.gartaria.live.breathe

import android.util.Log
import com.gartaria.live.ecg.ecgparser.EcgWaveType
import com.gartaria.wh.sdk.filter.RespBreathEventSnapshot
import java.util.concurrent.CopyOnWriteArraySet

/**
 * APP 全局协调：呼吸页或确认模式任一成立时，接收并记录呼吸事件。
 */
object RespApneaGlobalCoordinator {
    private const val TAG = "RespApneaRecord"

    private var breathePageActive = false
    private var confirmedRespMode = false
    private var trackingEnabled = false

    /**
     * CopyOnWriteArraySet iterates over a snapshot, so a listener may add or remove listeners
     * during notification. Because it is a set, the same lambda instance is held only once, and
     * removal needs that same instance.
     */
    private val listeners = CopyOnWriteArraySet<() -> Unit>()

    private val breathEventTracker = RespBreathEventTracker(
        onEpisodeSaved = {
            listeners.forEach { it.invoke() }
        }
    )

    fun addListener(listener: () -> Unit) {
        listeners.add(listener)
    }

    fun removeListener(listener: () -> Unit) {
        listeners.remove(listener)
    }

    val isTrackingEnabled: Boolean
        get() = trackingEnabled

    val isBreathePageActive: Boolean
        get() = breathePageActive

    val isConfirmedRespMode: Boolean
        get() = confirmedRespMode

    fun onBleDisconnected() {
        breathePageActive = false
        confirmedRespMode = false
        // force makes the state line be logged even when tracking was already off.
        recomputeTrackingEnabled(force = true)
    }

    fun setBreathePageActive(breathePageActive: Boolean) {
        this.breathePageActive = breathePageActive
        recomputeTrackingEnabled()
    }

    fun syncForConfirmedMode(mode: EcgWaveType) {
        // Any mode other than RESP clears the flag, even if it was set earlier.
        confirmedRespMode = mode == EcgWaveType.RESP
        recomputeTrackingEnabled()
    }

    fun onRespRateFromBle(bpm: String) {
        // 呼吸率不参与事件记录
    }

    fun onBreathEventFromBle(event: RespBreathEventSnapshot) {
        // Events that arrive while tracking is off are dropped and not buffered, so they cannot be
        // recorded later.
        if (!trackingEnabled) {
            Log.i(
                TAG,
                "skip trackingOff kind=${event.kind} duration=${event.durationSec}s " +
                    "page=$breathePageActive resp=$confirmedRespMode"
            )
            return
        }
        breathEventTracker.onBreathEvent(event)
    }

    private fun recomputeTrackingEnabled(force: Boolean = false) {
        val next = breathePageActive || confirmedRespMode
        // The value changes and is logged only on a real transition, unless force is set.
        if (next != trackingEnabled || force) {
            trackingEnabled = next
            Log.i(
                TAG,
                "tracking=$trackingEnabled page=$breathePageActive confirmedResp=$confirmedRespMode"
            )
        }
    }
}

/*
 * Turns the SDK's realtime callbacks into hint text and log lines on the demo activity. The
 * throttling counters are fields of the activity, not of this listener. They therefore keep
 * counting if another listener is built for the same activity. Each throttled callback has its own
 * counter, so their cadences are independent of one another. onProcessedSample overwrites the
 * realtime hint on every sample, and onHeartRate appends to that text. A heart-rate suffix
 * therefore lasts only until the next processed sample arrives. Fall, SOS, mode-change and
 * packet-loss events are logged every time.
 */
package com.gartaria.wh.sdk.demo

import com.gartaria.wh.sdk.EcgMode
import com.gartaria.wh.sdk.data.EcgRawSample
import com.gartaria.wh.sdk.data.EcgSample
import com.gartaria.wh.sdk.data.LeadStatus
import com.gartaria.wh.sdk.listener.EcgRealtimeListener
import com.gartaria.wh.sdk.util.ADCConverter
import java.util.Locale

// Most callbacks write to the log only on every 8th event.
class RealtimeListener(private val activity: EcgSdkDemoActivity) : EcgRealtimeListener {
    override fun onFallDetected() {
        activity.appendLog("Fall detected (accel state machine)")
    }

    override fun onHeartRate(bpm: Int) {
        // Zero or negative readings are ignored. A valid reading is appended to the hint, not
        // written in its place.
        if (bpm > 0) {
            activity.binding.tvRealtimeHint.append("  HR=$bpm")
        }
    }

    override fun onLeadStatusChanged(status: LeadStatus) {
        // The counter is incremented before it is checked. Calls 8, 16, 24 and so on log, while
        // calls 1 to 7 return early.
        activity.leadStatusTicks++
        if (activity.leadStatusTicks % 8 != 0) return
        // toString(16) gives unpadded lowercase hex, so 10 prints as 0xa.
        val raw = status.rawByte.toString(16)
        activity.appendLog(
            "导联 raw=0x$raw off=${status.isLeftArmOff}/${status.isRightArmOff}/${status.isLeftLegOff}/${status.isRightLegOff} RLD=${status.isRldOff}",
        )
    }

    override fun onModeChanged(mode: EcgMode) {
        activity.appendLog("模式切换为 $mode")
    }

    override fun onMotionState(motionCode: Int) {
        activity.motionTicks++
        if (activity.motionTicks % 8 != 0) return
        activity.appendLog("活动档位 motionCode=$motionCode（0静 1慢走 2快走）")
    }

    override fun onPacketLost(expected: Int, actual: Int, gap: Int) {
        activity.appendLog("丢包 expected=$expected actual=$actual gap=$gap")
    }

    override fun onProcessedSample(sample: EcgSample) {
        // An empty leadI falls back to 0.0, so the hint always shows a number.
        val mv0 = sample.leadI.firstOrNull() ?: 0.0
        activity.binding.tvRealtimeHint.text =
            "实时：mode=${sample.mode} seq=${sample.sequence} mv0=${"%.2f".format(mv0)}"
        // Only the first gravity sample is used, and only when both the frame and its sample list
        // are present.
        sample.gravityFrame?.samples?.firstOrNull()?.let { gs ->
            activity.gravityTicks++
            if (activity.gravityTicks % 8 != 0) return@let
            val gx = ADCConverter.convertToG(gs.x)
            val gy = ADCConverter.convertToG(gs.y)
            val gz = ADCConverter.convertToG(gs.z)
            activity.appendLog(
                "重力 g x=${"%.4f".format(gx)} y=${"%.4f".format(gy)} z=${"%.4f".format(gz)} raw=(${gs.x},${gs.y},${gs.z})",
            )
        }

        // ecgTicks advances on every processed sample, whether or not gravity data came with it.
        activity.ecgTicks++
        if (activity.ecgTicks % 8 != 0) return
        val i = sample.leadI.firstOrNull() ?: 0.0
        val ii = sample.leadII.firstOrNull() ?: 0.0
        val iii = sample.leadIII.firstOrNull() ?: 0.0
        activity.appendLog(
            "BLE←解析 mode=${sample.mode} seq=${sample.sequence} " +
                "I0=${"%.3f".format(i)} II0=${"%.3f".format(ii)} III0=${"%.3f".format(iii)}",
        )
    }

    override fun onRawSample(sample: EcgRawSample) {
        activity.rawTicks++
        if (activity.rawTicks % 8 != 0) return
        val prev = activity.hexPreview(sample.rawPacket, 48)
        // The lead byte is uppercased with Locale.US and padded to two digits, so 10 prints as
        // 0x0A. The hex preview follows on its own indented line.
        activity.appendLog(
            "BLE←RAW seq=${sample.sequence} len=${sample.rawPacket.size} bat=${sample.voltageBattery} " +
                "lead=0x${
                    sample.leadStatusByte.toString(16).uppercase(Locale.US).padStart(2, '0')
                } " +
                "lost=${sample.packetLost} gap=${sample.gapWhenLost}",
        )
        activity.appendLog("  $prev")
    }

    override fun onRespiratoryRate(rate: Int) {
        // A non-positive rate returns before the counter moves. It therefore neither logs nor
        // counts toward the every-8th cadence.
        if (rate <= 0) return
        activity.respTicks++
        if (activity.respTicks % 8 != 0) return
        activity.appendLog("呼吸率 RR=$rate")
    }

    override fun onSosTriggered() {
        activity.appendLog("SOS triggered (hardware emergency bit)")
    }
}

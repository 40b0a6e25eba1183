/*
 * Logs ECG mode-sync diagnostics to Logcat, comparing the parser's mode and the confirmed filter
 * mode from ModeManager across samples, 0x0D sync results, session state and wave packets. Sample
 * and wave logs each have their own counter, capped at 40 until the matching reset method runs.
 * The other log methods are not throttled. The looksLikeResp check drives the warnings raised when
 * ECG is confirmed but the data looks like RESP.
 */
package app.ecg.modesync

import android.util.Log
import com.gartaria.live.ecg.bean.EcgPacketBean
import com.gartaria.live.ecg.ecgparser.EcgWaveType
import com.gartaria.live.ecg.sdkbridge.WhSdkBridge
import com.gartaria.live.utils.ModeManager
import kotlin.math.abs

/**
 * 模式同步诊断工具（仅 Logcat，默认每路前 40 条避免刷屏）。
 * 对照：日志里 parser/confirmed 与 ch、mapped 是否一致；looksLikeResp 与波形是否看起来像 RESP。
 */
object ModeSyncDiagnostics {
    private const val TAG = "ModeSyncDiag"
    private const val MAX_SAMPLE_LOG = 40
    private const val MAX_WAVE_LOG = 40

    /**
     * Counts logged samples since the last resetSampleSession. The counter sits in a singleton, so
     * it is shared by every caller in the process.
     */
    private var sampleCount = 0
    private var waveCount = 0

    fun resetSampleSession(reason: String) {
        sampleCount = 0
        Log.i(TAG, "reset_sample_session reason=$reason")
    }

    fun resetWaveSession(reason: String) {
        waveCount = 0
        Log.i(TAG, "reset_wave_session reason=$reason")
    }

    fun logConfirmed(reason: String, mode: EcgWaveType) {
        Log.i(TAG, "[$reason] applyConfirmed=$mode")
    }

    fun logSyncResult(reason: String, targetMode: EcgWaveType, success: Boolean, error: String? = null) {
        if (success) {
            Log.i(TAG, "[$reason] 0x0D success target=$targetMode confirmed=${ModeManager.getFilterMode()}")
        } else {
            Log.e(TAG, "[$reason] 0x0D fail target=$targetMode err=${error ?: "unknown"}")
        }
    }

    fun logSample(sampleMode: EcgWaveType, confirmedMode: EcgWaveType, seq: Int, i: Float, ii: Float, iii: Float) {
        // The cap is checked before the increment, so exactly 40 samples log per session: counts 0
        // to 39 pass, and the call that reaches 40 returns early.
        if (sampleCount >= MAX_SAMPLE_LOG) return
        sampleCount++
        val respLike = looksLikeResp(i, ii)
        Log.i(
            TAG,
            "sample#$sampleCount seq=$seq parser=$sampleMode confirmed=$confirmedMode respLike=$respLike " +
                "I0=$i II0=$ii III0=$iii",
        )
        // For example, I=1.2 and II=1.0 differ by 0.2, which is above 0.05, so an ECG-confirmed
        // sample is flagged.
        if (confirmedMode == EcgWaveType.ECG && respLike) {
            Log.w(TAG, "sample#$sampleCount MISMATCH confirmed=ECG but packet looks RESP (I≠II typical resp layout) seq=$seq")
        }
    }

    fun logDroppedSample(sampleMode: EcgWaveType, confirmedMode: EcgWaveType, seq: Int) {
        Log.w(TAG, "drop_sample seq=$seq parser=$sampleMode confirmed=$confirmedMode")
    }

    fun logSessionState(reason: String, extra: String = "") {
        // An empty extra adds nothing, and a non-empty one is preceded by a space.
        val suffix = if (extra.isEmpty()) "" else " $extra"
        Log.i(
            TAG,
            "[$reason] connected=${WhSdkBridge.isConnected()} " +
                "op=${ModeManager.getCurrentOperationMode()} display=${ModeManager.getEffectiveDisplayMode()} " +
                "confirmed=${ModeManager.getFilterMode()}$suffix",
        )
    }

    fun logRealtimeChannels(channelSize: Int, reason: String) {
        Log.i(TAG, "[$reason] realtime channelSize=$channelSize confirmed=${ModeManager.getFilterMode()}")
    }

    fun logWave(confirmedMode: EcgWaveType, channelSize: Int, mapped: Boolean, packet: EcgPacketBean) {
        if (waveCount >= MAX_WAVE_LOG) return
        waveCount++
        val first = packet.pointBeans.firstOrNull() ?: return
        val respLike = looksLikeResp(first.LEAD_I, first.LEAD_II)
        Log.i(
            TAG,
            "wave#$waveCount confirmed=$confirmedMode ch=$channelSize mapped=$mapped respLike=$respLike " +
                "I=${first.LEAD_I} II=${first.LEAD_II} III=${first.LEAD_III}",
        )
        // The warning needs all four conditions at once: ECG confirmed, more than one channel, a
        // RESP-like first point and no mapping.
        if (confirmedMode == EcgWaveType.ECG && channelSize > 1 && respLike && !mapped) {
            Log.w(
                TAG,
                "wave#$waveCount ECG三导未映射但波形像RESP(I与II差异大/形态) — 重点排查设备滤波未同步",
            )
        }
    }

    /** RESP 多为 I 与 II 相减类走势，两道电极数值差异明显；ECG 一般 I 与 II 同量级同相。 */
    private fun looksLikeResp(i: Float, ii: Float): Boolean {
        // Non-finite inputs are rejected explicitly. Without this, I=Infinity and II=0 would
        // exceed the threshold and count as RESP.
        if (i.isInfinite() || i.isNaN() || ii.isInfinite() || ii.isNaN()) return false
        // For example, 0.50 and 0.52 differ by 0.02, which is ECG-like, while 0.5 and 0.3 differ
        // by 0.2, which is RESP-like.
        return abs(i - ii) > 0.05f
    }
}

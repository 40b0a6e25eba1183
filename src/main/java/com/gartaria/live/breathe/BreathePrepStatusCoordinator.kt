/*
 * Polls the SDK bridge every 500 ms on the main looper and turns the respiratory apnea preparation
 * phase into one status line, or null, for the single shared listener. start keeps the application
 * context, cancels any running loop, ticks at once and then reschedules itself. stop cancels the
 * loop, drops the context and clears the text.
 */
package com.gartaria.live.breathe

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.gartaria.live.ecg.sdkbridge.WhSdkBridge
import com.gartaria.wh.sdk.filter.RespApneaPrepPhase
import com.gartaria.wh.sdk.filter.RespApneaPrepSnapshot
import com.whoyx.health.app.device.R

/**
 * 与 [RespApneaPrepPhase] 对齐的 UI 文案协调器：定时轮询呼吸准备阶段，并通过 [statusListener] 通知当前状态文案，
 * 避免每个页面单独轮询。
 *
 * 调用 [start] 开始轮询，调用 [stop] 停止。
 */
object BreathePrepStatusCoordinator {

    private const val TICK_MS = 500L
    private val handler = Handler(Looper.getMainLooper())
    private var tickRunnable: Runnable? = null

    private var appContext: Context? = null

    /** null 表示不展示文案；非 null 为一行简短状态 */
    var statusListener: ((String?) -> Unit)? = null

    /**
     * @param context 任意 Context，内部会 [Context.getApplicationContext]
     */
    fun start(context: Context) {
        appContext = context.applicationContext
        // Cancels an earlier loop, so calling start twice does not leave two loops posting.
        stopTickOnly()
        // The first update is shown immediately rather than after the first delay.
        tick()
        val r = Runnable {
            tick()
            // Reposts itself through the field, keeping the loop alive until stopTickOnly removes
            // it.
            handler.postDelayed(tickRunnable!!, TICK_MS)
        }
        tickRunnable = r
        handler.postDelayed(r, TICK_MS)
    }

    fun stop() {
        stopTickOnly()
        appContext = null
        // Sends null so a page still listening hides its status text after stopping.
        statusListener?.invoke(null)
    }

    private fun stopTickOnly() {
        tickRunnable?.let { handler.removeCallbacks(it) }
        tickRunnable = null
    }

    private fun tick() {
        val sdk = WhSdkBridge.instance
        // A disconnected device clears the text even before any context is set.
        if (!sdk.isConnected()) {
            statusListener?.invoke(null)
            return
        }
        // After stop the context is null, so a tick that is already queued does nothing.
        val ctx = appContext ?: return
        val snap = sdk.getRespSnapshot()
        // The phases listed here show no text; every other phase goes through formatSnapshot.
        when (snap.phase) {
            RespApneaPrepPhase.NOT_ACTIVE,
            RespApneaPrepPhase.READY,
            RespApneaPrepPhase.SUSPECTED_APNEA -> statusListener?.invoke(null)

            else -> statusListener?.invoke(formatSnapshot(ctx, snap))
        }
    }

    /**
     * Countdown phases become a string filled with the remaining seconds; any other phase gives an
     * empty but non-null line.
     */
    private fun formatSnapshot(context: Context, snap: RespApneaPrepSnapshot): String {
        return when (snap.phase) {
            RespApneaPrepPhase.SIGNAL_STABILIZING ->
                context.getString(
                    R.string.resp_wave_collecting_countdown,
                    snap.remainingSec,
                )

            RespApneaPrepPhase.CALIBRATING,
            RespApneaPrepPhase.BUILDING_BASELINE ->
                context.getString(
                    R.string.resp_breathe_calibrating_countdown,
                    snap.remainingSec,
                )

            else -> ""
        }
    }
}

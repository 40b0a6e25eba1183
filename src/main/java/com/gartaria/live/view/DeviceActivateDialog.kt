/*
 * Animates a device-activation progress bar in a DialogX bottom dialog, then reports success.
 * onBind resets the bar and text and posts a ProgressTask on the main-thread handler. The task
 * reposts itself every 50 ms until its counter passes the maximum; it then fills the bar, shows
 * the finished text, runs the callback and dismisses the dialog.
 */
package com.gartaria.live.view

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.kongzue.dialogx.interfaces.OnBindView
import com.kongzue.dialogx.dialogs.BottomDialog
import kotlin.jvm.internal.Ref

class DeviceActivateDialog(
    layoutId: Int,
    private val onOk: () -> Unit,
    private val dialog: BottomDialog
) : OnBindView<BottomDialog>(layoutId) {
    /**
     * Counter and progress live in Ref holders, so each rerun of this same instance sees the
     * values left by the previous tick.
     */
    private class ProgressTask(
        private val counter: Ref.IntRef,
        private val max: Long,
        private val progress: Ref.FloatRef,
        private val step: Float,
        private val bar: ProgressBar,
        private val handler: Handler,
        private val delay: Long,
        private val text: TextView,
        private val onOk: () -> Unit,
        private val dialog: BottomDialog,
    ) : Runnable {

        override fun run() {
            // With max 100 and step 1.0, counters 0 through 100 set the bar to 0 through 100 over
            // 101 ticks. Counter 101 takes the else branch about 5 seconds after the first post.
            if (counter.element <= max) {
                progress.element = counter.element * step
                bar.progress = progress.element.toInt()
                counter.element++
                handler.postDelayed(this, delay)
            } else {
                bar.progress = 100
                text.text = "设备激活成功"
                onOk()
                dialog.dismiss()
            }
        }
    }

    override fun onBind(baseDialog: BottomDialog?, v: View) {
        val tvProgressText = v.findViewById<TextView>(com.whoyx.health.app.device.R.id.tv_progress_text)
        val progressBar = v.findViewById<ProgressBar>(com.whoyx.health.app.device.R.id.progressBar)

// 初始进度（可选）
        progressBar.max = 100
        progressBar.progress = 0

// 设置说明文字
        tvProgressText.text = "设备初次使用正在激活中…"

// 模拟设备激活过程（例如 100 次循环）
        val handler = Handler(Looper.getMainLooper())
        val maxProgress = 100L
        var progress = 0f
        val incrementValue = 100f / maxProgress
        var currency = 0
        handler.post(ProgressTask(Ref.IntRef().apply { element = currency }, maxProgress, Ref.FloatRef().apply { element = progress }, incrementValue, progressBar, handler, 50L, tvProgressText, onOk, dialog))
    }
}

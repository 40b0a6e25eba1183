/*
 * Shows a bottom dialog whose progress bar fills over about five seconds on the main thread. When
 * it is full, the dialog sets a success message, runs onOk and dismisses itself. A Runnable that
 * reposts itself through one Handler drives each step.
 */
package com.gartaria.live.view

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import com.gartaria.live.R
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.OnBindView

class DeviceActivateBindView(
    layoutId: Int,
    private val onOk: () -> Unit,
    private val mdialog: BottomDialog
) :
    OnBindView<BottomDialog>(layoutId) {
    override fun onBind(dialog: BottomDialog?, v: View) {
        val progressText = v.findViewById<TextView>(R.id.tv_progress_text)
        val progressBar = v.findViewById<ProgressBar>(R.id.progressBar)
        progressBar.max = 100
        progressBar.progress = 0
        progressText.text ="设备初次使用正在激活中…"
        val maxProgress = 100
        val duration = 5  // 持续时间，5秒
        val handler = Handler(Looper.getMainLooper())
        var currentProgress = 0F
        var currentStep = 0
        val totalSteps = maxProgress.toLong()
        // With 100 steps and a maximum of 100, each step adds 1.0 progress. The delay per step is
        // 5000 / 100 = 50 ms.
        val progressPerStep = maxProgress.toFloat() / totalSteps
        val delayPerStep = (duration * 1000).toLong() / totalSteps
        handler.post(object : Runnable {
            override fun run() {
                // Steps 0 through 100 inclusive each set the bar, with step k at 50k ms. One more
                // delayed post reaches the else branch at about 5050 ms.
                if (currentStep <= totalSteps) {
                    currentProgress = currentStep * progressPerStep
                    progressBar.progress = currentProgress.toInt()
                    currentStep++
                    handler.postDelayed(this, delayPerStep)
                } else {
                    progressBar.progress = maxProgress
                    progressText.text = "设备激活成功"
                    onOk.invoke()
                    mdialog.dismiss()
                }
            }
        })

    }
}

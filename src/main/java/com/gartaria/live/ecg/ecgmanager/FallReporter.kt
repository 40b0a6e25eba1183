package com.gartaria.live.ecg.ecgmanager

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log
import com.gartaria.live.ui.BaseApplication
import com.gartaria.live.utils.ToastUtils
import com.whoyx.health.app.device.R

/**
 * Central port for "BLE reported a fall/tumble". Owns the post-fall UX (toast + vibration)
 * and delegates the HTTP submission to [TumbleReporter].
 */
object FallReporter {

    private fun vibrate(context: Context) {
        val vibrator = context.getSystemService(Vibrator::class.java) ?: return
        // VibrationEffect needs API 26. Older releases use the deprecated overload, and both
        // vibrate for 400 ms.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(400, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(400)
        }
    }

    /**
     * Called when a fall event is detected via BLE.
     * Fires the localized warning toast, vibrates for ~400ms, then starts a [TumbleReporter]
     * with the localized success message.
     */
    fun onFallDetected() {
        val app = BaseApplication.instance
        Log.i("BleFallReporter", "fall detected -> warn user + TumbleReporter.report()")
        val warnText = app.getString(R.string.fall_detected_warning)
        ToastUtils.showMessage(warnText)
        vibrate(app)
        // The toast and vibration happen on every call, even when TumbleReporter skips the report
        // because one is already running.
        TumbleReporter.report(app.getString(R.string.fall_report_success))
    }
}

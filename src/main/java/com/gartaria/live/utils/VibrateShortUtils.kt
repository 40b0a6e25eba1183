/*
 * Gives a single 200 ms vibration when the "vibrate" setting in HawkUtils is unset or "on",
 * choosing the vibrator API by SDK level.
 */
package com.gartaria.live.utils

import android.annotation.SuppressLint
import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.gartaria.live.utils.hawk.HawkUtils

object VibrateShortUtils {
    @SuppressLint("InlinedApi")
    fun vibrateShort(context: Context) {
        // Any other stored value, such as "off", disables vibration.
        if (TextUtils.isEmpty(HawkUtils.getString("vibrate")) ||
            HawkUtils.getString("vibrate") == "on"
        ) {
            /* 获取系统震动服务 */
            val mVibrator: Vibrator = if (android.os.Build.VERSION.SDK_INT >= 31) {
                // "vibrator_manager" is the value of Context.VIBRATOR_MANAGER_SERVICE, which is
                // available from API 31.
                val vibratorManager = context.getSystemService("vibrator_manager") as VibratorManager
                vibratorManager.defaultVibrator
            } else {
                ContextCompat.getSystemService(context, Vibrator::class.java) as Vibrator
            }
            // Devices without vibration hardware do nothing.
            if (mVibrator.hasVibrator()) {
                /* 震动毫秒数 */
                if (android.os.Build.VERSION.SDK_INT >= 26) {
                    // API 26 and above use a one-shot VibrationEffect at default amplitude, and
                    // older devices use the plain millisecond overload.
                    mVibrator.vibrate(
                        VibrationEffect.createOneShot(
                            200,
                            VibrationEffect.DEFAULT_AMPLITUDE
                        )
                    )
                } else {
                    mVibrator.vibrate(200)
                }
            }
        }
    }
}

/*
 * Turns integer status and data-source codes into display text. It reads string resources through
 * the supplied Context at call time, so the results follow that Context's current language. No
 * code makes either method throw; an unknown code falls back to a default label.
 */
package app.diet

import android.content.Context

import com.whoyx.health.app.device.R

object LabelResolver {

    /**
     * Codes 1, 2 and 3 give normal, below normal and above normal. Any other value, such as 0 or
     * -1, gets the useless-value text.
     */
    fun getStatusText(context: Context, type: Int): String {
        return when (type) {
            1 -> {
                context.getString(R.string.normal)
            }

            2 -> {
                context.getString(R.string.below_normal)
            }

            3 -> {
                context.getString(R.string.above_normal)
            }

            else -> {
                context.getString(R.string.useless)
            }
        }
    }

    /**
     * Codes 1 to 4 name device or report sources, and 5 to 7 name external health services. Every
     * other code, such as 0 or 8, is shown as manual input.
     */
    fun getDeviceTypeName(context: Context, type: Int): String {
        return when(type) {
            1 -> {
                context.getString(R.string.device_smart_watch)
            }
            2 -> {
                context.getString(R.string.device_smart_band)
            }
            3 -> {
                context.getString(R.string.device_home_monitor)
            }
            4 -> {
                context.getString(R.string.device_hospital_report)
            }
            5 -> {
                context.getString(R.string.service_huawei_health)
            }
            6 -> {
                context.getString(R.string.service_xiaomi_health)
            }
            7 -> {
                context.getString(R.string.service_apple_health)
            }
            else -> {
                context.getString(R.string.manual_input)
            }
        }
    }
}

/*
 * Maps a warning color key to a display color and a localized risk label. The key is trimmed and
 * lowercased, then compared with the color names of HealthTypes.WarningLevel RED, ORANGE, YELLOW
 * and BLUE.
 */
package com.gartaria.live.utils

import android.content.Context
import android.graphics.Color
import androidx.annotation.ColorInt
import com.whoyx.health.app.device.R

object RiskColorHelper {

    fun normalizeColorKey(raw: String?): String? {
        // " Red " becomes "red", while null or blank input becomes null, which matches no level.
        return raw?.trim()?.lowercase()?.takeIf { it.isNotEmpty() }
    }

    @ColorInt
    fun getRiskColor(colorKey: String?): Int? {
        val key = normalizeColorKey(colorKey)
        return when {
            // The comparison is exact against the normalized key, so a level matches only if its
            // color name is itself trimmed lowercase text. Unknown keys return null.
            key == HealthTypes.run { HealthTypes.WarningLevel.RED.getWarningColorName() } -> Color.parseColor("#EB5843")
            key == HealthTypes.run { HealthTypes.WarningLevel.ORANGE.getWarningColorName() } -> Color.parseColor("#F28911")
            key == HealthTypes.run { HealthTypes.WarningLevel.YELLOW.getWarningColorName() } -> Color.parseColor("#F0C041")
            key == HealthTypes.run { HealthTypes.WarningLevel.BLUE.getWarningColorName() } -> Color.parseColor("#87A9E8")
            else -> null
        }
    }

    fun getRiskText(context: Context, colorKey: String?): String? {
        val key = normalizeColorKey(colorKey)
        return when {
            key == HealthTypes.run { HealthTypes.WarningLevel.RED.getWarningColorName() } -> context.getString(R.string.red_risk)
            key == HealthTypes.run { HealthTypes.WarningLevel.ORANGE.getWarningColorName() } -> context.getString(R.string.orange_risk)
            key == HealthTypes.run { HealthTypes.WarningLevel.YELLOW.getWarningColorName() } -> context.getString(R.string.yellow_risk)
            key == HealthTypes.run { HealthTypes.WarningLevel.BLUE.getWarningColorName() } -> context.getString(R.string.blue_risk)
            // An unknown non-blank key is returned trimmed but in its original case, so " Purple "
            // gives "Purple"; null or blank gives null.
            !colorKey.isNullOrBlank() -> colorKey.trim()
            else -> null
        }
    }
}

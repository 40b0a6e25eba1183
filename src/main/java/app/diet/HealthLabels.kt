/*
 * Supplies health category labels, resolved once when the object is first loaded, and formats an
 * integer distance as a short decimal.
 */
package app.diet

import com.gartaria.live.ui.BaseApplication
import com.whoyx.health.app.device.R
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

object HealthLabels {
    val labels = arrayOf(
        BaseApplication.instance.getString(R.string.heart_rate),
        BaseApplication.instance.getString(R.string.blood_pressure),
        BaseApplication.instance.getString(R.string.blood_glucose),
        BaseApplication.instance.getString(R.string.blood_oxygen),
        BaseApplication.instance.getString(R.string.sleep),
        "运动",
    )

    fun formatDistance(distance: Int?): String {
        // Scale 3 divides by 1000, so 12345 becomes 12.345; null is treated as 0.
        val value = BigDecimal.valueOf((distance ?: 0).toLong(), 3)
        return DecimalFormat("0.##").apply {
            // FLOOR cuts off past two places, so 12.345 prints as 12.34 and 1000 prints as 1.
            roundingMode = RoundingMode.FLOOR
        }.format(value)
    }
}

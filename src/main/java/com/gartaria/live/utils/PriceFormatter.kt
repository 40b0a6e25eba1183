/*
 * Formats a price without trailing zeros: 12.0 gives "12", and 12.50 gives "12.5".
 */
package com.gartaria.live.utils

object PriceFormatter {

    fun formatPrice(price: Double): String {
        return if (price % 1 == 0.0) {
            String.format("%.0f", price)
        } else {
            price.toString().trimEnd('0').trimEnd('.')
        }
    }
}

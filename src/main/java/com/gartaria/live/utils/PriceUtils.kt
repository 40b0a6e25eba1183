/*
 * Formats a price, dropping a zero fraction: 5.0 gives "5", 2.50 gives "2.5".
 */
package com.gartaria.live.utils

object PriceUtils {
    fun formatPriceSimple(price: Double): String {
        return if (price % 1 == 0.0) {
            "%.0f".format(price)
        } else {
            price.toString().trimEnd('0').trimEnd('.')
        }
    }
}

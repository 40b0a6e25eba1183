/*
 * Formats a byte count as a one-decimal size in B, KB, MB or GB; zero or negative gives "0 B".
 */
package com.gartaria.live.ui.view.debug

import java.util.Locale

object ByteSizeFormatter {

    fun formatSize(bytes: Long): String {
        if (bytes <= 0) return "0 B"
        var v = bytes.toDouble()
        val units = arrayOf("B", "KB", "MB", "GB")
        var u = 0
        // GB is the cap, so larger values stay in GB; 1536 bytes gives "1.5 KB".
        while (v >= 1024.0 && u < units.lastIndex) {
            v /= 1024.0
            u++
        }
        return String.format(Locale.getDefault(), "%.1f %s", v, units[u])
    }
}

/*
 * Helpers that classify request failures and choose a non-blank error message.
 */
package com.gartaria.live.ecg.ecgmanager

internal object ErrorUtils {
    fun isNetworkError(
        code: Int,
        message: String?,
    ): Boolean {
        val msg = (message ?: "").lowercase()
        // Codes at or below 0, or at 500 and above, always count. Otherwise a keyword in the
        // lowercased message decides; for example, 404 with "Connection reset" matches "connect".
        return (code <= 0 || code >= 500) ||
            (
                msg.contains("network") ||
                    msg.contains("timeout") ||
                    msg.contains("timed out") ||
                    msg.contains("connect") ||
                    msg.contains("unreachable") ||
                    msg.contains("socket") ||
                    msg.contains("网络")
            )
    }

    fun trimOrFallback(
        message: String?,
        fallback: String,
    ): String {
        // A null, empty or whitespace-only message gives the fallback, while "  ok " gives "ok".
        return message?.trim().orEmpty().ifEmpty { fallback }
    }

}

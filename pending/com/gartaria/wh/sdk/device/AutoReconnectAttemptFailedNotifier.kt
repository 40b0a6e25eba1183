/*
 * Holds one failed auto-reconnect attempt and passes attempt, maxAttempts and error to
 * connectionListener when invoked, or does nothing if that listener is null.
 */
package com.gartaria.wh.sdk.device

import com.gartaria.wh.sdk.error.SdkError

internal class AutoReconnectAttemptFailedNotifier(
    private val d: EcgDevice,
    private val attempt: Int,
    private val maxAttempts: Int,
    private val error: SdkError,
) : () -> Unit {
    override fun invoke() {
        // The listener is read when this runs, not when the object is built, so a listener set or
        // cleared in between decides whether the report is delivered.
        d.connectionListener?.onAutoReconnectAttemptFailed(attempt, maxAttempts, error)
    }
}

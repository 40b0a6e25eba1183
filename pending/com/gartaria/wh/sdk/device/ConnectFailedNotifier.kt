/*
 * Passes a connect failure's SdkError to connectionListener when run, and is skipped if no
 * listener is set.
 */
package com.gartaria.wh.sdk.device

import com.gartaria.wh.sdk.error.SdkError

internal class ConnectFailedNotifier(
    private val d: EcgDevice,
    private val error: SdkError,
) : () -> Unit {
    override fun invoke() {
        d.connectionListener?.onConnectFailed(error)
    }
}

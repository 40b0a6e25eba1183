/*
 * Hands the stored sn string to a CommandCallback<String> through onSuccess.
 */
package com.gartaria.wh.sdk.device

import com.gartaria.wh.sdk.listener.CommandCallback

internal class SnCallback(
    private val cb: CommandCallback<String>,
    private val sn: String,
) : () -> Unit {
    override fun invoke() {
        cb.onSuccess(sn)
    }
}

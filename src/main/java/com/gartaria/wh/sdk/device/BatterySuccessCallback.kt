/*
 * Passes the stored display value to the CommandCallback<Int> through onSuccess when invoked.
 */
package com.gartaria.wh.sdk.device

import com.gartaria.wh.sdk.listener.CommandCallback

internal class BatterySuccessCallback(
    private val cb: CommandCallback<Int>,
    private val display: Int,
) : () -> Unit {
    override fun invoke() {
        cb.onSuccess(display)
    }
}

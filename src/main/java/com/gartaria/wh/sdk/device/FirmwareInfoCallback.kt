/*
 * Delivers the stored FirmwareVersionInfo to its CommandCallback through onSuccess when invoked.
 */
package com.gartaria.wh.sdk.device

import com.gartaria.wh.sdk.listener.CommandCallback

internal class FirmwareInfoCallback(
    private val cb: CommandCallback<FirmwareVersionInfo>,
    private val info: FirmwareVersionInfo,
) : () -> Unit {
    override fun invoke() {
        cb.onSuccess(info)
    }
}

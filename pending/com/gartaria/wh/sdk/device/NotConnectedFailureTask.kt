/*
 * A no-argument task that, when run, fails the given command callback with a characteristic-read
 * error stating the device is not connected.
 */
package com.gartaria.wh.sdk.device

import com.gartaria.wh.sdk.error.SdkError
import com.gartaria.wh.sdk.error.SdkErrorCode
import com.gartaria.wh.sdk.listener.CommandCallback

internal class NotConnectedFailureTask(
    private val callback: CommandCallback,
) : Function0<Unit> {
    override fun invoke() {
        callback.onFailure(SdkError(SdkErrorCode.CHARACTERISTIC_READ_FAILED, "Device not connected"))
    }
}

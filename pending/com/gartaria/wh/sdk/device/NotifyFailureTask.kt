/*
 * A no-argument task that, when run, passes its stored error to the command callback's failure
 * handler.
 */
package com.gartaria.wh.sdk.device

import com.gartaria.wh.sdk.error.SdkError
import com.gartaria.wh.sdk.listener.CommandCallback

internal class NotifyFailureTask(
    private val callback: CommandCallback,
    private val error: SdkError,
) : Function0<Unit> {
    override fun invoke() {
        callback.onFailure(error)
    }
}

/*
 * Binds a CommandCallback to one SdkError, and invoking this function delivers that error through
 * onFailure.
 */
package com.gartaria.wh.sdk.device

import com.gartaria.wh.sdk.error.SdkError
import com.gartaria.wh.sdk.listener.CommandCallback

internal class CommandErrorNotifier(
    private val callback: CommandCallback,
    private val error: SdkError,
) : () -> Unit {
    override operator fun invoke() = callback.onFailure(error)
}

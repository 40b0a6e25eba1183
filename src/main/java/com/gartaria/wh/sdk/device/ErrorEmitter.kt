/*
 * Binds a failure handler to one SdkError, so invoking this no-argument function calls the handler
 * with that error.
 */
package com.gartaria.wh.sdk.device

import com.gartaria.wh.sdk.error.SdkError

internal class ErrorEmitter(
    private val onFailure: (SdkError) -> Unit,
    private val error: SdkError,
) : () -> Unit {
    override operator fun invoke() = onFailure(error)
}

/*
 * Wraps a (Boolean, Long) callback and passes each success flag and value to it unchanged.
 */
package com.gartaria.wh.sdk.device

internal class ResultForwarder(
    private val onResult: (Boolean, Long) -> Unit
) : (Boolean, Long) -> Unit {
    override operator fun invoke(success: Boolean, value: Long) = onResult(success, value)
}

/*
 * Invoking calls onResult with false and 0L, a fixed outcome that carries no value.
 */
package com.gartaria.wh.sdk.device

internal class NoResultInvoker(
    private val onResult: (Boolean, Long) -> Unit
) : () -> Unit {
    override operator fun invoke() = onResult(false, 0L)
}

package com.gartaria.live.view

/**
 * Shared no-op function, usable wherever a zero-argument callback is required.
 */
internal object EmptyActionA : () -> Unit {
    override fun invoke() = Unit
}

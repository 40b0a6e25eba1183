package com.gartaria.live.view

/**
 * Singleton zero-argument function whose invocation does nothing and returns Unit.
 */
internal object EmptyActionB : () -> Unit {
    override fun invoke() = Unit
}

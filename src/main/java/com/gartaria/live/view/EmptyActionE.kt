package com.gartaria.live.view

/**
 * An empty zero-argument action, shared as one singleton instance.
 */
internal object EmptyActionE : () -> Unit {
    override fun invoke() = Unit
}

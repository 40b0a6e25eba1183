package com.gartaria.live.view

/**
 * Stateless no-op action; invoking it has no effect at all.
 */
internal object EmptyActionD : () -> Unit {
    override fun invoke() = Unit
}

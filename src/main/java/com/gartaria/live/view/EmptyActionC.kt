package com.gartaria.live.view

/**
 * A do-nothing callback object, passable where a () -> Unit is expected.
 */
internal object EmptyActionC : () -> Unit {
    override fun invoke() = Unit
}

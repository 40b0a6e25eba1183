/*
 * Stateless singleton no-argument function; calling it has no effect whatsoever.
 */
package com.gartaria.live.view

internal object NoOpActionF : () -> Unit {
    override fun invoke() { }
}

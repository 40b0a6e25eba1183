/*
 * Stateless singleton no-argument function; calling it has no effect whatsoever.
 */
package com.gartaria.live.view

internal object NoOpActionE : () -> Unit {
    override fun invoke() { }
}

/*
 * Stateless singleton no-argument function; calling it has no effect whatsoever.
 */
package com.gartaria.live.view

internal object NoOpCallback : () -> Unit {
    override fun invoke() {

    }
}

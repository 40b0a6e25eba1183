/*
 * No-argument action that does nothing, for use where a () -> Unit callback is required.
 */
package com.gartaria.live.ui.view.device

internal object NoOpUnitAction : () -> Unit {
    override fun invoke() {
    }
}

/*
 * Callback that does nothing when invoked, passed where an action is required but none is wanted.
 */
package com.gartaria.live.utils

object NoopAction : () -> Unit {
    override fun invoke() {
        // no-op
    }
}

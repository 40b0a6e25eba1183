/*
 * A shared no-argument callback whose invocation does nothing at all.
 */
package com.gartaria.live.view

internal object DialogUtilShowMotionActionDialog2 : () -> Unit {
    override fun invoke() {}
}

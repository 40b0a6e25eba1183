/*
 * A shared no-argument callback that does nothing when it is invoked.
 */
package com.gartaria.live.view

internal object DialogUtilShowMotionNumberSelectDialog2 : () -> Unit {
    override fun invoke() {
    }
}

/*
 * Callback that finishes every activity registered in AppUtils when invoked.
 */
package com.gartaria.live.utils

object ExitAppAction : () -> Unit {
    override fun invoke() {
        AppUtils.finishAllActivities()
    }
}

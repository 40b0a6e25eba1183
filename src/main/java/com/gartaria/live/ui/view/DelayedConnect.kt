/*
 * Posts a single delayed call to the fragment's startConnect on the main looper, and returns
 * whether the post was queued.
 */
package com.gartaria.live.ui.view

import android.os.Handler
import android.os.Looper

internal class DelayedConnect(
    private val delayTime: Long,
    private val fragment: DeviceFragment,
    private val deviceAddress: String,
    private val deviceName: String
) : () -> Boolean {
    override fun invoke(): Boolean {
        return Handler(Looper.getMainLooper()).postDelayed(
            { fragment.startConnect(deviceAddress, deviceName) },
            delayTime
        )
    }
}

/*
 * Holds a possibly null serial and starts sync for it each time it is invoked.
 */
package com.gartaria.live.ecg.ecgmanager

internal class StartSyncForSnAction(private val sn: String?) : () -> Unit {

    override fun invoke() {
        EcgManager.startSyncForSn(sn)
    }
}

/*
 * Upload-failure callback that pauses the EcgManager session.
 */
package com.gartaria.live.ecg.ecgmanager

internal object SessionPauser : () -> Unit {

    override fun invoke() {
        EcgManager.pauseSession()
    }
}

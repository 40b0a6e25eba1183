/*
 * Stateless action that calls EcgManager.restartSync, handed to DialogUtil by OfflineSyncListener.
 */
package com.gartaria.live.ecg.ecgmanager

internal object RestartSyncAction : () -> Unit {

    override fun invoke() {
        EcgManager.restartSync()
    }
}

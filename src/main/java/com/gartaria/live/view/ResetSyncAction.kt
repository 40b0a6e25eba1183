package com.gartaria.live.view

import com.gartaria.live.ecg.ecgmanager.EcgManager

/**
 * Clears the sync-dialog state held in DialogUtil, then tells EcgManager the sync dialog has
 * closed.
 */
internal object ResetSyncAction : () -> Unit {
    override fun invoke() {
        with(DialogUtil) {
            setSyncDialog(null)
            setSelectDialogShown(false)
        }
        EcgManager.onSyncDialogClosed()
    }
}

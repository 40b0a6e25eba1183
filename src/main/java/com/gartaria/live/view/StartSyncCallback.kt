package com.gartaria.live.view

import com.gartaria.live.ecg.offline.OfflineSyncPanel

internal class StartSyncCallback(
    private val pendingTotalPackets: Int,
    private val onStartSync: () -> Unit,
) : (Int) -> Unit {
    override fun invoke(totalPackets: Int) {
        // Fall back to the pending count when no positive total is given
        val resolvedTotalPackets = if (totalPackets <= 0) pendingTotalPackets else totalPackets
        // The panel is started expanded before sync resumes and before onStartSync runs.
        OfflineSyncPanel.start(resolvedTotalPackets, expanded = true)
        DialogUtil.resumeOfflineSync()
        onStartSync()
    }
}

package com.gartaria.wh.sdk.demo

import com.gartaria.wh.sdk.WHSdkConfig

object EightSecondSlotConfigUpdater : (WHSdkConfig) -> WHSdkConfig {
    override fun invoke(config: WHSdkConfig): WHSdkConfig {
        // Sets offlineBatchSyncRequestTimeoutMs to 8000 ms, or eight seconds; nothing else changes.
        return config.copy(offlineBatchSyncRequestTimeoutMs = 8000)
    }
}

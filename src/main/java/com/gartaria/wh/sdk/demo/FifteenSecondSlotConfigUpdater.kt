package com.gartaria.wh.sdk.demo

import com.gartaria.wh.sdk.WHSdkConfig

object FifteenSecondSlotConfigUpdater : (WHSdkConfig) -> WHSdkConfig {
    override fun invoke(config: WHSdkConfig): WHSdkConfig {
        // Sets offlineBatchSyncRequestTimeoutMs to 15000 ms; other config fields keep their values.
        return config.copy(offlineBatchSyncRequestTimeoutMs = 15000)
    }
}

package com.gartaria.wh.sdk.demo

import com.gartaria.wh.sdk.WHSdkConfig

object FifteenSecondSlotConfigUpdater : (WHSdkConfig) -> WHSdkConfig {
    override fun invoke(config: WHSdkConfig): WHSdkConfig {
        // Sets offlineSyncSlotTimeoutMs to 15000 ms; other config fields keep their values.
        return config.copy(offlineSyncSlotTimeoutMs = 15000)
    }
}

package com.gartaria.wh.sdk.demo

import com.gartaria.wh.sdk.WHSdkConfig

object SixtyFourSecondSlotConfigUpdater : (WHSdkConfig) -> WHSdkConfig {
    override fun invoke(config: WHSdkConfig): WHSdkConfig {
        // Sets offlineBatchSyncRequestTimeoutMs to 64000 ms; the other fields are unchanged.
        return config.copy(offlineBatchSyncRequestTimeoutMs = 64000)
    }
}

package com.gartaria.wh.sdk.demo

import com.gartaria.wh.sdk.WHSdkConfig

object SixtyFourSecondSlotConfigUpdater : (WHSdkConfig) -> WHSdkConfig {
    override fun invoke(config: WHSdkConfig): WHSdkConfig {
        // Only connectTimeoutMs changes, to 0; all other fields are copied unchanged.
        return config.copy(connectTimeoutMs = 0)
    }
}

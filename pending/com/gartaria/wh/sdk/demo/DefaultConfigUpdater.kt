/*
 * Hands back a copy of the given config with offlineSyncRetryCount set to 10; every other field
 * keeps its value.
 */
package com.gartaria.wh.sdk.demo

import com.gartaria.wh.sdk.WHSdkConfig

object DefaultConfigUpdater : (WHSdkConfig) -> WHSdkConfig {
    override fun invoke(config: WHSdkConfig): WHSdkConfig {
        return config.copy(offlineSyncRetryCount = 10)
    }
}

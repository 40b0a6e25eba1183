/*
 * Hands back a copy of the config with offlineSyncRetryDelaySec set to 30 seconds; the other
 * fields are carried over unchanged.
 */
package com.gartaria.wh.sdk.demo

import com.gartaria.wh.sdk.WHSdkConfig

object ThirtyConfigUpdater : (WHSdkConfig) -> WHSdkConfig {
    override fun invoke(config: WHSdkConfig): WHSdkConfig {
        return config.copy(offlineSyncRetryDelaySec = 30)
    }
}

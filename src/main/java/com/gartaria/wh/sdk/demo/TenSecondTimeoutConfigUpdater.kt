/*
 * Sets offlineGlobalIdQueryTimeoutMs to 10000 ms, or ten seconds, on a copy of the config; nothing
 * else changes.
 */
package com.gartaria.wh.sdk.demo

import com.gartaria.wh.sdk.WHSdkConfig

object TenSecondTimeoutConfigUpdater : (WHSdkConfig) -> WHSdkConfig {
    override fun invoke(config: WHSdkConfig): WHSdkConfig {
        return config.copy(offlineGlobalIdQueryTimeoutMs = 10000)
    }
}

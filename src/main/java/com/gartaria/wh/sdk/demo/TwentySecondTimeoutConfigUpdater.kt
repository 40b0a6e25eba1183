/*
 * Sets offlineGlobalIdQueryTimeoutMs to 20000 ms, or twenty seconds, on a copy of the config;
 * nothing else changes.
 */
package com.gartaria.wh.sdk.demo

import com.gartaria.wh.sdk.WHSdkConfig

object TwentySecondTimeoutConfigUpdater : (WHSdkConfig) -> WHSdkConfig {
    override fun invoke(config: WHSdkConfig): WHSdkConfig {
        return config.copy(offlineGlobalIdQueryTimeoutMs = 20000)
    }
}

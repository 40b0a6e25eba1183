/*
 * Sets scanSessionTimeoutMs to 8000 ms, or eight seconds, on a copy of the config; nothing else
 * changes.
 */
package com.gartaria.wh.sdk.demo

import com.gartaria.wh.sdk.WHSdkConfig

object EightSecondTimeoutConfigUpdater : (WHSdkConfig) -> WHSdkConfig {
    override fun invoke(config: WHSdkConfig): WHSdkConfig {
        return config.copy(scanSessionTimeoutMs = 8000)
    }
}

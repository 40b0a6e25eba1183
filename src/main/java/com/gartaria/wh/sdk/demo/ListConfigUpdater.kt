/*
 * Replaces scanNamePrefixes with the list passed at construction, on a copy of the config; the
 * other fields are unchanged.
 */
package com.gartaria.wh.sdk.demo

import com.gartaria.wh.sdk.WHSdkConfig

class ListConfigUpdater(val list: List<String>) : (WHSdkConfig) -> WHSdkConfig {
    override fun invoke(config: WHSdkConfig): WHSdkConfig {
        return config.copy(scanNamePrefixes = list)
    }
}

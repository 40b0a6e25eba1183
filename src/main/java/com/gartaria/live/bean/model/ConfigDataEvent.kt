/*
 * Immutable data class holding three integer config values, compared by value.
 */
package com.gartaria.live.bean.model

data class ConfigDataEvent(
    val powerOffTimeout: Int,
    val warningValue: Int,
    val ledState: Int
)

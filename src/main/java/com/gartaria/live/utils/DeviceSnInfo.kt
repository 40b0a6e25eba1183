/*
 * Immutable pair of a name and an sn string, compared by value.
 */
package com.gartaria.live.utils

data class DeviceSnInfo(
    val name: String,
    val sn: String
)

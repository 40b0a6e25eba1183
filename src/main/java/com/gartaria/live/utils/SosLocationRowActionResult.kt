/*
 * Carries a location row's switch state and whether a denial was reported.
 */
package com.gartaria.live.utils

data class SosLocationRowActionResult(
    private val switchOn: Boolean,
    val denied: Boolean = false
)

package com.gartaria.wh.sdk.data

/**
 * Gravity acceleration data frame, containing multiple sub-samples.
 *
 * @param samples List of gravity sub-samples.
 */
data class GravityFrame(val samples: List<GravitySample>) {
    /**
     * Single gravity sampling point.
     *
     * @param x Raw X-axis gravity acceleration value.
     * @param y Raw Y-axis gravity acceleration value.
     * @param z Raw Z-axis gravity acceleration value.
     */
    data class GravitySample(
        val x: Int, val y: Int, val z: Int
    )
}

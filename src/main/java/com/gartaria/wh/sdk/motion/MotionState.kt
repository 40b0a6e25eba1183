/*
 * Possible motion classifications; UNKNOWN is returned for empty input.
 */
package com.gartaria.wh.sdk.motion

enum class MotionState {
    STATIONARY,
    SLOW_WALK,
    FAST_WALK,
    UNKNOWN
}

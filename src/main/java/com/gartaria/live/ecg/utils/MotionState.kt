package com.gartaria.live.ecg.utils

/**
 * UNKNOWN comes only from empty input and is never stored as the last state.
 */
enum class MotionState {
    STATIONARY,  // 정지 상태
    SLOW_WALK,   // 서행 (천천히 걷기)
    FAST_WALK,   // 빠르게 걷기
    UNKNOWN      // 판단할 수 없는 상태
}

package app.diagnostic

/**
 * 检查状态
 */
enum class HomeStatus {
    /**
     * Same values as CheckStatus, but a separate type; not interchangeable.
     */
    CHECKING,  // 检查中
    PASSED,    // 通过
    FAILED     // 失败
}

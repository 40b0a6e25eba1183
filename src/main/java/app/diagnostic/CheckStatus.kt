package app.diagnostic

/**
 * 检查状态
 */
enum class CheckStatus {
    /**
     * Default status of new CheckItem and ModeItem entries until checked.
     */
    CHECKING,  // 检查中
    PASSED,    // 通过
    FAILED     // 失败
}

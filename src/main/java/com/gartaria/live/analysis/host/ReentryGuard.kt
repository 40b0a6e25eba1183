package com.gartaria.live.analysis.host

/**
 * 重入防护 flag。
 * 外部用法：`guard.suspend()` 暂停刷新 / `guard.resume()` 恢复；`guard.isEnabled` 判断当前是否允许刷新。
 */
class ReentryGuard {
    /**
     * A single flag, so calls do not nest: one resume undoes any number of suspends.
     */
    private var suspended = false

    fun suspend() { suspended = true }

    fun resume() { suspended = false }

    val isEnabled: Boolean get() = !suspended
}

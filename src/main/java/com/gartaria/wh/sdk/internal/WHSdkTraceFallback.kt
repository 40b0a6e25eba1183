package com.gartaria.wh.sdk.internal

import com.gartaria.wh.sdk.log.DefaultSdkLogger

/**
 * 极小兜底日志入口，避免 internal 代码到处直接调用 Android Log。
 *
 * 说明：
 * - 当 [com.gartaria.wh.sdk.WHSdk] 已初始化时，应优先走 [com.gartaria.wh.sdk.log.WhSdkTrace]（会走已配置的 logger）。
 * - 该类用于：未初始化/早期启动阶段的最小日志输出，或少数“不能依赖初始化状态”的路径。
 */
internal object WHSdkTraceFallback {
    /**
     * Always enabled and independent of the WHSdk logger, so warnings appear even before init.
     */
    private val logger = DefaultSdkLogger(enable = true)

    fun w(tag: String, message: String) {
        logger.w(tag, message)
    }
}

/*
 * Routes internal log calls to the SdkLogger that WHSdk currently reports, fetched on every call
 * so a replaced logger is used from the next call on.
 */
package com.gartaria.wh.sdk.log

import com.gartaria.wh.sdk.WHSdk

/**
 * SDK 内部日志入口：使用 [WHSdk] 当前生效的 [SdkLogger]。
 *
 * 默认 tag 前缀为 `WHSdk`，默认实现输出形如 `WHSdk/EcgSdk`、`WHSdk/BleGatt`。
 */
internal object WhSdkTrace {
    /** 日志 tag 前缀；各组件使用 `PREFIX/Component`。 */
    const val PREFIX = "WHSdk"

    @JvmStatic
    fun d(sub: String, msg: String) {
        WHSdk.activeLoggerForTrace().d(sub, msg)
    }

    @JvmStatic
    fun v(sub: String, msg: String) {
        WHSdk.activeLoggerForTrace().v(sub, msg)
    }

    @JvmStatic
    fun i(sub: String, msg: String) {
        WHSdk.activeLoggerForTrace().i(sub, msg)
    }

    /**
     * Only w and e accept a throwable; the other levels pass none.
     */
    @JvmStatic
    fun w(sub: String, msg: String, e: Throwable? = null) {
        WHSdk.activeLoggerForTrace().w(sub, msg, e)
    }

    @JvmStatic
    fun e(sub: String, msg: String, e: Throwable? = null) {
        WHSdk.activeLoggerForTrace().e(sub, msg, e)
    }
}

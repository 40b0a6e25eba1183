/*
 * Forwards each level to android.util.Log under a prefixed tag, skips output when disabled, and
 * swallows any exception the Log call throws.
 */
package com.gartaria.wh.sdk.log

import android.util.Log

/** 默认实现：将日志转发给 [android.util.Log]。 */
internal class DefaultSdkLogger(private val enable: Boolean = true) : SdkLogger {
    /**
     * For the tag "BleGatt" this yields "WHSdk/BleGatt".
     */
    private fun tagWithPrefix(tag: String): String = "${WhSdkTrace.PREFIX}/$tag"

    override fun d(tag: String, msg: String, e: Throwable?) {
        // The enable flag is fixed at construction, so a disabled instance never logs at any
        // level.
        if (!enable) return
        // Any failure from Log is discarded and never reaches the caller.
        runCatching { Log.d(tagWithPrefix(tag), msg, e) }
    }

    override fun e(tag: String, msg: String, e: Throwable?) {
        if (!enable) return
        runCatching { Log.e(tagWithPrefix(tag), msg, e) }
    }

    override fun i(tag: String, msg: String, e: Throwable?) {
        if (!enable) return
        runCatching { Log.i(tagWithPrefix(tag), msg, e) }
    }

    override fun v(tag: String, msg: String, e: Throwable?) {
        if (!enable) return
        runCatching { Log.v(tagWithPrefix(tag), msg, e) }
    }

    override fun w(tag: String, msg: String, e: Throwable?) {
        if (!enable) return
        runCatching { Log.w(tagWithPrefix(tag), msg, e) }
    }
}

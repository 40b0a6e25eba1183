/*
 * Defines the five-level logging contract an integrator can supply; each throwable defaults to
 * null.
 */
package com.gartaria.wh.sdk.log

/**
 * 可替换日志接口：由集成方提供实现。
 */
interface SdkLogger {
    fun v(tag: String, msg: String, e: Throwable? = null)
    fun d(tag: String, msg: String, e: Throwable? = null)
    fun i(tag: String, msg: String, e: Throwable? = null)
    fun w(tag: String, msg: String, e: Throwable? = null)
    fun e(tag: String, msg: String, e: Throwable? = null)
}

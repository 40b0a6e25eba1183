/*
 * Both logging methods have empty bodies, so every message is discarded.
 */
package com.gartaria.live.utils

object LogUtils {
    private val TAG = "wth"

    // 不输出日志
    fun logDebug(msg: Any?){
    }

    // 不输出日志
    fun logError(msg:Any?){
    }
}

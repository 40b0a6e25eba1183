/*
 * Wraps Android Log under one tag and prefixes each message with the current thread's name. Debug
 * lines and hex dumps appear only while isDebugEnabled is true, and it starts false.
 */
package com.gartaria.live.ecg.snyc

import android.util.Log

/**
 * 同步日志工具类
 * 提供统一的日志输出和十六进制数据打印功能
 */
object SyncLogger {
    
    private const val TAG = "HistorySync"
    private var isDebugEnabled = false
    
    /**
     * 调试日志
     */
    fun d(message: String) {
        if (isDebugEnabled) {
            Log.d(TAG, "[${Thread.currentThread().name}] $message")
        }
    }
    
    /**
     * 信息日志
     */
    fun i(message: String) {
        Log.i(TAG, "[${Thread.currentThread().name}] $message")
    }
    
    /**
     * 警告日志
     */
    fun w(message: String) {
        Log.w(TAG, "[${Thread.currentThread().name}] $message")
    }
    
    /**
     * 错误日志
     */
    fun e(message: String, throwable: Throwable? = null) {
        Log.e(TAG, "[${Thread.currentThread().name}] $message", throwable)
    }
    
    /**
     * 十六进制数据打印
     */
    fun hexDump(prefix: String, data: ByteArray) {
        if (isDebugEnabled) {
            // Each byte is masked to unsigned before formatting, so -1 prints as 0xFF and 16 as
            // 0x10.
            val hexString = data.joinToString(" ") { "0x%02X".format(it.toInt() and 0xFF) }
            d("$prefix 长度=${data.size}, 数据: $hexString")
        }
    }
}

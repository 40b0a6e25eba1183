package com.gartaria.live.bean.model

import java.io.Serializable

/**
 * timestamp defaults to when the object is built, not when it is sent.
 */
data class TrackModel (
    val id: Long = 0L,

    // 核心 4 要素
    var module: String = "",      // 模块名
    var op: String = "",          // 操作/事件名
    var etc: String? = null,

    // 软件信息
    var app: String = "",         // 应用信息
    var nativeVersion: String = "",        // Native 版本
    var os: String = "Android",   // 终端系统
    var systemVersion: String = "", // 终端详细系统版本
    var network: String = "unknown", // 联网情况

    // 硬件环境与性能
    var useProxy: Boolean = false,       // 是否使用代理
    var memory: String = "",      // 内存占用 (RAM)

    var hasNFC: Boolean = false,

    // 统一记录事件发生时间
    var timestamp: Long = System.currentTimeMillis()
) : Serializable{
    /**
     * Overrides the generated string so logs show only id, op and module, leaving out etc and
     * device details.
     */
    override fun toString(): String {
        return "TrackEvent(id=$id, op='$op', module='$module')"
    }
}

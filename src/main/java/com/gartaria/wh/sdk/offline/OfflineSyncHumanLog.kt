/*
 * Writes human-readable offline-sync milestones to Logcat at info level under one tag. progress,
 * batchReady and tailDiscard format their numbers and route through step, which adds the shared
 * prefix. progress also writes a second dashed line through stepDash.
 */
package com.gartaria.wh.sdk.offline

import android.util.Log
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 离线补偿同步关键节点透传（Logcat，TAG = HistoryDataSync，I 级）。
 *
 * ## 过滤
 * `adb logcat -s HistoryDataSync:I`
 *
 * ## 字段格式
 * - 步骤：`离线同步：<描述>`
 * - 进度：`离线同步 - 进度: NN.N%`
 * - 包回调：`离线同步：收到数据包，Index=n, received/total, Progress=P%`
 * - 满批：`离线同步：满批回调，点数=N，startTime=yyyy-MM-dd HH:mm:ss.SSS，endTime=…，seq=[min,max]`
 * - 尾批丢弃：`离线同步：尾批不足N点，已丢弃 M 点，seq=[min,max]`
 */
public object OfflineSyncHumanLog {
    public const val TAG: String = "HistoryDataSync"

    /** 步骤 / 节点：`离线同步：正文…` */
    public fun step(message: String) {
        Log.i(TAG, "离线同步：$message")
    }

    /** 进度条：`离线同步 - 进度: NN.N%` */
    public fun stepDash(message: String) {
        Log.i(TAG, "离线同步 - $message")
    }

    public fun progress(index: Int, received: Int, total: Int, fraction: Float) {
        // fraction is scaled by 100, so 0.4567 is printed as "45.7".
        val pct = fraction * 100f
        step("收到数据包，Index=$index, $received/$total, Progress=${formatPercent(pct)}%")
        stepDash("进度: ${formatPercent(pct)}%")
    }

    public fun batchReady(count: Int, startTimeMs: Long, endTimeMs: Long, minSeq: Int, maxSeq: Int) {
        step(
            "满批回调，点数=$count，startTime=${formatTime(startTimeMs)}，endTime=${formatTime(endTimeMs)}，seq=[$minSeq,$maxSeq]",
        )
    }

    public fun tailDiscard(discardedPoints: Int, needPoints: Int, startSeq: Int, endSeq: Int) {
        step("尾批不足${needPoints}点，已丢弃 $discardedPoints 点，seq=[$startSeq,$endSeq]")
    }

    private fun formatPercent(pct: Float): String =
        String.format(Locale.US, "%.1f", pct)

    private fun formatTime(ms: Long): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(Date(ms))
}

/*
 * Turns offline catch-up packet counts into localized duration and progress text. Packet counts go
 * to OfflineSyncAcquisitionEstimate to get milliseconds. formatApproxDuration then rounds the
 * milliseconds to hours and minutes, and formatDataDuration or formatEstimateParen wrap that text
 * in an outer string resource. Every formatter needs a Context only to resolve string resources,
 * and nothing is stored between calls.
 */
package com.gartaria.live.ecg.offline

import android.content.Context
import com.gartaria.wh.sdk.offline.OfflineSyncAcquisitionEstimate
import com.whoyx.health.app.device.R
import java.util.concurrent.TimeUnit

/**
 * 离线追补耗时预估展示（复用 [OfflineSyncAcquisitionEstimate]）。
 */
object SyncEstimateFormatter {

    fun estimateMs(packetCount: Int): Long = OfflineSyncAcquisitionEstimate.estimateAcquisitionMs(packetCount)

    /**
     * Same result as estimateMs, named for counts of packets still pending.
     */
    fun estimatePendingMs(pendingPackets: Int): Long = estimateMs(pendingPackets)

    fun remainingMs(
        plannedTotalPackets: Int,
        receivedPackets: Int,
    ): Long = OfflineSyncAcquisitionEstimate.remainingAcquisitionMs(plannedTotalPackets, receivedPackets)

    /** 按小时 / 分钟格式化时长，不足一分钟按一分钟计。 */
    fun formatApproxDuration(
        context: Context,
        durationMs: Long,
    ): String {
        // Any zero or negative duration, including a non-positive SDK estimate, shows the
        // "unknown" text instead of "0 minutes".
        if (durationMs <= 0L) {
            return context.getString(R.string.ecg_sync_estimate_unknown)
        }
        // toMinutes truncates, so 90,000 ms gives 1 minute, 59,999 ms is raised from 0 to 1, and
        // 3,700,000 ms gives 61.
        val totalMinutes = TimeUnit.MILLISECONDS.toMinutes(durationMs).coerceAtLeast(1L)
        // 61 minutes splits into 1 hour and 1 minute and takes the hours-and-minutes branch; 120
        // splits into 2 and 0 and takes the hours-only branch.
        val hours = totalMinutes / 60
        val minutes = totalMinutes % 60
        return when {
            hours > 0 && minutes > 0 ->
                context.getString(R.string.ecg_sync_estimate_hours_minutes, hours, minutes)
            // Reached only for whole hours, where minutes is 0.
            hours > 0 ->
                context.getString(R.string.ecg_sync_estimate_hours_only, hours)
            else ->
                context.getString(R.string.ecg_sync_estimate_minutes_only, totalMinutes)
        }
    }

    /** 把近似时长填入 ecg_sync_progress_data_duration。 */
    fun formatDataDuration(
        context: Context,
        durationMs: Long,
    ): String =
        context.getString(
            R.string.ecg_sync_progress_data_duration,
            formatApproxDuration(context, durationMs),
        )

    /** 把近似时长填入 ecg_sync_estimate_paren。 */
    fun formatEstimateParen(
        context: Context,
        durationMs: Long,
    ): String =
        context.getString(
            R.string.ecg_sync_estimate_paren,
            formatApproxDuration(context, durationMs),
        )

    /**
     * Shows the estimate for a pending packet count inside the parenthesized resource.
     */
    fun formatPacketEstimate(
        context: Context,
        packetCount: Int,
    ): String = formatEstimateParen(context, estimatePendingMs(packetCount))

    /**
     * The SDK computes the remaining time from the planned and received packet counts; it is shown
     * with the data-duration resource.
     */
    fun formatRemaining(
        context: Context,
        plannedTotalPackets: Int,
        receivedPackets: Int,
    ): String = formatDataDuration(context, remainingMs(plannedTotalPackets, receivedPackets))

    /** 直接使用 SDK 返回的剩余采集时长。 */
    fun formatRemainingMs(context: Context, estimatedRemainingAcquisitionMs: Long): String =
        formatDataDuration(context, estimatedRemainingAcquisitionMs)

    /** 当前包数 / 总包数的进度文案。 */
    fun formatPacketProgress(
        context: Context,
        current: Int,
        total: Int,
    ): String =
        context.getString(R.string.ecg_sync_progress_packets_paren, current, total)

}

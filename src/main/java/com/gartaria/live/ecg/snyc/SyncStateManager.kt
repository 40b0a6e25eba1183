/*
 * Keeps mutable sync state and works out, from the device's id range and last sequence, whether to
 * sync, which ids to cover and how many packets that means. Callers must set globalMinId and
 * globalMaxId before calling calculateSyncRange or calculateTotalPackets, since both read them and
 * both start at 0. A globalMinId greater than globalMaxId is treated as a range that wrapped past
 * kMaxSeqSlots back to 0.
 */
package com.gartaria.live.ecg.snyc

/**
 * 同步状态管理器
 * 管理同步过程中的各种状态
 */
class SyncStateManager(private val deviceSn: String) {
    
    // 同步状态
    var isSyncing = false
    var currentSyncId: Byte = 0
    var globalMinId: Long = 0L
    var globalMaxId: Long = 0L
    var totalPacketsToSync: Long = 0L
    
    // 序列号常量
    var kMaxSeqSlots = 4294967295L - 1
    
    /**
     * 计算同步范围
     * @param lastSeq 设备的最后序列号
     * @return 同步范围信息
     */
    fun calculateSyncRange(lastSeq: Long): SyncRange {
        SyncLogger.d("计算同步范围: lastSeq=$lastSeq, min=$globalMinId, max=$globalMaxId")
        
        var shouldSync = false
        var startId = lastSeq
        var endId = globalMaxId
        
        if (globalMinId <= globalMaxId) {
            // 未发生ID环绕的正常情况
            if (lastSeq >= globalMinId && lastSeq + 1000 <= globalMaxId) {
                shouldSync = true
                startId = lastSeq
                endId = globalMaxId
                SyncLogger.d("正常递增: lastSeq在范围内，同步 $lastSeq 到 $endId")
            } else {
                SyncLogger.w("正常递增: lastSeq=$lastSeq 不在有效范围[$globalMinId, $globalMaxId]内，不进行同步")
                shouldSync = false
                // When no sync is made, startId and endId both equal lastSeq, giving an empty
                // range.
                endId = lastSeq
            }
        } else {
            // ID环绕的情况
            if (lastSeq >= globalMinId) {
                shouldSync = true
                // lastSeq 超过 kMaxSeqSlots 时从0开始同步
                startId = if (lastSeq > kMaxSeqSlots) 0L else lastSeq
                endId = globalMaxId
                SyncLogger.d("ID环绕: lastSeq=$lastSeq 在有效范围内，同步 $startId 到 $endId")
            } else {
                // Here lastSeq lies below the wrapped minimum. With min 4294960000 and max 500,
                // lastSeq 10000 gets no sync because 11000 >= 500, while with max 50000 it syncs
                // 10000 to 50000.
                if (lastSeq + 1000 >= globalMaxId) {
                    SyncLogger.w("ID环绕: lastSeq=$lastSeq 不在有效范围内，不进行同步")
                    shouldSync = false
                    endId = lastSeq
                } else {
                    shouldSync = true
                    startId = lastSeq
                    endId = globalMaxId
                    SyncLogger.d("ID环绕: lastSeq=$lastSeq 在有效范围内，同步 $startId 到 $endId")
                }
            }
        }
        
        return SyncRange(shouldSync, startId, endId)
    }
    
    /**
     * 计算总包数
     * @param startId 起始ID
     * @return 总包数
     */
    fun calculateTotalPackets(startId: Long): Long {
        SyncLogger.d("开始计算总包数: startId=$startId, min=$globalMinId, max=$globalMaxId")
        var totalPackets: Long
        
        if (globalMaxId >= startId) {
            // 数据没有绕回，例如 start=100, end=200
            totalPackets = globalMaxId - startId + 1
        } else {
            // 数据已绕回，绕到ID环的底部
            val firstPart = globalMaxId + 1
            // With startId 4294967000 and globalMaxId 99, this gives 100 + (4294967294 -
            // 4294967000 + 1) = 395.
            val secondPart = kMaxSeqSlots - startId + 1
            totalPackets = firstPart + secondPart
        }
        
        SyncLogger.i("总包数计算结果: $totalPackets (startId=$startId, min=$globalMinId, max=$globalMaxId)")
        return totalPackets
    }
    
    /**
     * 同步范围数据类
     */
    data class SyncRange(
        val shouldSync: Boolean,
        val startId: Long,
        val endId: Long
    )
}

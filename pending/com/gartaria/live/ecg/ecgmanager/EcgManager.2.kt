/*
 * Passes pending-count queries, sync confirmation and restoration of unfinished records to one
 * private RecordingCoordinator. launchSync starts the sync on asyncScope and switches to the IO
 * dispatcher before confirming the generation.
 */
package com.gartaria.live.ecg.ecgmanager

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * ECG 设备管理：处理设备数据回调、指令回调与离线同步弹窗。
 */
object EcgManager {
    // 新建录制上下文，集中管理录制、同步和恢复状态。
    private val recordingCoordinator = RecordingCoordinator()

    // Command Queue
    val commandQueue by lazy { CommandQueueCoordinator { pendingCount() } }

    fun pendingCount(): Int = recordingCoordinator.pendingCount

    fun syncGeneration(identity: Int) {
        recordingCoordinator.confirmSyncGeneration(identity)
    }

    // 在后台协程中执行指定批次的同步
    fun launchSync(generation: Int) {
        // launch returns at once and the confirmation runs later on IO, so callers cannot assume
        // the generation is confirmed when launchSync returns.
        asyncScope.launch {
            runSync(generation)
        }
    }

    private suspend fun runSync(generation: Int) = withContext(ThreadDispatchers.ioDispatcher) {
        syncGeneration(generation)
    }

    // 根据唯一标识恢复未完成的录制会话。
    fun restoreECGRecordSyncing(apiSn: String, target: String) {
        recordingCoordinator.restoreUnfinishedRecord(apiSn, target)
    }
}

/*
 * Runs an incremental download of stored ECG history from a device over BLE and forwards the
 * samples to an uploader. startFullSync checks the device and history, registers this object for
 * BLE sync data, then sends a 0x11 query for the stored ID range. Its reply leads to a 0x10 batch
 * request, and that reply opens a session. Incoming 0xCA packets are counted, reported as progress
 * and buffered in the parser. A coroutine drains that buffer every 40 ms into the uploader. The
 * stateManager isSyncing flag is shared by all these steps: it gates packet intake and the sender
 * loop, and completeSync clears it.
 */
package com.gartaria.live.ecg.snyc

import com.gartaria.live.ecg.ecgmanager.EcgBleManager
import com.gartaria.live.ecg.ecgmanager.RxAndroidBleManager
import com.gartaria.live.ecg.ecgparser.ECGDATA_194
import com.gartaria.live.ecg.interfaces.HistorySyncDataCallback
import com.gartaria.live.ecg.utils.DataUtils
import com.gartaria.live.utils.hawk.HawkUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.nio.ByteBuffer

/**
 * 历史数据同步管理器
 */
class HistoryDataSyncManager(
    private val deviceSn: String,
    private val onSyncProgress: (Float, Int, Int) -> Unit,
    private val onSyncComplete: () -> Unit,
    private val onError: (Int, String) -> Unit
) : HistorySyncDataCallback {

    // 组件初始化
    private val stateManager = SyncStateManager(deviceSn)
    private val commandHandler = CommandHandler()
    private val dataParser = SyncDataParser()
    /**
     * The upload-complete callback only writes a log line; it does not report anything to the
     * caller.
     */
    private val dataUploader = DataUploader {
        SyncLogger.i("数据上传完成回调")
    }

    // 任务管理
    private var refreshJob: Job? = null

    /**
     * Counts only packets the parser accepted; it is reset to 0 when a 0x10 reply succeeds.
     */
    private var processedPacketCount = 0L         // 累计处理包数
    /**
     * Filled in from the 0x11 reply and read later by handleBatchSyncResponse, which copies it
     * into startSyncId.
     */
    private var actualSyncStartId = 0L            // 实际同步开始ID
    private var expectedCurrentId = 0L            // 期望当前ID
    private var startSyncId = 0L
    /**
     * Set to true but not read anywhere in this class.
     */
    private var isInitialized = false


    /**
     * The device check runs first, then the history check, then the busy check. Each failure
     * reports through onError and returns before any BLE callback is registered.
     */
    fun startFullSync() {
        SyncLogger.i("启动完整同步流程, 设备SN: $deviceSn")
        
        if (!checkDeviceMatch()) return
        if (!checkHistoryRecords()) return
        if (stateManager.isSyncing) {
            onError(-1, "同步正在进行中，请等待完成")
            return
        }
        
        initializeSync()
        queryGlobalIdRange() // 启动流程：查询全局ID范围
    }

    /**
     * Clearing isSyncing makes handleSyncDataStream drop later packets and ends the sender loop.
     * Cancelling refreshJob also stops any drain job started by completeSync, so buffered samples
     * may stay unsent.
     */
    fun stopSync() {
        SyncLogger.i("停止同步")
        stateManager.isSyncing = false
        commandHandler.clearPendingState()
        stopSendDataJop()
    }

    /**
     * 检查设备匹配性
     */
    private fun checkDeviceMatch(): Boolean {
        val lastSn = HawkUtils.getString("LAST_SN")
        // If no LAST_SN has been stored (empty string), any device passes this check.
        if (lastSn.isNotEmpty() && deviceSn != lastSn) {
            val message = "设备序列号不匹配，跳过同步"
            SyncLogger.w("设备序列号不匹配: 当前=$deviceSn, 上次=$lastSn")
            onError(-1, message)
            return false
        }
        return true
    }

    /**
     * 检查历史记录
     */
    private fun checkHistoryRecords(): Boolean {
        // History counts as present if either the last sequence or the last time is non-zero.
        val hasHistoryRecords = EcgBleManager.lastSeq != 0L || EcgBleManager.lastTime != 0L
        if (!hasHistoryRecords) {
            val message = "首次连接设备，不进行增量同步"
            SyncLogger.w(message)
            onError(-1, message)
            return false
        }
        return true
    }

    /**
     * 初始化同步
     */
    private fun initializeSync() {
        // isSyncing stays false until a 0x10 reply succeeds, so 0xCA packets that arrive during
        // the query phase are ignored.
        stateManager.isSyncing = false
        commandHandler.clearPendingState()
        // Registering this object is what routes BLE replies into onSyncDataReceived below.
        RxAndroidBleManager.getInstance().registerSyncDataCallback(this)
        isInitialized = true
        SyncLogger.d("同步管理器初始化完成")
    }

    /**
     * 查询全局ID范围 - 0x11指令启动流程
     */
    private fun queryGlobalIdRange() {
        SyncLogger.i("发送全局ID范围查询请求")
        
        // 发送0x11指令
        val command = ByteBuffer.allocate(4).apply {
            // Four bytes in total: length, rolling counter, command byte, then the trailing magic
            // byte.
            put(0x04.toByte())                        // 长度字段
            put(DataUtils.getIncreaseNum())             // 计数器
            put(SyncProtocol.CMD_GLOBAL_ID_RANGE_QUERY)                        // 命令字
            put(SyncProtocol.MAGIC_TAIL)                        // 校验
        }.array()

        // The reply arrives through onSyncDataReceived, which passes it to
        // commandHandler.handleResponse. If no reply comes within 5 s, onFailure ends the flow
        // with code -2.
        commandHandler.sendCommand(
            commandType = SyncProtocol.CMD_GLOBAL_ID_RANGE_QUERY.toInt(),
            commandData = command,
            commandName = "0x11-全局ID范围查询",
            timeoutMillis = 5000L,
            onSuccess = { data -> handleGlobalIdRangeResponse(data) },
            onFailure = { error ->
                stateManager.isSyncing = false
                onError(-2, "查询全局ID范围失败: $error")
            }
        )
    }

    /**
     * 处理0x11响应 - 解析全局ID范围
     */
    private fun handleGlobalIdRangeResponse(data: ByteArray) {
        SyncLogger.hexDump("0x11响应", data)
        
        // 验证0x11响应格式 (总长度13字节)
        // [长度1B] [counter1B] [cmd1B] [status1B] [minId4B] [maxId4B] [recordValid1B] [校验1B]
        if (data.size < 13) {
            SyncLogger.e("0x11响应长度不足: ${data.size}")
            onError(-3, "全局ID范围响应格式错误")
            return
        }

        // Byte 3 holds the status. Any value other than success stops the flow, and the raw status
        // is passed to the caller as the error code.
        val statusCode = data[3].toInt() and 0xFF
        if (statusCode != SyncProtocol.RESPONSE_SUCCESS) {
            val errorMsg = when (statusCode) {
                SyncProtocol.RESPONSE_FATFS_ERROR -> "FatFs操作失败"
                SyncProtocol.RESPONSE_INVALID_SDCARD -> "SD卡无效或损坏"
                else -> "未知错误"
            }
            onError(statusCode, "$errorMsg, 错误码: $statusCode")
            return
        }

        // 解析ID范围 (大端序)
        stateManager.globalMinId = byteArrayToLong(data, 4, 7)
        stateManager.globalMaxId = byteArrayToLong(data, 8, 11)
        // Only the exact value 1 counts as valid; any other byte value is treated as an empty card
        // or a damaged file.
        val recordValid = (data[12].toInt() and 0xFF) == 1

        if (!recordValid) {
            SyncLogger.w("SD卡为空或Record文件损坏")
            onError(-3, "SD卡为空或Record文件损坏")
            return
        }

        SyncLogger.i("设备[$deviceSn] ID范围: MinID=${stateManager.globalMinId}, " +
                "MaxID=${stateManager.globalMaxId}, 上次同步ID=${EcgBleManager.lastSeq}")

        // 计算同步范围
        val syncRange = stateManager.calculateSyncRange(EcgBleManager.lastSeq)
        
        // A no-sync outcome is reported through onError with code 0, not through onSyncComplete,
        // so callers must treat 0 as a benign result.
        if (!syncRange.shouldSync) {
            val message = "无需同步: 上次同步ID=${EcgBleManager.lastSeq} 不在有效范围"
            SyncLogger.i(message)
            onError(0, "无需同步")
            return
        }

        actualSyncStartId = syncRange.startId
        // The packet total is worked out from the start ID alone, so the end ID sent in the
        // request does not affect the completion threshold.
        stateManager.totalPacketsToSync = stateManager.calculateTotalPackets(syncRange.startId)

        SyncLogger.i("需要同步的数据包数: ${stateManager.totalPacketsToSync}")

        // 第二步：发送批量同步请求
        requestBatchSync(syncRange.startId, syncRange.endId)
    }

    /**
     * 请求批量同步 - 0x10指令
     */
    private fun requestBatchSync(startId: Long, endId: Long) {
        SyncLogger.i("发送批量同步请求: startId=$startId, endId=$endId")
        
        // 发送0x10指令
        val command = ByteBuffer.allocate(12).apply {
            // The layout is 1 length + 1 counter + 1 command + 4 start + 4 end + 1 reserved = 12
            // bytes, which matches the allocation. IDs are written high byte first; for example,
            // startId 0x0001F4A0 becomes 00 01 F4 A0.
            put(0x0C.toByte())                        // 长度字段
            put(DataUtils.getIncreaseNum())             // 计数器
            put(SyncProtocol.CMD_BATCH_SYNC_REQUEST)                        // 命令字
            put((startId shr 24).and(0xFF).toByte())     // 起始ID
            put((startId shr 16).and(0xFF).toByte())   
            put((startId shr 8).and(0xFF).toByte())    
            put(startId.and(0xFF).toByte())          
            put((endId shr 24).and(0xFF).toByte())       // 结束ID
            put((endId shr 16).and(0xFF).toByte())     
            put((endId shr 8).and(0xFF).toByte())      
            put(endId.and(0xFF).toByte())            
            put(0x00.toByte())                        // 保留位
            
        }.array()

        commandHandler.sendCommand(
            commandType = SyncProtocol.CMD_BATCH_SYNC_REQUEST.toInt(),
            commandData = command,
            commandName = "0x10-批量同步请求",
            timeoutMillis = 10000L,
            onSuccess = { data -> handleBatchSyncResponse(data) },
            onFailure = { error ->
                stateManager.isSyncing = false
                onError(-4, "批量同步请求失败: $error")
            }
        )
    }

    /**
     * 处理0x10响应 - 初始化同步会话
     */
    private fun handleBatchSyncResponse(data: ByteArray) {
        SyncLogger.hexDump("0x10响应", data)
        
        // Only indices 3 and 4 are read below, so 6 bytes is a lower bound, not the exact reply
        // size.
        val RESP_LEN = 6
        if (data.size < RESP_LEN) {
            SyncLogger.e("0x10响应长度不足: ${data.size}")
            onError(-6, "批量同步响应格式错误")
            return
        }

        val statusCode = data[3].toInt() and 0xFF
        if (statusCode != SyncProtocol.RESPONSE_SUCCESS) {
            val errorMsg = "同步初始化失败，错误码: $statusCode"
            SyncLogger.e("同步初始化失败, 状态码: 0x${statusCode.toString(16)}")
            onError(statusCode, errorMsg)
            return
        }

        // Byte 4 becomes the session ID, which is passed to the parser with every 0xCA packet.
        stateManager.currentSyncId = data[4]
        // From this point on, stream packets are accepted and the sender loop may run.
        stateManager.isSyncing = true
        startSyncId = actualSyncStartId
        // Progress restarts from the start ID saved when the 0x11 reply was handled.
        expectedCurrentId = startSyncId
        processedPacketCount = 0L
        SyncLogger.i("批量同步开始: syncId=${stateManager.currentSyncId}, 起始ID=$startSyncId, " +
                "总数=${stateManager.totalPacketsToSync}")

        // 启动数据同步传输
        startSendDataJop()
    }

    /**
     * 处理数据流 - 处理type=0xCA数据包
     */
    private fun handleSyncDataStream(data: ByteArray) {
        SyncLogger.d("收到同步数据流, 长度: ${data.size}")
        // Packets that arrive before a successful 0x10 reply, or after completion or stopSync, are
        // dropped without being counted.
        if (!stateManager.isSyncing) return
        
        val byteBuffer = dataParser.parseSyncDataPacket(data, stateManager.currentSyncId)
        // A null result from the parser means the packet is neither counted nor stored.
        if (byteBuffer != null) {
            // 更新进度
            processedPacketCount++
            expectedCurrentId = startSyncId + processedPacketCount
            
            // 更新同步进度
            processSyncProgress()
            
            // 存储数据
            storeSyncData(byteBuffer.array())
        }
    }
    
    /**
     * 处理同步进度并检查完成条件
     */
    private fun processSyncProgress() {
        // For example, 50 processed out of 200 gives 0.25, which is logged as "25.0". A total of 0
        // or less gives 0f, which avoids dividing by zero.
        val rawProgress = if (stateManager.totalPacketsToSync > 0) {
            processedPacketCount.toFloat() / stateManager.totalPacketsToSync
        } else 0f
        
        // Clamped because the processed count can pass the total when extra packets arrive before
        // completeSync clears isSyncing.
        val progress = rawProgress.coerceIn(0f, 1f)
        val progressPercent = String.format("%.1f", progress * 100)
        
        SyncLogger.d("同步进度: $progressPercent% ($processedPacketCount/${stateManager.totalPacketsToSync}), 当前ID=$expectedCurrentId")
        
        // 每处理一个包都更新进度
        onSyncProgress(progress, stateManager.totalPacketsToSync.toInt(), processedPacketCount.toInt())
        
        // 同步完成条件检查
        if (processedPacketCount >= stateManager.totalPacketsToSync) {
            SyncLogger.i("同步完成: 已处理所有数据包, 总数=$processedPacketCount, 期望总数=${stateManager.totalPacketsToSync}")
            completeSync()
        }
    }

    /**
     * 存储同步数据
     */
    private fun storeSyncData(data: ByteArray) {
        // Only packets of length ECGDATA_194 are buffered; any other length is logged and
        // discarded.
        when (data.size) {
            ECGDATA_194 -> {
                // 存储原始数据用于实时发送
                dataParser.storeRawSyncPayload(data)
                SyncLogger.d("ECG数据存储完成")
            }
            else -> {
                SyncLogger.w("不支持的ECG数据长度: ${data.size}")
            }
        }
    }

    /**
     * 启动数据发送任务
     */
    private fun startSendDataJop() {
        // Stops any earlier loop first, so only one sender coroutine runs at a time.
        stopSendDataJop()

        refreshJob = CoroutineScope(Dispatchers.Default).launch {
            SyncLogger.i("启动数据发送任务")
            // The loop sends at most one buffered entry per 40 ms tick. It ends when the job is
            // cancelled or isSyncing turns false.
            while (isActive && stateManager.isSyncing) {
                try {
                    // The choice depends on EcgBleManager.dataSize, not on the length of the
                    // packets received here.
                    if (EcgBleManager.dataSize == ECGDATA_194) {
                        sendEcgData194()
                    } else {
                        SyncLogger.w("不支持的ECG数据长度: ${EcgBleManager.dataSize}")
                    }
                    delay(40)
                } catch (e: Exception) {
                    SyncLogger.e("数据发送任务异常", e)
                }
            }
            SyncLogger.i("数据发送任务结束")
        }
    }

    /**
     * 停止数据发送任务
     */
    private fun stopSendDataJop() {
        // cancel does not wait for the job to finish; completeSync joins the old job itself for
        // that reason.
        refreshJob?.cancel()
        refreshJob = null
        SyncLogger.d("数据发送任务已停止")
    }

    /**
     * 发送194字节ECG数据
     */
    private fun sendEcgData194() {
        try {
            // With an empty buffer this tick does nothing, and the loop simply waits for the next
            // one.
            if (!dataParser.hasEcgData()) return
            
            val rawData = dataParser.getNextEcgData()
            val processedData = dataParser.processEcgData(rawData)
            // A null result from processEcgData means the entry was taken from the buffer but not
            // uploaded.
            if (processedData != null) {
                dataUploader.addEcgData(
                    processedData.leadI, 
                    processedData.leadII, 
                    processedData.leadIII, 
                    processedData.gravityList
                )
            }
        } catch (e: Exception) {
            SyncLogger.e("发送ECG数据失败", e)
        }
    }

    /**
     * 完成同步流程
     */
    private fun completeSync() {
        SyncLogger.i("同步流程完成")
        // Clearing the flag stops packet intake and lets the sender loop exit.
        stateManager.isSyncing = false
        commandHandler.clearPendingState()
        // The old job is saved before stopSendDataJop sets refreshJob to null, so the drain job
        // below can join it.
        val lastJob = refreshJob
        stopSendDataJop()
        // The drain job waits for the cancelled sender to finish, then empties whatever is left at
        // the same 40 ms pace. It is stored in refreshJob, so stopSync can still cancel it.
        refreshJob = CoroutineScope(Dispatchers.Default).launch {
            lastJob?.join()
            while (isActive && dataParser.hasEcgData()) {
                sendEcgData194()
                delay(40)
            }
        }
        // This is called right away, while the drain job may still be uploading buffered samples.
        onSyncComplete()
    }

    /**
     * 将字节数组转换为Long值
     */
    private fun byteArrayToLong(data: ByteArray, start: Int, end: Int): Long {
        // If the range is invalid, require throws IllegalArgumentException instead of reading out
        // of bounds.
        require(start <= end && end < data.size) {
            "索引范围无效: start=$start, end=$end, size=${data.size}"
        }
        
        var result = 0L
        for (i in start..end) {
            // Each step shifts the result left by 8 bits and ORs in an unsigned byte. For example,
            // 01 then 2C gives 0x01, then 0x012C, which is 300.
            result = (result shl 8) or (data[i].toLong() and 0xFF)
        }
        return result
    }

    /**
     * 获取当前同步状态
     */
    fun isSyncing(): Boolean = stateManager.isSyncing

    /**
     * 获取同步进度
     */
    fun getSyncProgress(): Triple<Float, Int, Int>? {
        // Returns null whenever no session is active or no total is known, for example before a
        // 0x10 reply arrives or after completion.
        return if (stateManager.isSyncing && stateManager.totalPacketsToSync > 0) {
            val rawProgress = if (stateManager.totalPacketsToSync > 0) {
                processedPacketCount.toFloat() / stateManager.totalPacketsToSync
            } else 0f
            val progress = rawProgress.coerceIn(0f, 1f)
            Triple(progress, stateManager.totalPacketsToSync.toInt(), processedPacketCount.toInt())
        } else null
    }

    // HistorySyncDataCallback接口实现
    override fun onSyncDataReceived(dataType: Int, data: ByteArray) {
        SyncLogger.d("收到同步数据, 类型: 0x${dataType.toString(16)}, 长度: ${data.size}")
        
        when (dataType) {
            // Command replies are handed to commandHandler with their command type; a true result
            // here only adds a log line.
            SyncProtocol.CMD_GLOBAL_ID_RANGE_QUERY.toInt() -> {
                // 处理0x11响应 (全局ID范围查询)
                if (commandHandler.handleResponse(SyncProtocol.CMD_GLOBAL_ID_RANGE_QUERY.toInt(), data)) {
                    SyncLogger.d("0x11响应处理完成")
                }
            }
            SyncProtocol.CMD_BATCH_SYNC_REQUEST.toInt() -> {
                // 处理0x10响应 (批量同步请求)
                if (commandHandler.handleResponse(SyncProtocol.CMD_BATCH_SYNC_REQUEST.toInt(), data)) {
                    SyncLogger.d("0x10响应处理完成")
                }
            }
            // Session data packets skip commandHandler and go straight to stream handling.
            0xCA -> {
                // 处理数据流 (同步数据包)
                handleSyncDataStream(data)
            }
            else -> {
                SyncLogger.w("未知的数据类型: 0x${dataType.toString(16)}")
            }
        }
    }

    /**
     * 指示失败回调
     */
    override fun onIndicateFailure(throwable: Throwable) {
        SyncLogger.e("指示通道失败", throwable)
        // onError is raised only once the batch phase has started; earlier failures only clear the
        // pending command state in this method.
        commandHandler.clearPendingState()
        if (stateManager.isSyncing) {
            onError(-7, "BLE通信失败: ${throwable.message}")
        }
    }
}

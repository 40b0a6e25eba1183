package com.gartaria.live.ecg.snyc

import com.gartaria.live.bean.GravityEntity
import com.gartaria.live.bean.entity.device.DeviceIIIEcgSaveRequest
import com.gartaria.live.ecg.ecgmanager.EcgBleManager
import com.gartaria.live.ecg.ecgparser.EcgWaveType
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 数据上传工具类
 * 负责管理和批量上传ECG数据
 */
class DataUploader(private val onUploadComplete: () -> Unit) {

    // ECG数据缓冲区
    private val uploadECGDataI = ArrayList<Double>()
    private val uploadECGDataII = ArrayList<Double>()
    private val uploadECGDataIII = ArrayList<Double>()
    private var uploadGravityList = ArrayList<GravityEntity>()

    // 批量上传触发阈值
    private val maxEcgData = 15000

    /**
     * 添加ECG数据并检查是否需要上传
     */
    fun <T : Number> addEcgData(
        listI: List<T>,
        listII: List<T>,
        listIII: List<T>,
        gravityList: List<GravityEntity> = emptyList()
    ) {
        // 处理数据并添加到缓冲区
        uploadECGDataI.addAll(EcgBleManager.processNumbers(listI, 5))
        uploadECGDataII.addAll(EcgBleManager.processNumbers(listII, 5))
        uploadECGDataIII.addAll(EcgBleManager.processNumbers(listIII, 5))
        this.uploadGravityList.addAll(gravityList)

        SyncLogger.d("添加ECG数据: I导=${uploadECGDataI.size}, II导=${uploadECGDataII.size}, " +
                "III导=${uploadECGDataIII.size}, 重力数据=${this.uploadGravityList.size}")

        // 检查是否需要批量上传
        if (uploadECGDataI.size >= maxEcgData) {
            uploadBatchData()
        }
    }

    /**
     * 上传批量数据
     */
    private fun uploadBatchData() {
        try {
            val startTime = EcgBleManager.lastTime
            // Each window is 60000 ms past the previous end; for example, lastTime 0 gives 0 to
            // 60000, and the next batch starts at 60000.
            val endTime = 60000 + startTime

            val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val startTimeStr = format.format(Date(startTime))
            val endTimeStr = format.format(Date(endTime))

            SyncLogger.i("开始上传批量ECG数据: 开始时间=${startTimeStr}, 数据量=${uploadECGDataI.size}")

            val uploadBody: DeviceIIIEcgSaveRequest = EcgBleManager.createEntity(
                EcgWaveType.ECG,
                startTimeStr,
                endTimeStr,
                uploadECGDataI,
                uploadECGDataII,
                uploadECGDataIII,
                uploadGravityList
            )

            EcgBleManager.escalationIII(uploadBody)
            EcgBleManager.lastTime = endTime

            SyncLogger.i("批量ECG数据上传完成")

            // 清空缓冲区
            reset()

            onUploadComplete()

        } catch (e: Exception) {
            // On an exception, reset and onUploadComplete are skipped, so the buffers keep their
            // data and the next addEcgData call tries the upload again.
            SyncLogger.e("上传批量ECG数据失败", e)
        }
    }

    /**
     * 重置数据缓冲区
     */
    fun reset() {
        uploadECGDataI.clear()
        uploadECGDataII.clear()
        uploadECGDataIII.clear()
        uploadGravityList.clear()
        SyncLogger.d("数据上传器已重置")
    }

    /**
     * 获取当前缓冲区数据量
     */
    fun getCurrentSize(): Int = uploadECGDataI.size
}

/*
 * Buffers ECG or respiration samples that arrive in batches, rounds each one to five decimals, and
 * packs them with gravity readings into a DeviceIIIEcgSaveRequest once the first channel holds at
 * least maxEcgData values. appendAndBuildEntity is the entry point. Under dataLock it stamps the
 * start time on the first batch, appends the samples, and at the threshold builds the request
 * through createEntity and clears every buffer with resetDataLocked. The next batch therefore
 * opens a new segment with a fresh start time. The zero point and packet size come from the
 * constructor lambdas and are read only when a request is built.
 */
package com.gartaria.live.ecg.ecgmanager

import android.util.Log
import com.gartaria.live.bean.GravityEntity
import com.gartaria.live.bean.entity.device.DeviceIIIEcgSaveRequest
import com.gartaria.live.ecg.ecgparser.ECGDATA_194
import com.gartaria.live.ecg.ecgparser.ECGDATA_214
import com.gartaria.live.ecg.ecgparser.ECGDATA_48
import com.gartaria.live.ecg.ecgparser.EcgWaveType
import com.gartaria.live.utils.DateUtil
import com.gartaria.live.utils.SharedPreferencesUtil
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Locale

class BleEcgDataCoordinator(
    private val getZeroPoint: () -> Int,
    private val getCurrentDataSize: () -> Int
) {
    /**
     * Guards the sample buffers, the gravity list and startTime, and both appendAndBuildEntity and
     * resetData take it.
     */
    private val dataLock = Any()
    private val updateECGDataI = mutableListOf<Double>()
    private val updateECGDataII = mutableListOf<Double>()
    private val updateECGDataIII = mutableListOf<Double>()
    private val uploadGravityList = mutableListOf<GravityEntity>()
    private var maxEcgData = 15000

    /**
     * An empty string means no batch has arrived since the last flush or reset.
     */
    @Volatile
    private var startTime: String = ""
    private var lastUploadTime: Long = 0L

    /**
     * Returns null until the threshold is crossed. For example, three ECG batches of 5000 samples
     * return null, null, then a request with 15000 values per lead. A split of 14990 plus 20
     * yields 15010 values, because the overshoot is not carried into the next segment.
     */
    fun <T : Number> appendAndBuildEntity(
        listI: List<T>,
        listII: List<T>,
        listIII: List<T>,
        mode: EcgWaveType,
        gravityList: List<GravityEntity> = emptyList()
    ): DeviceIIIEcgSaveRequest? {
        synchronized(dataLock) {
            // The start time is set from the wall clock, to the second, by the first batch of a
            // segment.
            if (startTime.isEmpty()) {
                startTime = DateUtil.format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")
            }
            // Gravity entries pile up across batches in either mode and ride along in the next
            // request built.
            if (gravityList.isNotEmpty()) {
                uploadGravityList.addAll(gravityList)
            }

            return when (mode) {
                EcgWaveType.ECG -> {
                    val iData = processNumbers(listI, 5)
                    val iiData = processNumbers(listII, 5)
                    val iiiData = processNumbers(listIII, 5)

                    updateECGDataI.addAll(iData)
                    updateECGDataII.addAll(iiData)
                    updateECGDataIII.addAll(iiiData)

                    var result: DeviceIIIEcgSaveRequest? = null
                    if (updateECGDataI.size >= maxEcgData) {
                        // The buffers are copied with toList before resetDataLocked clears them,
                        // so the request keeps its data.
                        result = createEntity(
                            mode,
                            startTime,
                            DateUtil.format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"),
                            updateECGDataI.toList(),
                            updateECGDataII.toList(),
                            updateECGDataIII.toList(),
                            uploadGravityList.toList(),
                            getCurrentDataSize()
                        )
                        // The reset happens under the same lock as the snapshot, so no batch can
                        // slip in between copying and clearing.
                        resetDataLocked()
                    }

                    result
                }

                // In RESP mode listIII is ignored, listI becomes breatheData and listII becomes
                // ecgDataII.
                EcgWaveType.RESP -> {
                    val iData = processNumbers(listI, 5)
                    val iiData = processNumbers(listII, 5)

                    updateECGDataI.addAll(iData)
                    updateECGDataII.addAll(iiData)

                    var result: DeviceIIIEcgSaveRequest? = null
                    if (updateECGDataI.size >= maxEcgData) {
                        result = createEntity(
                            mode,
                            startTime,
                            DateUtil.format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"),
                            updateECGDataI.toList(),
                            updateECGDataII.toList(),
                            null,
                            uploadGravityList.toList(),
                            getCurrentDataSize()
                        )
                        resetDataLocked()
                    }

                    result
                }

            }
        }
    }

    /**
     * In ECG mode listI becomes ecgData, and in RESP mode it becomes breatheData. All other fields
     * are filled the same way in both modes, and null lists become empty lists.
     */
    fun createEntity(
        mode: EcgWaveType,
        startTime: String,
        endTime: String,
        listI: List<Double>?,
        listII: List<Double>?,
        listIII: List<Double>?,
        listGravity: List<GravityEntity>?,
        dataSize: Int
    ): DeviceIIIEcgSaveRequest {
        Log.e(TAG, "createEntity: ${startTime}/${endTime}")
        // 创建DeviceIIIEcgSaveRequest实体
        val deviceIIIEcgSaveRequest = DeviceIIIEcgSaveRequest()
        when (mode) {
            EcgWaveType.ECG -> {
                deviceIIIEcgSaveRequest.apply {
                    ecgData = listI ?: emptyList()           // ECG数据
                    channel = 3                              // 通道数
                }
            }

            EcgWaveType.RESP -> {
                deviceIIIEcgSaveRequest.apply {
                    breatheData =
                        listI ?: emptyList()  // 呼吸数据
                    channel = 1                              // 仅呼吸通道
                }
            }
        }

        deviceIIIEcgSaveRequest.ecgDataII = listII ?: emptyList()              // II导联数据
        deviceIIIEcgSaveRequest.ecgDataIII = listIII ?: emptyList()            // III导联数据
        deviceIIIEcgSaveRequest.gravity = listGravity ?: emptyList()                 // 重力感应数据
        deviceIIIEcgSaveRequest.gain = 1                                    // 数据增益（1无增益）
        deviceIIIEcgSaveRequest.zeroPoint = getZeroPoint()                      // ECG零点
        deviceIIIEcgSaveRequest.startTime = startTime                       // 采集开始时间
        deviceIIIEcgSaveRequest.sampleRate = 250                                // 采样率 (Hz)

        // The long-recording flag compares the segment start with the current time at build time,
        // not with endTime.
        val isOver20Minutes = isTimeExceed20Minutes(startTime)
        Log.e(TAG, "isOver20Minutes: ${isOver20Minutes}")
        deviceIIIEcgSaveRequest.isLineReport = if (isOver20Minutes) 1 else 0  // 数据状态（超过20分钟为1）
        // Only the three known packet lengths produce a protocol tag. Any other length leaves it
        // as an empty string.
        deviceIIIEcgSaveRequest.protocol = when (dataSize) {
            ECGDATA_48 -> "protocol${ECGDATA_48}"
            ECGDATA_214 -> "protocol${ECGDATA_214}"
            ECGDATA_194 -> "protocol${ECGDATA_194}"
            else -> ""
        } // 按数据包长度确定协议标识

        // The serial number is taken from the connected BLE device name, and a null name is passed
        // as an empty string.
        val deviceName = RxAndroidBleManager.getInstance().getDeviceName()
        val snNo = SharedPreferencesUtil.extractSnFromDeviceName(deviceName ?: "")
        deviceIIIEcgSaveRequest.snNo = snNo                              // 设备序列号
        deviceIIIEcgSaveRequest.endTime = endTime      // 采集结束时间
        return deviceIIIEcgSaveRequest
    }

    /**
     * Each value is rounded to scale decimals with HALF_UP, so with scale 5 the value 1.234565
     * becomes 1.23457. Number subtypes outside the listed ones are converted to Double without
     * rounding.
     */
    fun <T : Number> processNumbers(numbers: List<T>, scale: Int): List<Double> {
        return numbers.map { num ->
            when (num) {
                is Double -> formatDouble(num, scale)
                is Float -> formatDouble(num.toDouble(), scale)
                is Int -> formatDouble(num.toDouble(), scale)
                is Long -> formatDouble(num.toDouble(), scale)
                is Short -> formatDouble(num.toDouble(), scale)
                is Byte -> formatDouble(num.toDouble(), scale)
                else -> num.toDouble()
            }
        }
    }

    /**
     * Discards all buffered samples and the start time without building a request.
     */
    fun resetData() {
        synchronized(dataLock) {
            resetDataLocked()
        }
    }

    private fun resetDataLocked() {
        startTime = ""
        lastUploadTime = 0L
        updateECGDataI.clear()
        updateECGDataII.clear()
        updateECGDataIII.clear()
        uploadGravityList.clear()
    }

    private fun formatDouble(value: Double, scale: Int): Double {
        // NaN and infinities are returned unchanged because BigDecimal cannot represent them.
        if (value.isNaN() || value.isInfinite()) {
            return value
        }
        return try {
            BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).toDouble()
        } catch (_: Exception) {
            // If BigDecimal rounding throws, string formatting is tried next, and if that also
            // fails the raw value is kept.
            try {
                String.format("%.${scale}f", value).toDouble()
            } catch (e: Exception) {
                value
            }
        }
    }

    /**
     * Parses the start time in the default time zone and compares it strictly. A start of 10:00:00
     * and a current time of 10:20:01 give 1,201,000 ms, which is above the limit, so the result is
     * true. A gap of exactly 20 minutes is false. An empty or unparseable start also returns
     * false.
     */
    private fun isTimeExceed20Minutes(startTime: String): Boolean {
        Log.e(TAG, "isTimeExceed20Minutes: ${startTime}")
        if (startTime.isEmpty()) {
            return false
        }
        val twentyMinutesInMillis = 20 * 60 * 1000L
        return try {
            val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val startDate = format.parse(startTime) ?: return false
            val currentTimeMillis = System.currentTimeMillis()
            (currentTimeMillis - startDate.time) > twentyMinutesInMillis
        } catch (_: Exception) {
            false
        }
    }

    private companion object {
        private const val TAG = "BleEcgDataCoordinator"
    }
}

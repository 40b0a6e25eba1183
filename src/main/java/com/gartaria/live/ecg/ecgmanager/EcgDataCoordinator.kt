package com.gartaria.live.ecg.ecgmanager

import android.util.Log
import com.gartaria.live.bean.GravityEntity
import com.gartaria.live.bean.entity.device.DeviceIIIEcgSaveRequest
import com.gartaria.live.ecg.ecgparser.EcgWaveType
import com.gartaria.live.ecg.sdkbridge.WhSdkBridge
import com.gartaria.live.utils.DateUtils
import com.gartaria.live.utils.DeviceSnParser
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * getZeroPoint is invoked once per built request, so it reflects the moment a batch is emitted.
 */
class EcgDataCoordinator(
    private val getZeroPoint: () -> Int
) {
    /**
     * Its size alone decides when a batch is emitted; in RESP mode it holds the breathing samples.
     */
    private val listIBuffer = ArrayList<Double>()
    private val listIIBuffer = ArrayList<Double>()
    private val listIIIBuffer = ArrayList<Double>()

    private val gravityBuffer = ArrayList<GravityEntity>()

    /**
     * Null means no batch is open, so the next call may start either wave type.
     */
    private var mode: EcgWaveType? = null

    /**
     * Empty marks that the next collectSamples call opens a batch and stamps its start.
     */
    @Volatile
    private var startTime: String = ""

    /**
     * Guards buffers, mode and startTime; resetBuffers expects the caller to hold it.
     */
    private val lock = Any()

    /**
     * At the sample rate of 250 set in createEntity, 15000 samples is 60 seconds per batch.
     */
    private var batchThreshold = 15000

    private var lastResetTime = 0L

    private fun roundValue(value: Double, scale: Int): Double {
        // NaN and infinities are returned unchanged, since BigDecimal.valueOf cannot represent
        // them.
        if (value.isNaN() || value.isInfinite()) return value
        return try {
            // HALF_UP on the decimal form: at scale 5, 1.000005 becomes 1.00001 and 0.123454
            // becomes 0.12345.
            BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).toDouble()
        } catch (e: Exception) {
            try {
                // Formats with the default locale; if the result cannot be parsed back, the inner
                // catch returns the value unrounded.
                String.format("%.${scale}f", value).toDouble()
            } catch (e2: Exception) {
                value
            }
        }
    }

    private fun resetBuffers() {
        mode = null
        startTime = ""
        lastResetTime = 0

        listIBuffer.clear()
        listIIBuffer.clear()
        listIIIBuffer.clear()
        gravityBuffer.clear()

        Log.e("BleEcgDataCoordinator", "resetDataLocked: 清空数据")
    }

    fun <T : Number> collectSamples(
        listI: List<T>,
        listII: List<T>,
        listIII: List<T>,
        mode: EcgWaveType,
        gravityList: List<GravityEntity>
    ): DeviceIIIEcgSaveRequest? {
        synchronized(lock) {
            val currentMode = this.mode

            // A change of wave type mid-batch discards the partial batch instead of mixing ECG and
            // respiration samples in one request.
            if (currentMode != null && currentMode != mode) {
                Log.w(
                    "BleEcgDataCoordinator",
                    "upload batch mode changed $currentMode -> $mode, discard partial buffer size=${listIBuffer.size}",
                )
                resetBuffers()
            }

            this.mode = mode

            if (startTime.isEmpty()) {
                startTime = DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")
            }

            // Gravity entries are buffered in either mode and travel with whichever batch is open.
            if (gravityList.isNotEmpty()) {
                gravityBuffer.addAll(gravityList)
            }

            when (mode) {
                EcgWaveType.ECG -> {
                    val listI = roundAll(listI, 5)
                    val listII = roundAll(listII, 5)
                    val listIII = roundAll(listIII, 5)

                    listIBuffer.addAll(listI)
                    listIIBuffer.addAll(listII)
                    listIIIBuffer.addAll(listIII)

                    // The check runs after appending, so a batch can overshoot: with 14990
                    // buffered and 100 new samples, all 15090 go into one request.
                    if (listIBuffer.size >= batchThreshold) {
                        // toList copies each buffer, so the request keeps its data after
                        // resetBuffers clears them.
                        val entity = createEntity(
                            mode = mode,
                            startTime = startTime,
                            endTime = DateUtils.formatTime(
                                System.currentTimeMillis(),
                                "yyyy-MM-dd HH:mm:ss"
                            ),
                            listI = listIBuffer.toList(),
                            listII = listIIBuffer.toList(),
                            listIII = listIIIBuffer.toList(),
                            listGravity = gravityBuffer.toList()
                        )
                        resetBuffers()
                        return entity
                    }
                }

                EcgWaveType.RESP -> {
                    // Only two leads are buffered; the third is passed as null and becomes an
                    // empty list in createEntity.
                    val listI = roundAll(listI, 5)
                    val listII = roundAll(listII, 5)

                    listIBuffer.addAll(listI)
                    listIIBuffer.addAll(listII)

                    if (listIBuffer.size >= batchThreshold) {
                        val entity = createEntity(
                            mode = mode,
                            startTime = startTime,
                            endTime = DateUtils.formatTime(
                                System.currentTimeMillis(),
                                "yyyy-MM-dd HH:mm:ss"
                            ),
                            listI = listIBuffer.toList(),
                            listII = listIIBuffer.toList(),
                            listIII = null,
                            listGravity = gravityBuffer.toList()
                        )
                        resetBuffers()
                        return entity
                    }
                }
            }
        }
        // Reached when no batch filled up; the samples stay buffered for later calls.
        return null
    }

    /**
     * Not locked; mode decides where listI goes, either to ECG data with channel 3 or to breathing
     * data with channel 1.
     */
    fun createEntity(
        mode: EcgWaveType,
        startTime: String,
        endTime: String,
        listI: List<Double>?,
        listII: List<Double>?,
        listIII: List<Double>?,
        listGravity: List<GravityEntity>?,
    ): DeviceIIIEcgSaveRequest {

        Log.e("BleEcgDataCoordinator", "createEntity: $startTime/$endTime")

        val entity = DeviceIIIEcgSaveRequest()
        when (mode) {
            EcgWaveType.ECG -> {
                entity.ecgData = listI ?: emptyList()
                entity.channel = 3
            }

            EcgWaveType.RESP -> {
                entity.breatheData = listI ?: emptyList()
                entity.channel = 1
            }

            else -> {}
        }
        // listII goes to ecgDataII in both modes, and each null list becomes empty.
        entity.ecgDataII = listII ?: emptyList()
        entity.ecgDataIII = listIII ?: emptyList()
        entity.gravity = listGravity ?: emptyList()
        entity.gain = 1
        entity.zeroPoint = getZeroPoint.invoke()
        entity.startTime = startTime
        entity.sampleRate = 250
        entity.isLineReport = 0
        entity.protocol = "protocol194"
        // Serial number and device name both derive from the device name, which is read twice.
        entity.snNo = DeviceSnParser.canonicalSn(WhSdkBridge.getDeviceName())
        entity.deviceName =
            DeviceSnParser.resolveDeviceName(WhSdkBridge.getDeviceName())
        entity.endTime = endTime

        return entity
    }

    fun getBufferedCount(): Int = synchronized(lock) { listIBuffer.size }

    fun <T : Number> roundAll(numbers: List<T>, scale: Int): List<Double> {
        return numbers.map {
            when (it) {
                is Double, is Float, is Int, is Long, is Short, is Byte -> {
                    roundValue(it.toDouble(), scale)
                }

                else -> it.toDouble()
            }
        }
    }

    /**
     * Drops any partial batch without producing a request.
     */
    fun clear() {
        synchronized(lock) {
            resetBuffers()
        }
    }
}

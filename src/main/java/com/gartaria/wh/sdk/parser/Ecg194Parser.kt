/*
 * Cuts a byte stream into 194-byte packets and decodes each one into a sequence number, lead and
 * battery bytes, 30 samples of two channels plus their difference, and an optional gravity frame.
 * Millivolt values pass through EcgFilterChain in the current mode, while unfiltered ones feed the
 * heart-rate calculator when it is enabled. For each packet the Callback hears, in order: RESP
 * rate and breath events, a lead change, a loss report, then onRaw and onProcessed. The buffer,
 * last sequence and last lead byte persist across feed calls, and a failure inside one packet is
 * logged, not thrown.
 */
package com.gartaria.wh.sdk.parser

import com.gartaria.wh.sdk.EcgMode
import com.gartaria.wh.sdk.WHSdkConfig
import com.gartaria.wh.sdk.data.EcgRawSample
import com.gartaria.wh.sdk.data.EcgSample
import com.gartaria.wh.sdk.data.GravityFrame
import com.gartaria.wh.sdk.data.LeadStatus
import com.gartaria.wh.sdk.diagnostics.SdkTwinLog
import com.gartaria.wh.sdk.filter.RespApneaPrepSnapshot
import com.gartaria.wh.sdk.filter.RespBreathEventSnapshot
import com.gartaria.wh.sdk.util.ADCConverter
import com.gartaria.wh.sdk.util.HeartRateCalculator
import com.gartaria.wh.sdk.util.Resample

/**
 * ECG 194 字节包解析器。
 *
 * 调用 [feed] 投喂任意大小的下行字节流（BLE 已经按 notification 切块），
 * 内部缓冲到完整 194 字节包再解析。多包可在同一块 notification 中粘连。
 */
class Ecg194Parser(
    private val deviceMac: String,
    private val config: () -> WHSdkConfig,
    private val callback: Callback,
) {

    /**
     * Implementers must supply the five methods without bodies; the two RESP callbacks default to
     * doing nothing.
     */
    interface Callback {
        fun onRaw(sample: EcgRawSample)
        fun onProcessed(sample: EcgSample)
        fun onHeartRate(bpm: Int)
        /** RESP 模式下滤波链给出新的呼吸率时回调。 */
        fun onRespiratoryRate(bpm: Int) {}
        /** RESP 模式下滤波链产生新的呼吸事件摘要时回调。 */
        fun onRespBreathEvent(event: RespBreathEventSnapshot) {}
        fun onLeadStatusChanged(status: LeadStatus)
        fun onPacketLost(firstLostSequence: Int, currentSequence: Int, lostCount: Int)
    }

    /**
     * Volatile, so a setMode call from another thread is seen by the next packet parsed.
     */
    @Volatile
    private var mode: EcgMode = config().defaultMode

    /**
     * Built with 250, the same rate that the heart-rate input is resampled from.
     */
    private val filterChain = EcgFilterChain(250, deviceMac, config)
    private var heartRateCalculator: HeartRateCalculator? = null

    /**
     * Two packets long; between feed calls it always holds fewer than 194 bytes, at the front.
     */
    private val buffer = ByteArray(Ecg194Parser.PACKET_SIZE * 2)
    private var bufferedBytes = 0
    /**
     * Stays at -1 until the first packet sets the baseline for gap checks.
     */
    private var lastSequence = -1
    /**
     * Lead bytes are 0..255, so starting at -1 makes the first packet always report a lead status.
     */
    private var lastLeadStatus = -1

    fun setMode(newMode: EcgMode) {
        if (mode == newMode) return
        mode = newMode
        // Only a real change resets the RESP filter, so setting the same mode again keeps the
        // filter's state.
        filterChain.resetRespFilter()
        SdkTwinLog.emitWithZhSummary(
            config(),
            "PARSER",
            "MODE",
            deviceMac,
            null,
            mapOf("mode" to newMode.name),
            SdkTwinLog.Level.D,
        )
    }

    fun currentMode(): EcgMode = mode

    init {
        ADCConverter.setADCValue(24)
        ADCConverter.setDataSize(Ecg194Parser.PACKET_SIZE)
        updateHeartRateCalculator()
    }

    /**
     * Runs at construction and before each packet, so toggling enableHeartRate takes effect on the
     * next packet; turning it off stops and drops the calculator, and turning it on builds a new
     * one.
     */
    private fun updateHeartRateCalculator() {
        if (config().enableHeartRate) {
            if (heartRateCalculator == null) {
                heartRateCalculator = HeartRateCalculator().apply {
                    setHeartListener { bpm ->
                        filterChain.onHeartRate(bpm)
                        callback.onHeartRate(bpm)
                    }
                }
            }
        } else {
            heartRateCalculator?.let {
                it.stop()
                heartRateCalculator = null
            }
        }
    }

    /** 喂入任意大小的下行字节流，每凑满一个 194 字节包即解析。 */
    fun feed(rawChunk: ByteArray) {
        if (rawChunk.isEmpty()) return
        // A whole packet with nothing buffered is parsed without copying, so the caller's array
        // itself becomes rawPacket.
        if (rawChunk.size == Ecg194Parser.PACKET_SIZE && bufferedBytes == 0) {
            parsePacket(rawChunk)
            return
        }
        // A chunk larger than the free space is copied in pieces. Example: 100 bytes buffered plus
        // a 300-byte chunk: 288 bytes are copied and two packets are parsed, then the last 12 bytes
        // are copied and stay.
        var offset = 0
        while (offset < rawChunk.size) {
            val n = minOf(rawChunk.size - offset, buffer.size - bufferedBytes)
            System.arraycopy(rawChunk, offset, buffer, bufferedBytes, n)
            bufferedBytes += n
            offset += n
            // Each full packet is copied into its own array before the leftover bytes shift to the
            // front, so later feeds do not overwrite it.
            while (bufferedBytes >= Ecg194Parser.PACKET_SIZE) {
                val packet = ByteArray(Ecg194Parser.PACKET_SIZE)
                System.arraycopy(buffer, 0, packet, 0, Ecg194Parser.PACKET_SIZE)
                parsePacket(packet)
                val remaining = bufferedBytes - Ecg194Parser.PACKET_SIZE
                if (remaining > 0) {
                    System.arraycopy(buffer, Ecg194Parser.PACKET_SIZE, buffer, 0, remaining)
                }
                bufferedBytes = remaining
            }
        }
    }

    /** RESP 模式下返回滤波链的呼吸暂停预备快照，其他模式返回空快照。 */
    fun getRespApneaPrepSnapshot(): RespApneaPrepSnapshot {
        if (mode != EcgMode.RESP) return RespApneaPrepSnapshot()
        return filterChain.buildRespApneaPrepSnapshot()
    }

    /**
     * A later packet rebuilds the calculator while enableHeartRate is on, because parsePacket
     * calls updateHeartRateCalculator.
     */
    fun release() {
        heartRateCalculator?.stop()
        heartRateCalculator = null
    }

    private fun parsePacket(bs: ByteArray) {
        updateHeartRateCalculator()
        try {
            val frameIdRaw = ByteArray(4)
            System.arraycopy(bs, 0, frameIdRaw, 0, 4)
            val deviceId = ADCConverter.byteArrayToInt4(frameIdRaw)

            // 只按 seq+1 判定，不用第 7 字节掩码算"是否重复"。
            val seq = checkSequenceGap(deviceId)
            // isSequenceConnected is true only when packets were skipped; lostPacketCount is then
            // the number skipped.
            val isSequenceConnected = seq.first
            val lostPacketCount = seq.second

            // Byte 4 is the lead status and byte 6 the battery; bytes 5 and 7 are not read.
            val leadStatusByte = bs[4].toInt() and 0xff
            val ecgLeadStatus = leadStatusByte
            val batteryLevel = bs[6].toInt() and 0xff

            var mv1Int = IntArray(30)
            var mv2Int = IntArray(30)

            val adcEcgBytes = ByteArray(3)
            // Sample i uses bytes 8+6i..10+6i for channel 1 and 11+6i..13+6i for channel 2, so i =
            // 29 ends at byte 187, just before the gravity bytes.
            for (i in 0 until 30) {
                val ecgOffset = i * 6
                System.arraycopy(bs, ecgOffset + 8, adcEcgBytes, 0, 3)
                // After a detected gap, all 30 values of this packet are set to 9999, which
                // toMillivolts turns into 0.0.
                mv1Int[i] = if (isSequenceConnected) 9999 else ADCConverter.byteArrayToInt(adcEcgBytes)
                System.arraycopy(bs, ecgOffset + 11, adcEcgBytes, 0, 3)
                mv2Int[i] = if (isSequenceConnected) 9999 else ADCConverter.byteArrayToInt(adcEcgBytes)
            }

            val mv1Double = toMillivolts(mv1Int)
            val mv2Double = toMillivolts(mv2Int)

            val mv3Double = DoubleArray(30)
            // The third lead is channel 2 minus channel 1, so 1.2 mV and 0.5 mV give 0.7 mV.
            for (i in 0 until 30) mv3Double[i] = mv2Double[i] - mv1Double[i]

            val following = LeadStatus.fromByte(ecgLeadStatus)
            val csv = when (mode) {
                EcgMode.ECG -> filterChain.processEcg(mv1Double, mv2Double, mv3Double)
                EcgMode.RESP -> {
                    // The lead status goes in before processing, and the rate and events are taken
                    // after it, so they reflect this packet.
                    filterChain.onRespLeadStatus(following)
                    val r = filterChain.processResp(mv1Double, mv2Double, mv3Double)
                    filterChain.takeNewRespRateUpdate()?.let { callback.onRespiratoryRate(it) }
                    filterChain.takeNewRespBreathEvents().forEach { callback.onRespBreathEvent(it) }
                    r
                }
            }
            val mv1Filtered = csv.first
            val mv2Filtered = csv.second
            val mv3Filtered = csv.third

            val calc = heartRateCalculator
            if (calc != null) {
                // Unfiltered millivolts are used here: channel 1 in ECG mode and channel 2 in RESP
                // mode, resampled by Resample.main2 from 250 to 500 before each value is fed in as
                // a float.
                val hrSource = when (mode) {
                    EcgMode.ECG -> mv1Double
                    EcgMode.RESP -> mv2Double
                }
                val filteredToHR = Resample.main2(hrSource, 250, 500)
                for (v in filteredToHR) calc.inputPoint(v.toFloat())
            }

            val gravity = if (config().enableGravity) extractGravityFrame(bs) else null

            // Compares the raw byte, so a change fires one callback and repeats of the same byte
            // fire none.
            if (leadStatusByte != lastLeadStatus) {
                lastLeadStatus = leadStatusByte
                callback.onLeadStatusChanged(following)
            }
            // Example: sequence 2 with 5 lost gives (2 - 5) and 0xffffff = 0xfffffd.
            if (isSequenceConnected && lostPacketCount > 0) {
                // `and` binds more loosely than minus, so the 24-bit mask applies to the whole
                // difference: the first lost sequence.
                callback.onPacketLost(deviceId - lostPacketCount and 0xffffff, deviceId, lostPacketCount)
            }

            val now = System.currentTimeMillis()
            val lead = LeadStatus.fromByte(leadStatusByte)
            val raw = EcgRawSample(
                deviceMac = deviceMac,
                timestampMs = now,
                sequence = deviceId,
                leadStatusByte = leadStatusByte,
                voltageBattery = batteryLevel,
                rawPacket = bs,
                packetLost = isSequenceConnected,
                gapWhenLost = lostPacketCount,
            )
            // A missing calculator, or a rate of zero or below, becomes null.
            val processed = EcgSample(
                deviceMac = deviceMac,
                timestampMs = now,
                sequence = deviceId,
                mode = mode,
                leadI = mv1Filtered,
                leadII = mv2Filtered,
                leadIII = mv3Filtered,
                leadStatus = lead,
                voltageBattery = batteryLevel,
                heartRateBpm = heartRateCalculator?.lastValidHR?.takeIf { it > 0 },
                respiratoryRateBpm = filterChain.getLastRespiratoryRate()?.takeIf { it > 0 },
                gravityFrame = gravity,
            )

            callback.onRaw(raw)
            callback.onProcessed(processed)
        } catch (e: Throwable) {
            SdkTwinLog.emitWithZhSummary(
                config(),
                "PARSER",
                "PARSE_ERROR",
                deviceMac,
                null,
                emptyMap(),
                SdkTwinLog.Level.E,
                e,
            )
        }
    }

    /**
     * 返回 (sequenceJumped, lostPacketCount)。
     * 期望 seq+1，若不连续则返回中间缺失的包数。
     */
    private fun checkSequenceGap(currentSeq: Int): Pair<Boolean, Int> {
        if (lastSequence < 0) {
            lastSequence = currentSeq
            return Pair(false, 0)
        }
        val expectedSeq = lastSequence + 1
        // Example: last 10 and current 13 give expected 11 and gap 2, so (true, 2); a repeated or
        // smaller sequence gives (false, 0) but still becomes the new baseline.
        val gap = currentSeq - expectedSeq
        lastSequence = currentSeq
        return if (gap > 0) Pair(true, gap) else Pair(false, 0)
    }

    /** 将 ADC 原始值换算为毫伏；9999 为丢包占位值，换算为 0.0。 */
    private fun toMillivolts(raw: IntArray): DoubleArray {
        val result = DoubleArray(raw.size)
        for (i in raw.indices) {
            result[i] = if (raw[i] == 9999) 0.0 else ADCConverter.convertToMillivolts(raw[i])
        }
        return result
    }

    /**
     * 从 194 字节心电包偏移 188..193 解析 X/Y/Z 加速度（每轴两字节），
     * 包长不足或解析失败时返回 null。
     */
    private fun extractGravityFrame(packet: ByteArray): GravityFrame? {
        return runCatching {
            // This return leaves extractGravityFrame itself, so a packet of 193 bytes or fewer
            // gives null.
            if (193 >= packet.size) return null
            // Each axis passes the higher-offset byte first: 189 then 188 for X, and likewise for
            // Y and Z.
            val x = ADCConverter.extractAcceleration(
                packet[189],
                packet[188],
            )
            val y = ADCConverter.extractAcceleration(
                packet[191],
                packet[190],
            )
            val z = ADCConverter.extractAcceleration(
                packet[193],
                packet[192],
            )
            GravityFrame(listOf(GravityFrame.GravitySample(x, y, z)))
        }.getOrNull()
    }

    companion object {
        internal const val PACKET_SIZE = 194
    }
}

/*
 * Decodes queued ECG BLE packets into per-lead millivolt samples, filters them, and sends them to
 * the BLE manager, the upload call and the on-screen dialog. Two packet paths share the same
 * per-lead filter instances and the same sequence, voltage and lead-off state. sendEcgData48or214
 * turns two queued buffers into one 10-point packet and emits it directly. sendEcgData194 turns
 * one buffer into 30 points per lead and uploads them at once, while a rendezvous channel read by
 * the coroutine from start() re-emits the display packets in 10-point slices. init(context) must
 * run before any lead-off update, because the lead-off text is built from appContext.
 */
package com.gartaria.live.ecg.ecgparser

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log

import com.gartaria.live.R
import app.diet.MessageEvent
import com.gartaria.live.dialog.SystemDialog
import com.gartaria.live.ecg.bean.EcgPacketBean
import com.gartaria.live.ecg.bean.EcgPointBean
import com.gartaria.live.ecg.bean.LeadStatus
import com.gartaria.live.ecg.ecgfilters.BandPassFilter
import com.gartaria.live.ecg.ecgfilters.CHRespFilter
import com.gartaria.live.ecg.ecgfilters.CHRespRateCalculator
import com.gartaria.live.ecg.ecgfilters.HighPassFilter
import com.gartaria.live.ecg.ecgfilters.LowPassFilter
import com.gartaria.live.ecg.ecgfilters.NotchFilter
import com.gartaria.live.ecg.ecgfilters.NotchFilter50
import com.gartaria.live.ecg.ecgmanager.EcgBleManager
import com.gartaria.live.ecg.utils.GravityProcessor
import com.gartaria.live.ecg.utils.HeartRateCalculator
import com.gartaria.live.ecg.utils.Resample
import com.gartaria.live.manager.TrackManager
import com.gartaria.live.utils.ADCConverter
import com.gartaria.live.utils.LogUtil
import com.gartaria.live.utils.ModeManager
import com.gartaria.live.utils.hawk.HawkUtils

import java.math.BigDecimal
import java.nio.ByteBuffer
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentLinkedQueue

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.channels.consumeEach

import org.greenrobot.eventbus.EventBus

object EcgDataProcessing {
    /**
     * Bound to the main looper, so actions posted here run on the UI thread after the current
     * main-thread work.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Read by setLeadDetachment; if init has not run, that read throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var appContext: Context
    /**
     * Used only in RESP display mode, and cleared by reset.
     */
    private val chRespFilter = CHRespFilter()
    private val chRespRateCalculator = CHRespRateCalculator()
    fun init(context: Context) {
        appContext = context
    }
    // 在主线程执行任务
    private fun runOnMainThread(action: () -> Unit) {
        // On the main thread the action runs at once; from any other thread it is queued and runs
        // later, so the caller does not wait for the UI change.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action()
        } else {
            mainHandler.post(action)
        }
    }

    private val bandPassFilter = BandPassFilter(250)
    private val notchFilter = NotchFilter(250)
    private val notchFilter50 = NotchFilter50(250)
    private val bandPassFilter2 = BandPassFilter(250)
    private val notchFilter2 = NotchFilter(250)
    private val notchFilter502 = NotchFilter50(250)
    private val bandPassFilter3 = BandPassFilter(250)
    private val notchFilter3 = NotchFilter(250)
    private val notchFilter503 = NotchFilter50(250)
    /**
     * One high-pass/low-pass pair feeds the heart-rate calculator on both paths. Whichever lead is
     * passed in goes through this same pair.
     */
    private val highPassFilter = HighPassFilter(250)
    private val lowPassFilter = LowPassFilter(250)

    /**
     * Display form of the last heart rate: "--" when the calculator reports 0.
     */
    private var mBpm = "--"
    /**
     * Raw heart rate as a decimal string, with no "--" substitution.
     */
    var uploadBpm = "0"
    /**
     * -1 means no packet seen since start or reset; setSeq skips the gap check in that state.
     */
    private var lastSeq = -1
    /**
     * Last voltage written to the device bean; setVoltage compares against it to write only
     * changes.
     */
    private var lastVoltage = 0
    /**
     * Previous lead-off bits; used to detect the move from attached (0) to detached.
     */
    private var lastLeadOff = 0
    /**
     * Filled outside this object and drained by the two send methods with poll; concurrent so
     * producer and consumer threads can share it.
     */
    var ecgDataQueue = ConcurrentLinkedQueue<ByteBuffer>()
    /**
     * Returns true when one or more sequence numbers were skipped, and it always records seq as
     * the new lastSeq. A smaller seq counts as a wrap of 100: lastSeq 98 then seq 1 gives expected
     * 101 and gap 2, so it returns true. For lastSeq 5 and seq 6 the gap is 0; a repeated seq
     * gives -1. A backward jump of more than 100 also gives a negative gap. None of these three is
     * reported.
     */
    fun setSeq(seq: Int):Boolean {

        if (lastSeq != -1) {
            // 处理序号循环：如果当前序号小于上次序号，说明发生了循环
            val expectedSeq = if (seq < lastSeq) {
                // 发生了循环（0-99循环）
                seq + 100 // 假设序号最大值为99，循环到0
            } else {
                seq
            }
            val gap = expectedSeq - lastSeq - 1
            if (gap > 0) {
                setLog("\"Packet loss detected: gap = $gap, lastSeq = $lastSeq, currentSeq = $seq\"")
                lastSeq = seq
                return true
            }
        }
        lastSeq = seq
        return false
    }

    val gravityProcessor = GravityProcessor()

    //初始化心率
    var heartRate: HeartRateCalculator

    /**
     * The listener formats the rate and then fans it out three ways: an EventBus event, the BLE
     * manager, and the dialog text. Only the dialog update is switched to the main thread.
     */
    init {
        heartRate = HeartRateCalculator().apply {
            setHeartListener { hr ->
                Log.d("formatHeartRate", hr.toString() + "")
                mBpm = formatHeartRate(hr)
                uploadBpm = hr.toString()
                EventBus.getDefault().post(MessageEvent("ss_extra_bluetooth_data_heart", mBpm))
                EcgBleManager.notifyECGHeart(mBpm)
                runOnMainThread {
                    SystemDialog.setHeartTextView(mBpm)
                }

            }
        }
    }
    fun stopHeartRate() {
        heartRate.stop()
    }

    /**
     * 心率为0时显示--
     */
    fun formatHeartRate(heart: Int): String {
        return if (heart == 0) {
            "--"
        } else {
            heart.toString() + ""
        }
    }

    /**
     * Takes two queued buffers and emits one 10-point packet. Each buffer holds 5 samples per lead
     * of 3 bytes each. The lead reads are relative and start at the buffer's current position,
     * while bytes 45, 46 and 47 are read by absolute index and do not move it. With three leads, 3
     * x 5 x 3 = 45 sample bytes end exactly where byte 45 begins.
     */
    fun sendEcgData48or214() {
        try {
            val numberOfEcg = 2

            // With fewer than two buffers queued the call does nothing, and the buffers stay for
            // the next call.
            if (ecgDataQueue.size >= numberOfEcg) {
                val ecgPacket = EcgPacketBean()
                ecgPacket.customId = 2
                ecgPacket.sequence =0
                val data1: MutableList<Int> = mutableListOf()
                val data2: MutableList<Int> = mutableListOf()
                val data3: MutableList<Int> = mutableListOf()
                for (i in 0..<numberOfEcg) {
                    // 从缓冲区拿出数据
                    val dataBuffer = ecgDataQueue.poll()

                    val dataType = dataBuffer.get(45).toInt()
                    val deviceState =
                        dataBuffer.get(46).toInt()
                    // Masked to 0..255 before the sequence check.
                    setSeq(dataBuffer.get(47).toInt() and 0xFF)

                    // 处理I导联数据
                    val leadI = extractDataFromBuffer(dataBuffer, 5)

                    // 处理II导联数据
                    val leadII = extractDataFromBuffer(dataBuffer, 5)

                    // Lead III samples are read only for the 48-byte layout; otherwise lead III is
                    // computed below.
                    if (EcgBleManager.dataSize == ECGDATA_48) {
                        val leadIII = extractDataFromBuffer(dataBuffer, 5)
                        addDataToList(leadIII, data3)
                    }
                    addDataToList(leadI, data1)
                    addDataToList(leadII, data2)

                }

                val originalSignalI = convertListToMillivoltsArray(data1)
                val originalSignalII = convertListToMillivoltsArray(data2)
                val originSignalIII: DoubleArray?
                originSignalIII = if (EcgBleManager.dataSize == ECGDATA_48) {
                    convertListToMillivoltsArray(data3)
                } else {
                    // III导联 = II导联 - I导联
                    val minSize: Int = kotlin.math.min(originalSignalII.size, originalSignalI.size)
                    val padded = MutableList(minSize) { 0.0 }
                    for (i in 0 until minSize) {
                        padded[i] = originalSignalII[i] - originalSignalI[i]
                    }
                    padded.toDoubleArray()
                }

                // 高通滤波、低通滤波，重采样后用于心率计算
                val highFiltered1 = highPassFilter.applyNotchFilter(originalSignalI)
                val com1 = lowPassFilter.applyNotchFilter(highFiltered1)
                val resampled1 = Resample.resample(com1, 250, 500)
                for (d in resampled1) {
                    heartRate.inputPoint(d.toFloat())
                }

                // Display chain for each lead: band-pass, then the 50 notch, then the plain notch.
                // Each lead uses only its own instances.
                val rbandPass1 = bandPassFilter.applyNotchFilter(originalSignalI)
                val rNotch501 = notchFilter50.applyNotchFilter(rbandPass1)
                val finalSignal = notchFilter.applyNotchFilter(rNotch501)

                val rbandPass2 = bandPassFilter2.applyNotchFilter(originalSignalII)
                val rNotch502 = notchFilter502.applyNotchFilter(rbandPass2)
                val finalSignalII = notchFilter2.applyNotchFilter(rNotch502)

                val rbandPass3 = bandPassFilter3.applyNotchFilter(originSignalIII)
                val rNotch503 = notchFilter503.applyNotchFilter(rbandPass3)
                val finalSignalIII = notchFilter3.applyNotchFilter(rNotch503)

                // Two buffers of 5 samples give exactly 10 points per lead. A shorter filtered
                // array throws here, and the catch below drops the packet.
                for (i in 0 until 10) {
                    val ecgPointBean = EcgPointBean()
                    ecgPointBean.LEAD_I =  finalSignal[i].toFloat()
                    ecgPointBean.LEAD_II = finalSignalII[i].toFloat()
                    ecgPointBean.LEAD_III = finalSignalIII[i].toFloat()
                    ecgPacket.pointBeans[i] = ecgPointBean
                }
                // The same filtered samples go to three places: the BLE manager, the dialog on the
                // main thread, and the upload with the current display mode.
                EcgBleManager.notifyECGData(ecgPacket)
                runOnMainThread {
                    SystemDialog.setEcgDataEcgView(ecgPacket)
                }
                val aEcgI = convertAndFormat(finalSignal)
                val aEcgII = convertAndFormat(finalSignalII)
                val aEcgIII = convertAndFormat(finalSignalIII)
                EcgBleManager.uploadECGIII(aEcgI, aEcgII, aEcgIII, ModeManager.getEffectiveDisplayMode())
            }
        } catch (e: Exception) {
            // 处理异常
            Log.d("Exception", "run: " + e.message)
        }
    }
    /**
     * Handles one buffer per call. Bytes 0-3 hold the sequence, byte 4 the lead-off bits, byte 6
     * the device state, and 30 six-byte points start at offset 8. Reading the sequence moves the
     * position to 4. The later single-byte reads are absolute, so the gravity processor receives
     * the buffer at position 4.
     */
    fun sendEcgData194() {
        try {
            if (ecgDataQueue.size >= 1) {
                // 从缓冲区拿出数据
                val dataBuffer = ecgDataQueue.poll()

                // 前4个字节为序列号
                val byteseq = ByteArray(4)
                dataBuffer.get(byteseq, 0, byteseq.size)
                val sequence = ADCConverter.byteArrayToInt4(byteseq)
                // The last sequence and the wall-clock time are saved through HawkUtils before the
                // loss check.
                HawkUtils.put("LAST_SEQ", sequence.toLong())
                HawkUtils.put("LAST_TIME", System.currentTimeMillis())

                // When a gap is detected, every sample of this packet is replaced, not only the
                // missing ones.
                val isLost = setSeq(sequence)

                val leadOff = dataBuffer.get(4).toInt() and 0xFF
                dataBuffer.get(5) // 字节5未使用

                val deviceState = dataBuffer.get(6).toInt() and 0xFF

                gravityProcessor.startMotionAnalysis()
                val processResult = gravityProcessor.processGravityData(dataBuffer)
                val gravityList = processResult.gravityList

                // Voltage is updated only on change, but lead-off handling runs on every packet.
                setVoltage(deviceState)
                setLeadDetachment(leadOff)
                val leadIValues = IntArray(30)
                val leadIIValues = IntArray(30)

                for (i in 0 until 30) {
                    // 每个点的数据为6字节（8:LEAD_I, 11:LEAD_II）
                    val leadIOffset = 8 + i*6
                    val leadIIOffset = 11 + i*6

                    // 直接读取3字节
                    val leadIBytes = ByteArray(3).apply { dataBuffer.position(leadIOffset); dataBuffer.get(this) }
                    val leadIIBytes = ByteArray(3).apply { dataBuffer.position(leadIIOffset); dataBuffer.get(this) }

                    // 丢包时填充9999
                    val leadIValue = if (isLost) 9999 else ADCConverter.byteArrayToInt(leadIBytes)
                    val leadIIValue = if (isLost) 9999 else ADCConverter.byteArrayToInt(leadIIBytes)

                    leadIValues[i] = leadIValue
                    leadIIValues[i] = leadIIValue
                }

                // 转换为毫伏并处理数据
                val originalSignalI = convertListToMillivoltsArrayOptimized(leadIValues.toList())
                val originalSignalII = convertListToMillivoltsArrayOptimized(leadIIValues.toList())
                val originalSignalIII = calculateLeadIII(originalSignalII, originalSignalI)

                // 批量应用滤波器
                val finalSignal = notchFilter.applyNotchFilter(
                    notchFilter50.applyNotchFilter(
                        bandPassFilter.applyNotchFilter(originalSignalI)
                    )
                )
                val finalSignalII = notchFilter2.applyNotchFilter(
                    notchFilter502.applyNotchFilter(
                        bandPassFilter2.applyNotchFilter(originalSignalII)
                    )
                )
                val finalSignalIII = notchFilter3.applyNotchFilter(
                    notchFilter503.applyNotchFilter(
                        bandPassFilter3.applyNotchFilter(originalSignalIII)
                    )
                )
                // The channel only accepts data while its consumer coroutine is running. It is
                // started here, before anything is sent.
                if (!isProcessing) {
                    LogUtil.e("ECG处理器未启动，自动重启")
                    start()
                }
                val tripleOriginal = when (ModeManager.getEffectiveDisplayMode()) {
                    EcgWaveType.ECG -> processCommonECGData(originalSignalI, finalSignal, finalSignalII, finalSignalIII)
                    EcgWaveType.RESP -> {
                        processCommonECGData(originalSignalII, finalSignal, finalSignalII, finalSignalIII)

                    }
                }
                // UNDISPATCHED runs the block in this thread up to send. On a rendezvous channel,
                // send then suspends until the consumer takes the triple, so this method returns
                // without waiting. Each packet leaves its own coroutine waiting until the consumer
                // takes it. sendCount rises before send, so it also counts triples still waiting.
                processingScope.launch(start = CoroutineStart.UNDISPATCHED) {
                    try {
                        if (!isActive) {
                            LogUtil.e("协程作用域已取消")
                            return@launch
                        }
                        sendCount++
                        ecgChannel.send(tripleOriginal)
                        LogUtil.i("数据发送成功，计数: $sendCount")
                    } catch (e: ClosedSendChannelException) {
                        LogUtil.e("通道已关闭")
                        // Restarts only while isProcessing is true; after stop() it is false, so
                        // nothing restarts.
                        if (isProcessing) start()
                    } catch (e: CancellationException) {
                        LogUtil.e("发送操作被取消")
                    } catch (e: Exception) {
                        LogUtil.e("发送异常$e")
                    }
                }

                // The upload happens right away and does not wait for the channel to deliver the
                // display packets. It also carries the gravity list.
                EcgBleManager.uploadECGIII(
                    convertAndFormatOptimized(finalSignal),
                    convertAndFormatOptimized(finalSignalII),
                    convertAndFormatOptimized(finalSignalIII),
                    ModeManager.getEffectiveDisplayMode(),
                    gravityList
                )
            }
        } catch (e: Exception) {
            LogUtil.e("sendEcgData194:" + e.message)
            // 处理异常
        }
    }
    fun calculateLeadIII(leadII: DoubleArray, leadI: DoubleArray): DoubleArray {
        return DoubleArray(leadII.size) { idx ->
            leadII[idx] - leadI[idx]
        }
    }
    fun convertListToMillivoltsArray(dataList: List<Int>): DoubleArray {
        return convertListToMillivoltsArrayOptimized(dataList)
    }

    /**
     * Each raw count is converted on its own by ADCConverter, and the order and length are kept.
     */
    fun convertListToMillivoltsArrayOptimized(dataList: List<Int>): DoubleArray {
        return DoubleArray(dataList.size) { index ->
            ADCConverter.convertToMillivolts(dataList[index])
        }
    }
    //拆分
    suspend fun processChunksOptimized(
        signalI: DoubleArray,
        signalII: DoubleArray,
        signalIII: DoubleArray
    ) {
        try {
            val totalSize = signalI.size

            for (i in 0 until totalSize step 10) {
                val endIndex = minOf(i + 10, totalSize)

                val ecgPacket = createEcgPacket(
                    signalI, signalII, signalIII,
                    i, endIndex
                )

                EcgBleManager.notifyECGData(ecgPacket)
                // Suspends until the dialog has taken the packet on the main thread, so packets
                // reach the view in order.
                withContext(Dispatchers.Main) {
                    SystemDialog.setEcgDataEcgView(ecgPacket)
                }

                delay(25)
            }
        } catch (e: CancellationException) {
            LogUtil.e("处理被取消")
            throw e // 重新抛出
        } catch (e: Exception) {
            LogUtil.e("处理异常: ${e.message}")
        }
    }
    // 辅助方法
    private fun createEcgPacket(
        originalSignal: DoubleArray,
        originalSignalII: DoubleArray,
        originSignalIII: DoubleArray,
        start: Int,
        end: Int
    ): EcgPacketBean {
        // pointBeans holds exactly end - start points, filled from the absolute indices start up
        // to end - 1.
        return EcgPacketBean().apply {
            customId = 2
            sequence = 0
            pointBeans = Array<EcgPointBean>(end - start) { index ->
                val dataIndex = start + index
                EcgPointBean().apply {
                    LEAD_I = originalSignal[dataIndex].toFloat()
                    LEAD_II = originalSignalII[dataIndex].toFloat()
                    LEAD_III = originSignalIII[dataIndex].toFloat()
                }
            }
        }
    }
    // NaN替换为0
    fun convertAndFormatOptimized(signal: DoubleArray): List<Double> {
        // Only NaN becomes 0.0; infinities pass through unchanged.
        return signal.map { value ->
            if (value.isNaN()) 0.0 else value
        }
    }

    private  fun processCommonECGData(
        ecgData: DoubleArray,
        finalSignal: DoubleArray,
        finalSignalII: DoubleArray,
        finalSignalIII: DoubleArray
    ): Triple<DoubleArray, DoubleArray, DoubleArray> {
        val re = highPassFilter.applyNotchFilter(ecgData)
        val com2 = lowPassFilter.applyNotchFilter(re)
        val resampled = Resample.resample(com2, 250, 500)

        for (d in resampled) {
            heartRate.inputPoint(d.toFloat())
        }
        return  when(ModeManager.getEffectiveDisplayMode()){
            EcgWaveType.ECG -> Triple(
                finalSignal, finalSignalII, finalSignalIII
            )
            EcgWaveType.RESP -> {
                val resp = chRespFilter.filterRespBatch(finalSignal)
                Triple(resp, finalSignalII, finalSignalIII)

            }
        }
    }
    fun convertAndFormat(signal: DoubleArray): MutableList<Double> {
        // BigDecimal(Double) throws NumberFormatException for NaN or infinity. Inside
        // sendEcgData48or214 that exception is caught there, and the whole packet is dropped.
        return signal.map { value ->
            BigDecimal(value)
                .stripTrailingZeros()  // 去掉数值的小数部分末尾的零
                .toDouble()            // 转回 double
        }.toMutableList()
    }
    fun setVoltage(mv: Int) {
        // Because lastVoltage starts at 0, a first reading of 0 is never written to the device
        // bean.
        if (mv != lastVoltage) {
            EcgBleManager.deviceBean.voltage = mv
            lastVoltage = mv
        }
    }
    /**
     * Bit 0x01 is the left arm, 0x02 the right arm and 0x04 the left leg. For example, 0x05 lists
     * the left arm and the left leg, joined by a space. The tracking event fires only when the
     * bits go from 0 to non-zero. The bean, the dialog and the EventBus event are updated on every
     * call, even when nothing changed.
     */
    fun setLeadDetachment(leadoff: Int) {

        EcgBleManager.deviceBean.leadOff = leadoff
        // Any set bit counts as detached here, including bits above 0x04 that add no name to the
        // text.
        if (leadoff > 0 && lastLeadOff <= 0) {
            // 埋点上报
            val extraParams = mapOf("s0" to leadoff)
            TrackManager.track(
                op = "EVENT_DEVICE_LEAD_OFF",
                etc = extraParams
            )

        }

        val leg = (leadoff and 0x04) != 0
        val right = (leadoff and 0x02) != 0
        val left = (leadoff and 0x01) != 0

        val tube = arrayListOf<String>()
        if (left) tube.add(appContext.getString(R.string.left_arm))
        if (right) tube.add(appContext.getString(R.string.right_arm))
        if (leg) tube.add(appContext.getString(R.string.left_leg))

        EcgBleManager.deviceBean.leadOffString = appContext.getString(R.string.leads_off_template, tube.joinToString(" "))

        // 确保UI更新在主线程执行
        runOnMainThread {
            SystemDialog.setLeadOffTextView(leadoff, EcgBleManager.deviceBean.leadOffString)
        }
        EventBus.getDefault().post(MessageEvent("ble_event_lead_off", leadoff))
        lastLeadOff = leadoff
    }
    /**
     * Bits 0x08, 0x04, 0x02 and 0x01 map to the four fields. When any field differs, the caller's
     * lastStatus is overwritten in place and onChange gets the new status; otherwise nothing
     * happens.
     */
    fun checkLeadOffStatus(leadoff: Int, lastStatus: LeadStatus, onChange: (LeadStatus) -> Unit) {
        val currentLeadOffStatus = LeadStatus(
            isIn2nDisconnected = (leadoff and 0x08) != 0,
            isIn2pDisconnected = (leadoff and 0x04) != 0,
            isIn1nDisconnected = (leadoff and 0x02) != 0,
            isIn1pDisconnected = (leadoff and 0x01) != 0
        )
        if (currentLeadOffStatus.isIn2nDisconnected != lastStatus.isIn2nDisconnected ||
            currentLeadOffStatus.isIn2pDisconnected != lastStatus.isIn2pDisconnected ||
            currentLeadOffStatus.isIn1nDisconnected != lastStatus.isIn1nDisconnected ||
            currentLeadOffStatus.isIn1pDisconnected != lastStatus.isIn1pDisconnected) {

            lastStatus.isIn2nDisconnected = currentLeadOffStatus.isIn2nDisconnected
            lastStatus.isIn2pDisconnected = currentLeadOffStatus.isIn2pDisconnected
            lastStatus.isIn1nDisconnected = currentLeadOffStatus.isIn1nDisconnected
            lastStatus.isIn1pDisconnected = currentLeadOffStatus.isIn1pDisconnected
            onChange(currentLeadOffStatus)
        }
    }
    // 从ByteBuffer中依次提取3字节的ADC数据
    fun extractDataFromBuffer(buffer: ByteBuffer, count: Int): List<Int> {
        val resultList = mutableListOf<Int>()

        for (i in 0 until count) {
            val bytes = ByteArray(3)
            buffer.get(bytes)
            val adcValue = ADCConverter.byteArrayToInt(bytes)
            resultList.add(adcValue)
        }

        return resultList
    }

    private fun parseEcgDataBlock(buffer: ByteBuffer): EcgDataBlock {
        // Chooses the block type by the buffer's total capacity, not its remaining bytes. Any
        // other size throws.
        return when (buffer.capacity()) {
            ECGDATA_48 -> EcgDataBlock48(buffer)
            ECGDATA_214 -> EcgDataBlock208(buffer)
            else -> throw IllegalArgumentException("Unsupported data block size: ${buffer.capacity()}")
        }
    }

    // 向数据列表添加数据
    fun addDataToList(dataList: List<Int>, targetList: MutableList<Int>) {
        targetList.addAll(dataList)
    }
    /**
     * Clears the sequence, voltage and lead-off state, drops all queued buffers, destroys the
     * gravity processor and resets the respiration filter. It then posts a lead-off value of 0 so
     * listeners see the leads as attached. The channel consumer and the other filters are left as
     * they are.
     */
    fun reset(){
        mBpm = "--"
        lastSeq = -1
        lastVoltage = 0
        lastLeadOff = 0
        ecgDataQueue.clear()
        gravityProcessor.destroy()
        chRespFilter.reset()
        // reset时，单独重置一下脱落数据
        EventBus.getDefault().post(MessageEvent("ble_event_lead_off", lastLeadOff))
    }
    // 状态标志，用于控制处理循环
    private var isProcessing = false

    // 处理计数
    private var processCount = 0L
    private var sendCount = 0L

    /**
     * Replaced on every start(), because stop() cancels the old scope and a cancelled scope cannot
     * launch again.
     */
    private var processingScope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    // 数据队列
    private var ecgChannel: Channel<Triple<DoubleArray, DoubleArray, DoubleArray>> = Channel(Channel.RENDEZVOUS)

    // 启动处理
    fun start() {
        if (isProcessing) {
            LogUtil.e("处理器已在运行中")
            return
        }
        try {
            // 先停止旧的处理
            stop()
            // 初始化 Channel
            ecgChannel = Channel(Channel.RENDEZVOUS)

            // 启动处理协程
            processingScope=CoroutineScope(Dispatchers.Default + SupervisorJob());
            processingScope.launch {
                try {
                    // consumeEach cancels the channel when the loop ends or fails, so any later
                    // send on it throws.
                    ecgChannel.consumeEach { (signal1, signal2, signal3) ->
                        processChunksOptimized(signal1, signal2, signal3)
                        processCount++
                        val horizontal = sendCount - processCount
                        setLog("当前堆积: $horizontal")
                    }
                } catch (e: Exception) {
                    LogUtil.e("处理协程异常: ${e.message}")
                    // 异常后重新启动
                    if (isProcessing) {
                        LogUtil.e("尝试重启处理协程")
                        start()
                    }
                }
            }

            // Set only after launch returns. launch does not wait for the coroutine, so this
            // happens right away.
            isProcessing = true
            LogUtil.e("ECG处理器启动成功")

        } catch (e: Exception) {
            LogUtil.e("启动失败: ${e.message}")
            isProcessing = false
        }
    }

    // 停止处理
    fun stop() {
        // Cancelling the scope also cancels any send coroutines still waiting in it. Closing the
        // channel makes later sends throw ClosedSendChannelException.
        isProcessing = false
        processingScope.cancel("正常停止")  // 取消协程
        try {
            ecgChannel.close()
        } catch (e: Exception) {
        }
        sendCount = 0
        processCount = 0
        LogUtil.e("ECG处理器已停止")
    }
    fun setLog(content:String, count:Int =0, filter:Int =1){
    }
}

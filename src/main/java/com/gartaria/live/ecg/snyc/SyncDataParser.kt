/*
 * Turns device sync packets into filtered three-lead ECG samples and gravity readings.
 * parseSyncDataPacket checks the packet length and the sync id in byte 3, then cuts out the
 * 194-byte payload. storeRawSyncPayload hands raw payloads to the ECGDATA_194 parser, which fills
 * a concurrent queue that hasEcgData and getNextEcgData drain. processEcgData then decodes one
 * queued buffer into leads I, II and III plus gravity. The nine filter objects are fields, so each
 * lead reuses its own filter instances from one call to the next.
 */
package com.gartaria.live.ecg.snyc

import com.gartaria.live.bean.GravityEntity
import com.gartaria.live.ecg.ecgfilters.BandPassFilter
import com.gartaria.live.ecg.ecgfilters.NotchFilter
import com.gartaria.live.ecg.ecgfilters.NotchFilter50
import com.gartaria.live.ecg.ecgparser.ECGDATA_194
import com.gartaria.live.ecg.ecgparser.ECGDataParser
import com.gartaria.live.ecg.ecgparser.EcgDataProcessing
import com.gartaria.live.utils.ADCConverter
import java.nio.ByteBuffer
import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * 同步数据解析器
 * 负责解析同步数据包并转换为ECG数据
 */
class SyncDataParser {
    
    // ECG数据队列
    private val ecgDataQueue: Queue<ByteBuffer> = ConcurrentLinkedQueue()
    
    // ECG解析器
    private val ecgParser = ECGDataParser.getParser(ECGDATA_194)
    
    // 滤波器实例
    private val bandPassFilterI = BandPassFilter(250)
    private val notchFilterI = NotchFilter(250)
    private val notchFilter50I = NotchFilter50(250)
    
    private val bandPassFilterII = BandPassFilter(250)
    private val notchFilterII = NotchFilter(250)
    private val notchFilter50II = NotchFilter50(250)
    
    private val bandPassFilterIII = BandPassFilter(250)
    private val notchFilterIII = NotchFilter(250)
    private val notchFilter50III = NotchFilter50(250)
    
    /**
     * 解析同步数据包
     * @param data 完整的数据包（包含包头）
     * @param syncId 期望的同步ID
     * @return 解析出的ECG数据，如果失败返回null
     */
    fun parseSyncDataPacket(data: ByteArray, syncId: Byte): ByteBuffer? {
        // Any exception while slicing is logged and turned into null, the same result as a
        // rejected packet.
        try {
            // 验证数据包基本结构
            if (data.size < SyncProtocol.SYNC_TOTAL_PACKET_SIZE) {
                SyncLogger.w("数据包长度不足: ${data.size}, 预期 ${SyncProtocol.SYNC_TOTAL_PACKET_SIZE}")
                return null
            }
            
            // 验证同步ID
            val packetSyncId = data[3].toInt() and 0xFF
            // Both sides are masked to 0..255, so a signed byte such as -1 compares equal to 255.
            if (packetSyncId != syncId.toInt() and 0xFF) {
                SyncLogger.w("收到其他同步任务的数据, trans_id=$packetSyncId, 当前syncId=${syncId.toInt() and 0xFF}")
                return null
            }
            
            // 提取ECG数据部分（跳过8字节头部）
            val payloadStart = SyncProtocol.SYNC_HEADER_SIZE
            // With a header of 8 and a payload of 194 this is the inclusive index 201, so the copy
            // below takes bytes 8 through 201.
            val payloadEnd = payloadStart + SyncProtocol.SYNC_DATA_PACKET_SIZE - 1 // 194字节ECG数据
            
            if (payloadEnd >= data.size) {
                SyncLogger.e("数据包负载索引越界: payloadEnd=$payloadEnd, dataSize=${data.size}")
                return null
            }
            
            val ecgPayload = data.copyOfRange(payloadStart, payloadEnd + 1)
            
            // 转换为ByteBuffer
            val byteBuffer = ByteBuffer.allocate(ecgPayload.size)
            byteBuffer.put(ecgPayload)
            // flip sets the position back to 0 and the limit to 194, so the caller reads the
            // payload from its start.
            byteBuffer.flip()
            
            return byteBuffer
            
        } catch (e: Exception) {
            SyncLogger.e("解析同步数据包失败", e)
            return null
        }
    }
    
    /**
     * 获取下一个ECG数据
     */
    fun getNextEcgData(): ByteBuffer? {
        // Returns null when the queue is empty; ConcurrentLinkedQueue lets storing and polling run
        // on different threads.
        return ecgDataQueue.poll()
    }
    
    /**
     * 检查是否有ECG数据
     */
    fun hasEcgData(): Boolean {
        return ecgDataQueue.isNotEmpty()
    }
    
    /**
     * 保存原始同步负载（194字节）到解析器内部队列。
     */
    fun storeRawSyncPayload(data: ByteArray) {
        // If getParser gave no parser, the payload is dropped without a log; otherwise the parser
        // decides what it puts into ecgDataQueue.
        ecgParser?.parse(data, ecgDataQueue) {
            SyncLogger.d("原始同步负载存储完成")
        }
    }
    
    /**
     * 解析一段ECG队列数据为3导联与Gravity
     */
    fun processEcgData(byteBuffer: ByteBuffer?): ProcessedEcgData? {
        if (byteBuffer == null) return null
        // Expects the buffer to be positioned at its four sequence bytes; failures such as a short
        // buffer are logged and yield null.
        return try {
            // 读取4字节Seq
            val seqBytes = ByteArray(4)
            byteBuffer.get(seqBytes, 0, 4)
            val seq = ADCConverter.byteArrayToInt4(seqBytes)
            val setNinetyNine = EcgDataProcessing.setSeq(seq)
            
            // 解析gravity
            val gravityProcessResult = EcgDataProcessing.gravityProcessor.processGravityData(byteBuffer)
            val gravityList = gravityProcessResult.gravityList
            
            // 读取30组导联I/II原始ADC
            val ecgListI = IntArray(30)
            val ecgListII = IntArray(30)
            for (i in 0 until 30) {
                byteBuffer.position(8 + 6 * i)
                val leadIData = ByteArray(3)
                byteBuffer.get(leadIData)
                byteBuffer.position(11 + 6 * i)
                val leadIIData = ByteArray(3)
                byteBuffer.get(leadIIData)
                if (setNinetyNine) {
                    ecgListI[i] = 9999
                    ecgListII[i] = 9999
                } else {
                    ecgListI[i] = ADCConverter.byteArrayToInt(leadIData)
                    ecgListII[i] = ADCConverter.byteArrayToInt(leadIIData)
                }
            }
            
            // 转mV并滤波
            val ecgMillivoltsIArray = EcgDataProcessing.convertListToMillivoltsArrayOptimized(ecgListI.toList())
            val ecgMillivoltsIIArray = EcgDataProcessing.convertListToMillivoltsArrayOptimized(ecgListII.toList())
            // Lead III is derived from the unfiltered millivolt arrays of leads II and I, then
            // filtered by its own chain.
            val ecgMillivoltsIIIArray = EcgDataProcessing.calculateLeadIII(ecgMillivoltsIIArray, ecgMillivoltsIArray)
            
            // Each lead passes through the band-pass filter first, then NotchFilter50, then
            // NotchFilter, using only its own instances.
            val filteredFinalI = notchFilterI.applyNotchFilter(
                notchFilter50I.applyNotchFilter(bandPassFilterI.applyNotchFilter(ecgMillivoltsIArray))
            )
            val filteredFinalII = notchFilterII.applyNotchFilter(
                notchFilter50II.applyNotchFilter(bandPassFilterII.applyNotchFilter(ecgMillivoltsIIArray))
            )
            val filteredFinalIII = notchFilterIII.applyNotchFilter(
                notchFilter50III.applyNotchFilter(bandPassFilterIII.applyNotchFilter(ecgMillivoltsIIIArray))
            )
            
            // convertAndFormatOptimized turns each filtered array into the Double list stored in
            // the result.
            val leadI = EcgDataProcessing.convertAndFormatOptimized(filteredFinalI)
            val leadII = EcgDataProcessing.convertAndFormatOptimized(filteredFinalII)
            val leadIII = EcgDataProcessing.convertAndFormatOptimized(filteredFinalIII)
            
            ProcessedEcgData(leadI, leadII, leadIII, gravityList)
        } catch (e: Exception) {
            SyncLogger.e("处理ECG数据失败", e)
            null
        }
    }
    
    /**
     * Holds the result for one processed buffer: three lead sample lists and the gravity entries
     * parsed from that same buffer.
     */
    data class ProcessedEcgData(
        val leadI: List<Double>,
        val leadII: List<Double>,
        val leadIII: List<Double>,
        val gravityList: List<GravityEntity>
    )
}

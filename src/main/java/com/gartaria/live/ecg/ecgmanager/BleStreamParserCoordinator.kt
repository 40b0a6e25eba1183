/*
 * Routes each BLE notification to a parser chosen by its byte length, and parsed samples go into
 * EcgDataProcessing.ecgDataQueue. Unsupported lengths and parse errors are logged rather than
 * rethrown.
 */
package com.gartaria.live.ecg.ecgmanager

import android.util.Log
import com.gartaria.live.ecg.ecgparser.ECGDataParser
import com.gartaria.live.ecg.ecgparser.EcgDataProcessing

class BleStreamParserCoordinator(
    private val onDataSizeChanged: (Int) -> Unit
) {
    fun onCharacteristicChanged(data: ByteArray) {
        try {
            val dataSize = data.size
            // The length is reported before the parser lookup, so even unsupported sizes are
            // recorded.
            onDataSizeChanged(dataSize)

            // 参数校验和解析器获取
            val parser = ECGDataParser.getParser(dataSize)
                ?: throw IllegalArgumentException("Unsupported data size: $dataSize")

            // 使用解析器处理数据
            parser.parse(data, EcgDataProcessing.ecgDataQueue) { }
        } catch (e: Exception) {
            EcgDataProcessing.setLog("蓝牙数据解析失败: ${e.message}", 1, 0)
            Log.d("onCharacteristicChanged", "onCharacteristicChanged: ${e.message}")
        }
    }
}

/*
 * Handles the notify stream of the ECG device. When notify setup succeeds it asks the device for
 * its version and serial number. Each changed-characteristic packet sets EcgBleManager.dataSize,
 * which also decides what refreshUiLoop sends, and is decoded into EcgDataProcessing.ecgDataQueue
 * by a parser chosen from the packet length.
 */
package com.gartaria.live.manager

import com.gartaria.live.ecg.ecgmanager.RxAndroidBleManager
import android.util.Log

import com.gartaria.live.ecg.ecgparser.ECGDataParser
import com.gartaria.live.ecg.ecgparser.EcgDataProcessing

class EcgNotifyCallback : RxAndroidBleManager.RxNotify2CallBack {
    override fun onNotifyFailure(throwable: Throwable) {}
    override fun onNotifySuccess() {
        EcgBleManager.readVersion()
        EcgBleManager.readSn()
    }

    override fun onCharacteristicChanged(data: ByteArray) {
        try {
            // Stored before the parser lookup, so even a packet of unsupported size changes what
            // refreshUiLoop sends.
            EcgBleManager.dataSize = data.size

            // The packet length selects the parser format
            val parser = ECGDataParser.getParser(EcgBleManager.dataSize)
                ?: throw IllegalArgumentException("Unsupported data size: ${EcgBleManager.dataSize}")

            parser.parse(
                data = data,
                outputQueue = EcgDataProcessing.ecgDataQueue,
                complete = ParseCompleteAction
            )

        } catch (e: Exception) {
            EcgDataProcessing.setLog("蓝牙数据解析失败: ${e.message}", 1, 0)
            Log.d("onCharacteristicChanged", "onCharacteristicChanged: ${e.message.toString()}")
        }
    }
}

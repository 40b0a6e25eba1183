/*
 * Routes each BLE indicate frame from the device by its command byte. Every frame first goes raw
 * to onIndicateData. Config frames are then parsed by EcgBlePayloadParser and handed to
 * onConfigParsed, version frames are logged and tracked, serial frames are decoded and passed to
 * onDeviceSnParsed, and sync-shaped frames are only logged. requestDeviceInfo starts the version
 * and serial reads, whose replies come back later through onDataReceived.
 */
package com.gartaria.live.ecg.ecgmanager

import android.util.Log
import app.diet.EventPayloads
import com.gartaria.live.bean.model.ConfigDataEvent
import com.gartaria.live.ecg.snyc.SyncProtocol
import com.gartaria.live.manager.TrackManager
import com.gartaria.live.utils.ModeManager
import com.gartaria.wh.sdk.command.CommandCodec

internal class BleNotifyIndicateCoordinator(
    private val payloadInterpreter: EcgBlePayloadParser,
    private val onIndicateData: (ByteArray) -> Unit,
    private val onConfigParsed: (ConfigDataEvent) -> Unit,
    private val onIndicateFail: (Throwable) -> Unit,
    private val onDeviceSnParsed: (String) -> Unit,
) {
    /**
     * Frames shorter than 3 bytes still reach onIndicateData, but they are dropped before dispatch
     * because the command type lives at index 2.
     */
    fun onDataReceived(data: ByteArray) {
        onIndicateData(data)
        if (data.size < 3) {
            Log.e(TAG, "indicate data too short: size=${data.size}")
            return
        }
        // Masked to 0..255, so a byte such as 0x90 compares as 144 rather than -112 against the
        // command constants.
        val cmdType = data[2].toInt() and 0xFF
        Log.e(TAG, "onIndicateSuccess: $cmdType")
        when (cmdType) {
            //配置数据
            CommandCodec.CMD_READ_CONFIG.toInt() -> {
                // A null result, from a frame under 8 bytes or a parse error, is dropped without
                // calling onConfigParsed.
                payloadInterpreter.parseConfig(data)?.let(onConfigParsed::invoke)
            }
            //固件版本查询
            CommandCodec.CMD_READ_VERSION.toInt() -> {
                // Runs before the length check, so ModeManager also sees version frames that are
                // too short to decode below.
                ModeManager.parseFirmwarePacket(data)
                if (data.size < 14) {
                    return
                }

                // Bytes 3..6 hold a 4-character version and bytes 7..12 a 6-character Bluetooth
                // version, both read as ASCII.
                val versionBytes = data.copyOfRange(3, 7)
                val version = String(versionBytes, Charsets.US_ASCII)
                val bluetoothBytes = data.copyOfRange(7, 13)
                val bluetoothVersion = String(bluetoothBytes, Charsets.US_ASCII)
                Log.d(TAG, "解析到版本: $version, 蓝牙版本: $bluetoothVersion")
                TrackManager.track(
                    op = "device_version",
                    etc = EventPayloads.buildPayload(
                        chain = "device_telemetry",
                        trigger = "indicate_frame",
                        phase = "success",
                        legacy = mapOf("s0" to "当前版本:v$version"),
                    ),
                )
            }
            //设备SN/ID
            CommandCodec.CMD_READ_SN.toInt() -> {
                if (data.size < 14) {
                    return
                }
                // Bytes 3..13 give an 11-byte serial, decoded with the platform default charset.
                val serialBytes = data.copyOfRange(3, 14)
                val serial = String(serialBytes)
                onDeviceSnParsed(serial)
            }

            SyncProtocol.CMD_BATCH_SYNC_REQUEST.toInt(),
            SyncProtocol.CMD_GLOBAL_ID_RANGE_QUERY.toInt(),
                -> {
                logLegacySyncFrame(data)
            }

            else -> {
                Log.e(TAG, "未知命令类型: 0x${cmdType.toString(16)}")
            }
        }
    }

    /**
     * Issues the version read before the serial read. Neither returns data directly; their replies
     * arrive later as frames in onDataReceived.
     */
    fun requestDeviceInfo(
        readVersion: () -> Unit,
        readSn: () -> Unit,
    ) {
        readVersion()
        readSn()
    }

    private fun logLegacySyncFrame(bytes: ByteArray) {
        val frameType = payloadInterpreter.detectFrameType(bytes)
        if (frameType != -1) {
            Log.d(
                TAG,
                "ignore legacy sync-shaped frame type=0x${frameType.toString(16)} len=${bytes.size}",
            )
        }
    }

    companion object {
        private const val TAG = "BleNotifyIndicateCoordinator"
    }
}

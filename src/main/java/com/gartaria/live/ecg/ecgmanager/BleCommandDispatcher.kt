/*
 * Builds short framed byte packets for device commands and queries, then writes them to the BLE
 * write characteristic through RxAndroidBleManager. Each public method picks a frame length,
 * command code and payload for buildCommand, then passes the bytes to writeBleCommand, either at
 * once or after a delay on the injected Handler. Write failures reach callers as a message string,
 * or "unknown" when the throwable has no message.
 */
package com.gartaria.live.ecg.ecgmanager

import android.os.Handler
import android.util.Log
import com.gartaria.wh.sdk.util.CRC8Utils
import com.gartaria.live.ecg.utils.DataUtils
import java.nio.ByteBuffer

class BleCommandDispatcher(private val handler: Handler) {

    fun sendOne(onSuccess: () -> Unit, onFailure: (String) -> Unit) {
        // Frame is [5, seq, 1, 1, CRC]. The trailing 0 only reserves the last slot, which
        // buildCommand overwrites with the checksum.
        val data: ByteArray = buildCommand(5, CMD_SWITCH_LEAD_MODE, 1, 0)
        writeBleCommand(data, onSuccess) { throwable ->
            onFailure(getFailureMessage(throwable))
        }
    }

    fun sendThree(onSuccess: () -> Unit, onFailure: (String) -> Unit) {
        val data: ByteArray = buildCommand(5, CMD_SWITCH_LEAD_MODE, 3, 0)
        writeBleCommand(data, onSuccess) { throwable ->
            onFailure(getFailureMessage(throwable))
        }
    }

    fun sendAutoShutdown(
        shutdownTimeMin: Int,
        threshold: Int,
        onSuccess: () -> Unit,
        onFailure: (String) -> Unit
    ) {
        // The minutes are split big-endian, so only their low 16 bits are sent: 300 gives 0x01,
        // 0x2C. The three payload bytes fill slots 3 to 5, and slot 6 is left for the CRC.
        val data: ByteArray = buildCommand(
            7,
            CMD_AUTO_SHUTDOWN,
            (shutdownTimeMin shr 8) and 0xFF,
            shutdownTimeMin and 0xFF,
            threshold and 0xFF
        )
        writeBleCommand(data, onSuccess) { throwable ->
            onFailure(getFailureMessage(throwable))
        }
    }

    fun sendLight(on: Int, onSuccess: () -> Unit, onFailure: (String) -> Unit) {
        // Only the low byte of on is sent, so 257 becomes 1.
        val data: ByteArray = buildCommand(5, CMD_LIGHT, on and 0xFF, 0)
        writeBleCommand(data, onSuccess) { throwable ->
            onFailure(getFailureMessage(throwable))
        }
    }

    fun sendFlash(flash: Int, onSuccess: () -> Unit, onFailure: (String) -> Unit) {
        val data: ByteArray = buildCommand(5, CMD_FLASH, flash and 0xFF, 0)
        writeBleCommand(data, onSuccess) { throwable ->
            onFailure(getFailureMessage(throwable))
        }
    }

    fun readVersion() {
        // The lambda delays buildCommand until the posted runnable runs, so the sequence number is
        // drawn at send time. With null callbacks, the result is ignored.
        postDelayedCommand(500, { buildCommand(4, CMD_READ_VERSION) }, null, null)
    }

    fun readConfig() {
        postDelayedCommand(2000, { buildCommand(4, CMD_READ_CONFIG) }, null, null)
    }

    fun readSn() {
        postDelayedCommand(
            2000,
            { buildCommand(4, CMD_READ_SN) },
            { Log.d("readSn", "onWriteSuccess: ") },
            { throwable -> Log.d("readSn", "throwable: " + throwable.message) }
        )
    }

    fun forceShutdown() {
        // The result is only logged and is never reported to the caller.
        val data: ByteArray = buildCommand(4, CMD_FORCE_SHUTDOWN)
        writeBleCommand(
            data,
            { Log.d("forceShutdown", "onWriteSuccess: ") },
            { throwable -> Log.d("forceShutdown", "throwable: " + throwable.message) }
        )
    }

    fun resetDevice(onSuccess: () -> Unit, onFailure: (String) -> Unit) {
        val data: ByteArray = buildCommand(4, CMD_RESET_DEVICE)
        writeBleCommand(data, onSuccess) { throwable ->
            onFailure(getFailureMessage(throwable))
        }
    }

    /**
     * The layout is [length, sequence, commandType, payload..., CRC]. More than length - 3 payload
     * values make ByteBuffer.put throw BufferOverflowException, and toByte keeps only each value's
     * low byte.
     */
    private fun buildCommand(length: Int, commandType: Int, vararg payload: Int): ByteArray {
        val buffer = ByteBuffer.allocate(length)
        buffer.put(length.toByte())
        buffer.put(DataUtils.getIncreaseNum())
        buffer.put(commandType.toByte())
        for (value: Int in payload) {
            buffer.put(value.toByte())
        }
        // The checksum covers the whole array, including the last byte, which is still 0 at this
        // point.
        val crc: Int = CRC8Utils.CRC8(buffer.array(), 0, buffer.array().size)
        // The absolute put stores the CRC in the last slot and replaces any placeholder that the
        // loop wrote there.
        buffer.put(length - 1, crc.toByte())
        return buffer.array()
    }

    private fun writeBleCommand(
        payload: ByteArray,
        onSuccess: (() -> Unit)? = null,
        onFailure: ((Throwable) -> Unit)? = null
    ) {
        // Only the write result is forwarded. The read callbacks stay empty.
        RxAndroidBleManager.getInstance().write(
            RxAndroidBleManager.getInstance().INDICATION_WRITE_CHARACTERISTIC_UUID,
            payload,
            object : RxAndroidBleManager.RxReadCallBack {
                override fun onReadSuccess(data: ByteArray) {
                }

                override fun onReadFailure(throwable: Throwable) {
                }

                override fun onWriteSuccess() {
                    onSuccess?.invoke()
                }

                override fun onWriteFailure(throwable: Throwable) {
                    onFailure?.invoke(throwable)
                }
            })
    }

    private fun postDelayedCommand(
        delayMillis: Long,
        commandBuilder: () -> ByteArray,
        onSuccess: (() -> Unit)? = null,
        onFailure: ((Throwable) -> Unit)? = null
    ) {
        // Runs on the Handler's thread after delayMillis.
        handler.postDelayed({
            writeBleCommand(
                commandBuilder(),
                onSuccess,
                onFailure
            )
        }, delayMillis)
    }

    private fun getFailureMessage(throwable: Throwable): String {
        return throwable.message ?: UNKNOWN_ERROR
    }

    private companion object {
        private const val CMD_FLASH: Int = 8
        private const val CMD_RESET_DEVICE: Int = 7
        private const val CMD_FORCE_SHUTDOWN: Int = 9
        private const val CMD_AUTO_SHUTDOWN: Int = 11
        private const val CMD_READ_SN: Int = 10
        private const val CMD_LIGHT: Int = 12
        private const val CMD_READ_VERSION: Int = 2
        private const val CMD_READ_CONFIG: Int = 14
        private const val CMD_SWITCH_LEAD_MODE: Int = 1
        private const val UNKNOWN_ERROR = "unknown"
    }
}

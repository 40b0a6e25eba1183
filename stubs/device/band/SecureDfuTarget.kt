package band

import android.bluetooth.BluetoothGattCharacteristic.PROPERTY_NOTIFY
import android.bluetooth.BluetoothGattCharacteristic.PROPERTY_WRITE
import android.bluetooth.BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE
import android.bluetooth.BluetoothGattService
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.UUID
import java.util.zip.CRC32

/**
 * STAND-IN for the band's Secure DFU bootloader (part of the simulated band, not of the app).
 *
 * Service 0xFE59: control point 8EC90001 (write + notify) and packet 8EC90002 (write without
 * response). It takes the init packet (command object) and the image (data objects) the way a
 * Secure DFU target does: Select, Create, Set PRN, Calculate Checksum (offset + CRC32) and Execute,
 * each answered `60 <op> 01 …`; once a data object shorter than the 4096-byte maximum is executed
 * (the image's last) the band restarts, that is, drops the link, with the new firmware kept in
 * [SimulatedBand.installedFirmware].
 */
internal class SecureDfuTarget(private val band: SimulatedBand) {
    val service = BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY)
    val controlPoint = SimulatedBand.characteristic(CONTROL_POINT, PROPERTY_WRITE or PROPERTY_NOTIFY, service)
    private val packet = SimulatedBand.characteristic(PACKET, PROPERTY_WRITE_NO_RESPONSE, service)

    private val command = ByteArrayOutputStream()
    private val data = ByteArrayOutputStream()
    private var type = 0
    private var objectStart = 0

    fun onWrite(uuid: UUID, bytes: ByteArray) {
        if (uuid == PACKET) {
            (if (type == 1) command else data).write(bytes)
            return
        }
        if (uuid != CONTROL_POINT || bytes.isEmpty()) return
        val op = bytes[0].toInt() and 0xFF
        val current = if (type == 1) command else data
        when (op) {
            0x06 -> { // Select: max object size, offset, CRC32 so far
                type = bytes[1].toInt()
                val sel = if (type == 1) command else data
                respond(op, le(MAX_OBJECT), le(sel.size()), le(crc(sel.toByteArray())))
            }
            0x01 -> { // Create
                type = bytes[1].toInt()
                if (type == 1) command.reset()
                objectStart = if (type == 1) 0 else data.size()
                respond(op)
            }
            0x02 -> respond(op) // Set PRN
            0x03 -> respond(op, le(current.size()), le(crc(current.toByteArray())))
            0x04 -> { // Execute
                respond(op)
                if (type == 2 && data.size() - objectStart < MAX_OBJECT) {
                    band.installedFirmware = command.toByteArray() + data.toByteArray()
                    command.reset()
                    data.reset()
                    band.restart()
                }
            }
            else -> band.notify(controlPoint, byteArrayOf(0x60, op.toByte(), 0x02)) // op code not supported
        }
    }

    private fun respond(op: Int, vararg parts: ByteArray) {
        band.notify(controlPoint, byteArrayOf(0x60, op.toByte(), 0x01) + parts.fold(ByteArray(0)) { a, b -> a + b })
    }

    private fun le(v: Int) = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(v).array()
    private fun le(v: Long) = le(v.toInt())
    private fun crc(b: ByteArray) = CRC32().apply { update(b) }.value

    companion object {
        private const val MAX_OBJECT = 4096
        val SERVICE: UUID = UUID.fromString("0000fe59-0000-1000-8000-00805f9b34fb")
        val CONTROL_POINT: UUID = UUID.fromString("8ec90001-f315-4f60-9fb8-838830daea50")
        val PACKET: UUID = UUID.fromString("8ec90002-f315-4f60-9fb8-838830daea50")
    }
}

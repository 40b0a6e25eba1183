package band

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattCharacteristic.PERMISSION_READ
import android.bluetooth.BluetoothGattCharacteristic.PERMISSION_WRITE
import android.bluetooth.BluetoothGattCharacteristic.PROPERTY_INDICATE
import android.bluetooth.BluetoothGattCharacteristic.PROPERTY_NOTIFY
import android.bluetooth.BluetoothGattCharacteristic.PROPERTY_READ
import android.bluetooth.BluetoothGattCharacteristic.PROPERTY_WRITE
import android.bluetooth.BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.content.Context
import android.location.LocationManager
import android.os.SystemClock
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBluetoothGatt
import java.nio.ByteBuffer
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import kotlin.math.exp
import kotlin.math.roundToInt
import kotlin.math.sin

/**
 * STAND-IN for the ECG band (the wearable, hardware that cannot be had here). Not part of the app.
 *
 * It sits beneath the SDK where the phone's Bluetooth stack would be: Robolectric's Bluetooth
 * shadows stand for the phone, and this band answers through them, so WHSdk, RxAndroidBle and
 * Nordic DFU run unchanged. It advertises as `WH_ECG:<11 digits>` in the shadow LE scanner, takes
 * every GATT connection to its address (ShadowBluetoothDevice's connection interceptor), offers
 * the service 6e400001 (write/indicate 0002, notify 0003), Battery 0x180F/0x2A19 and the Secure
 * DFU service 0xFE59, streams 194-byte ECG frames computed from a generated waveform once
 * notifications on 0003 are on, keeps the auto-shutdown (0x0B) and light (0x0C) it is set to,
 * answers the commands 0x02/0x0A/0x0E/0x10/0x11 (replies on 0003; the CRC byte is not checked),
 * keeps every frame under its global id for offline sync (202-byte frames starting 0xCA),
 * reports RSSI and battery, and takes a firmware image through DFU.
 */
class SimulatedBand(
    val mac: String = "AA:BB:CC:DD:EE:01",
    val serial: String = "12345678901",
    /** Time between two realtime frames (30 samples at 250 Hz = 120 ms on the real band). */
    var framePeriodMs: Long = 120L,
) {
    val name: String get() = "WH_ECG:$serial"
    var firmwareChip = "V261"
    var bluetoothVersion = "1.0.05"
    var batteryRaw = 80
    var rssi = -55
    /** Lead-off bits of byte 4 (b0 LA, b1 RA, b2 LL, b3 RL, b4 RLD); 0 = all electrodes on. */
    @Volatile var leadOffBits = 0
    /** Config bytes answered to 0x0E: auto-shutdown minutes hi/lo, warning, led (set by 0x0B and 0x0C). */
    var config = byteArrayOf(0x00, 0x1E, 0x01, 0x01)
    /** Set by the host-filter command 0x0D and the mode command 0x01. */
    @Volatile var hostFilterMode = 0
    @Volatile var leadMode = 0x03
    /** Commands seen on 0002, in order, as written. */
    val commands: MutableList<ByteArray> = java.util.concurrent.CopyOnWriteArrayList()
    /** Firmware bytes taken through DFU (init packet and image), empty until an update completes. */
    @Volatile var installedFirmware: ByteArray = ByteArray(0)
    /** False once the band ignores commands (to let the phone's command timeout run). */
    @Volatile var answersCommands = true

    private val worker = Executors.newSingleThreadScheduledExecutor { Thread(it, "band-$mac").apply { isDaemon = true } }
    private val frames = ArrayList<ByteArray>()
    private var firstId = 0L
    private var nextId = 0L
    private var sampleClock = 0L
    private var pendingFlags = 0
    private var fallFramesLeft = 0
    private var link: Link? = null
    private var streaming: ScheduledFuture<*>? = null
    private var device: BluetoothDevice? = null

    private val ecgService = BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY)
    private val writeChar = characteristic(WRITE, PROPERTY_WRITE or PROPERTY_INDICATE, ecgService)
    private val notifyChar = characteristic(NOTIFY, PROPERTY_NOTIFY, ecgService)
    private val batteryService = BluetoothGattService(BATTERY_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY)
    private val batteryChar = characteristic(BATTERY_LEVEL, PROPERTY_READ, batteryService)
    private val dfu = SecureDfuTarget(this)

    /** The phone's side: adapter on, location on, Bluetooth and location permissions granted. */
    fun preparePhone(app: Application) {
        shadowOf(app).grantPermissions(
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
        )
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLocationEnabled(true)
    }

    /** Power on: advertise and accept connections. [storedFrames] frames were recorded while away. */
    fun powerOn(app: Application, storedFrames: Int = 0, firstGlobalId: Long = 0L) {
        preparePhone(app)
        firstId = firstGlobalId
        nextId = firstGlobalId
        repeat(storedFrames) { nextFrame() }
        val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        val d = adapter.getRemoteDevice(mac)
        device = d
        shadowOf(d).setName(name)
        shadowOf(d).setGattConnectionInterceptor { gatt -> worker.execute { accept(gatt) } }
        shadowOf(adapter.bluetoothLeScanner).addScanResult(
            ScanResult(d, ScanRecord.parseFromBytes(advertisement()), rssi, SystemClock.elapsedRealtimeNanos())
        )
    }

    /** The band drops the link (out of range, battery out). */
    fun dropLink() = worker.submit { link?.let { endLink(it) } }.get()

    /** Restarts a moment after the last reply went out: the link ends. */
    internal fun restart() {
        worker.schedule({ link?.let { endLink(it) } }, 100, TimeUnit.MILLISECONDS)
    }

    /** Worn while no phone is linked: [count] frames go to storage only. */
    fun wear(count: Int) = worker.submit { repeat(count) { nextFrame() } }.get()

    /** The wearer presses the SOS key: bit 3 of byte 5 in the next frame. */
    fun pressSos() = worker.execute { pendingFlags = pendingFlags or 0x08 }

    /** The wearer moves: bit 5 of byte 5 in the next frame. */
    fun move() = worker.execute { pendingFlags = pendingFlags or 0x20 }

    /** The wearer falls: an impact, then lying still. */
    fun fall() = worker.execute { fallFramesLeft = 40 }

    /** The frame with [id] as the band keeps it, or null when it holds none. */
    fun storedFrame(id: Long): ByteArray? = worker.submit<ByteArray?> {
        frames.getOrNull((id - firstId).toInt())
    }.get()

    val lastId: Long get() = worker.submit<Long> { nextId - 1 }.get()

    fun shutdown() {
        worker.submit { link?.let { endLink(it) } }.get()
        worker.shutdownNow()
    }

    private fun accept(gatt: BluetoothGatt) {
        val shadow: ShadowBluetoothGatt = shadowOf(gatt)
        link?.let { endLink(it) }
        listOf(ecgService, batteryService, dfu.service).forEach { shadow.addDiscoverableService(it) }
        listOf(writeChar, notifyChar, dfu.controlPoint).forEach { shadow.allowCharacteristicNotification(it) }
        batteryChar.value = byteArrayOf(batteryRaw.toByte())
        shadow.setRssi(rssi)
        val l = Link(gatt, shadow, shadow.gattCallback)
        link = l
        shadow.setGattCallback(l)
        shadow.notifyConnection(mac)
    }

    private fun endLink(l: Link) {
        streaming?.cancel(false)
        streaming = null
        link = null
        l.shadow.notifyDisconnection(mac)
    }

    internal fun notify(ch: BluetoothGattCharacteristic, bytes: ByteArray) {
        val l = link ?: return
        ch.value = bytes
        l.phone.onCharacteristicChanged(l.gatt, ch)
    }

    private fun onWrite(ch: BluetoothGattCharacteristic, bytes: ByteArray) {
        when (ch.uuid) {
            WRITE -> { commands.add(bytes); if (answersCommands) onCommand(bytes) }
            else -> dfu.onWrite(ch.uuid, bytes)
        }
    }

    private fun onNotificationsEnabled(ch: BluetoothGattCharacteristic) {
        if (ch.uuid != NOTIFY || streaming != null) return
        // The first frame comes one period later: the band needs that long to sample 30 points.
        streaming = worker.scheduleAtFixedRate({ streamTick() }, framePeriodMs, framePeriodMs, TimeUnit.MILLISECONDS)
    }

    private fun streamTick() {
        val l = link ?: return
        // The phone closed its side (RxAndroidBle closes the gatt): the band sees the link gone.
        if (l.shadow.isClosed) {
            streaming?.cancel(false)
            streaming = null
            link = null
            return
        }
        notify(notifyChar, nextFrame())
    }

    private fun onCommand(b: ByteArray) {
        if (b.size < 3) return
        val seq = b[1]
        when (b[2].toInt() and 0xFF) {
            0x01 -> leadMode = b.getOrElse(3) { 0x03 }.toInt()
            0x0D -> hostFilterMode = b.getOrElse(3) { 0 }.toInt()
            0x0B -> if (b.size >= 6) b.copyInto(config, 0, 3, 6)
            0x0C -> if (b.size >= 4) config[3] = b[3]
            0x09 -> link?.let { endLink(it) }
            0x02 -> reply(seq, 0x02, (firmwareChip.take(4).padEnd(4) + bluetoothVersion.take(6).padEnd(6)).toByteArray())
            0x0A -> reply(seq, 0x0A, serial.toByteArray())
            0x0E -> reply(seq, 0x0E, config)
            0x11 -> reply(seq, 0x11, ByteBuffer.allocate(10).put(0).putInt(firstId.toInt()).putInt((nextId - 1).toInt())
                .put(if (frames.isEmpty()) 0 else 1).array())
            0x10 -> if (b.size >= 11) syncBatch(seq, ByteBuffer.wrap(b, 3, 8).int.toLong() and 0xFFFFFFFFL,
                ByteBuffer.wrap(b, 7, 4).int.toLong() and 0xFFFFFFFFL)
        }
    }

    private fun reply(seq: Byte, cmd: Int, payload: ByteArray) {
        val frame = ByteArray(payload.size + 4)
        frame[0] = frame.size.toByte()
        frame[1] = seq
        frame[2] = cmd.toByte()
        payload.copyInto(frame, 3)
        frame[frame.size - 1] = com.gartaria.wh.sdk.util.CRC8Utils.CRC8(frame, 0, frame.size - 1).toByte()
        notify(notifyChar, frame)
    }

    private fun syncBatch(seq: Byte, startId: Long, endId: Long) {
        val transferId = (startId and 0x7F).toInt() + 1
        reply(seq, 0x10, byteArrayOf(0, transferId.toByte()))
        for (id in startId..endId) {
            val frame = frames.getOrNull((id - firstId).toInt()) ?: continue
            val out = ByteArray(202)
            out[0] = 0xCA.toByte()
            out[3] = transferId.toByte()
            frame.copyInto(out, 8)
            notify(notifyChar, out)
            Thread.sleep(1)
        }
    }

    /** Generates, keeps and returns the next 194-byte frame. */
    private fun nextFrame(): ByteArray {
        val id = nextId++
        val buf = ByteBuffer.allocate(194)
        buf.putInt(id.toInt())
        buf.put(leadOffBits.toByte())
        buf.put(pendingFlags.toByte())
        pendingFlags = 0
        buf.put(batteryRaw.toByte())
        buf.put(0)
        repeat(30) {
            val t = sampleClock++ / 250.0
            putInt24(buf, mvToCounts(0.6 * ecgMv(t)))
            putInt24(buf, mvToCounts(ecgMv(t)))
        }
        val (x, y, z) = accel()
        buf.putShort(x.toShort()).putShort(y.toShort()).putShort(z.toShort())
        return buf.array().also { frames.add(it) }
    }

    /** Upright (256 = 1 g on X); during a fall: one 2 g impact frame, then lying (1 g on Z). */
    private fun accel(): Triple<Int, Int, Int> {
        if (fallFramesLeft == 0) return Triple(256, 0, 0)
        fallFramesLeft--
        return if (fallFramesLeft == 39) Triple(0, 0, 512) else Triple(0, 0, 256)
    }

    private fun advertisement(): ByteArray {
        val n = name.toByteArray()
        return byteArrayOf(2, 1, 6, (n.size + 1).toByte(), 9) + n
    }

    /** The band's service table entries and the phone-facing callback of one connection. */
    private inner class Link(val gatt: BluetoothGatt, val shadow: ShadowBluetoothGatt, val phone: BluetoothGattCallback) :
        BluetoothGattCallback() {
        override fun onConnectionStateChange(g: BluetoothGatt, status: Int, newState: Int) = phone.onConnectionStateChange(g, status, newState)
        override fun onServicesDiscovered(g: BluetoothGatt, status: Int) = phone.onServicesDiscovered(g, status)
        @Deprecated("framework") override fun onCharacteristicRead(g: BluetoothGatt, c: BluetoothGattCharacteristic, status: Int) = phone.onCharacteristicRead(g, c, status)
        override fun onReadRemoteRssi(g: BluetoothGatt, rssi: Int, status: Int) = phone.onReadRemoteRssi(g, rssi, status)
        override fun onMtuChanged(g: BluetoothGatt, mtu: Int, status: Int) = phone.onMtuChanged(g, mtu, status)
        override fun onCharacteristicWrite(g: BluetoothGatt, c: BluetoothGattCharacteristic, status: Int) {
            // Queued before the phone hears of the write: the phone may write again from inside
            // its callback (DFU packets do), and the band must take the writes in order.
            val bytes = c.value.copyOf()
            worker.execute { if (link === this) onWrite(c, bytes) }
            phone.onCharacteristicWrite(g, c, status)
        }
        override fun onDescriptorWrite(g: BluetoothGatt, d: BluetoothGattDescriptor, status: Int) {
            phone.onDescriptorWrite(g, d, status)
            val enabled = d.value?.firstOrNull()?.toInt() != 0
            if (enabled) worker.execute { if (link === this) onNotificationsEnabled(d.characteristic) }
        }
    }

    companion object {
        val SERVICE: UUID = UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e")
        val WRITE: UUID = UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e")
        val NOTIFY: UUID = UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca9e")
        val BATTERY_SERVICE: UUID = UUID.fromString("0000180f-0000-1000-8000-00805f9b34fb")
        val BATTERY_LEVEL: UUID = UUID.fromString("00002a19-0000-1000-8000-00805f9b34fb")
        private val CCCD: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")

        internal fun characteristic(uuid: UUID, properties: Int, service: BluetoothGattService): BluetoothGattCharacteristic {
            val c = BluetoothGattCharacteristic(uuid, properties, PERMISSION_READ or PERMISSION_WRITE)
            if (properties and (PROPERTY_NOTIFY or PROPERTY_INDICATE) != 0) {
                c.addDescriptor(BluetoothGattDescriptor(CCCD, PERMISSION_READ or PERMISSION_WRITE))
            }
            service.addCharacteristic(c)
            return c
        }

        /** A synthetic lead II at 72 beats/min: P, QRS and T waves as Gaussians, in millivolts. */
        fun ecgMv(t: Double): Double {
            val phase = (t % (60.0 / 72)) / (60.0 / 72)
            fun wave(center: Double, width: Double, height: Double) =
                height * exp(-((phase - center) * (phase - center)) / (2 * width * width))
            return wave(0.2, 0.025, 0.15) - wave(0.37, 0.01, 0.1) + wave(0.4, 0.012, 1.2) -
                wave(0.43, 0.01, 0.25) + wave(0.68, 0.045, 0.3) + 0.02 * sin(2 * Math.PI * 0.25 * t)
        }

        /** 24-bit ADC counts at the band's gain (2.42 V reference, gain 3): 1 mV is about 10 399. */
        fun mvToCounts(mv: Double): Int = (mv * 3 * 8_388_607 / 2420.0).roundToInt()

        private fun putInt24(buf: ByteBuffer, v: Int) {
            buf.put((v shr 16).toByte()).put((v shr 8).toByte()).put(v.toByte())
        }
    }
}

/*
 * Keeps one BLE link to a single device address and turns its lifecycle into callbacks on
 * Listener. connect() resolves the device once (which also starts a lifetime link-state observer),
 * opens the link, runs service discovery under a timeout, then subscribes to notifications and
 * indications before reporting ready. Streams tied to one link live in connectionSubscriptions,
 * which the next connect() and release() clear; only the link-state observer lives in
 * deviceSubscriptions. Writes go through a locked FIFO queue with one write in flight at a time,
 * guarded by the busy flag. disconnect() ends the link through disconnectSignal, while release()
 * does the same and also stops all further use.
 */
package com.gartaria.wh.sdk.ble

import com.jakewharton.rx.ReplayingShare
import com.gartaria.wh.sdk.WHSdkConfig
import com.gartaria.wh.sdk.diagnostics.SdkTwinLog
import com.gartaria.wh.sdk.error.SdkError
import com.gartaria.wh.sdk.error.SdkErrorCode
import com.polidea.rxandroidble2.RxBleClient
import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import com.polidea.rxandroidble2.exceptions.BleDisconnectedException
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

class RxBleConnector(
    private val rxBleClient: RxBleClient,
    private val macAddress: String,
    config: () -> WHSdkConfig,
    private val listener: Listener
) {
    /**
     * onReady, onNotify, onIndicate and the disconnect and failure reports made by the Rx
     * subscriptions all arrive on an io scheduler thread; onConnecting and connect()'s own
     * rejections run on the thread that called connect().
     */
    interface Listener {
        fun onConnecting()
        fun onReady(connection: RxBleConnection)
        fun onConnectFailed(error: SdkError)
        fun onNotify(bytes: ByteArray)
        fun onIndicate(bytes: ByteArray)
        fun onDisconnected(error: SdkError?)
    }

    /**
     * Called at each use rather than read once, so discovery timeout, notify and write
     * characteristic UUIDs come from whatever configuration the provider returns at that moment.
     */
    private val configProvider = config

    /**
     * Set by resolveDevice() and cached until release(), so every connect() reuses the same device
     * and its single state observer.
     */
    @Volatile
    private var device: RxBleDevice? = null

    /**
     * Non-null only between a successful discovery and the next disconnect, error, reconnect or
     * release; reads and writes use it as their "connected" test.
     */
    @Volatile
    private var connection: RxBleConnection? = null

    @Volatile
    private var released = false

    /**
     * Guarded by lock; true while one write is in flight, which keeps writes strictly one after
     * another.
     */
    @Volatile
    private var busy = false

    private val deviceSubscriptions = CompositeDisposable()
    private val connectionSubscriptions = CompositeDisposable()
    /**
     * A PublishSubject keeps no value, so a signal sent while no link is being established has no
     * effect on a later connect().
     */
    private val disconnectSignal = PublishSubject.create<Unit>()

    private val writeQueue = ArrayDeque<WriteTask>()
    private val lock = Any()

    /**
     * Reports the result only through the listener: onConnecting, then either onReady or one
     * onConnectFailed; nothing is returned.
     */
    fun connect() {
        val config = configProvider()
        if (released) {
            SdkTwinLog.emit(
                config,
                "GATT",
                "CONNECT_REJECT",
                macAddress,
                null,
                emptyMap(),
                SdkTwinLog.Level.W
            )
            listener.onConnectFailed(SdkError(SdkErrorCode.UNKNOWN, "Connector already released"))
            return
        }
        try {
            SdkTwinLog.emit(
                config,
                "GATT",
                "CONNECT_START",
                macAddress,
                null,
                mapOf("discoverTimeoutMs" to config.connectTimeoutMs),
                SdkTwinLog.Level.I
            )
            val d = resolveDevice()
            // Disposes any previous link, its notification streams, pending reads and an in-flight
            // write before the new attempt starts.
            connectionSubscriptions.clear()
            connection = null
            listener.onConnecting()

            // autoConnect false asks for a direct connection; takeUntil ends the link when
            // disconnect() or release() emits, and ReplayingShare shares the one RxBleConnection
            // and replays it to later subscribers.
            val established = d.establishConnection(false)
                .takeUntil(disconnectSignal)
                .compose(ReplayingShare.instance())

            // Tells the error handler whether this link had already been reported ready, so a
            // later loss is not turned into a failed connect.
            var ready = false
            connectionSubscriptions.add(
                established
                    .flatMapSingle { conn ->
                        conn.discoverServices()
                            .timeout(
                                configProvider().connectTimeoutMs,
                                TimeUnit.MILLISECONDS
                            )
                            .map { conn }
                    }
                    .observeOn(Schedulers.io())
                    .subscribe(
                        { conn ->
                            ready = true
                            // Set before the streams and onReady so that a write issued from
                            // inside onReady already finds a connection.
                            connection = conn
                            subscribeNotifications(conn)
                            subscribeIndications(conn)
                            SdkTwinLog.emit(
                                configProvider(),
                                "GATT",
                                "DISCOVER_OK",
                                macAddress,
                                null,
                                emptyMap(),
                                SdkTwinLog.Level.I
                            )
                            listener.onReady(conn)
                        },
                        { err ->
                            connection = null
                            // A link that was ready and then lost is reported by the state
                            // observer as a disconnect, not as a failed connect.
                            if (ready) return@subscribe
                            // Only a discovery timeout maps to CONNECT_TIMEOUT; a link that fails
                            // to open, or discovery that errors in any other way, becomes
                            // CONNECT_FAILED.
                            val code = if (err is TimeoutException) {
                                SdkErrorCode.CONNECT_TIMEOUT
                            } else {
                                SdkErrorCode.CONNECT_FAILED
                            }
                            SdkTwinLog.emit(
                                configProvider(),
                                "GATT",
                                "CONNECT_ATTEMPT_FAIL",
                                macAddress,
                                null,
                                mapOf("failCode" to code.name, "msg" to (err.message ?: "")),
                                SdkTwinLog.Level.W,
                                err
                            )
                            listener.onConnectFailed(SdkError.of(code, err))
                        }
                    )
            )
        } catch (t: Throwable) {
            SdkTwinLog.emit(
                configProvider(),
                "GATT",
                "CONNECT_THROW",
                macAddress,
                null,
                emptyMap(),
                SdkTwinLog.Level.E,
                t
            )
            // Catches synchronous throws while setting up the attempt, for example from resolving
            // the device.
            listener.onConnectFailed(SdkError.of(SdkErrorCode.CONNECT_FAILED, t))
        }
    }

    fun disconnect() {
        SdkTwinLog.emit(
            configProvider(),
            "GATT",
            "DISCONNECT_IO",
            macAddress,
            null,
            emptyMap(),
            SdkTwinLog.Level.I
        )
        // Completes the established stream through takeUntil, which closes the link; the state
        // observer then reports onDisconnected(null).
        disconnectSignal.onNext(Unit)
    }

    fun isConnected(): Boolean {
        // False when no device has been resolved yet; reads the library's live state rather than
        // the connection field.
        return device?.connectionState == RxBleConnection.RxBleConnectionState.CONNECTED
    }

    fun readCharacteristic(
        characteristicUuid: UUID,
        onSuccess: (ByteArray) -> Unit,
        onError: (SdkError) -> Unit
    ) {
        val conn = connection ?: run {
            onError(SdkError(SdkErrorCode.CHARACTERISTIC_READ_FAILED, "Not connected"))
            return
        }

        // Added to connectionSubscriptions, so a read still pending when connect() or release()
        // clears them is disposed and neither callback runs.
        connectionSubscriptions.add(
            conn.readCharacteristic(characteristicUuid)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(
                    { onSuccess(it) },
                    { onError(SdkError.of(SdkErrorCode.CHARACTERISTIC_READ_FAILED, it)) }
                )
        )
    }

    /**
     * RSSI failures reuse CHARACTERISTIC_READ_FAILED, including the not-connected case.
     */
    fun readRssi(onSuccess: (Int) -> Unit, onError: (SdkError) -> Unit) {
        val conn = connection ?: run {
            onError(SdkError(SdkErrorCode.CHARACTERISTIC_READ_FAILED, "Not connected"))
            return
        }
        connectionSubscriptions.add(
            conn.readRssi()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(
                    { onSuccess(it) },
                    { onError(SdkError.of(SdkErrorCode.CHARACTERISTIC_READ_FAILED, it)) }
                )
        )
    }

    fun release() {
        SdkTwinLog.emit(
            configProvider(),
            "GATT",
            "RELEASE_IO",
            macAddress,
            null,
            emptyMap(),
            SdkTwinLog.Level.I
        )
        // Set first so the write drains set off by the disposals below fail instead of starting
        // new writes.
        released = true
        // Fails only queued writes; an in-flight write fails later through its doOnDispose when
        // the subscriptions are cleared.
        failAllWrites(SdkError(SdkErrorCode.CONNECT_DISCONNECTED_UNEXPECTEDLY, "Released"))
        try {
            disconnectSignal.onNext(Unit)
        } catch (_: Throwable) {
            // best effort
        }
        connectionSubscriptions.clear()
        // Stops the link-state observer, so after release no further state-driven onDisconnected
        // comes from this device.
        deviceSubscriptions.clear()
        connection = null
        device = null
    }

    fun write(
        bytes: ByteArray,
        characteristicUuid: UUID? = null,
        onSuccess: () -> Unit,
        onError: (SdkError) -> Unit
    ) {
        // Both checks reject on the caller's thread before anything is queued.
        if (released) {
            onError(SdkError(SdkErrorCode.COMMAND_WRITE_FAILED, "Connector already released"))
            return
        }
        if (connection == null) {
            onError(SdkError(SdkErrorCode.COMMAND_WRITE_FAILED, "Not connected"))
            return
        }
        synchronized(lock) {
            // The bytes are copied, so changes the caller makes to its array after write() returns
            // do not alter the queued payload.
            writeQueue.addLast(
                WriteTask(
                    bytes = bytes.copyOf(),
                    characteristicUuid = characteristicUuid,
                    onSuccess = onSuccess,
                    onError = onError
                )
            )
        }
        drainWriteQueue()
    }

    private fun resolveDevice(): RxBleDevice {
        // The state observer is attached only on first resolution, so there is one per connector
        // lifetime, not one per connect().
        device?.let { return it }
        val d = rxBleClient.getBleDevice(macAddress)
        device = d
        deviceSubscriptions.add(observeConnectionState(d))
        return d
    }

    private fun subscribeNotifications(conn: RxBleConnection) {
        // flatMap flattens the setup observable into the stream of notification payloads from the
        // configured notify characteristic.
        connectionSubscriptions.add(
            conn.setupNotification(configProvider().notifyCharacteristicUuid)
                .observeOn(Schedulers.io())
                .flatMap { it }
                .subscribe(
                    { bytes ->
                        if (!released) {
                            // Payloads arriving after release() are dropped.
                            listener.onNotify(bytes)
                        }
                    },
                    { error ->
                        // A link that ends also ends this stream; the state observer reports that
                        // as the disconnect.
                        if (error is BleDisconnectedException) return@subscribe
                        SdkTwinLog.emit(
                            configProvider(),
                            "GATT",
                            "NOTIFY_SETUP_FAIL",
                            macAddress,
                            null,
                            emptyMap(),
                            SdkTwinLog.Level.W,
                            error
                        )
                        // Any other notify failure is reported as a disconnect carrying
                        // NOTIFY_SETUP_FAILED, even though no link loss was observed.
                        listener.onDisconnected(SdkError.of(SdkErrorCode.NOTIFY_SETUP_FAILED, error))
                    }
                )
        )
    }

    private fun subscribeIndications(conn: RxBleConnection) {
        // Indications are set up on the write characteristic; a failure here is only logged and
        // does not end the session or reach the listener.
        connectionSubscriptions.add(
            conn.setupIndication(configProvider().writeCharacteristicUuid)
                .observeOn(Schedulers.io())
                .flatMap { it }
                .subscribe(
                    { bytes ->
                        if (!released) {
                            listener.onIndicate(bytes)
                        }
                    },
                    { error ->
                        SdkTwinLog.emit(
                            configProvider(),
                            "GATT",
                            "INDICATE_UNAVAILABLE",
                            macAddress,
                            null,
                            mapOf("msg" to (error.message ?: "")),
                            SdkTwinLog.Level.W,
                            error
                        )
                    }
                )
        )
    }

    /**
     * Only the DISCONNECTED state is acted on; CONNECTING and CONNECTED changes are ignored here,
     * since readiness is reported after discovery.
     */
    private fun observeConnectionState(d: RxBleDevice): Disposable {
        return d.observeConnectionStateChanges()
            .observeOn(Schedulers.io())
            .subscribe(
                { state ->
                    if (state == RxBleConnection.RxBleConnectionState.DISCONNECTED) {
                        connection = null
                        SdkTwinLog.emit(
                            configProvider(),
                            "GATT",
                            "LINK_STATE_DISCONNECTED",
                            macAddress,
                            null,
                            emptyMap(),
                            SdkTwinLog.Level.I
                        )
                        // A null error marks an ordinary disconnect, whether asked for through
                        // disconnect() or lost by the link.
                        listener.onDisconnected(null)
                    }
                },
                { error ->
                    SdkTwinLog.emit(
                        configProvider(),
                        "GATT",
                        "OBSERVER_STATE_ERROR",
                        macAddress,
                        null,
                        mapOf("msg" to (error.message ?: "")),
                        SdkTwinLog.Level.W,
                        error
                    )
                    connection = null
                    // An error from the state stream itself ends observation for the rest of the
                    // connector's life, and it is reported as an unexpected disconnect.
                    listener.onDisconnected(
                        SdkError.of(SdkErrorCode.CONNECT_DISCONNECTED_UNEXPECTEDLY, error)
                    )
                }
            )
    }

    /**
     * Starts at most one write: called after every enqueue and after every finished write, so the
     * queue advances one task at a time.
     */
    private fun drainWriteQueue() {
        val task = synchronized(lock) {
            if (busy || writeQueue.isEmpty()) {
                return
            }
            // With no link, every queued task fails at once instead of waiting for a reconnect.
            if (connection == null || released) {
                failQueuedWrites(SdkError(SdkErrorCode.COMMAND_WRITE_FAILED, "Not connected"))
                return
            }
            busy = true
            writeQueue.removeFirst()
        }

        // Checked again outside the lock, because a disconnect may clear connection between the
        // pop and this point.
        val conn = connection
        if (conn == null || released) {
            finishWrite(task, SdkError(SdkErrorCode.COMMAND_WRITE_FAILED, "Not connected"))
            return
        }

        // A task without its own UUID goes to the configured write characteristic, read at send
        // time, not at enqueue time.
        val charUuid = task.characteristicUuid ?: configProvider().writeCharacteristicUuid

        connectionSubscriptions.add(
            conn.writeCharacteristic(charUuid, task.bytes)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                // connect() and release() dispose a write still in flight: it fails, so busy is
                // cleared and later writes are not left waiting.
                .doOnDispose {
                    finishWrite(task, SdkError(SdkErrorCode.COMMAND_WRITE_FAILED, "Not connected"))
                }
                .subscribe(
                    {
                        // onSuccess runs while busy is still true, so a write() made from inside
                        // it is queued and started only by the finishWrite that follows.
                        task.onSuccess()
                        finishWrite(null, null)
                    },
                    { error ->
                        finishWrite(
                            task,
                            SdkError.of(SdkErrorCode.COMMAND_WRITE_FAILED, error)
                        )
                    }
                )
        )
    }

    /**
     * Clears busy, reports the task's error if there is one, then moves on to the next queued
     * write.
     */
    private fun finishWrite(task: WriteTask?, error: SdkError?) {
        synchronized(lock) {
            busy = false
        }
        // A task with a null error is treated as succeeded; its onSuccess has already run.
        if (task != null && error != null) {
            task.onError(error)
        }
        drainWriteQueue()
    }

    private fun failAllWrites(error: SdkError) {
        synchronized(lock) { failQueuedWrites(error) }
    }

    /**
     * The caller must hold lock; onError callbacks run while that lock is held, in FIFO order.
     */
    private fun failQueuedWrites(error: SdkError) {
        busy = false
        while (writeQueue.isNotEmpty()) {
            writeQueue.removeFirst().onError(error)
        }
    }

    /**
     * Holds one queued write; the payload is the private copy made in write().
     */
    private data class WriteTask(
        val bytes: ByteArray,
        val characteristicUuid: UUID?,
        val onSuccess: () -> Unit,
        val onError: (SdkError) -> Unit
    )
}

/*
 * Manages one BLE ECG device end to end. RxBleConnector reports link events and incoming frames.
 * Each frame is copied and posted to the BLE worker, where handleFrame sends it to the offline
 * sync manager, the realtime parser, the power-event parser, the command engine or the protocol
 * listener. Commands follow the same worker path through executeCommand, and every listener call
 * is posted through dispatchers.toCallback. Connection state and the reconnect flags are shared
 * between the public API, the connector callbacks and reconnectTick. The offline-sync baseline is
 * loaded from the anchor store on each ready link, and each processed realtime sample writes it
 * back.
 */
package com.gartaria.wh.sdk.device

import com.gartaria.wh.sdk.EcgMode
import com.gartaria.wh.sdk.WHSdk
import com.gartaria.wh.sdk.api.DeviceSnapshot
import com.gartaria.wh.sdk.ble.RxBleConnector
import com.gartaria.wh.sdk.command.CommandCodec
import com.gartaria.wh.sdk.command.CommandEngine
import com.gartaria.wh.sdk.command.EcgCommand
import com.gartaria.wh.sdk.data.EcgRawSample
import com.gartaria.wh.sdk.data.EcgSample
import com.gartaria.wh.sdk.data.LeadStatus
import com.gartaria.wh.sdk.diagnostics.SdkDiagnostics
import com.gartaria.wh.sdk.diagnostics.SdkTwinLog
import com.gartaria.wh.sdk.error.SdkError
import com.gartaria.wh.sdk.error.SdkErrorCode
import com.gartaria.wh.sdk.filter.RespApneaPrepSnapshot
import com.gartaria.wh.sdk.filter.RespBreathEventSnapshot
import com.gartaria.wh.sdk.internal.SdkDispatchers
import com.gartaria.wh.sdk.listener.CommandCallback
import com.gartaria.wh.sdk.listener.EcgConnectionListener
import com.gartaria.wh.sdk.listener.EcgOfflineListener
import com.gartaria.wh.sdk.listener.EcgProtocolFrameListener
import com.gartaria.wh.sdk.listener.EcgRealtimeListener
import com.gartaria.wh.sdk.motion.ActivityBitMotionTracker
import com.gartaria.wh.sdk.motion.CHFallDetector
import com.gartaria.wh.sdk.motion.EmergencySosTracker
import com.gartaria.wh.sdk.offline.BleDeviceSnCodec
import com.gartaria.wh.sdk.offline.OfflineBatchAssembler
import com.gartaria.wh.sdk.offline.OfflineSyncAnchor
import com.gartaria.wh.sdk.offline.OfflineSyncAnchorStore
import com.gartaria.wh.sdk.offline.OfflineSyncManager
import com.gartaria.wh.sdk.offline.OfflineSyncProgress
import com.gartaria.wh.sdk.offline.OfflineSyncStats
import com.gartaria.wh.sdk.offline.SyncFrameClassifier
import com.gartaria.wh.sdk.parser.Ecg194Parser
import com.gartaria.wh.sdk.telemetry.PowerEventHumanLog
import com.gartaria.wh.sdk.telemetry.PowerEventParser
import com.gartaria.wh.sdk.util.ADCConverter
import com.gartaria.wh.sdk.util.BleBatteryMapper
import com.polidea.rxandroidble2.RxBleClient
import com.polidea.rxandroidble2.RxBleConnection
import java.util.Locale

/**
 * Each instance owns its own connector, command engine, offline sync manager and realtime parser,
 * all bound to the given MAC. Instances are built only through the internal constructor.
 */
class EcgDevice internal constructor(
    override val macAddress: String,
    override val deviceName: String?,
    private val dispatchers: SdkDispatchers,
    private val rxBleClient: RxBleClient
) : ManagedBleDevice {

    override val category: DeviceCategory
        get() = DeviceCategory.ECG

    /**
     * Taken once per instance. It tags every log line and is handed to OfflineSyncManager, so
     * diagnostics from several devices can be told apart.
     */
    private val deviceSlot: Int = SdkDiagnostics.nextDeviceSlot()

    /**
     * The listener fields are volatile because callers may set them from any thread. Every use
     * goes through ?., so a null listener silently drops its events.
     */
    @Volatile
    private var connectionListener: EcgConnectionListener? = null

    @Volatile
    private var realtimeListener: EcgRealtimeListener? = null

    @Volatile
    private var offlineListener: EcgOfflineListener? = null

    @Volatile
    private var protocolFrameListener: EcgProtocolFrameListener? = null

    /**
     * Assigned in the init block, which runs after bleConnector and ecgParser are built.
     * handleFrame, onDisconnected and isOfflineSyncRunning check isInitialized before using either
     * engine.
     */
    private lateinit var commandEngine: CommandEngine
    private lateinit var offlineSync: OfflineSyncManager
    /**
     * Exists only between startOfflineSync and onCompleted or onAborted. The offline parser feeds
     * samples into it only while it is non-null.
     */
    private var offlineBatchAssembler: OfflineBatchAssembler? = null
    /**
     * The realtime parser is created once per device and is never replaced. Offline sync gets
     * separate parsers from createOfflineParser.
     */
    private val ecgParser = createRealtimeParser()
    /**
     * Config is passed as a lambda, so the connector reads the current WHSdk configuration each
     * time rather than a copy taken at construction.
     */
    private val bleConnector: RxBleConnector = RxBleConnector(
        rxBleClient = rxBleClient,
        macAddress = macAddress,
        config = { WHSdk.configOrDefault() },
        listener = object : RxBleConnector.Listener {
            override fun onConnecting() {
                emitLog(
                    "GATT",
                    "CONNECTING",
                    mapOf("btAdapter" to rxBleClient.state.name)
                )
                // When connect() or reconnectTick has already set CONNECTING, setConnectionState
                // skips this call, so no duplicate state callback fires.
                setConnectionState(ConnectionState.CONNECTING)
            }

            // Reconnect counters are cleared first so that no pending tick starts a second
            // connection. The trackers and leadOff are reset so SOS, fall and lead state from an
            // earlier session do not carry over. loadBaseline then reloads the offline anchor, and
            // the state becomes CONNECTED before the listener's onReady is posted.
            override fun onReady(connection: RxBleConnection) {
                resetReconnectState()
                setConnectionState(ConnectionState.CONNECTED)
                motionTracker.start()
                sosTracker.reset()
                fallDetector.reset()
                leadOff = false
                resetFallSkipState()
                loadBaseline()
                emitLog(
                    "GATT",
                    "READY",
                    mapOf("btAdapter" to rxBleClient.state.name)
                )
                dispatchers.toCallback { connectionListener?.onReady() }
            }

            override fun onIndicate(bytes: ByteArray) {
                // The bytes are copied because the frame is handled later on the worker. The
                // queued frame must not share the buffer the connector handed in.
                val frame = bytes.copyOf()
                // Realtime ECG frames and offline 202-byte frames queue in order; all other frames
                // jump to the front of the worker queue.
                if (frame.size == Ecg194Parser.PACKET_SIZE || frame.size == SyncFrameClassifier.SYNC_NOTIFY_FRAME_SIZE) {
                    dispatchers.postToBleWorker { handleFrame(frame) }
                } else {
                    // Frames of any other size, such as command responses, power events and sync
                    // control frames, are handled ahead of any backlog of streaming data frames.
                    dispatchers.postToBleWorkerAtFront { handleFrame(frame) }
                }
            }

            override fun onNotify(bytes: ByteArray) {
                // Notifications take exactly the same routing as indications, so handleFrame does
                // not care which GATT mechanism delivered a frame.
                val frame = bytes.copyOf()
                if (frame.size == Ecg194Parser.PACKET_SIZE || frame.size == SyncFrameClassifier.SYNC_NOTIFY_FRAME_SIZE) {
                    dispatchers.postToBleWorker { handleFrame(frame) }
                } else {
                    dispatchers.postToBleWorkerAtFront { handleFrame(frame) }
                }
            }

            // userDisconnect and the state are captured before anything changes, for the log.
            // trailingAfterFailOrRelease is true when onConnectFailed or release had already set
            // DISCONNECTED before this callback arrived.
            override fun onDisconnected(e: SdkError?) {
                val userInitiated = userDisconnect
                val stateAtEntry = connectionState
                val alreadyDisconnected = stateAtEntry == ConnectionState.DISCONNECTED
                emitLog(
                    category = "GATT",
                    event = "DISCONNECTED",
                    fields = mapOf(
                        "userInitiatedPending" to userInitiated,
                        "code" to (e?.code?.name ?: "null"),
                        "msg" to (e?.message ?: ""),
                        "stateBefore" to stateAtEntry.name,
                        "trailingAfterFailOrRelease" to alreadyDisconnected
                    )
                )
                // Trackers are stopped and leadOff is cleared so that no stale motion, SOS or fall
                // state survives into the next connection.
                motionTracker.stop()
                sosTracker.reset()
                fallDetector.reset()
                leadOff = false
                val stateBefore = connectionState
                setConnectionState(ConnectionState.DISCONNECTED)
                // Every pending command fails with the connector's error. When the connector gave
                // none, a generic CONNECT_DISCONNECTED_UNEXPECTEDLY error is used instead.
                if (::commandEngine.isInitialized) {
                    commandEngine.abort(
                        e ?: SdkError(
                            SdkErrorCode.CONNECT_DISCONNECTED_UNEXPECTEDLY,
                            "Disconnected"
                        )
                    )
                }
                // A running offline sync is stopped here, because no further frames can arrive on
                // this link.
                if (::offlineSync.isInitialized && offlineSync.isRunning()) {
                    offlineSync.stop()
                }
                // onDisconnected fires only if a link had actually been up, or a user disconnect
                // was under way. A drop from CONNECTING, IDLE or DISCONNECTED yields just the
                // state-change callback.
                if (stateBefore == ConnectionState.CONNECTED || stateBefore == ConnectionState.DISCONNECTING) {
                    dispatchers.toCallback { connectionListener?.onDisconnected(e) }
                }
                // A user disconnect or release consumes the flag and clears any reconnect cycle.
                // Any other drop arms auto-reconnect unless suppressReconnect is still set from
                // disconnect() or release().
                if (userDisconnect) {
                    userDisconnect = false
                    resetReconnectState()
                } else if (!suppressReconnect) {
                    armAutoReconnect()
                }
            }

            override fun onConnectFailed(error: SdkError) {
                // The state is set to DISCONNECTED before logging, so connect() can be called
                // again from the listener.
                setConnectionState(ConnectionState.DISCONNECTED)
                emitLog(
                    "GATT",
                    "CONNECT_FAIL",
                    mapOf(
                        "code" to error.code.name,
                        "msg" to error.message,
                        "btAdapter" to rxBleClient.state.name,
                        "reconnectCycle" to reconnectArmed
                    ),
                    SdkTwinLog.Level.W
                )
                // Only forward to connectFailed listener when auto-reconnect is not handling this failure.
                var autoHandled = false
                // Auto handling applies only inside an armed reconnect cycle. A failure of an
                // explicit connect() outside a cycle goes straight to onConnectFailed and does not
                // arm reconnect.
                if (
                    reconnectArmed &&
                    WHSdk.configOrDefault().autoReconnectEnabled &&
                    !userDisconnect &&
                    !suppressReconnect
                ) {
                    // This counts failed attempts. With autoReconnectMaxAttempts 3, the first two
                    // failures give counts 1 and 2, and each schedules another tick. The third
                    // failure reaches 3, which is not below 3, so the cycle gives up after three
                    // connection tries.
                    reconnectAttempts++
                    if (reconnectAttempts < WHSdk.configOrDefault().autoReconnectMaxAttempts) {
                        scheduleReconnect()
                        val attempt = reconnectAttempts
                        val maxAttempts = WHSdk.configOrDefault().autoReconnectMaxAttempts
                        val delayMs = WHSdk.configOrDefault().autoReconnectIntervalMs
                        emitLog(
                            "RECONNECT",
                            "SCHEDULE_AFTER_FAIL",
                            mapOf(
                                "attempt" to attempt,
                                "maxAttempts" to maxAttempts,
                                "delayMs" to delayMs
                            )
                        )
                        dispatchers.toCallback {
                            connectionListener?.onAutoReconnectAttemptFailed(
                                attempt,
                                maxAttempts,
                                error
                            )
                        }
                    } else {
                        // The cycle is disarmed here, so any tick still pending returns at its
                        // first check.
                        reconnectArmed = false
                        val done = reconnectAttempts
                        emitLog(
                            "RECONNECT",
                            "GIVEUP_ON_FAIL",
                            mapOf("attempts" to done),
                            SdkTwinLog.Level.W
                        )
                        dispatchers.toCallback {
                            connectionListener?.onAutoReconnectGivingUp(done)
                        }
                    }
                    autoHandled = true
                }
                // This covers failures that reconnect did not own: auto-reconnect disabled, a user
                // disconnect in progress, suppression set, or no armed cycle.
                if (!autoHandled) {
                    dispatchers.toCallback { connectionListener?.onConnectFailed(error) }
                }
            }
        }
    )

    init {
        // The engine runs on the BLE worker and writes through the connector. Its problems are
        // logged at W with the command type in hex; for example, type 13 is logged as "0xd".
        commandEngine = CommandEngine(
            dispatchers.bleWorker,
            { payload, ok, err -> bleConnector.write(payload, onSuccess = ok, onError = err) },
            { event, commandType, detail ->
                emitLog(
                    "COMMAND",
                    event,
                    mapOf(
                        "cmdHex" to "0x${commandType.toString(16)}",
                        "detail" to (detail ?: "")
                    ),
                    SdkTwinLog.Level.W
                )
            }
        )
        // The sync manager receives a parser factory rather than a parser. Any parser it builds is
        // therefore a fresh Ecg194Parser, distinct from the realtime ecgParser, and it sees the
        // current config through a lambda.
        offlineSync = OfflineSyncManager(
            macAddress,
            deviceSlot,
            { WHSdk.configOrDefault() },
            dispatchers,
            dispatchers.bleWorker,
            { createOfflineParser() },
            { payload, ok, err -> bleConnector.write(payload, onSuccess = ok, onError = err) }
        )
        emitLog("DEVICE", "HANDLE_CREATE", mapOf("name" to (deviceName ?: "")))
    }

    /**
     * Builds a parser for offline data. Heart rate and lead status are ignored and packet loss is
     * only logged. Processed samples go to the batch assembler, if one exists, and then to the
     * offline listener; raw samples go only to the listener.
     */
    private fun createOfflineParser(): Ecg194Parser {
        return Ecg194Parser(
            deviceMac = macAddress,
            config = { WHSdk.configOrDefault() },
            callback = object : Ecg194Parser.Callback {
                override fun onHeartRate(heartRate: Int) = Unit

                override fun onLeadStatusChanged(status: LeadStatus) = Unit

                override fun onPacketLost(expected: Int, received: Int, lost: Int) {
                    emitLog(
                        "OFFLINE",
                        "PARSE_PACKET_LOST",
                        mapOf("expectedSeq" to expected, "actualSeq" to received, "gap" to lost)
                    )
                }

                override fun onProcessed(sample: EcgSample) {
                    offlineBatchAssembler?.onSample(sample)
                    dispatchers.toCallback { offlineListener?.onOfflineProcessedSample(sample) }
                }

                override fun onRaw(sample: EcgRawSample) {
                    dispatchers.toCallback { offlineListener?.onOfflineRawSample(sample) }
                }
            }
        )
    }

    /**
     * With no assembler, stats pass through unchanged. Otherwise the remaining samples are flushed
     * as the final batch(es), each batch is posted to the listener, and the returned stats take
     * maxSyncedSeq and lastSyncedTimeMs from the assembler rather than from the sync manager.
     */
    private fun flushOfflineBatches(stats: OfflineSyncStats): OfflineSyncStats {
        val assembler = offlineBatchAssembler ?: return stats
        val flushed = assembler.flush(isLastBatch = true)
        for (batch in flushed) {
            dispatchers.toCallback { offlineListener?.onOfflineUploadBatch(batch) }
        }
        emitLog(
            "OFFLINE",
            "COMPLETE_BATCH",
            mapOf(
                "batchCount" to assembler.emittedBatchCount,
                "maxSyncedSeq" to assembler.maxSeqSeen,
                "lastTimeAnchorMs" to assembler.currentTimeAnchorMs
            )
        )
        return stats.copy(
            maxSyncedSeq = assembler.maxSeqSeen,
            lastSyncedTimeMs = assembler.currentTimeAnchorMs,
        )
    }

    /**
     * Given to offlineSync.start in place of the caller's listener. It relays each event through
     * the callback dispatcher and wraps completion with the batch flush.
     */
    private val internalOfflineListener = object : EcgOfflineListener {
        override fun onStart(totalFrames: Int) {
            dispatchers.toCallback { offlineListener?.onStart(totalFrames) }
        }

        override fun onProgress(progress: OfflineSyncProgress) {
            dispatchers.toCallback { offlineListener?.onProgress(progress) }
        }

        override fun onCompleted(stats: OfflineSyncStats) {
            // The flush runs first, so the final upload batches are posted before the completion
            // callback. The stats the listener receives carry the assembler's sequence and time.
            val withBatches = flushOfflineBatches(stats)
            offlineBatchAssembler = null
            dispatchers.toCallback { offlineListener?.onCompleted(withBatches) }
        }

        override fun onAborted(error: SdkError) {
            // On abort the assembler is dropped without a flush. Samples not yet emitted as a
            // batch are not delivered as an upload batch.
            offlineBatchAssembler = null
            dispatchers.toCallback { offlineListener?.onAborted(error) }
        }

        override fun onOfflineProcessedSample(sample: EcgSample) {
            dispatchers.toCallback { offlineListener?.onOfflineProcessedSample(sample) }
        }

        override fun onOfflineRawSample(sample: EcgRawSample) {
            dispatchers.toCallback { offlineListener?.onOfflineRawSample(sample) }
        }
    }

    /**
     * Written only through setConnectionState. Callers read it without posting to the worker, for
     * example in connect(), readRssi and the offline start checks.
     */
    @Volatile
    private var connectionState: ConnectionState = ConnectionState.IDLE

    /**
     * Set by disconnect() and release() and cleared in onDisconnected. While set, reconnectTick
     * returns at once and onConnectFailed does not count attempts.
     */
    @Volatile
    private var userDisconnect = false

    /** Set by [disconnect] and [release]; blocks auto-reconnect until the next [connect]. */
    private var suppressReconnect = false

    /**
     * True only during a reconnect cycle, from armAutoReconnect until success, give-up, cancel or
     * user disconnect. getSnapshot reports attempts only while it is set.
     */
    @Volatile
    private var reconnectArmed = false
    /**
     * The number of failed connection tries in the current cycle. It returns to 0 on arming, on
     * onReady and on cancel.
     */
    private var reconnectAttempts = 0
    /**
     * A single Runnable instance, so removeCallbacks can cancel exactly the pending tick.
     */
    private val reconnectRunnable = Runnable { reconnectTick() }

    /**
     * Always replaced with a copy, never changed in place. The battery, firmware and serial-number
     * commands update it from worker-side callbacks.
     */
    @Volatile
    private var info: DeviceInfo = DeviceInfo(macAddress = macAddress, deviceName = deviceName)

    /**
     * Used only to sample the SEND log for battery queries. The battery read itself always runs.
     */
    private var batteryQueryCounter = 0
    /**
     * lastSyncedSeq and lastSyncedTimeMs form the in-memory offline-sync baseline. loadBaseline
     * sets them, and absorbLegacyMacAnchors or updateOfflineDeviceSn may raise them. persistAnchor
     * writes the store but leaves them unchanged, so they advance from the live stream only at the
     * next loadBaseline.
     */
    @Volatile
    private var lastSyncedSeq = 0L
    @Volatile
    private var lastSyncedTimeMs = 0L
    /**
     * anchorSeq and anchorTimeMs are the last values persistAnchor stored. They are read only by
     * the STREAM_PROGRESS log.
     */
    @Volatile
    private var anchorSeq = 0L
    @Volatile
    private var anchorTimeMs = 0L
    /**
     * Updated from the realtime lead status. While true, a detected fall is logged as skipped and
     * no listener is called.
     */
    @Volatile
    private var leadOff = false
    /**
     * The wall-clock time of the last STREAM_PROGRESS log. Its initial 0 makes the first processed
     * sample log at once.
     */
    private var lastProgressMs = 0L
    /**
     * The state used to throttle FEED_SKIP logs. resetFallSkipState clears it on each ready link.
     */
    private var lastSkipReason: String? = null
    private var skipCount = 0
    private var lastSkipMs = 0L
    /** Device SN used for anchor storage; cleared by [loadBaseline], set by [updateOfflineDeviceSn]. */
    @Volatile
    private var anchor: OfflineSyncAnchor = OfflineSyncAnchor.EMPTY

    /**
     * Fed the jerk-alarm bit from every raw realtime packet. It is started on ready and stopped on
     * disconnect or release.
     */
    private val motionTracker = ActivityBitMotionTracker { state ->
        dispatchers.toCallback { realtimeListener?.onMotionState(state) }
    }

    /**
     * Fed the personal-emergency bit from every raw realtime packet. When it fires, it logs and
     * notifies the realtime listener.
     */
    private val sosTracker = EmergencySosTracker {
        emitLog("SOS", "TRIGGERED")
        dispatchers.toCallback { realtimeListener?.onSosTriggered() }
    }

    /**
     * Receives one accelerometer reading per processed sample from processGravity. leadOff is
     * checked when a fall is detected, not when the samples arrive.
     */
    private val fallDetector = CHFallDetector(
        onFallDetected = {
            if (!leadOff) {
                emitLog("FALL", "TRIGGERED")
                dispatchers.toCallback { realtimeListener?.onFallDetected() }
            } else {
                emitLog("FALL", "SKIP_LEAD_OFF")
            }
        },
        onDiag = { stage, fields ->
            emitLog("FALL", stage, fields)
        }
    )

    fun currentMode(): EcgMode = ecgParser.currentMode()

    /** Runs the command on the BLE worker; results are delivered through the callback dispatcher. */
    fun <T> sendCommand(command: EcgCommand<T>, callback: CommandCallback<T>) {
        dispatchers.postToBleWorker { executeCommand(command, callback) }
    }

    override val state: ConnectionState
        get() = connectionState

    /**
     * Refused while CONNECTING or CONNECTED, with an "Already <state>" onConnectFailed, while
     * DISCONNECTING, IDLE and DISCONNECTED proceed. Clearing suppressReconnect here lets a later
     * unexpected drop arm reconnect again. CONNECTING is set on the caller's thread before the
     * connector call is posted, so a second immediate connect() is already refused.
     */
    override fun connect() {
        if (connectionState == ConnectionState.CONNECTING || connectionState == ConnectionState.CONNECTED) {
            emitLog(
                "DEVICE",
                "CONNECT_SKIP",
                mapOf("alreadyState" to connectionState.name),
                SdkTwinLog.Level.D
            )
            // The state is captured now because the field may change before the posted callback
            // runs.
            val rejectedState = connectionState
            dispatchers.toCallback {
                connectionListener?.onConnectFailed(
                    SdkError(
                        SdkErrorCode.CONNECT_FAILED,
                        "Already $rejectedState"
                    )
                )
            }
            return
        }
        suppressReconnect = false
        emitLog(
            "CONN",
            "CONNECT_REQUEST",
            mapOf("btAdapter" to rxBleClient.state.name, "name" to (deviceName ?: ""))
        )
        setConnectionState(ConnectionState.CONNECTING)
        dispatchers.postToBleWorker { bleConnector.connect() }
    }

    /**
     * Enqueues RSSI read on the BLE worker; results are delivered through the callback dispatcher.
     */
    fun readRssi(onSuccess: (Int) -> Unit, onFailure: (SdkError) -> Unit) {
        // The check runs on the caller's thread. Both the refusal and the connector's result reach
        // the caller through toCallback.
        if (connectionState != ConnectionState.CONNECTED) {
            dispatchers.toCallback {
                onFailure(SdkError(SdkErrorCode.COMMAND_ENGINE_NOT_READY, "Not connected"))
            }
            return
        }
        dispatchers.postToBleWorker {
            bleConnector.readRssi(
                { value -> dispatchers.toCallback { onSuccess(value) } },
                { err -> dispatchers.toCallback { onFailure(err) } }
            )
        }
    }

    override fun disconnect() {
        // Any state other than DISCONNECTED proceeds, including IDLE, so the connector is always
        // asked to disconnect.
        if (connectionState == ConnectionState.DISCONNECTED) return
        emitLog(
            "CONN",
            "DISCONNECT_USER",
            mapOf("state" to connectionState.name)
        )
        // The flags are set before the state change and the posted disconnect. Because of this,
        // the onDisconnected and any onConnectFailed that follow treat the drop as user-initiated,
        // and no reconnect is armed.
        userDisconnect = true
        suppressReconnect = true
        reconnectArmed = false
        cancelReconnectTick()
        setConnectionState(ConnectionState.DISCONNECTING)
        dispatchers.postToBleWorker { bleConnector.disconnect() }
    }

    /**
     * Teardown comes in two stages. Trackers and the reconnect flags are cleared immediately on
     * the caller's thread. The engines, parser and connector are stopped on the worker, where the
     * state is then set to DISCONNECTED and every listener reference is cleared.
     */
    override fun release() {
        emitLog(
            "CONN",
            "RELEASE",
            mapOf("state" to connectionState.name)
        )
        motionTracker.stop()
        sosTracker.reset()
        fallDetector.reset()
        leadOff = false
        userDisconnect = true
        suppressReconnect = true
        resetReconnectState()
        dispatchers.postToBleWorker {
            commandEngine.abort(SdkError(SdkErrorCode.UNKNOWN, "Device released"))
            offlineSync.stop()
            ecgParser.release()
            bleConnector.release()
            setConnectionState(ConnectionState.DISCONNECTED)
            realtimeListener = null
            offlineListener = null
            protocolFrameListener = null
            connectionListener = null
        }
    }

    fun getInfo(): DeviceInfo = info

    fun getRespApneaPrepSnapshot(): RespApneaPrepSnapshot = ecgParser.getRespApneaPrepSnapshot()

    /**
     * autoReconnectAttempts shows 0 whenever no cycle is armed, even if the counter still holds an
     * old value.
     */
    fun getSnapshot(): DeviceSnapshot = DeviceSnapshot(
        connectionState = connectionState,
        deviceInfo = info,
        currentMode = ecgParser.currentMode(),
        offlineSyncRunning = isOfflineSyncRunning(),
        autoReconnectAttempts = if (reconnectArmed) reconnectAttempts else 0
    )

    /**
     * Combines the in-memory baseline with the SN recorded by updateOfflineDeviceSn; the SN may be
     * blank.
     */
    fun offlineSyncAnchor(): OfflineSyncAnchor =
        OfflineSyncAnchor(lastSyncedSeq, lastSyncedTimeMs, anchor.deviceSn)

    /**
     * Moves the best baseline stored under any of the given legacy MAC keys to this device's SN key.
     */
    fun absorbLegacyMacAnchors(vararg legacyMacAddresses: String) {
        // Keeps whichever baseline has the highest lastSyncedSeq across the one loaded for the SN
        // at connect (the SN key itself follows the live stream since) and every legacy MAC key,
        // and rewrites the winner under the SN key. Nothing is written when no SN can be resolved
        // or no entry has a baseline.
        var apiSn = anchor.deviceSn
        // Without a recorded SN, the API SN is resolved from the device name, using the refreshed
        // info name before the advertised one.
        if (apiSn.isBlank()) {
            apiSn = BleDeviceSnCodec.resolveApiSn(info.deviceName ?: deviceName)
        }
        if (apiSn.isBlank()) return
        val key = toAnchorKey(apiSn)
        // The search starts from the in-memory baseline, and only a strictly higher legacy
        // lastSyncedSeq replaces it. For example, with memory at 100 and legacy keys at 250 and
        // 180, the 250 entry wins, is stored under the SN key, and raises memory to 250.
        var best = offlineSyncAnchor()
        for (mac in legacyMacAddresses) {
            if (mac.isBlank()) continue
            val old = getOfflineAnchorStore().read(BleDeviceSnCodec.macToStorageKey(mac))
            if (old.hasBaseline && old.lastSyncedSeq > best.lastSyncedSeq) {
                best = old.copy(deviceSn = apiSn)
            }
        }
        if (!best.hasBaseline) return
        getOfflineAnchorStore().write(key, best)
        // The in-memory baseline only moves forward here. It is never lowered.
        if (best.lastSyncedSeq > lastSyncedSeq) {
            lastSyncedSeq = best.lastSyncedSeq
            lastSyncedTimeMs = best.lastSyncedTimeMs
        }
    }

    /**
     * A blank SN is ignored. Otherwise the SN is recorded on the anchor, so resolveStorageKey uses
     * it from now on. The stored entry under that SN key is rewritten with the SN stamped in. Its
     * baseline is adopted only when memory has none.
     */
    fun updateOfflineDeviceSn(deviceSn: String) {
        if (deviceSn.isBlank()) return
        anchor = anchor.copy(deviceSn = deviceSn)
        val key = BleDeviceSnCodec.toStorageKey(deviceSn)
        val existing = getOfflineAnchorStore().read(key)
        getOfflineAnchorStore().write(key, existing.copy(deviceSn = deviceSn))
        if (!hasOfflineSyncBaseline() && existing.hasBaseline) {
            lastSyncedSeq = existing.lastSyncedSeq
            lastSyncedTimeMs = existing.lastSyncedTimeMs
        }
    }

    /**
     * Either value being non-zero counts as a baseline. For example, seq 0 with time 5 returns
     * true.
     */
    fun hasOfflineSyncBaseline(): Boolean = lastSyncedSeq > 0L || lastSyncedTimeMs > 0L

    /**
     * Returns false before init has assigned the sync manager.
     */
    fun isOfflineSyncRunning(): Boolean = ::offlineSync.isInitialized && offlineSync.isRunning()

    /** Cancel scheduled auto-reconnect and clear attempt counter. */
    fun cancelScheduledAutoReconnect() {
        // The log is written on the caller's thread, but the reset itself runs on the worker,
        // after any work already queued there.
        emitLog("RECONNECT", "CANCEL_SCHEDULED")
        dispatchers.postToBleWorker {
            reconnectArmed = false
            reconnectAttempts = 0
            cancelReconnectTick()
        }
    }

    fun setConnectionListener(listener: EcgConnectionListener?) {
        connectionListener = listener
    }

    fun setRealtimeListener(listener: EcgRealtimeListener?) {
        realtimeListener = listener
    }

    fun setOfflineListener(listener: EcgOfflineListener?) {
        offlineListener = listener
    }

    /** Receives frames that no internal handler consumed. */
    fun setProtocolFrameListener(listener: EcgProtocolFrameListener?) {
        protocolFrameListener = listener
    }

    /**
     * Changes only the local parser's mode and sends nothing to the device. The SwitchMode
     * command, by contrast, sets the parser mode only after the engine reports success.
     */
    fun syncRealtimeFilterMode(mode: EcgMode) {
        dispatchers.postToBleWorker { ecgParser.setMode(mode) }
    }

    /**
     * Uses the in-memory baseline sequence. This and the next overload fill in missing arguments
     * from the stored baseline.
     */
    fun startOfflineSync(listener: EcgOfflineListener) {
        startOfflineSync(lastSyncedSeq, listener)
    }

    fun startOfflineSync(lastSyncedId: Long, listener: EcgOfflineListener) {
        startOfflineSync(lastSyncedId, lastSyncedTimeMs, listener)
    }

    /**
     * The lastSyncedTimeMs parameter shadows the field. It seeds the batch assembler's time anchor
     * and the log, while only lastSyncedId is passed to offlineSync.start.
     */
    fun startOfflineSync(lastSyncedId: Long, lastSyncedTimeMs: Long, listener: EcgOfflineListener) {
        if (connectionState != ConnectionState.CONNECTED) {
            dispatchers.toCallback {
                listener.onAborted(
                    SdkError(SdkErrorCode.COMMAND_ENGINE_NOT_READY, "Not connected")
                )
            }
            return
        }
        // The caller's listener replaces any previously set offline listener. It keeps receiving
        // offline events after this sync ends.
        offlineListener = listener
        // The assembler is built on the caller's thread before start is posted, so it already
        // exists when the offline parser's first sample arrives.
        offlineBatchAssembler = OfflineBatchAssembler(
            lastSyncedTimeMs,
            WHSdk.configOrDefault(),
            { batch -> dispatchers.toCallback { offlineListener?.onOfflineUploadBatch(batch) } },
            { event, fields, level ->
                emitLog("OFFLINE", event, fields, level)
            },
        )
        dispatchers.postToBleWorker {
            emitLog(
                "OFFLINE",
                "SYNC_START",
                mapOf(
                    "lastSyncedId" to lastSyncedId,
                    "lastSyncedTimeMs" to lastSyncedTimeMs
                )
            )
            offlineSync.start(lastSyncedId, internalOfflineListener)
        }
    }

    /**
     * Probes from the in-memory baseline sequence.
     */
    fun probeOfflineData(onResult: (hasData: Boolean, lastId: Long) -> Unit) {
        probeOfflineData(lastSyncedSeq, onResult)
    }

    fun probeOfflineData(lastSyncedId: Long, onResult: (hasData: Boolean, lastId: Long) -> Unit) {
        // When not connected, the result is (false, 0) through toCallback. Otherwise onResult is
        // passed straight to offlineSync.probe without toCallback, so it runs on whatever thread
        // the sync manager answers on.
        if (connectionState != ConnectionState.CONNECTED) {
            dispatchers.toCallback { onResult(false, 0L) }
            return
        }
        dispatchers.postToBleWorker {
            emitLog("OFFLINE", "PROBE_REQUEST", mapOf("lastSyncedId" to lastSyncedId))
            offlineSync.probe(lastSyncedId) { hasData, lastId ->
                onResult(hasData, lastId)
            }
        }
    }

    fun stopOfflineSync() {
        emitLog("OFFLINE", "SYNC_STOP")
        // Only the stop request is posted. Any resulting completion or abort reaches the listener
        // through internalOfflineListener.
        dispatchers.postToBleWorker { offlineSync.stop() }
    }

    /**
     * Decides only whether executeCommand logs SEND. Non-battery commands always log. With
     * diagnosticsBatteryCmdSampleEvery at 0 or below, battery queries never log. With 5, calls 1
     * to 4 return false, and the 5th returns true and resets the counter.
     */
    private fun shouldSendCommand(command: EcgCommand<*>): Boolean {
        if (command !is EcgCommand.QueryBattery) return true
        val every = WHSdk.configOrDefault().diagnosticsBatteryCmdSampleEvery
        if (every <= 0) return false
        batteryQueryCounter++
        return if (batteryQueryCounter >= every) {
            batteryQueryCounter = 0
            true
        } else {
            false
        }
    }

    /**
     * Runs on the BLE worker. Every branch reports exactly once through toCallback. The unchecked
     * casts rely on each EcgCommand subtype being paired with a callback of its result type by
     * sendCommand's generic signature.
     */
    private fun executeCommand(command: EcgCommand<*>, callback: CommandCallback<*>) {
        if (shouldSendCommand(command)) {
            emitLog(
                "CMD",
                "SEND",
                mapOf("type" to command::class.java.simpleName)
            )
        }
        val config = WHSdk.configOrDefault()
        when (command) {
            // The battery query bypasses the command engine and reads the configured battery
            // characteristic directly. It is the only branch that checks the connection state
            // itself.
            EcgCommand.QueryBattery -> {
                if (connectionState != ConnectionState.CONNECTED) {
                    dispatchers.toCallback {
                        @Suppress("UNCHECKED_CAST")
                        (callback as CommandCallback<Int?>).onFailure(
                            SdkError(SdkErrorCode.COMMAND_ENGINE_NOT_READY, "Not connected")
                        )
                    }
                } else {
                    @Suppress("UNCHECKED_CAST")
                    val typedCallback = callback as CommandCallback<Int?>
                    bleConnector.readCharacteristic(
                        config.batteryLevelCharacteristicUuid,
                        onSuccess = { bytes ->
                            val raw = BleBatteryMapper.parseRawFromBytes(bytes)
                            if (raw == null) {
                                dispatchers.toCallback {
                                    typedCallback.onFailure(
                                        SdkError(
                                            SdkErrorCode.INVALID_COMMAND_PAYLOAD,
                                            "Invalid battery characteristic payload"
                                        )
                                    )
                                }
                            } else {
                                val percent = BleBatteryMapper.toDisplayPercent(raw)
                                info = info.copy(batteryPercent = percent)
                                dispatchers.toCallback {
                                    typedCallback.onSuccess(percent)
                                }
                            }
                        },
                        onError = { error ->
                            dispatchers.toCallback {
                                typedCallback.onFailure(error)
                            }
                        }
                    )
                }
            }

            is EcgCommand.SwitchMode -> {
                @Suppress("UNCHECKED_CAST")
                val typedCallback = callback as CommandCallback<Unit>
                commandEngine.enqueue(
                    commandType = CommandCodec.CMD_SWITCH_LEAD_MODE.toInt(),
                    payload = CommandCodec.switchMode(command.mode),
                    timeoutMs = config.commandTimeoutMs,
                    expectResponse = false,
                    onSuccess = {
                        ecgParser.setMode(command.mode)
                        dispatchers.toCallback { realtimeListener?.onModeChanged(command.mode) }
                        dispatchers.toCallback { typedCallback.onSuccess(Unit) }
                    },
                    onError = { error -> dispatchers.toCallback { typedCallback.onFailure(error) } }
                )
            }

            // Only the firmwareVersion field of the parsed result is cached in info. The caller
            // receives the whole parsed object.
            EcgCommand.QueryFirmware -> {
                @Suppress("UNCHECKED_CAST")
                val typedCallback = callback as CommandCallback<FirmwareVersionInfo>
                commandEngine.enqueue(
                    commandType = CommandCodec.CMD_READ_VERSION.toInt(),
                    payload = CommandCodec.queryFirmware(),
                    timeoutMs = config.commandTimeoutMs,
                    expectResponse = true,
                    onSuccess = { response ->
                        val parsed = CommandCodec.parseFirmwareVersionInfo(response)
                        if (parsed != null) {
                            info = info.copy(firmwareVersion = parsed.firmwareVersion)
                            dispatchers.toCallback { typedCallback.onSuccess(parsed) }
                        } else {
                            dispatchers.toCallback {
                                typedCallback.onFailure(
                                    SdkError(
                                        SdkErrorCode.COMMAND_PARSE_FAILED,
                                        "Failed to parse firmware response"
                                    )
                                )
                            }
                        }
                    },
                    onError = { error -> dispatchers.toCallback { typedCallback.onFailure(error) } }
                )
            }

            // The serial number is cached in info only. The offline anchor's SN is set separately,
            // through updateOfflineDeviceSn.
            EcgCommand.QuerySerialNumber -> {
                @Suppress("UNCHECKED_CAST")
                val typedCallback = callback as CommandCallback<String>
                commandEngine.enqueue(
                    commandType = CommandCodec.CMD_READ_SN.toInt(),
                    payload = CommandCodec.querySerialNumber(),
                    timeoutMs = config.commandTimeoutMs,
                    expectResponse = true,
                    onSuccess = { response ->
                        val sn = CommandCodec.parseSerialNumberResponse(response)
                        if (sn != null) {
                            info = info.copy(serialNumber = sn)
                            dispatchers.toCallback { typedCallback.onSuccess(sn) }
                        } else {
                            dispatchers.toCallback {
                                typedCallback.onFailure(
                                    SdkError(
                                        SdkErrorCode.COMMAND_PARSE_FAILED,
                                        "Failed to parse serial number response"
                                    )
                                )
                            }
                        }
                    },
                    onError = { error -> dispatchers.toCallback { typedCallback.onFailure(error) } }
                )
            }

            // Reboot, SetFlash, ForceShutdown, SetAutoShutdown, SetLight and SetHostFilterMode0x0D
            // are all enqueued with expectResponse false, and their success carries Unit.
            EcgCommand.Reboot -> {
                @Suppress("UNCHECKED_CAST")
                val typedCallback = callback as CommandCallback<Unit>
                commandEngine.enqueue(
                    commandType = CommandCodec.CMD_RESET_DEVICE.toInt(),
                    payload = CommandCodec.rebootDevice(),
                    timeoutMs = config.commandTimeoutMs,
                    expectResponse = false,
                    onSuccess = { dispatchers.toCallback { typedCallback.onSuccess(Unit) } },
                    onError = { error -> dispatchers.toCallback { typedCallback.onFailure(error) } }
                )
            }

            is EcgCommand.SetFlash -> {
                @Suppress("UNCHECKED_CAST")
                val typedCallback = callback as CommandCallback<Unit>
                commandEngine.enqueue(
                    commandType = CommandCodec.CMD_FLASH.toInt(),
                    payload = CommandCodec.setFlash(command.mode),
                    timeoutMs = config.commandTimeoutMs,
                    expectResponse = false,
                    onSuccess = { dispatchers.toCallback { typedCallback.onSuccess(Unit) } },
                    onError = { error -> dispatchers.toCallback { typedCallback.onFailure(error) } }
                )
            }

            EcgCommand.ForceShutdown -> {
                @Suppress("UNCHECKED_CAST")
                val typedCallback = callback as CommandCallback<Unit>
                commandEngine.enqueue(
                    commandType = CommandCodec.CMD_FORCE_SHUTDOWN.toInt(),
                    payload = CommandCodec.forceShutdown(),
                    timeoutMs = config.commandTimeoutMs,
                    expectResponse = false,
                    onSuccess = { dispatchers.toCallback { typedCallback.onSuccess(Unit) } },
                    onError = { error -> dispatchers.toCallback { typedCallback.onFailure(error) } }
                )
            }

            is EcgCommand.SetAutoShutdown -> {
                @Suppress("UNCHECKED_CAST")
                val typedCallback = callback as CommandCallback<Unit>
                commandEngine.enqueue(
                    commandType = CommandCodec.CMD_AUTO_SHUTDOWN.toInt(),
                    payload = CommandCodec.setAutoShutdown(command.shutdownTimeMinutes, command.threshold),
                    timeoutMs = config.commandTimeoutMs,
                    expectResponse = false,
                    onSuccess = { dispatchers.toCallback { typedCallback.onSuccess(Unit) } },
                    onError = { error -> dispatchers.toCallback { typedCallback.onFailure(error) } }
                )
            }

            is EcgCommand.SetLight -> {
                @Suppress("UNCHECKED_CAST")
                val typedCallback = callback as CommandCallback<Unit>
                commandEngine.enqueue(
                    commandType = CommandCodec.CMD_LIGHT.toInt(),
                    payload = CommandCodec.setLight(command.on),
                    timeoutMs = config.commandTimeoutMs,
                    expectResponse = false,
                    onSuccess = { dispatchers.toCallback { typedCallback.onSuccess(Unit) } },
                    onError = { error -> dispatchers.toCallback { typedCallback.onFailure(error) } }
                )
            }

            // The response payload is handed back as raw bytes, without parsing.
            EcgCommand.QueryDeviceConfig -> {
                @Suppress("UNCHECKED_CAST")
                val typedCallback = callback as CommandCallback<ByteArray>
                commandEngine.enqueue(
                    commandType = CommandCodec.CMD_READ_CONFIG.toInt(),
                    payload = CommandCodec.queryDeviceConfig(),
                    timeoutMs = config.commandTimeoutMs,
                    expectResponse = true,
                    onSuccess = { payload ->
                        dispatchers.toCallback { typedCallback.onSuccess(payload) }
                    },
                    onError = { error ->
                        dispatchers.toCallback { typedCallback.onFailure(error) }
                    }
                )
            }

            is EcgCommand.SetHostFilterMode0x0D -> {
                @Suppress("UNCHECKED_CAST")
                val typedCallback = callback as CommandCallback<Unit>
                commandEngine.enqueue(
                    commandType = CommandCodec.CMD_HOST_FILTER_MODE.toInt(),
                    payload = CommandCodec.hostFilterMode0x0D(command.modeByte),
                    timeoutMs = config.commandTimeoutMs,
                    expectResponse = false,
                    onSuccess = { dispatchers.toCallback { typedCallback.onSuccess(Unit) } },
                    onError = { error -> dispatchers.toCallback { typedCallback.onFailure(error) } }
                )
            }

            is EcgCommand.Custom -> {
                @Suppress("UNCHECKED_CAST")
                val typedCallback = callback as CommandCallback<ByteArray?>
                commandEngine.enqueue(
                    commandType = CommandCodec.readCommandType(command.writeBytes) ?: 0,
                    payload = command.writeBytes,
                    timeoutMs = config.commandTimeoutMs,
                    expectResponse = command.expectResponse,
                    onSuccess = { payload ->
                        dispatchers.toCallback { typedCallback.onSuccess(payload) }
                    },
                    onError = { error ->
                        dispatchers.toCallback { typedCallback.onFailure(error) }
                    }
                )
            }
        }
    }

    /**
     * Builds the storage key from the SN resolved from the device name, or from the MAC when no SN
     * resolves. clearDeviceSn runs on that key before the read. If the SN key holds no baseline
     * but an SN exists, the entry under the MAC key is copied across. For example, with an empty
     * SN key and a MAC entry at seq 500, the SN key gets seq 500 and so does memory.
     */
    private fun loadBaseline() {
        val apiSn = BleDeviceSnCodec.resolveApiSn(info.deviceName ?: deviceName)
        val anchorKey = toAnchorKey(apiSn)
        getOfflineAnchorStore().clearDeviceSn(anchorKey)
        val saved = getOfflineAnchorStore().read(anchorKey)
        var baseline = saved
        if (!baseline.hasBaseline && apiSn.isNotBlank()) {
            val old = getOfflineAnchorStore().read(BleDeviceSnCodec.macToStorageKey(macAddress))
            if (old.hasBaseline) {
                baseline = old.copy(deviceSn = apiSn)
                getOfflineAnchorStore().write(anchorKey, baseline)
            }
        }
        lastSyncedSeq = baseline.lastSyncedSeq
        lastSyncedTimeMs = baseline.lastSyncedTimeMs
        // The anchor's SN is left blank, so resolveStorageKey falls back to resolving from the
        // name until updateOfflineDeviceSn records an SN.
        anchor = OfflineSyncAnchor(lastSyncedSeq, lastSyncedTimeMs, "")
        emitLog(
            "OFFLINE",
            "BASELINE_SNAPSHOT",
            mapOf(
                "anchorKey" to anchorKey,
                "apiSn" to apiSn,
                "lastSyncedSeq" to lastSyncedSeq,
                "lastSyncedTimeMs" to lastSyncedTimeMs
            )
        )
    }

    /**
     * The key is chosen by preference: the recorded SN first, then an SN resolved from the name,
     * then the MAC-based key via toAnchorKey.
     */
    private fun resolveStorageKey(): String {
        val apiSn = anchor.deviceSn.ifBlank {
            BleDeviceSnCodec.resolveApiSn(info.deviceName ?: deviceName)
        }
        return toAnchorKey(apiSn)
    }

    /**
     * Blank SNs map to the MAC storage key, so a device whose name yields no SN still has a stable
     * key.
     */
    private fun toAnchorKey(apiSn: String): String =
        if (apiSn.isNotBlank()) {
            BleDeviceSnCodec.toStorageKey(apiSn)
        } else {
            BleDeviceSnCodec.macToStorageKey(macAddress)
        }

    private fun getOfflineAnchorStore(): OfflineSyncAnchorStore =
        WHSdk.offlineSyncAnchorStore()

    /**
     * Called for every processed realtime sample, with a read and a write each time. The stored
     * seq becomes the sample's sequence, and the time becomes the wall clock now rather than a
     * time taken from the sample. A blank anchor SN keeps whatever SN the stored entry already
     * had.
     */
    private fun persistAnchor(sample: EcgSample) {
        val key = resolveStorageKey()
        val existing = getOfflineAnchorStore().read(key)
        val now = System.currentTimeMillis()
        getOfflineAnchorStore().write(
            key,
            existing.copy(
                lastSyncedSeq = sample.sequence.toLong(),
                lastSyncedTimeMs = now,
                deviceSn = anchor.deviceSn.ifBlank { existing.deviceSn }
            )
        )
        anchorSeq = sample.sequence.toLong()
        anchorTimeMs = now
    }

    /**
     * Setting the same state again is a no-op, so repeated CONNECTING or DISCONNECTED calls from
     * several paths produce no duplicate log or callback.
     */
    private fun setConnectionState(state: ConnectionState) {
        if (connectionState != state) {
            val stateBefore = connectionState
            connectionState = state
            emitLog(
                "CONN",
                "STATE",
                mapOf("from" to stateBefore.name, "to" to state.name)
            )
            dispatchers.toCallback { connectionListener?.onConnectionStateChanged(state) }
        }
    }

    /**
     * Builds the realtime parser. Its callbacks forward results to the realtime listener, apart
     * from onRaw and onProcessed, which also feed the motion, SOS, fall and anchor logic first.
     */
    private fun createRealtimeParser(): Ecg194Parser {
        return Ecg194Parser(
            deviceMac = macAddress,
            config = { WHSdk.configOrDefault() },
            callback = object : Ecg194Parser.Callback {
                override fun onHeartRate(heartRate: Int) {
                    dispatchers.toCallback { realtimeListener?.onHeartRate(heartRate) }
                }

                override fun onRespiratoryRate(respiratoryRate: Int) {
                    dispatchers.toCallback { realtimeListener?.onRespiratoryRate(respiratoryRate) }
                }

                override fun onRespBreathEvent(snapshot: RespBreathEventSnapshot) {
                    dispatchers.toCallback { realtimeListener?.onRespBreathEvent(snapshot) }
                }

                override fun onLeadStatusChanged(status: LeadStatus) {
                    // leadOff is updated before the log and the listener call, so a fall detected
                    // after this change already sees the new lead state.
                    leadOff = status.anyOff
                    emitLog(
                        "REALTIME",
                        "LEAD_STATUS",
                        mapOf(
                            "rawHex" to "0x${status.rawByte.toString(16).uppercase(Locale.US).padStart(2, '0')}",
                            "anyOff" to status.anyOff,
                            "laOff" to status.isLeftArmOff,
                            "raOff" to status.isRightArmOff,
                            "llOff" to status.isLeftLegOff,
                            "rlOff" to status.isRightLegOff,
                            "rldOff" to status.isRldOff
                        )
                    )
                    dispatchers.toCallback { realtimeListener?.onLeadStatusChanged(status) }
                }

                override fun onPacketLost(expected: Int, received: Int, lost: Int) {
                    emitLog(
                        "REALTIME",
                        "PACKET_LOST",
                        mapOf("expectedSeq" to expected, "actualSeq" to received, "gap" to lost)
                    )
                    dispatchers.toCallback { realtimeListener?.onPacketLost(expected, received, lost) }
                }

                override fun onRaw(sample: EcgRawSample) {
                    // The emergency flags are taken from the raw packet before the raw sample is
                    // forwarded.
                    feedEmergencyFlags(sample.rawPacket)
                    dispatchers.toCallback { realtimeListener?.onRawSample(sample) }
                }

                override fun onProcessed(sample: EcgSample) {
                    // The anchor is persisted and gravity is fed before the throttled progress log
                    // and the listener call.
                    persistAnchor(sample)
                    processGravity(sample)
                    val every = WHSdk.configOrDefault().diagnosticsRealtimeProgressIntervalMs
                    if (every > 0L) {
                        val now = System.currentTimeMillis()
                        // With an interval of 5000 ms, the first sample logs because
                        // lastProgressMs starts at 0, and later ones log only after at least 5000
                        // ms. An interval of 0 or below disables the log.
                        if (now - lastProgressMs >= every) {
                            lastProgressMs = now
                            emitLog(
                                "REALTIME",
                                "STREAM_PROGRESS",
                                mapOf(
                                    "seq" to sample.sequence,
                                    "mode" to sample.mode.name,
                                    "hr" to sample.heartRateBpm,
                                    "anchorSeq" to anchorSeq,
                                    "anchorTimeMs" to anchorTimeMs
                                )
                            )
                        }
                    }
                    dispatchers.toCallback { realtimeListener?.onProcessedSample(sample) }
                }
            }
        )
    }

    private fun emitLog(
        category: String,
        event: String,
        fields: Map<String, Any?> = emptyMap(),
        level: SdkTwinLog.Level = SdkTwinLog.Level.I
    ) {
        // Reads the config on every call and tags each entry with this device's MAC and slot. The
        // level defaults to I.
        SdkTwinLog.emitWithZhSummary(
            WHSdk.configOrDefault(),
            category,
            event,
            macAddress,
            deviceSlot,
            fields,
            level
        )
    }

    private fun processGravity(sample: EcgSample) {
        // Both config flags must be on. When either is off, the sample is skipped with a throttled
        // CONFIG_OFF log instead of reaching the fall detector.
        val enabled = WHSdk.configOrDefault().enableGravity && WHSdk.configOrDefault().enableFallDetection
        if (!enabled) {
            logFallSkip(
                reason = "CONFIG_OFF",
                fields = mapOf(
                    "enableGravity" to WHSdk.configOrDefault().enableGravity,
                    "enableFallDetection" to WHSdk.configOrDefault().enableFallDetection
                )
            )
            return
        }
        // Only the first accelerometer sample of each frame's gravity data is used. A frame
        // without gravity data logs NO_GRAVITY and is skipped.
        val first = sample.gravityFrame?.samples?.firstOrNull()
        if (first == null) {
            logFallSkip(reason = "NO_GRAVITY", fields = emptyMap())
            return
        }
        // The raw ADC axes are converted to g before they reach the fall detector.
        val gx = ADCConverter.convertToG(first.x)
        val gy = ADCConverter.convertToG(first.y)
        val gz = ADCConverter.convertToG(first.z)
        fallDetector.addAccel(gx, gy, gz)
    }

    private fun logFallSkip(reason: String, fields: Map<String, Any?>) {
        // skipCount counts every skip since the last ready link, whether or not a log is written.
        skipCount++
        val now = System.currentTimeMillis()
        // A log is written when the reason changes, or when 30 s have passed since the last one.
        // For example, with CONFIG_OFF on every sample, logs appear at t=0 with count 1 and again
        // at t≥30000 ms with the running count.
        val need = lastSkipReason != reason || now - lastSkipMs >= 30_000L
        if (need) {
            lastSkipReason = reason
            lastSkipMs = now
            emitLog(
                category = "FALL",
                event = "FEED_SKIP",
                fields = fields + mapOf("reason" to reason, "skipCount" to skipCount)
            )
        }
    }

    /**
     * Called from onReady, so each connection starts its skip log and count fresh.
     */
    private fun resetFallSkipState() {
        lastSkipReason = null
        skipCount = 0
        lastSkipMs = 0L
    }

    private fun feedEmergencyFlags(raw: ByteArray) {
        // Packets of 5 bytes or fewer are ignored, because byte index 5 holds the flags.
        if (raw.size <= 5) return
        val flags = raw[5].toInt() and 0xFF
        // Bit 3 drives the SOS tracker and bit 5 drives the motion tracker. For example, flags
        // 0x28 sets both, and 0x08 sets only the emergency bit.
        val personalEmergency = (flags and (1 shl 3)) != 0
        val jerkAlarm = (flags and (1 shl 5)) != 0
        sosTracker.onEmergencySample(personalEmergency)
        motionTracker.onActiveSample(jerkAlarm)
    }

    /**
     * Routes a BLE frame: 202-byte frames to offline sync, 194-byte frames to the realtime parser,
     * then power events, sync frames, command responses, and finally the protocol frame listener.
     */
    private fun handleFrame(value: ByteArray) {
        // Empty frames and frames arriving before the engines exist are dropped without a log.
        if (value.isEmpty()) {
            return
        }
        if (!::commandEngine.isInitialized || !::offlineSync.isInitialized) {
            return
        }
        when (value.size) {
            // Frames of the sync notify size go only to offline sync. If the sync manager declines
            // one, it is logged at D and dropped, never forwarded to the protocol listener.
            SyncFrameClassifier.SYNC_NOTIFY_FRAME_SIZE -> {
                val handled = offlineSync.onBleFrame(value)
                if (!handled) {
                    emitLog(
                        "DEVICE",
                        "FRAME_DROP_SYNC",
                        mapOf("frameSize" to value.size),
                        SdkTwinLog.Level.D
                    )
                }
            }
            // Realtime-size frames go only to the realtime parser and are never offered to the
            // other handlers.
            Ecg194Parser.PACKET_SIZE -> ecgParser.feed(value)
            else -> {
                // For every other size, power events are checked first and end routing. Next come
                // frames the classifier recognises as sync data. If offline sync declines those,
                // they fall through to the command engine.
                if (PowerEventParser.isPowerEventFrame(value)) {
                    handlePowerEvent(value)
                    return
                }
                if (SyncFrameClassifier.resolveSyncDataType(value) != -1) {
                    if (offlineSync.onBleFrame(value)) {
                        return
                    }
                }
                if (commandEngine.onBleFrame(value)) {
                    return
                }
                // When no protocol listener is set, the frame is only logged as unrouted.
                protocolFrameListener?.let { forwarder ->
                    dispatchers.toCallback { forwarder.onProtocolFrame(value) }
                } ?: run {
                    emitLog(
                        "DEVICE",
                        "FRAME_UNROUTED",
                        mapOf("frameSize" to value.size),
                        SdkTwinLog.Level.D
                    )
                }
            }
        }
    }

    private fun handlePowerEvent(value: ByteArray) {
        // Frames that fail to parse are ignored. A parsed event is logged through
        // PowerEventHumanLog and emitLog, at W when its tail is invalid.
        val event = PowerEventParser.parse(value) ?: return
        val log = PowerEventHumanLog
        log.event(event)
        emitLog(
            "PWR",
            "EVENT",
            mapOf(
                "pushModeZh" to PowerEventParser.pushModeZh(event),
                "idx" to event.idx,
                "total" to event.total,
                "shutdownReason" to event.shutdownReason,
                "shutdownReasonZh" to PowerEventParser.shutdownReasonZh(event.shutdownReason),
                "uptimeMs" to event.uptimeMs,
                "bootTimestampMs" to event.bootTimestampMs,
                "bleDiscReason" to event.bleDiscReason,
                "bleDiscReasonZh" to PowerEventParser.bleDiscReasonZh(event.bleDiscReason),
                "tailValid" to event.tailValid
            ),
            level = if (event.tailValid) SdkTwinLog.Level.I else SdkTwinLog.Level.W
        )
        // The batch-complete log is written only for multi-event batches; a batch with total 1
        // produces just the event log.
        if (event.isBatchComplete && event.total > 1) {
            log.batchComplete(event.total)
            emitLog(
                "PWR",
                "BATCH_COMPLETE",
                mapOf("total" to event.total)
            )
        }
    }

    private fun scheduleReconnect() {
        // Any pending tick is cancelled first, so at most one tick is scheduled from here.
        cancelReconnectTick()
        dispatchers.bleWorker.postDelayed(reconnectRunnable, WHSdk.configOrDefault().autoReconnectIntervalMs)
    }

    private fun cancelReconnectTick() {
        dispatchers.bleWorker.removeCallbacks(reconnectRunnable)
    }

    /**
     * Cancels the tick and clears the counter and the armed flag. Used on ready, on user
     * disconnect and on release.
     */
    private fun resetReconnectState() {
        cancelReconnectTick()
        reconnectAttempts = 0
        reconnectArmed = false
    }

    private fun armAutoReconnect() {
        // Does nothing when auto-reconnect is disabled or allows 0 attempts. An already armed
        // cycle keeps its count instead of restarting. The first tick runs after one interval, not
        // immediately.
        if (!WHSdk.configOrDefault().autoReconnectEnabled || WHSdk.configOrDefault().autoReconnectMaxAttempts <= 0) return
        if (reconnectArmed) return
        reconnectArmed = true
        reconnectAttempts = 0
        scheduleReconnect()
        emitLog(
            "RECONNECT",
            "ARMED",
            mapOf(
                "maxAttempts" to WHSdk.configOrDefault().autoReconnectMaxAttempts,
                "intervalMs" to WHSdk.configOrDefault().autoReconnectIntervalMs
            )
        )
    }

    /**
     * Runs on the BLE worker. The checks run in order: disarmed or user disconnect, suppression,
     * disabled config, adapter state, attempt limit. Only the last path starts a connection.
     */
    private fun reconnectTick() {
        if (!reconnectArmed || userDisconnect) {
            return
        }
        // Suppression also disarms the cycle, so a later drop can arm a fresh one once connect()
        // has cleared the flag.
        if (suppressReconnect) {
            emitLog(
                "RECONNECT",
                "TICK_ABORT_SUPPRESS",
                level = SdkTwinLog.Level.D
            )
            reconnectArmed = false
            return
        }
        if (!WHSdk.configOrDefault().autoReconnectEnabled) {
            emitLog(
                "RECONNECT",
                "TICK_ABORT_DISABLED",
                level = SdkTwinLog.Level.D
            )
            reconnectArmed = false
            return
        }
        emitLog(
            "RECONNECT",
            "TICK",
            mapOf("attempt" to reconnectAttempts, "btAdapter" to rxBleClient.state.name)
        )
        // The tick re-posts itself directly, so the cycle keeps polling until the adapter is READY
        // or the cycle is cancelled.
        if (rxBleClient.state != RxBleClient.State.READY) {
            // Adapter not ready: retry after another interval without counting an attempt.
            emitLog(
                "RECONNECT",
                "TICK_WAIT_ADAPTER",
                mapOf("btAdapter" to rxBleClient.state.name, "retryInMs" to WHSdk.configOrDefault().autoReconnectIntervalMs),
                SdkTwinLog.Level.D
            )
            dispatchers.bleWorker.postDelayed(reconnectRunnable, WHSdk.configOrDefault().autoReconnectIntervalMs)
            return
        }
        // Normally onConnectFailed gives up first. This branch catches a count already at the
        // limit when the tick runs, for example if the configured maximum was lowered after the
        // tick was scheduled.
        if (reconnectAttempts >= WHSdk.configOrDefault().autoReconnectMaxAttempts) {
            reconnectArmed = false
            val completedAttempts = reconnectAttempts
            emitLog(
                "RECONNECT",
                "GIVEUP_TICK",
                mapOf("attempts" to completedAttempts),
                SdkTwinLog.Level.W
            )
            dispatchers.toCallback {
                connectionListener?.onAutoReconnectGivingUp(completedAttempts)
            }
            return
        }
        emitLog(
            "RECONNECT",
            "TICK_CONNECT",
            mapOf(
                "failuresSoFar" to reconnectAttempts,
                "maxAttempts" to WHSdk.configOrDefault().autoReconnectMaxAttempts
            )
        )
        // CONNECTING is set before the connector call, so a caller's connect() is refused
        // meanwhile. A failure returns through onConnectFailed, which counts the attempt and
        // schedules the next tick.
        setConnectionState(ConnectionState.CONNECTING)
        bleConnector.connect()
    }

    companion object
}

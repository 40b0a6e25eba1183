/*
 * Blood-pressure device without a protocol. A connect sets CONNECTING, then a block posted to the
 * callback dispatcher moves it to DISCONNECTED and reports a connect failure. A disconnect steps
 * through DISCONNECTING to DISCONNECTED. State, listener and the released flag are volatile
 * fields, shared between the calling thread and blocks run by the callback dispatcher. Every
 * listener call goes through that dispatcher and reads the listener when the block runs. After
 * release, connect only reports a failure and disconnect does nothing.
 */
package com.gartaria.wh.sdk.device.bp

import com.gartaria.wh.sdk.ExperimentalWhSdk
import com.gartaria.wh.sdk.WHSdk
import com.gartaria.wh.sdk.device.ConnectionState
import com.gartaria.wh.sdk.device.DeviceCategory
import com.gartaria.wh.sdk.device.ManagedBleDevice
import com.gartaria.wh.sdk.diagnostics.SdkTwinLog
import com.gartaria.wh.sdk.error.SdkError
import com.gartaria.wh.sdk.error.SdkErrorCode
import com.gartaria.wh.sdk.internal.SdkDispatchers
import com.polidea.rxandroidble2.RxBleClient

/**
 * Managed blood-pressure device stub.
 * 协议层未实现时连接/断开以 Stub 回调立即收敛。
 */
@ExperimentalWhSdk
public class BpDevice internal constructor(
    override val macAddress: String,
    override val deviceName: String?,
    private val dispatchers: SdkDispatchers,
    private val rxBleClient: RxBleClient,
) : ManagedBleDevice {

    @Volatile
    private var connectionListener: BpConnectionListener? = null

    @Volatile
    private var connectionState: ConnectionState = ConnectionState.IDLE

    @Volatile
    private var released = false

    override val state: ConnectionState get() = connectionState
    override val category: DeviceCategory get() = DeviceCategory.BLOOD_PRESSURE

    /**
     * Repeating the current state is a no-op, so listeners never get the same state twice in a
     * row.
     */
    private fun updateState(s: ConnectionState) {
        if (connectionState == s) return
        connectionState = s
        dispatchers.toCallback { connectionListener?.onConnectionStateChanged(s) }
    }

    override fun connect() {
        if (released) {
            SdkTwinLog.emitWithZhSummary(
                WHSdk.configOrDefault(), "BP", "CONNECT_REJECT", macAddress,
                null, mapOf("reason" to "released"), SdkTwinLog.Level.W,
            )
            // The listener is read inside the posted block, so one set or cleared before the block
            // runs decides who hears the rejection.
            dispatchers.toCallback {
                connectionListener?.onConnectFailed(SdkError(SdkErrorCode.CONNECT_FAILED, "BpDevice released"))
            }
            return
        }
        // A second connect while connecting or connected is refused with the state unchanged. The
        // message reports the state at the time of refusal.
        if (connectionState == ConnectionState.CONNECTING || connectionState == ConnectionState.CONNECTED) {
            SdkTwinLog.emitWithZhSummary(
                WHSdk.configOrDefault(), "BP", "CONNECT_REJECT", macAddress,
                null, mapOf("reason" to "already_connected", "state" to connectionState.name), SdkTwinLog.Level.W,
            )
            val rejectedState = connectionState
            dispatchers.toCallback {
                connectionListener?.onConnectFailed(SdkError(SdkErrorCode.CONNECT_FAILED, "Already $rejectedState"))
            }
            return
        }
        updateState(ConnectionState.CONNECTING)
        SdkTwinLog.emitWithZhSummary(
            WHSdk.configOrDefault(), "BP", "CONNECT_STUB", macAddress,
            null, mapOf("detail" to "blood pressure protocol not implemented"), SdkTwinLog.Level.I,
        )
        // Inside this block the state goes back to DISCONNECTED before onConnectFailed is called,
        // so the listener sees the failure with the device already disconnected.
        dispatchers.toCallback {
            updateState(ConnectionState.DISCONNECTED)
            connectionListener?.onConnectFailed(
                SdkError(SdkErrorCode.CONNECT_FAILED, "BpDevice stub: blood pressure protocol not implemented"),
            )
        }
    }

    override fun disconnect() {
        // From IDLE, CONNECTING or CONNECTED this still emits DISCONNECTING, then DISCONNECTED,
        // then onDisconnected(null). Only an already-disconnected or released device makes it a
        // no-op.
        if (released || connectionState == ConnectionState.DISCONNECTED) return
        updateState(ConnectionState.DISCONNECTING)
        updateState(ConnectionState.DISCONNECTED)
        dispatchers.toCallback { connectionListener?.onDisconnected(null) }
    }

    override fun release() {
        if (released) return
        released = true
        // The state is set directly rather than through updateState, so no state-change callback
        // fires. Clearing the listener also silences blocks already posted but not yet run.
        connectionState = ConnectionState.DISCONNECTED
        connectionListener = null
    }

    /**
     * Replaces any earlier listener, and null detaches it. Posted callbacks use whichever listener
     * is set when they run.
     */
    public fun setConnectionListener(listener: BpConnectionListener?) {
        connectionListener = listener
    }
}

/*
 * Sends connect and disconnect reports for the BLE device to the server and handles the local
 * teardown when a connect is rejected. connectDevice enqueues its request with a
 * DeviceConnectCallback that holds this manager, so that callback can later call
 * saveConnectedDevice, showDeviceDialog or logLinkSkip. Both disconnect paths build a DeviceEntity
 * with a useStatus reason code and send it through disconnectDevice. The manager keeps no state of
 * its own: stored device data lives in DevicePrefs and the link in WhSdkBridge.
 */
package com.gartaria.live.ecg.ecgmanager

import android.util.Log
import com.gartaria.live.bean.entity.DeviceListEntity
import com.gartaria.live.bean.entity.homepage.DeviceEntity
import com.gartaria.live.bean.entity.toRequestBody
import com.gartaria.live.ecg.sdkbridge.WhSdkBridge
import com.gartaria.live.repository.api.API
import com.gartaria.live.repository.api.DeviceApiService
import com.gartaria.live.ui.BaseApplication
import com.gartaria.live.utils.DevicePrefs
import com.gartaria.live.utils.DeviceSnParser
import com.gartaria.live.utils.UserSession
import com.gartaria.live.view.DialogUtil
import com.whoyx.health.app.device.R
import org.greenrobot.eventbus.EventBus

/**
 * 设备连接与断开状态上报。
 */
class DeviceLinkManager {

    internal fun connectDevice(deviceEntity: DeviceEntity) {
        val request = deviceEntity.toRequestBody()

        API.createService(DeviceApiService::class.java)
            .connectDevice(request)
            .enqueue(DeviceConnectCallback(deviceEntity, this))
    }

    /**
     * 系统广播蓝牙关闭时上报设备断开
     */
    internal fun reportBluetoothOff(snNo: String, deviceName: String) {
        // The system Bluetooth-off broadcast always reports code 4 and sends no battery value. It
        // does not go through the precedence checks in onDisConnectMsg.
        val disconnectEntity = DeviceEntity(
            snNo = snNo.trim(),
            deviceName = deviceName.trim(),
            useStatus = 4
        )
        Log.d("DeviceDisconnect", "\u8bbe\u5907\u65ad\u5f00: SN=${disconnectEntity.snNo}, \u539f\u56e0=\u84dd\u7259\u5173\u95ed(\u7cfb\u7edf\u5e7f\u64ad)")

        disconnectDevice(disconnectEntity)
    }

    /**
     * 上报设备断开及断开原因
     */
    internal fun onDisConnectMsg(
        autoConnect: Int?,
        snNo: String,
        deviceName: String,
        currentBatteryLevel: Int
    ) {
        val trimmedSnNo = snNo.trim()

        Log.d("DeviceDisconnect", "\u8bbe\u5907\u65ad\u5f00\u4e0a\u62a5: SN=[${trimmedSnNo}], \u539f\u59cb\u89e3\u6790\u957f\u5ea6=${trimmedSnNo.length}")
        var disconnectBattery: String? = null
        // 1 被动断开，2 主动断开，3 退出登录，4 蓝牙关闭
        val useStatus = when {
            UserSession.loggingIn -> {
                Log.d("DeviceDisconnect", "\u8bbe\u5907\u65ad\u5f00: SN=${trimmedSnNo}, \u539f\u56e0=\u7528\u6237\u9000\u51fa\u767b\u5f55")
                3
            }
            autoConnect == 2 -> {
                Log.d("DeviceDisconnect", "\u8bbe\u5907\u65ad\u5f00: SN=${trimmedSnNo}, \u539f\u56e0=\u7528\u6237\u4e3b\u52a8\u65ad\u5f00")
                2
            }
            WhSdkBridge.instance.isBleUnavailable() -> {
                Log.d("DeviceDisconnect", "\u8bbe\u5907\u65ad\u5f00: SN=${trimmedSnNo}, \u539f\u56e0=\u84dd\u7259\u5173\u95ed")
                4
            }
            else -> {
                // For example, a level of 57 becomes "57" here and is sent as "57%". In every
                // other branch deviceBatter stays null.
                disconnectBattery = currentBatteryLevel.toString()
                Log.d("DeviceDisconnect", "\u8bbe\u5907\u65ad\u5f00: SN=${trimmedSnNo}, \u539f\u56e0=\u8bbe\u5907\u88ab\u52a8\u65ad\u5f00, \u7535\u91cf=${disconnectBattery}")
                1
            }
        }

        disconnectDevice(
            DeviceEntity(
                snNo = trimmedSnNo,
                deviceName = deviceName.trim(),
                deviceBatter = disconnectBattery?.let { "${it}%" },
                useStatus = useStatus
            )
        )
    }

    /**
     * The response is not acted on, because DisconnectCallback ignores the success payload, so
     * nothing here retries a failed report.
     */
    internal fun disconnectDevice(deviceEntity: DeviceEntity) {
        val request = deviceEntity.toRequestBody()

        API.createService(DeviceApiService::class.java)
            .disconnectDevice(request)
            .enqueue(DisconnectCallback())
    }

    internal fun saveConnectedDevice(entity: DeviceEntity) {
        // The parsed name is preferred. If it comes back empty, the SDK's current device name is
        // used instead, or an empty string if that is null.
        val localName = DeviceSnParser.resolveDeviceName(entity.deviceName).ifEmpty {
            WhSdkBridge.getDeviceName().orEmpty()
        }
        // The device is written to DevicePrefs only when the SDK reports a non-blank MAC address.
        WhSdkBridge.getMacAddress()
            ?.takeIf { it.isNotBlank() }
            ?.let { DevicePrefs.upsertDevice(localName, it, 2, false) }
        // Auto-reconnect is switched off before the disconnect call, and the device list is then
        // told to refresh.
        WhSdkBridge.instance.updateAutoReconnect(false)
        WhSdkBridge.instance.disconnect()
        EventBus.getDefault().post("device_list_local_refresh")
    }

    internal fun logLinkSkip(sn: String, reason: String) {
        Log.w("BleDeviceServerReporter", "DEVICE_LINK_SKIP reason=$reason sn=$sn")
    }

    /**
     * Uses the application instance as the dialog context and passes no-op callbacks for both
     * buttons.
     */
    internal fun showDeviceDialog(entity: DeviceListEntity) {
        DialogUtil.showDeviceListDialog(
            BaseApplication.instance,
            entity,
            R.layout.dialog_interests,
            {

            },
            {
            }
        )
    }

    companion object
}

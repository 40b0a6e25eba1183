/*
 * Reports a Bluetooth device's connect and disconnect events to the server through
 * DeviceApiService and reacts to the reply with dialogs. onDisConnectMsg works out a disconnect
 * status from the logout flag, the autoConnect value and the Bluetooth adapter state, then passes
 * a DeviceEntity to disconnectDevice. connectDevice enqueues an asynchronous request, so its
 * dialogs appear later in the callback. On confirm, those dialogs may open the gift popup or drop
 * the device locally.
 */
package com.gartaria.live.ecg.ecgmanager

import android.content.Context
import android.util.Log

import com.gartaria.live.R
import com.gartaria.live.bean.entity.DeviceListEntity
import com.gartaria.live.bean.entity.homepage.DeviceEntity
import com.gartaria.live.bean.entity.toRequestBody
import com.gartaria.live.repository.api.API
import com.gartaria.live.repository.api.DeviceApiService
import com.gartaria.live.ui.BaseApplication
import com.gartaria.live.utils.GlobalUtil
import com.gartaria.live.utils.SharedPreferencesUtil
import com.gartaria.live.view.DialogUtil
import com.polidea.rxandroidble2.RxBleClient

/**
 * <p>蓝牙设备服务器上报管理类
 * <p>负责处理设备连接、断开等状态的上报逻辑
 */
class BleDeviceServerReporter {

    /**
     * 上报设备断开连接信息
     * @param autoConnect 手动/自动连接
     * @param name 设备名称
     * @param currentBatteryLevel 当前电量
     */
    fun onDisConnectMsg(autoConnect: Int?, name: String, currentBatteryLevel: Int) {
        // 从设备名称中解析SN
        val sn = SharedPreferencesUtil.extractSnFromDeviceName(name)

        // 断开类型：1=设备被动断开，2=用户主动断开，3=用户退出登录，4=蓝牙关闭
        var status = 2

        // 检查是否已退出登录
        val abnormal = if (GlobalUtil.isLogOut) {
            // Logout is checked first, so it takes priority over a manual disconnect and over
            // Bluetooth being off.
            status = 3
            Log.d("DeviceDisconnect", "设备断开: SN=$sn, 原因=用户退出登录")
            null
        } else {
            // 检查是否为用户主动断开连接
            if (autoConnect != null && autoConnect == 2) {
                // Only the value 2 counts as a user disconnect and keeps the default status 2. A
                // null or any other value falls through to the Bluetooth check.
                Log.d("DeviceDisconnect", "设备断开: SN=$sn, 原因=用户主动断开")
                null
            } else {
                // 检查蓝牙是否开启
                if (RxAndroidBleManager.instance.bluetoothState == RxBleClient.State.BLUETOOTH_NOT_ENABLED) {
                    // This is reached only when the user is still logged in and autoConnect is not
                    // 2.
                    status = 4
                    Log.d("DeviceDisconnect", "设备断开: SN=$sn, 原因=蓝牙关闭")
                    null
                } else {
                    // 其他情况为设备被动断开，上报当前电量
                    status = 1
                    val reason = currentBatteryLevel.toString()
                    Log.d("DeviceDisconnect", "设备断开: SN=$sn, 原因=设备被动断开, 电量=$reason")
                    // Only this branch gives a non-null value. For battery 85, the entity gets
                    // deviceBatter "85%". All other branches send a null battery.
                    reason
                }
            }
        }
        // 调用设备断开连接接口
        disconnectDevice(DeviceEntity(snNo = sn, deviceBatter = abnormal?.let { "$it%" }, useStatus = status))
    }

    /**
     * 设备连接服务器
     */
    fun connectDevice(deviceEntity: DeviceEntity) {
        API.createService(DeviceApiService::class.java).connectDevice(deviceEntity.toRequestBody()).enqueue(object : API.BaseResponseCallback<DeviceListEntity>() {
            override fun onSuccess(data: DeviceListEntity) {
                // Any deviceStatus other than false, whether true or null, goes to the not-shipped
                // dialog in the else branch.
                if(data.deviceStatus == false){
                    if(data.isFirstLink == true){
                        // The gift explanation opens only after the user confirms activation and
                        // hasGift is true.
                        DialogUtil.showDeviceActivate(layoutId = R.layout.dialog_device_activate, confirm = {
                            if(data.hasGift == true){
                                showExplainPopUp(data)
                            }
                        }, cancel = {})
                    }
                }else{
                    // On confirm, the device is dropped from BLE and saved with value 2. Its name
                    // and MAC fall back to empty strings when absent.
                    DialogUtil.showPushMsgDialog("当前连接设备未出库\n请联系客服处理", btnText = "知道了~", imgRes = R.mipmap.icon_weichuku, dismiss = {}, confirm = {
                        RxAndroidBleManager.instance.disconnect()
                        SharedPreferencesUtil.addOrUpdateDevice(RxAndroidBleManager.instance.getDeviceName()?:"",RxAndroidBleManager.instance.getBleDevice()?.macAddress?:"",2)
                    })
                }
            }
            override fun onFailed(code: Int, message: String) {
                super.onFailed(code, message)
                // This dialog is shown for every failure code, not only network errors.
                DialogUtil.showPushMsgDialog("当前无网络，无法上传数据到云端\n请检查网络连接", btnText = "知道了~", imgRes = R.mipmap.icon_no_wifi, dismiss = {}, confirm = {})
            }
        })
    }

    /**
     * 设备断开与服务器连接
     */
    fun disconnectDevice(deviceEntity: DeviceEntity) {
        API.createService(DeviceApiService::class.java).disconnectDevice(deviceEntity.toRequestBody()).enqueue(object : API.BaseResponseCallback<DeviceListEntity>() {
            override fun onRequestFinished() {
                super.onRequestFinished()
            }

            // The response data is not read here; only the request itself is sent.
            override fun onSuccess(data: DeviceListEntity) {
            }
        })
    }

    /**
     * 显示解释弹窗
     */
    private fun showExplainPopUp(pushBean: DeviceListEntity) {
        // The application instance is passed as the Context for this dialog.
        DialogUtil.showDeviceListDialog(
            BaseApplication.instance as Context,
            pushBean,
            R.layout.dialog_interests,
            {},
            {}
        )
    }
}

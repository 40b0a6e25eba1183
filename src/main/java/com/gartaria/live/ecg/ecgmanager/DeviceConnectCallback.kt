/*
 * Handles the server's answer to a device connect report and decides whether the Bluetooth link
 * may stay up. On success it stores the device level and plan level under the device SN and gives
 * EcgManager the outbound verdict. It then either marks the device available or marks it
 * unavailable and hands it to DeviceLinkManager.saveConnectedDevice, which disconnects it. On
 * failure, network errors keep the link and only log and refresh, while other errors also go
 * through saveConnectedDevice.
 */
package com.gartaria.live.ecg.ecgmanager

import android.util.Log
import com.gartaria.live.bean.entity.DeviceListEntity
import com.gartaria.live.bean.entity.homepage.DeviceEntity
import com.gartaria.live.repository.api.API
import com.gartaria.live.ui.BaseApplication
import com.gartaria.live.utils.DevicePrefs
import com.gartaria.live.utils.DeviceLevelHelper
import com.gartaria.live.utils.planLevel
import com.gartaria.live.view.DialogUtil
import com.whoyx.health.app.device.R
import org.greenrobot.eventbus.EventBus

/**
 * 连接设备接口回调
 */
class DeviceConnectCallback(
    private val entity: DeviceEntity,
    private val linkManager: DeviceLinkManager
) : API.BaseResponseCallback<DeviceListEntity>() {
    override fun onSuccess(data: DeviceListEntity) {
        // A null level leaves the level already stored for this SN unchanged; the plan level below
        // is written every time.
        var deviceLevel = DeviceLevelHelper.extractDeviceLevel(data.deviceLevelVo)
        if (null != deviceLevel) {
            DevicePrefs.updateLeave(entity.snNo ?: "", deviceLevel)
        }
        DevicePrefs.updateEditionType(entity.snNo ?: "", data.planLevel)
        EcgManager.DeviceConfig.setPlanLevel(data.planLevel)
        // The link's verdict is the outbound state that gates the offline probe and sync.
        EcgManager.onOutboundChecked(data.deviceLevelVo?.deviceStatus == false)
        // Only an explicit false counts as available. A true status, a null status or a missing
        // deviceLevelVo all fall to the else branch, which disconnects the device.
        if (data.deviceLevelVo?.deviceStatus == false) {
            EcgManager.DeviceConfig.setAvailable(true)

            // The activation dialog appears only on the first link. The gift dialog opens only if
            // the user confirms and hasGift is true.
            if (data.deviceLevelVo?.isFirstLink == true) {
                DialogUtil.showDeviceActivate(
                    layoutId = R.layout.dialog_device_activate,
                    confirm = {
                        //绑定赠送服务的设备
                        if (data.deviceLevelVo?.hasGift == true) {
                            linkManager.showDeviceDialog(data)
                        }
                    }, cancel = {

                    })
            }
            // The list refresh is posted whether or not the activation dialog was shown.
            EventBus.getDefault().post("device_list_local_refresh")
        } else {
            EcgManager.DeviceConfig.setAvailable(false)
            linkManager.saveConnectedDevice(entity)
            DialogUtil.showPushMsgDialog(
                "当前连接设备未出库\n请联系客服处理",
                btnText = "知道了~",
                imgRes = R.mipmap.icon_weichuku,
                dismiss = {},
                confirm = {}
            )
        }
    }

    /**
     * The early return on network errors is what keeps BLE connected, because only the later path
     * calls saveConnectedDevice.
     */
    override fun onFailed(code: Int, message: String) {
        // 网络异常不阻断 BLE 与日志，但要跳过会断开连接的连接成功流程。
        if (ErrorUtils.isNetworkError(code, message)) {
            Log.w("BleDeviceServerReporter", "设备连接上报跳过: 网络不可用, BLE 保持连接 sn=${entity.snNo ?: ""}")
            linkManager.logLinkSkip(entity.snNo ?: "", "network")
            EventBus.getDefault().post("device_list_local_refresh")
            return
        }
        val fallbackMsg = BaseApplication.instance.getString(R.string.network_error)
        // A blank or missing server message is replaced by the localized network error string.
        val msg = ErrorUtils.trimOrFallback(message, fallbackMsg)
        linkManager.saveConnectedDevice(entity)
        DialogUtil.showMessageWithButtons(
            false,
            BaseApplication.instance.getString(R.string.unfollow_title),
            msg,
            "",
            "知道了~",
            {},
            {}
        )
    }
}

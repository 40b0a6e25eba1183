/*
 * Runs a device management screen for a connected ECG device. It shows battery, SD card, serial
 * number, firmware version and the device's shutdown, SOS and light settings, and lets the user
 * change them or start a firmware update. Device data arrives through three EcgManager listeners
 * added in onResume and removed in onDestroy, plus EventBus events for disconnects, update success
 * and serial numbers. The firmware version comes from a raw data packet or from
 * requestFirmwareVersion, and both feed notifyVersion, which compares it with the remote version
 * loaded by the OtaViewModel to decide whether the update button shows. Each setting change sends
 * a command, then asks for the configuration again so the shown values follow the device.
 */
package com.gartaria.live.ui.view

import android.os.Bundle
import android.util.Log
import android.view.View
import com.gartaria.live.bean.entity.OTAResponse
import com.gartaria.live.bean.model.ConfigDataEvent
import com.gartaria.live.databinding.ActivityDeviceManagerAcitivityBinding
import com.gartaria.live.ecg.ecgmanager.EcgManager
import com.gartaria.live.ecg.sdkbridge.WhSdkBridge
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.utils.ClipboardHelper
import com.gartaria.live.utils.FileDownloader
import com.gartaria.live.utils.SdCardInfo
import com.gartaria.live.utils.ToastUtils
import com.gartaria.live.view.DialogUtil
import com.gartaria.live.viewmodel.OtaViewModel
import com.whoyx.health.app.device.R
import com.kongzue.dialogx.dialogs.MessageDialog
import app.diet.MessageEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class DeviceManagerActivity : BaseActivity<ActivityDeviceManagerAcitivityBinding, OtaViewModel>() {

    /**
     * Last level from the battery listener. onUpdateClick allows an update only when this is above
     * 20, so updates stay blocked at the initial 0 until a reading arrives.
     */
    private var batteryLevel = 0
    /**
     * Latest remote firmware info from viewModel.otaInfo. While it is null, notifyVersion treats
     * the remote version as an empty string and onUpdateClick does nothing.
     */
    private var otaResponse: OTAResponse? = null
    private var isResetting = false  // 为 true 时设备断开连接不关闭页面
    /**
     * Lowest local version, compared as a string, for which the update button can appear.
     */
    private var minVersion = "260"
    /**
     * These defaults show until the first config callback. The shutdown and SOS dialogs both
     * resend autoShutdownMinutes and sosWarningValue as a pair, so each must hold the device's
     * current value.
     */
    var autoShutdownMinutes = 30
    var sosWarningValue = 5
    var lightState = 1  // 由设备配置回调更新

    /**
     * Parses raw device packets. Byte 2 is masked to an unsigned type in 0..255, only type 2
     * packets of at least 14 bytes are used, and bytes 3 to 6 become the version text.
     */
    private var dataListener = object : EcgManager.DataListener {
        override fun onData(data: ByteArray) {
            if (data.size < 3) return
            val rawType = data[2].toInt() and 0xFF
            if(rawType == 2){
                if (data.size < 14) return
                // 取 [3, 7) 这 4 个字节作为版本号（去掉 ‘v’）
                val verBytes = data.copyOfRange(3, 7) // 注意 Kotlin 的 range 是 [start, until)
                // Decodes with the platform default charset, removes every v or V, and trims. For
                // example, the four bytes spelling v1.2 give 1.2.
                val versionString = String(verBytes).replace("v", "",true).trim()
                notifyVersion(versionString)
            }
        }
        override fun onError(throwable: Throwable) {
        }
    }

    private var batteryListener = object : EcgManager.IntListener {
        // The field is set directly on the listener's thread, but the text update is posted to the
        // UI thread.
        override fun onBatteryLevel(level: Int) {
            batteryLevel = level
            runOnUiThread { dataBinding.tvBattery.text = getString(R.string.battery_level, level.toString()) }
        }
        override fun onBatteryAlert(level: Int) {
        }
    }

    private var configListener = object : EcgManager.ConfigListener {
        // Stores the three settings so later dialogs start from them and resend them, then shows
        // them on the UI thread. A ledState of 1 reads as open and any other value as closed.
        override fun onConfigReceived(con: ConfigDataEvent) {
            autoShutdownMinutes = con.powerOffTimeout
            sosWarningValue = con.warningValue
            lightState = con.ledState
            runOnUiThread {
                dataBinding.tvAutoShutdown.text = "${con.powerOffTimeout}${getString(R.string.minutes)}"
                dataBinding.tvLight.text = if (con.ledState == 1) getString(R.string.open) else getString(R.string.close)
                dataBinding.tvSos.text =  "${con.warningValue}${getString(R.string.num)}"
            }
        }
    }

    /**
     * Shared by the data listener and checkFirmwareVersion, so the label and update button reflect
     * whichever source reported last.
     */
    private fun notifyVersion(version: String) {
        runOnUiThread {
            dataBinding.tvVersion.text = getString(R.string.current_version, version)
            // 还没有 otaResponse 时远程版本按空串处理
            val remote = otaResponse?.versionCode ?: ""
            // Comparisons use plain string order. With no remote info the remote is the empty
            // string, every version is at or above it, and the button stays hidden. With remote
            // 270 and local 265, 265 is neither below 260 nor at or above 270, so the button
            // shows.
            Log.d("tvVersion","localVersion: $version remoteVersion: $remote")
            // 低于最低支持版本或不低于远程版本时隐藏“升级”按钮
            dataBinding.tvUpdate.visibility =
                if (version < minVersion || version.compareTo(remote) >= 0) View.GONE
                else View.VISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText(getString(R.string.device_management_title))
        dataBinding.handler = this
        dataBinding.viewModel = viewModel
        // Registers only when not yet registered, since EventBus throws on a second register of
        // the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Starts loading remote OTA info; the result reaches the observer set in initListeners.
        viewModel.downloadOta()
        dataBinding.tvSdcard.text = SdCardInfo.getSdCardStorageInfo()
        dataBinding.tvMv.text = "${EcgManager.getDeviceInfo().voltage * 20}mV"
        dataBinding.tvSn.text = EcgManager.getDeviceInfo().sn
        setupSnLongClick()
    }

    /**
     * Undoes onCreate and onResume: it stops EventBus delivery, cancels any running firmware
     * download and detaches the three listeners so they no longer touch this view.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        FileDownloader.cancelDownload()
        EcgManager.removeConfigListener(configListener)
        EcgManager.removeBatteryListener(batteryListener)
        EcgManager.removeDataListener(dataListener)
    }

    override fun initListeners() {
        super.initListeners()
        // Each remote result triggers a version check, so the update button is recomputed against
        // the new remote version.
        viewModel.otaInfo.observe(this) { response ->
            otaResponse = response
            checkFirmwareVersion()
        }
    }

    /**
     * Receives every event type and picks by value. With EventBus's default posting thread mode it
     * can run off the UI thread, which is why the serial number update is posted.
     */
    @Subscribe
    fun onEvent(any: Any) {
        if (any == "dis_connect") {
            // During an update the device disconnects on purpose, and isResetting keeps the page
            // open then.
            if (!isResetting) {
                ToastUtils.showMessage(getString(R.string.ble_toast_device_disconnected))
                finish()
            }
        } else if (any == "ota_success") {
            ToastUtils.showMessage("固件升级成功")
            finish()
        } else if (any is MessageEvent) {
            if (any.type == "sn_code") {
                runOnUiThread {
                    dataBinding.tvSn.text = any.data?.toString()
                }
            }
        }
    }

    /**
     * Listeners are attached first so the replies to the version and config requests sent after
     * them are caught.
     */
    override fun onResume() {
        super.onResume()
        refreshConnectionState()
        EcgManager.addConfigListener(configListener)
        EcgManager.addBatteryListener(batteryListener)
        EcgManager.addDataListener(dataListener)
        checkFirmwareVersion()
        EcgManager.requestConfig()
    }

    private fun checkFirmwareVersion() {
        // Without a connection no request is sent, and the version label keeps its previous text.
        if (!WhSdkBridge.isConnected() ) return
        EcgManager.requestFirmwareVersion { info ->
            val versionString = info.firmwareVersion.replace("v", "",true).trim()
            notifyVersion(versionString)
        }
    }

    /**
     * Shows the device name row only while connected; the disconnect button stays hidden in both
     * states.
     */
    fun refreshConnectionState() {
        val bridge = WhSdkBridge
        if (bridge.isConnected()) {
            dataBinding.tvBleName.text = bridge.getDeviceName()
            dataBinding.btnDisconnect.visibility = View.GONE
            dataBinding.llConnectBle.visibility = View.VISIBLE
        } else {
            dataBinding.btnDisconnect.visibility = View.GONE
            dataBinding.llConnectBle.visibility = View.GONE
        }
    }

    /**
     * The picker starts at the stored timeout. On OK the new timeout is sent with the unchanged
     * SOS value, and success calls requestConfig so configListener refreshes the labels.
     */
    fun showAutoShutdownDialog() {
        DialogUtil.showTitledNumberDialog(
            this,
            title = getString(R.string.auto_shutdown),
            callId = R.layout.view_menu_picker_dialog,
            defaultValue = autoShutdownMinutes,
            onOk = { index, minutes ->
                Log.d("toAutoSthDownDialog","toAutoSthDownDialog: $index/$minutes")
                EcgManager.setAutoShutdown(
                    powerOffTimeout = minutes,
                    warningValue = sosWarningValue,
                    onSuccess = { ToastUtils.showMessage("设置成功")
                        EcgManager.requestConfig()},
                    onError = { msg -> ToastUtils.showMessage(msg) }
                )
            },
            onCancel = {}
        )
    }

    /**
     * Confirmation before EcgManager.resetDevice; success and errors only show a toast, and no
     * field changes.
     */
    fun showResetDeviceDialog() {
        DialogUtil.showMessageWithButtons(
            title = "重置设备",
            message = "测试功能，是否需要重置设备？",
            cancelText = getString(R.string.cancel),
            okText = getString(R.string.ok),
            onCancle = {},
            onOk = {
                EcgManager.resetDevice(
                    onSuccess = { ToastUtils.showMessage("重置成功") },
                    onError = { msg -> ToastUtils.showMessage(msg) }
                )
            }
        )
    }
    /**
     * Confirmation before sending setFlashMode with mode 2; the outcome is only shown as a toast.
     */
    fun showFlashOffDialog(){
        DialogUtil.showMessageWithButtons(
            title = "关闭flash",
            message = "测试功能，是否需要关闭flash？",
            cancelText = getString(com.whoyx.health.app.device.R.string.cancel),
            okText = getString(com.whoyx.health.app.device.R.string.ok),
            onCancle = { },
            onOk = {
                EcgManager.setFlashMode(
                    mode = 2,
                    onSuccess = {
                        ToastUtils.showMessage("关闭成功")
                    },
                    onError = { msg ->
                        ToastUtils.showMessage(msg)
                    }
                )
            }
        )
    }

    /**
     * Works like showAutoShutdownDialog, except the picked value replaces the SOS value while the
     * stored timeout is resent, since setAutoShutdown takes both.
     */
    fun showSosDialog() {
        DialogUtil.showTitledPicker(
            context = this,
            title = getString(R.string.sos_settings),
            callId = R.layout.view_menu_picker_dialog,
            defaultValue = sosWarningValue,
            onOk = { index, value ->
                Log.d("toSOSDialog","toSOSDialog: $index/$value")
                EcgManager.setAutoShutdown(
                    powerOffTimeout = autoShutdownMinutes,
                    warningValue = value,
                    onSuccess = { ToastUtils.showMessage("设置成功")
                        EcgManager.requestConfig()
                    },
                    onError = { msg -> ToastUtils.showMessage(msg) }
                )
            },
            onCancel = {}
        )
    }

    /**
     * The picker's position is sent as the light mode, and the label logic reads position 1 as
     * open.
     */
    fun showLightDialog() {
        DialogUtil.showTitledIntPicker(
            context = this,
            title = getString(R.string.light_control),
            callId = R.layout.view_menu_picker_dialog,
            defaultValue = lightState,
            onOk = { position, item ->
                Log.d("toLightDialog","toLightDialog: $position/$item")
                EcgManager.setLightMode(
                    mode = position,
                    onSuccess = {
                        ToastUtils.showMessage("设置成功")
                        lightState = position
                        runOnUiThread {
                            // Updates the label at once from the picked position, before the
                            // following config request reports the device's own value.
                            dataBinding.tvLight.text =
                                if (lightState == 1) getString(R.string.open) else getString(R.string.close)
                        }
                        EcgManager.requestConfig(450L)
                    },
                    onError = { msg -> ToastUtils.showMessage(msg) }
                )
            },
            onCancle = {}
        )
    }

    /**
     * Setting isResetting on OK keeps the page open when the device disconnects during the update,
     * until ota_success closes it.
     */
    private fun showOtaDownloadDialog() {
        DialogUtil.showOtaDialog(
            otaRespose = otaResponse,
            context = this,
            layoutId = R.layout.dialog_ota_download,
            onOk = { isResetting = true },
            onCancle = {}
        )
    }

    /**
     * Does nothing until remote info exists. A battery level of exactly 20 is refused; only a
     * level above 20 opens the changelog confirmation, whose OK leads to the download dialog.
     */
    fun onUpdateClick() {
        if (otaResponse == null) return
        if (batteryLevel > 20) {
            DialogUtil.showContentConfirmDialog(
                mdialog = MessageDialog("", "", ""),
                content = otaResponse!!.updateContent,
                layoutId = R.layout.dialog_device_connect,
                onOk = { showOtaDownloadDialog() },
                onCancle = {}
            )
        } else {
            ToastUtils.showMessage("请保持设备电量至少20%")
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_device_manager_acitivity

    /**
     * 给 tvSn 加上长按监听，长按后复制到剪切板并 Toast 提示
     */
    private fun setupSnLongClick() {
        // Returning false for an empty serial leaves the long click unhandled; returning true
        // marks it consumed.
        dataBinding.tvSn.setOnLongClickListener { _ ->
            val snText = dataBinding.tvSn.text?.toString()?.trim().orEmpty()
            if (snText.isEmpty()) {
                return@setOnLongClickListener false
            }
            // 复制到剪切板
            ClipboardHelper.copy(this, snText)
            // Toast 提示
            val msg = getString(R.string.sn_copy_success)
            ToastUtils.showMessage(msg)
            true
        }
    }
}

/*
 * Downloads a firmware package and installs it on the connected device while a non-cancelable
 * dialog shows progress. show binds the progress and title views, calls onOk, and then startUpdate
 * records a click event, starts the download and registers this object for DFU progress. When the
 * download finishes, the zip path goes to a zip update aimed at the bridge's current MAC address
 * and device name. From then on the DfuProgressListener callbacks drive the progress bar and close
 * the dialog. Each ending dismisses the dialog and either unregisters this listener or disposes
 * the update.
 */
package com.gartaria.live.view.dialog.xdialog

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.TextView
import com.gartaria.live.bean.entity.OTAResponse
import com.gartaria.live.ecg.sdkbridge.WhSdkBridge
import com.gartaria.live.manager.TrackManager
import com.gartaria.live.utils.FileDownloader
import com.gartaria.live.utils.MainThreadUtil
import com.gartaria.live.utils.ToastUtils
import com.gartaria.live.view.CircleProgressBar
import com.gartaria.wh.sdk.ota.EcgFirmwareUpdate
import com.kongzue.dialogx.dialogs.MessageDialog
import com.gartaria.live.repository.download.DownloadListener
import no.nordicsemi.android.dfu.DfuProgressListener
import org.greenrobot.eventbus.EventBus
import app.diet.EventPayloads

/**
 * A null otaResponse passes nulls for the base URL, download URL and firmware name to the
 * downloader.
 */
class OtaDownloadDialog(
    private val otaResponse: OTAResponse?,
    private val context: Context,
    private val layoutRes: Int,
) : DfuProgressListener {
    /**
     * These view fields are filled only in onBind, and the callbacks that use them with !! need
     * the dialog to be bound first.
     */
    private var titleView: TextView? = null
    private var progressBar: CircleProgressBar? = null
    private var progressText: TextView? = null
    private var dialog: MessageDialog = MessageDialog("", "", "")
    private val logTag = "XOTADownloadDialog"
    fun show(onOk: () -> Unit, onCancle: () -> Unit) {
        dialog.show().setCustomView(object :
            com.kongzue.dialogx.interfaces.OnBindView<MessageDialog>(
                layoutRes,
            ) {
            override fun onBind(boverlayDialog: MessageDialog?, v: View) {
                progressBar =
                    v.findViewById(com.whoyx.health.app.device.R.id.circle_progress_bar1)
                progressText = v.findViewById(com.whoyx.health.app.device.R.id.tv_pro)
                titleView = v.findViewById(com.whoyx.health.app.device.R.id.tv_title)
                // onOk runs before the update starts, each time the layout is bound.
                onOk()
                startUpdate()
            }
        }).setCancelable(false)
    }

    fun startUpdate() {
        TrackManager.track(
            eventName = "ota_click",
            payload = EventPayloads.buildPayload("ota", "user_click", "click"),
        )
        downloadFirmware()
        // The listener is removed on download failure, on an empty path and on DFU completion. The
        // other endings dispose the update instead.
        EcgFirmwareUpdate.registerProgressListener(context, this)
    }

     fun downloadFirmware() {
        FileDownloader.download(otaResponse?.baseUrl, otaResponse?.downloadUrl,
            FileDownloader.getDownloadPath("WHJK", otaResponse?.firmwareName),
            object : DownloadListener {
            override fun onStart() {
            }

            override fun onProgress(address: String?, progress: Int) {
                // The update is posted to the main thread before it touches the views, and the bar
                // takes the integer percentage as a float.
                MainThreadUtil.runOnMainThread {
                    progressBar!!.setProgress(progress.toFloat())
                    progressText!!.text = address
                }
            }

            override fun onFinish(event: String?) {
                MainThreadUtil.runOnMainThread {
                    // A null or blank result such as "  " trims to empty, so the flow ends with a
                    // toast instead of starting an install.
                    val firmwarePath = event?.trim().orEmpty()
                    if (firmwarePath.isEmpty()) {
                        ToastUtils.showMessage("固件路径无效")
                        dialog.dismiss()
                        EcgFirmwareUpdate.unregisterProgressListener(context, this@OtaDownloadDialog)
                        return@runOnMainThread
                    }
                    try {
                        // Any exception while starting the install is caught below, and that path
                        // disposes the update rather than only unregistering.
                        EcgFirmwareUpdate.startZipUpdate(
                            context,
                            address = WhSdkBridge.getMacAddress(),
                            name = WhSdkBridge.getDeviceName(),
                            zipPath = firmwarePath,
                        )
                        // This success event marks the finished download and carries the firmware
                        // path under "s0". Install success is tracked in onDfuCompleted.
                        TrackManager.track(
                            eventName = "ota_download_success",
                            payload = EventPayloads.buildPayload(
                                chain = "ota",
                                trigger = "sdk_callback",
                                phase = "success",
                                legacy = mapOf("s0" to firmwarePath),
                            ),
                        )
                    } catch (e: Exception) {
                        ToastUtils.showMessage(e.message ?: "固件升级无法启动")
                        dialog.dismiss()
                        EcgFirmwareUpdate.dispose(context, this@OtaDownloadDialog)
                    }
                }
            }

            override fun onFail(error: String?) {
                MainThreadUtil.runOnMainThread {
                    ToastUtils.showMessage("固件更新失败")
                    dialog.dismiss()
                    EcgFirmwareUpdate.unregisterProgressListener(context, this@OtaDownloadDialog)
                }
                // Tracking runs directly on the calling thread, outside the posted block.
                TrackManager.track(
                    eventName = "ota_download_fail",
                    payload = EventPayloads.buildPayload(
                        chain = "ota",
                        trigger = "sdk_callback",
                        phase = "fail",
                        legacy = mapOf("s1" to error.toString()),
                    ),
                )
            }

            override fun cancel() {
                MainThreadUtil.runOnMainThread {
                }
            }
        })
    }


    override fun onDeviceConnecting(address: String) {
        Log.i(logTag, "onDeviceConnecting:$address")
    }

    override fun onDfuProcessStarting(address: String) {
        Log.i(logTag, "onDfuProcessStarting:$address")
        // Replaces the download text with an installing message once the DFU process begins.
        progressText!!.text = "安装中 请稍后..."
    }

    override fun onDeviceDisconnecting(address: String) {
        Log.i(logTag, "onDeviceDisconnecting:$address")
    }

    override fun onDfuCompleted(address: String) {
        Log.i(logTag, "onDfuCompleted:$address")
        dialog.dismiss()
        EcgFirmwareUpdate.unregisterProgressListener(context, this)
        //通知外部升级成功
        EventBus.getDefault().post("ota_success")
        TrackManager.track(
            eventName = "ota_success",
            payload = EventPayloads.buildPayload("ota", "sdk_callback", "success"),
        )
    }

    override fun onDfuAborted(address: String) {
        Log.i(logTag, "onDfuAborted:$address")
        dialog.dismiss()
        // An abort closes the dialog without a toast or a tracked event, unlike onError.
        EcgFirmwareUpdate.dispose(context, this)
    }

    override fun onProgressChanged(
        address: String,
        percent: Int,
        speed: Float,
        avgSpeed: Float,
        currentPart: Int,
        partsTotal: Int
    ) {
        Log.i(
            logTag,
            "onProgressChanged:$address  i$percent  v$speed  v1$avgSpeed  i1$currentPart  i2$partsTotal"
        )
        // The DFU percent drives the same bar the download used, so the bar now shows install
        // progress.
        progressBar!!.setProgress(percent.toFloat())

    }

    override fun onDfuProcessStarted(address: String) {
        Log.i(logTag, "onDfuProcessStarted:$address")
    }

    override fun onEnablingDfuMode(address: String) {
        Log.i(logTag, "onEnablingDfuMode:$address")
    }

    override fun onError(address: String, error: Int, errorType: Int, message: String) {
        Log.i(logTag, "onError:$address  i$error  i1$errorType  s1$message")
        // The user sees only a generic failure toast, while the full error details go into the
        // tracked payload under "s0".
        ToastUtils.showMessage("固件更新失败")
        TrackManager.track(
            eventName = "ota_fail",
            payload = EventPayloads.buildPayload(
                chain = "ota",
                trigger = "sdk_callback",
                phase = "fail",
                legacy = mapOf("s0" to "onError:$address  i$error  i1$errorType  s1$message"),
            ),
        )
        dialog.dismiss()
        EcgFirmwareUpdate.dispose(context, this)
    }

    override fun onDeviceConnected(address: String) {
        Log.i(logTag, "onDeviceConnected:$address")
    }

    override fun onDeviceDisconnected(address: String) {
        Log.i(logTag, "onDeviceDisconnected:$address")
    }

    override fun onFirmwareValidating(address: String) {
        Log.i(logTag, "onFirmwareValidating:$address")
    }


}

/*
 * Shows a non-cancelable progress dialog that downloads a firmware file and then installs it on
 * the connected device over DFU, tracking analytics events at each stage. Once the dialog's custom
 * view is bound, its progress bar and text views are stored in fields, then the download starts
 * and this class registers itself as the DFU progress listener. Download progress and DFU progress
 * both drive the same progress bar, so these fields are shared by both phases. A finished download
 * hands its file path to DfuUtils.startUpdate. Download failure, DFU completion, abort and error
 * each close the dialog.
 */
package com.gartaria.live.view.dialog.xdialog

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.TextView
import com.gartaria.live.R
import com.gartaria.live.bean.entity.OTAResponse
import com.gartaria.live.ecg.ecgmanager.RxAndroidBleManager
import com.gartaria.live.ecg.ecgota.DfuUtils
import com.gartaria.live.manager.TrackManager
import com.gartaria.live.repository.download.DownloadListener
import com.gartaria.live.utils.DownloadUtil
import com.gartaria.live.utils.MainThreadUtil
import com.gartaria.live.utils.ToastUtil
import com.gartaria.live.view.CircleProgressBar
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.interfaces.OnBindView
import no.nordicsemi.android.dfu.DfuProgressListener
import org.greenrobot.eventbus.EventBus

/**
 * otaResponse supplies the base URL, download path and firmware name. The layout must contain
 * circle_progress_bar1, tv_pro and tv_title, because onBind looks these up.
 */
class XOTADownloadDialog(private val otaResponse: OTAResponse?, private val context: Context, private val layout: Int) :
    DfuProgressListener {
    /**
     * This is the single dialog instance. In this class it is dismissed only from the download
     * failure callback and the DFU completed, aborted and error callbacks.
     */
    private val mdialog = MessageDialog("", "", "")
    /**
     * These fields stay null until onBind runs. The !! accesses in the progress callbacks depend
     * on show having bound the view first.
     */
    private var pro: CircleProgressBar? = null
    private var tvPro: TextView? = null
    private var tvTitle: TextView? = null
    private var TAG = "XOTADownloadDialog"

    /**
     * onOk and startOta run inside onBind, so the view fields are assigned before any download or
     * DFU callback reads them. With setCancelable(false), the user cannot close the dialog while
     * the update runs.
     */
    fun show(onOk: () -> Unit, onCancle: () -> Unit) {
        mdialog.show().setCustomView(object : OnBindView<MessageDialog>(layout) {
            override fun onBind(dialog: MessageDialog?, v: View) {
                pro = v.findViewById<CircleProgressBar>(R.id.circle_progress_bar1)
                tvPro = v.findViewById<TextView>(R.id.tv_pro)
                tvTitle = v.findViewById<TextView>(R.id.tv_title)
                onOk.invoke()
                startOta()
            }
        }).setCancelable(false)
    }

    /**
     * downloadFile is called before the listener is registered. DFU itself only begins from the
     * download's onFinish callback.
     */
    fun startOta() {
        TrackManager.trackEvent(eventKey = "CLICK_DEVICE_OTA")
        downloadFile()
        DfuUtils.getInstance().setmDfuProgressListener(context, this)
    }

    /**
     * The URL is built from baseUrl and downloadUrl. The local target file comes from createFile
     * with the folder "WHJK" and the firmware name.
     */
    fun downloadFile() {
        val otaUrl = otaResponse?.baseUrl
        val otaFileName = otaResponse?.downloadUrl
        DownloadUtil.download(otaUrl, otaFileName, DownloadUtil.createFile("WHJK", otaResponse?.firmwareName), object :
            DownloadListener {
            override fun onStart() {
            }

            // The progress text and value are posted to the main thread before the views are
            // touched. The value is passed to the progress bar unchanged.
            override fun onProgress(progressText: String?, progress: Int) {
                MainThreadUtil.runOnMainThread {
                    pro!!.setProgress(progress)
                    tvPro!!.setText(progressText)
                }
            }

            // The path and the connected device's address and name from RxAndroidBleManager start
            // the DFU install. Because the path is placed in a string template, a null path is
            // tracked as the text "null".
            override fun onFinish(path: String?) {
                MainThreadUtil.runOnMainThread { DfuUtils.getInstance().startUpdate(context, RxAndroidBleManager.getInstance().connectedDeviceAddress, RxAndroidBleManager.getInstance().deviceName, path) }
                val paramsS0 = mapOf<String, Any>("s0" to "$path")
                TrackManager.trackEvent(eventKey = "EVENT_DEVICE_OTA_DOWNLOAD_FILE_SUCCESS", param = paramsS0)
            }

            // The user sees a "firmware update failed" toast and the dialog closes. The error text
            // is tracked under the key "s1".
            override fun onFail(errorInfo: String?) {
                MainThreadUtil.runOnMainThread {
                    ToastUtil.toast("固件更新失败")
                    mdialog.dismiss()
                }
                val paramsS1 = mapOf<String, Any>("s1" to "$errorInfo")
                TrackManager.trackEvent(eventKey = "EVENT_DEVICE_OTA_DOWNLOAD_FILE_FAIL", param = paramsS1)
            }

            override fun cancel() {
                MainThreadUtil.runOnMainThread {
                }
            }
        })
    }

    override fun onDeviceConnecting(s: String) {
        Log.i(TAG, "onDeviceConnecting:${s}")
    }

    override fun onDeviceConnected(s: String) {
        Log.i(TAG, "onDeviceConnected:${s}")
    }

    /**
     * From this point tv_pro shows an "installing, please wait" message instead of the download
     * progress text.
     */
    override fun onDfuProcessStarting(s: String) {
        Log.i(TAG, "onDfuProcessStarting:${s}")
        tvPro!!.setText("安装中 请稍后...")
    }

    override fun onDfuProcessStarted(s: String) {
        Log.i(TAG, "onDfuProcessStarted:${s}")
    }

    override fun onEnablingDfuMode(s: String) {
        Log.i(TAG, "onEnablingDfuMode:${s}")
    }

    /**
     * Only the first int reaches the progress bar. The remaining values are only logged.
     */
    override fun onProgressChanged(s: String, i: Int, v: Float, v1: Float, i1: Int, i2: Int) {
        Log.i(TAG, "onProgressChanged:${s}  i${i}  v${v}  v1${v1}  i1${i1}  i2${i2}")
        pro!!.setProgress(i)
    }

    override fun onFirmwareValidating(s: String) {
        Log.i(TAG, "onFirmwareValidating:${s}")
    }

    override fun onDeviceDisconnecting(s: String) {
        Log.i(TAG, "onDeviceDisconnecting:${s}")
    }

    override fun onDeviceDisconnected(s: String) {
        Log.i(TAG, "onDeviceDisconnected:${s}")
    }

    /**
     * The plain String "ota_success" is posted on the default EventBus, so any String subscriber
     * elsewhere can react to a finished update.
     */
    override fun onDfuCompleted(s: String) {
        Log.i(TAG, "onDfuCompleted:${s}")
        mdialog.dismiss()
        //上传成功
        EventBus.getDefault().post("ota_success")
        TrackManager.trackEvent(eventKey = "EVENT_DEVICE_OTA_SUCCESS")
    }

    /**
     * An abort closes the dialog silently, with no toast and no tracking event.
     */
    override fun onDfuAborted(s: String) {
        Log.i(TAG, "onDfuAborted:${s}")
        mdialog.dismiss()
    }

    /**
     * All four error values are joined into one string and tracked under the key "s0". The dialog
     * is then dismissed.
     */
    override fun onError(s: String, i: Int, i1: Int, s1: String) {
        Log.i(TAG, "onError:${s}  i${i}  i1${i1}  s1${s1}")
        ToastUtil.toast("固件更新失败")
        val paramsS0 = mapOf<String, Any>("s0" to "onError:${s}  i${i}  i1${i1}  s1${s1}")
        TrackManager.trackEvent(eventKey = "EVENT_DEVICE_OTA_FAIL", param = paramsS0)
        mdialog.dismiss()
    }
}

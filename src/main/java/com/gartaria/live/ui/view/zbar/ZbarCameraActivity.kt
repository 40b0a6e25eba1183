/*
 * Opens a scanner for the QR code on the back of a device and, when a valid code is read, asks
 * EcgManager to connect to it. onCreate hides the header and checks the camera permission,
 * ensureCameraPermission starts the scanner directly or after the request, and the scanner's
 * callback hands its result code and Intent to handleScanResult. This activity finishes only after
 * the connection reports success; an invalid code or a failed connection shows a toast and does
 * not finish it.
 */
package com.gartaria.live.ui.view.zbar

import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.gartaria.live.databinding.ActivityZbarCameraBinding
import com.gartaria.live.ecg.ecgmanager.EcgManager
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.utils.DeviceSnParser
import com.gartaria.live.utils.PermissionUtils2
import com.gartaria.live.utils.ToastUtils
import com.gartaria.live.viewmodel.FamilyViewModel
import com.whoyx.health.app.device.R
import com.xiaoguang.widget.mlkitscanner.ScanManager
import com.xiaoguang.widget.mlkitscanner.model.ScanConfig

class ZbarCameraActivity : BaseActivity<ActivityZbarCameraBinding, FamilyViewModel>() {
    /**
     * Colors are passed to the scanner as hex strings; the translucent one is the primary color
     * with alpha CC, about 80% opaque.
     */
    private val primaryColor = "#22CE6B"
    private val transparentColor = "#00000000"
    private val whiteColor = "#FFFFFFFF"
    private val translucentPrimaryColor = "#CC22CE6B"

    // resultCode: 0 成功, 1 失败, 2 取消
    private fun handleScanResult(resultCode: Int, data: Intent) {
        when (resultCode) {
            0 -> {
                val rawResults = data.getStringArrayListExtra("INTENT_KEY_RESULT_SUCCESS")
                // All results joined with | are used only in the log line below.
                val rawResult = rawResults?.joinToString("|") ?: ""
                // Only the first result is checked and used for connecting; extra results just
                // appear in the log.
                val sanitizedQr = DeviceSnParser.extractRawContent(rawResults?.firstOrNull())
                Log.i(
                    "QrScan",
                    buildString {
                        append("Zbar rawSize=")
                        append(rawResults?.size ?: 0)
                        append(" raw=")
                        append(rawResult)
                        append(" sanitized=")
                        append(sanitizedQr)
                        append(" valid=")
                        append(DeviceSnParser.isValidRaw(sanitizedQr))
                        append(" matchToken=")
                        append(DeviceSnParser.extractScannedSn(sanitizedQr))
                        append(" bleName=")
                        append(DeviceSnParser.toBleName(sanitizedQr))
                        append(" apiSn=")
                        append(DeviceSnParser.toApiSn(sanitizedQr))
                    }
                )
                // An invalid code returns before any connection attempt and keeps this screen
                // open.
                if (!DeviceSnParser.isValidRaw(sanitizedQr)) {
                    ToastUtils.showMessage("请扫描正确的设备二维码")
                    return
                }
                // onFail falls back to the ble_toast_nfc_connect_fail string when the message is
                // blank.
                EcgManager.connectDevice(
                    sanitizedQr,
                    onSuccess = {
                        finish()
                    },
                    onFail = { msg ->
                        val toastMsg = msg.ifBlank { getString(R.string.ble_toast_nfc_connect_fail) }
                        ToastUtils.showMessage(toastMsg)
                    }
                )
            }
            // Cancel and failure codes are only logged; any other code matches no branch and is
            // ignored.
            2 -> {
                Log.d("handlerResult", "handlerResultCancle: 取消扫码")
            }
            1 -> {
                Log.d("handlerResult", "handlerResultFail: ${data.getStringExtra("INTENT_KEY_RESULT_ERROR")}")
            }
        }
    }

    private fun ensureCameraPermission() {
        // Checking first avoids a permission request when the camera is already granted.
        if (PermissionUtils2.isCameraGranted(this)) {
            startScanner()
        } else {
            PermissionUtils2.requestCamera(this) {
                startScanner()
            }
        }
    }

    fun startScanner() {
        // The trailing lambda receives the scanner's result code and Intent and forwards both to
        // handleScanResult.
        ScanManager.startScan(
            this,
            ScanConfig
                .Builder()
                .isShowPhotoAlbum(false)
                .setFullScreenScan(false)
                .setScanHintText("请将取景框对准设备背部的二维码")
                .setScanHintTextSize(14)
                .setStatusBarConfigs(primaryColor, false)
                .isShowLightController(true)
                .setLaserStyle(ScanConfig.LaserStyle.Line)
                .setBgColor(transparentColor)
                .setSupportZoom(false)
                .setResultPointConfigs(36, 12, 3, whiteColor, translucentPrimaryColor)
                .setScanColor(transparentColor)
                .isShowVibrate(true)
                .builder()
        ) { resultCode, data -> handleScanResult(resultCode, data) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding.hanlder = this
        hideHeader()
        ensureCameraPermission()
    }

    override fun getLayoutId() = R.layout.activity_zbar_camera
}

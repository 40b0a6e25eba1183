/*
 * Drives a connection started from NFC: the scan reports its start and finish through the given
 * lambdas. The first result whose advertised name equals name stops the scan and starts a
 * connection with the flag set to true. Connection results are moved onto the main thread before
 * any toast or callback runs. A successful connection also posts the string nfc_connect on
 * EventBus before onSuccess.
 */
package com.gartaria.live.manager

import com.gartaria.live.ecg.ecgmanager.RxAndroidBleManager
import com.gartaria.live.utils.MainThreadUtil
import com.gartaria.live.utils.ToastUtil
import com.polidea.rxandroidble2.scan.ScanResult
import org.greenrobot.eventbus.EventBus

class NfcConnectScanCallback(
    private val onScanStart: () -> Unit,
    private val name: String,
    private val onSuccess: () -> Unit,
    private val onFail: () -> Unit,
    private val onScanFinish: () -> Unit
) : RxAndroidBleManager.RxScanBleCallBack {
    override fun onScanStarted() {
        onScanStart()
    }

    override fun onScanning(bleScanResult: ScanResult) {
        val bleDevice = bleScanResult.bleDevice
        if (bleDevice == null) return
        // Results with a different name, or with no name at all, are ignored.
        if (bleDevice.name == name) {
            EcgBleManager.stopBle()
            EcgBleManager.startConnectDevice(
                bleDevice.macAddress,
                bleDevice.name,
                true,
                object : EcgBleManager.BleConnectCallback {
                    override fun onSuccess() {
                        MainThreadUtil.runOnMainThread {
                            ToastUtil.toast("NFC连接成功")
                            EventBus.getDefault().post("nfc_connect")
                            this@NfcConnectScanCallback.onSuccess()
                        }
                    }

                    override fun onFail(msg: String) {
                        MainThreadUtil.runOnMainThread {
                            ToastUtil.toast("连接失败")
                            this@NfcConnectScanCallback.onFail()
                        }
                    }

                    // A timeout shows no toast but still reports failure through onFail.
                    override fun onTimeout(msg: String) {
                        MainThreadUtil.runOnMainThread {
                            this@NfcConnectScanCallback.onFail()
                        }
                    }
                })
        }
    }

    override fun onScanFinished() {
        onScanFinish()
    }

    /**
     * A scan failure calls onFail directly, with no toast and no switch to the main thread.
     */
    override fun onScanFailure(throwable: Throwable) {
        onFail()
    }

}

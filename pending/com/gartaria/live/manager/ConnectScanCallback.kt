package com.gartaria.live.manager

import com.gartaria.live.ecg.ecgmanager.RxAndroidBleManager
import com.polidea.rxandroidble2.scan.ScanResult
import kotlin.jvm.internal.Ref

class ConnectScanCallback(
    private val name: String,
    // Shared holder: the timeout runnable may be assigned after this callback is created
    private val timeoutRunnable: Ref.ObjectRef<Runnable?>,
    private val onOk: () -> Unit,
    private val onFailure: (String) -> Unit
) : RxAndroidBleManager.RxScanBleCallBack {
    override fun onScanStarted() {
    }

    override fun onScanning(bleScanResult: ScanResult) {
        val bleDevice = bleScanResult.bleDevice
        if (bleDevice == null) return
        // Matches on advertised name; the first device found with that name stops the scan and is
        // connected.
        if (bleDevice.name == name) {
            EcgBleManager.stopBle()
            // Cancels the pending timeout once a match is seen. The holder must already contain a
            // runnable here, or the !! throws.
            EcgBleManager.handler.removeCallbacks(timeoutRunnable.element!!)
            EcgBleManager.connectToDevice(
                bleDevice.macAddress, bleDevice.name!!,
                success = {
                    onOk()
                }, fail = {
                    onFailure(it)
                })
        }
    }

    override fun onScanFinished() {
    }

    /**
     * A scan failure also cancels the timeout and reports the failure through onFailure.
     */
    override fun onScanFailure(throwable: Throwable) {
        EcgBleManager.handler.removeCallbacks(timeoutRunnable.element)
        onFailure(throwable.message ?: throwable.toString())
    }

}

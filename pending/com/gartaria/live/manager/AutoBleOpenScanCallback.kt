/*
 * Watches scan results for the saved device's MAC address and, once a matching result also carries
 * a name, stops scanning and connects to that device. On success it runs onOk and then tracks an
 * auto-connect success event; connection failures go to AutoBleOpenFailAction. Scan start and
 * finish are ignored.
 */
package com.gartaria.live.manager

import com.gartaria.live.ecg.ecgmanager.RxAndroidBleManager
import android.util.Log
import com.gartaria.live.bean.entity.device.DeviceEntity
import com.polidea.rxandroidble2.scan.ScanResult

class AutoBleOpenScanCallback(
    private val device: DeviceEntity,
    private val onOk: () -> Unit
) : RxAndroidBleManager.RxScanBleCallBack {
    override fun onScanning(bleScanResult: ScanResult) {
        val bleDevice = bleScanResult.bleDevice ?: return
        Log.d("connectDevice", "onScanning: ${bleDevice.macAddress}")
        if (bleDevice.macAddress == device.address) {
            // A result without a name is skipped; a later result with the name connects.
            val name = bleDevice.name ?: return
            EcgBleManager.stopBle()
            EcgBleManager.connectToDevice(
                bleDevice.macAddress, name,
                success = {
                    onOk()
                    TrackManager.track(op = "EVENT_DEVICE_AUTO_CONNECT_SUCCESS")
                }, fail = AutoBleOpenFailAction
            )
        }
    }

    override fun onScanStarted() {
    }

    override fun onScanFinished() {
    }

    /**
     * A scan failure is neither reported nor tracked, so no fail event is recorded for it.
     */
    override fun onScanFailure(throwable: Throwable) {
    }

}

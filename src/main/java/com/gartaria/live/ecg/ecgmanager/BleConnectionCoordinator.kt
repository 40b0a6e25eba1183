/*
 * Drives reconnection and automatic connection to a saved BLE device, while the actual link is
 * made by the startConnectDevice function passed to the constructor. Reconnection is a counted,
 * delayed retry: startReconnect posts reconnectRunnable on handler, which increments
 * reconnectCount and calls autoConnectDevice until maxReconnectCount is reached. stopReconnect
 * resets the counter and cancels pending posts. The scan-based methods set a new RxScanBleCallBack
 * on the shared RxAndroidBleManager.instance, call scanBle, stop the scan when a result matches
 * and start a connect. Stored device data comes only from the first entry of
 * SharedPreferencesUtil.getDeviceInfo().
 */
package com.gartaria.live.ecg.ecgmanager

import com.gartaria.live.utils.MainThreadUtil
import android.os.Handler
import android.util.Log
import com.gartaria.live.manager.TrackManager
import com.gartaria.live.utils.SharedPreferencesUtil
import com.gartaria.live.utils.ToastUtil
import com.polidea.rxandroidble2.RxBleClient
import com.polidea.rxandroidble2.scan.ScanResult
import org.greenrobot.eventbus.EventBus

/**
 * handler runs both the reconnect retries and the scan timeout, so removeCallbacks on it cancels
 * those. startConnectDevice receives the MAC, the name, an isAutoDisconnect flag (true at every
 * call here) and a result callback.
 */
class BleConnectionCoordinator(
    internal val handler: Handler,
    internal val startConnectDevice: (
        macAddress: String?,
        bleName: String?,
        isAutoDisconnect: Boolean,
        callback: EcgBleManager.BleConnectCallback
    ) -> Unit
) {

    // 是否正在重连
    var isReconnecting: Boolean = false
        /**
         * Only this class changes it: it becomes true when a posted retry runs, and false on a
         * successful retry, on reaching the limit, or in stopReconnect.
         */
        private set

    // 蓝牙重连次数
    private var reconnectCount = 0

    // 重连间隔5s
    private val reconnectIntervalMs: Long = 1000 * 5

    // 重连次数
    private val maxReconnectCount = 50

    // 重连handler
    private val reconnectRunnable = Runnable {
        // The count rises before the attempt, so the 50th run sets it to 50 and the next
        // startReconnect stops at the limit.
        reconnectCount++
        isReconnecting = true
        // The runnable does not post itself again, so each further attempt needs another
        // startReconnect call. If autoConnectDevice returns early, neither callback runs and
        // isReconnecting stays true.
        autoConnectDevice({
            isReconnecting = false
            TrackManager.track(
                op = "EVENT_DEVICE_RECONNECT_SUCCESS"
            )
            ToastUtil.toast("自动连接成功")
        }, {
            TrackManager.track(
                op = "EVENT_DEVICE_RECONNECT_FAIL",
                etc = mapOf("s0" to it)
            )
        })
    }

    // 开始重连
    fun startReconnect() {
        TrackManager.track(
            op = "EVENT_DEVICE_RECONNECT"
        )
        Log.d("startReconnect", "蓝牙重连次数: $reconnectCount" + "次")
        // This is checked before posting. When reconnectCount is at 50, no retry is scheduled, the
        // user is told to connect manually and a timeout event is tracked.
        if (reconnectCount >= maxReconnectCount) {
            isReconnecting = false
            ToastUtil.toast("蓝牙连接失败，请手动尝试连接")
            TrackManager.track(
                op = "EVENT_DEVICE_RECONNECT_TIMEOUT",
                etc = mapOf("s0" to "${"蓝牙连接超时，请手动尝试连接"} 重连次数:${reconnectCount}")
            )
            return
        }
        // Each call schedules one run 5000 ms later, and Handler does not merge it with a run that
        // is already pending.
        handler!!.postDelayed(reconnectRunnable, reconnectIntervalMs)
    }


    /**
     * 停止重连
     */
    fun stopReconnect() {
        Log.e("startReconnect", "stopReconnect: 停止重连")
        // Clearing the counter lets a later startReconnect begin a fresh series of 50, and
        // removeCallbacks drops every pending post of reconnectRunnable.
        reconnectCount = 0
        isReconnecting = false
        handler!!.removeCallbacks(reconnectRunnable)
        TrackManager.track(
            op = "EVENT_DEVICE_STOP_RECONNECT"
        )
    }

    // 是否自动连接ble
    var isAutoConnectBle = true
    /**
     * 自动连接，只连接，不扫描
     */
    fun autoConnectDevice(onOk: () -> Unit, onFailure: (String) -> Unit) {
        // When Bluetooth is off this returns silently, and only the first stored device entry is
        // ever considered.
        if (RxAndroidBleManager.instance.bluetoothState == RxBleClient.State.BLUETOOTH_NOT_ENABLED) return
        val deviceInfoList = SharedPreferencesUtil.getDeviceInfo()
        val deviceEntity = deviceInfoList.firstOrNull() ?: return
        // This is only a label for the tracked event; the real decision is the autoConnect == 1
        // check below.
        val autoConnect = if (deviceEntity.autoConnect == 1) "自动连接" else "不自动连接"
        TrackManager.track(
            op = "EVENT_DEVICE_AUTO_CONNECT",
            etc = mapOf("s0" to deviceEntity.address.toString(), "s1" to deviceEntity.name, "s2" to autoConnect)
        )
        if (deviceEntity.autoConnect == 1) {
            // It connects directly by the stored address without scanning. It is skipped when a
            // link already exists or when the address or name is null or empty.
            if (!RxAndroidBleManager.instance.isConnected) {
                val address = deviceEntity.address
                val bleName = deviceEntity.name
                if (!address.isNullOrEmpty() && !bleName.isNullOrEmpty()) {
                    connectToDevice(address, bleName, {
                        onOk()
                        TrackManager.track(
                            op = "EVENT_DEVICE_AUTO_CONNECT_SUCCESS"
                        )
                    }, {
                        TrackManager.track(
                            op = "EVENT_DEVICE_AUTO_CONNECT_FAIL",
                            etc = mapOf("s0" to "$it")
                        )
                        onFailure(it)
                    })
                }
            }
        }
    }
    /**
     * 蓝牙打开且有自动连接的设备，则连接设备，不主动重连
     */
    fun autoBleOpenConnect(onOk: () -> Unit, onFailure: (String) -> Unit) {
        // isAutoConnectBle gates only this method; autoConnectDevice and the other entry points
        // ignore it.
        if (!isAutoConnectBle) return
        if (RxAndroidBleManager.instance.bluetoothState == RxBleClient.State.BLUETOOTH_NOT_ENABLED) return
        // The event is tracked before the saved device is read, so it is recorded even when no
        // device is stored or auto-connect is off.
        TrackManager.track(
            op = "EVENT_DEVICE_AUTO_CONNECT"
        )
        val deviceInfoList = SharedPreferencesUtil.getDeviceInfo()
        val deviceEntity = deviceInfoList.firstOrNull() ?: return
        val callBack: RxAndroidBleManager.RxScanBleCallBack =
            object : RxAndroidBleManager.RxScanBleCallBack {
                override fun onScanStarted() {}
                override fun onScanning(bleScanResult: ScanResult) {
                    val bleDevice = bleScanResult.bleDevice
                    if (bleDevice == null) return
                    Log.d("connectDevice", "onScanning: ${bleDevice.macAddress}")
                    // Matching is by exact MAC address against the stored entry, unlike the name
                    // substring match in connectScanAndConnect.
                    if (bleDevice.macAddress == deviceEntity.address) {
                        val name = bleDevice.name
                        // A device with a matching address but no name is skipped and the scan
                        // keeps running, because connectToDevice needs a non-null name.
                        if (name.isNullOrEmpty()) {
                            Log.w("connectDevice", "匹配到设备但名称为空，跳过连接: ${bleDevice.macAddress}")
                            return
                        }
                        // The scan is stopped before the connect starts, so scanning does not run
                        // alongside the connection attempt.
                        stopBle()
                        val macAddress = bleDevice.macAddress
                        connectToDevice(macAddress, name, {
                            onOk()
                            TrackManager.track(
                                op = "EVENT_DEVICE_AUTO_CONNECT_SUCCESS"
                            )
                        }, {
                            TrackManager.track(
                                op = "EVENT_DEVICE_AUTO_CONNECT_FAIL",
                                etc = mapOf("s0" to "$it")
                            )
                            onFailure(it)
                        })
                    }
                }

                // Scan failure and scan end are ignored, so if the device never appears, neither
                // onOk nor onFailure is called.
                override fun onScanFailure(throwable: Throwable) {}
                override fun onScanFinished() {}
            }
        // The callback is set and the scan started only for auto-connect entries. Setting the
        // callback before scanBle is what lets results reach it.
        if (deviceEntity.autoConnect == 1) {
            RxAndroidBleManager.instance.setRxScanBleCallBack(callBack)
            scanBle()
        }
    }

    /**
     * nfc绑定的设备，扫描出来然后连接
     */
    fun nfcConnectDevice(
        name: String,
        onScanStarted: () -> Unit,
        onSuccess: () -> Unit,
        onFail: () -> Unit,
        onScanFinish: () -> Unit
    ) {
        // This scan has no timeout of its own; the caller learns that it ended through
        // onScanFinish or onScanFailure.
        if (RxAndroidBleManager.instance.bluetoothState == RxBleClient.State.BLUETOOTH_NOT_ENABLED) return
        val callBack: RxAndroidBleManager.RxScanBleCallBack =
            object : RxAndroidBleManager.RxScanBleCallBack {
                override fun onScanStarted() {
                    onScanStarted.invoke()
                }

                override fun onScanning(bleScanResult: ScanResult) {
                    val bleDevice = bleScanResult.bleDevice
                    if (bleDevice == null) return
                    // This is an exact name comparison, so the name passed in must equal the
                    // advertised name in full.
                    if (bleDevice.name == name) {
                        stopBle()
                        // Unlike connectToDevice, each result is moved to the main thread here.
                        // Success also posts the "nfc_connect" string on the default EventBus, and
                        // a timeout calls onFail without the toast.
                        startConnectDevice(bleDevice.macAddress, bleDevice.name, true, object : EcgBleManager.BleConnectCallback {
                            override fun onSuccess() {
                                MainThreadUtil.runOnMainThread {
                                    ToastUtil.toast("NFC连接成功")
                                    EventBus.getDefault().post("nfc_connect")
                                    onSuccess.invoke()
                                }
                            }

                            override fun onFail(msg: String) {
                                MainThreadUtil.runOnMainThread {
                                    ToastUtil.toast("连接失败")
                                    onFail.invoke()
                                }
                            }

                            override fun onTimeout(msg: String) {
                                MainThreadUtil.runOnMainThread {
                                    onFail.invoke()
                                }
                            }
                        })
                    }
                }

                // These two callbacks call the caller directly, without the main-thread switch
                // used for the connect results.
                override fun onScanFailure(throwable: Throwable) {
                    onFail.invoke()
                }

                override fun onScanFinished() {
                    onScanFinish.invoke()
                }
            }
        RxAndroidBleManager.instance.setRxScanBleCallBack(callBack)
        scanBle()
    }

    /**
     * It finds a device by name substring within 10 s. Unlike the other entry points, it does not
     * check first whether Bluetooth is enabled.
     */
    fun connectScanAndConnect(name: String, onOk: () -> Unit, onFailure: (String) -> Unit) {
        Log.d("autoConnect", "connectScanAndConnect: $name")
        val runnable = Runnable {
            stopBle()
            onFailure.invoke("连接超时，请重试")
        }
        // The timeout is posted before the scan starts. 10000 ms after this call it stops the scan
        // and reports a timeout, unless a match or a scan failure has removed it first.
        handler!!.postDelayed(runnable, 1000 * 10)

        val callBack: RxAndroidBleManager.RxScanBleCallBack =
            object : RxAndroidBleManager.RxScanBleCallBack {
                override fun onScanStarted() {}
                override fun onScanning(bleScanResult: ScanResult) {
                    val bleDevice = bleScanResult.bleDevice
                    if (bleDevice == null) return
                    val bleName = bleDevice.name
                    bleName?.let {
                        // This is a substring match. Any device whose name contains `name` counts,
                        // and the first matching result stops the scan and starts a connect.
                        if (it.contains(name)) {
                            stopBle()
                            handler!!.removeCallbacks(runnable)
                            val macAddress = bleDevice.macAddress
                            // Once a device matches, the timeout has been removed, so from here
                            // only the callbacks of connectToDevice report the outcome.
                            connectToDevice(macAddress, bleName, onOk, onFailure)
                        }
                    }
                }

                override fun onScanFailure(throwable: Throwable) {
                    // A scan failure cancels the timeout and reports through onFailure.
                    handler!!.removeCallbacks(runnable)
                    onFailure.invoke(throwable.message ?: "连接失败")
                }

                // Scan end is ignored, so a scan that ends without a match is reported only when
                // the 10 s timeout fires.
                override fun onScanFinished() {}
            }
        RxAndroidBleManager.instance.setRxScanBleCallBack(callBack)
        scanBle()
    }

    // 开始扫描
    fun scanBle() {
        // Results go to the callback set through setRxScanBleCallBack, which each caller in this
        // class sets just before calling this.
        RxAndroidBleManager.instance.scanBleDevices()
    }

    // 停止扫描
    fun stopBle() {
        RxAndroidBleManager.instance.stopScan()
    }

    /**
     * 连接设备
     */
    fun connectToDevice(
        macAddress: String,
        bleName: String,
        onOk: () -> Unit,
        onFailure: (String) -> Unit
    ) {
        // isAutoDisconnect is always true here. A failure's message is replaced by a fixed failure
        // text, while a timeout's message is passed on unchanged.
        startConnectDevice(macAddress, bleName, true, object : EcgBleManager.BleConnectCallback {
            override fun onSuccess() {
                onOk()
            }

            override fun onFail(msg: String) {
                onFailure.invoke("连接失败")
            }

            override fun onTimeout(msg: String) {
                onFailure.invoke(msg)
            }
        })
    }
}

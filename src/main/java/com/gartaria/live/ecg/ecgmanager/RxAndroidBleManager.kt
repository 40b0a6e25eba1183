/*
 * Keeps one Bluetooth LE link to an ECG device through RxAndroidBle: it scans for devices whose
 * name starts with WH_ECG, connects, subscribes to the notify and indicate channels, and runs
 * reads, writes and repeating RSSI or characteristic polls. connect stores a shared, replaying
 * connection observable in connectionObservable. Every later operation takes its first item, so
 * all of them reuse that one GATT link instead of opening another. Connection state changes drive
 * the connection callbacks and the connect timer. The read, write, RSSI and channel methods act
 * only while isConnected is true, and otherwise do nothing and report nothing.
 */
package com.gartaria.live.ecg.ecgmanager

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.jakewharton.rx.ReplayingShare
import com.gartaria.live.dialog.SystemDialog
import com.gartaria.live.ecg.interfaces.HistorySyncDataCallback
import com.gartaria.live.manager.TimerManager
import com.gartaria.live.manager.TrackManager
import com.gartaria.live.ui.BaseApplication
import com.polidea.rxandroidble2.RxBleClient
import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import com.polidea.rxandroidble2.RxBleDeviceServices
import com.polidea.rxandroidble2.exceptions.BleScanException
import com.polidea.rxandroidble2.scan.ScanFilter
import com.polidea.rxandroidble2.scan.ScanResult
import com.polidea.rxandroidble2.scan.ScanSettings
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.ArrayList
import java.util.UUID
import java.util.concurrent.TimeUnit

class RxAndroidBleManager(){

    private val TAG = "RxAndroidBleManager"
    /**
     * Each callback slot holds at most one listener, and its setter replaces the previous one.
     * releaseAll clears only contentCallBack, scanCallBack and notifyCallBack.
     */
    private var rxReadRssiCallBack: RxReadRssiCallBack ?= null
    private var contentCallBack:RxAndroidBleCallBack ?= null
    private var scanCallBack: RxScanBleCallBack ?= null
    private var notifyCallBack: RxNotifyCallBack ?= null
    private var notifyCallBack2: RxNotify2CallBack ?= null
    private var indicateCallBack: RxIndicateCallBack?= null
    private var readCallBack: RxReadCallBack ?= null
    /**
     * This is the device of the current or pending link. connect sets it. It is cleared when the
     * DISCONNECTED state arrives, or when connect fails while not connected. isConnected and
     * isConnecting read its live state, so null counts as neither.
     */
    private var bleDevice: RxBleDevice ?= null
    private var deviceName: String ?= null
    /**
     * Only connect assigns this. Every read, write, RSSI and channel method subscribes to it, so
     * reaching them before any connect throws UninitializedPropertyAccessException.
     */
    private lateinit var connectionObservable: Observable<RxBleConnection>
    /**
     * This is non-null from the start of a scan until scanDisposeClear runs, and isScanning is
     * derived from it.
     */
    private var scanDisposable: Disposable?= null
    private var stateDisposable: Disposable?= null
    /**
     * Holds the latest one-shot subscription from onRead or write; both methods assign it.
     */
    private var readDisposable:Disposable ?= null
    private var rssiDisposable:Disposable ?= null
    private var batteryDisposable:Disposable ?= null
    private var syncDataCallback: HistorySyncDataCallback? = null
    /**
     * onConnectionFailure sets this to true, and a CONNECTING state resets it to false.
     * connectDispose clears deviceName only while it is true.
     */
    private var isAutoContentTag:Boolean = false
    val CLIENT_CHARACTERISTIC_CONFIG: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
    val SERVICE_UUID: UUID = UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e") // Service UUID
    /**
     * After service discovery, connect opens notifications on NOTIFICATION_CHARACTERISTIC_UUID and
     * indications on INDICATION_WRITE_CHARACTERISTIC_UUID.
     */
    val INDICATION_WRITE_CHARACTERISTIC_UUID: UUID = UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e") // Characteristic UUID
     val NOTIFICATION_CHARACTERISTIC_UUID: UUID = UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca9e") // Characteristic UUID

    private val rxBleClient: RxBleClient = BaseApplication.rxBleClient

    /**
     * Holds the connect chain and the notify and indicate subscriptions. Because the connection
     * observable is shared, the link stays up only while some subscriber remains, so clearing this
     * set is what closes it.
     */
    private val compositeDisposable = CompositeDisposable()


    /**
     * The list is guarded by synchronizing on itself in the three methods below.
     */
    val timeUpdate:MutableList<TimeUpdateListener> = ArrayList()

    interface TimeUpdateListener {
        fun onTimeUpdate(time: String)
    }

    // 添加时间更新监听器
    fun addTimeCallback(callback: TimeUpdateListener) {
        synchronized(timeUpdate) {
            // Adding a listener that is already present changes nothing, so it still gets each
            // tick once.
            if (!timeUpdate.contains(callback)) {
                timeUpdate.add(callback)
            }
        }
    }

    // 移除时间更新监听器
    fun removeTimeCallback(callback: TimeUpdateListener) {
        synchronized(timeUpdate) {
            timeUpdate.remove(callback)
        }
    }

    // 通知所有时间更新监听器
    fun notifyTimeUpdate(time: String) {
        // Listeners run while the lock is held and the list is being iterated. A listener that
        // adds or removes listeners from inside onTimeUpdate makes the ArrayList iterator throw
        // ConcurrentModificationException.
        synchronized(timeUpdate) {
            for (listener in timeUpdate) {
                listener.onTimeUpdate(time)
            }
        }
    }


    /**
     * onStartConnect, onConnectSuccess and onDisConnected come from connection state changes.
     * onTimeout comes from any error in connect while not connected. onConnectFail comes from
     * onConnectionFailure.
     */
    interface RxAndroidBleCallBack{
       fun onStartConnect()
       fun onTimeout(throwable: Throwable)
       fun onConnectFail(throwable: Throwable)
       fun onConnectSuccess()
       fun onDisConnected()
    }


    /**
     * onScanning fires only for named devices whose name starts with WH_ECG, on an IO thread.
     * onScanFinished fires on the main thread 1.5 s after the scan is torn down.
     */
    interface RxScanBleCallBack{
         fun onScanStarted()
         fun onScanning(bleScanResult: ScanResult)
         fun onScanFailure(throwable: Throwable)
         fun onScanFinished()
    }


    interface RxNotifyCallBack {
        fun onNotifySuccess()
        fun onNotifyFailure(throwable: Throwable)
        fun onCharacteristicChanged(characteristicUuid: UUID, bytes: ByteArray)
    }
    /**
     * Fed by onNotifyChannelData. A packet of exactly 202 bytes goes to onData202Received, and
     * every other size goes to onCharacteristicChanged.
     */
    interface RxNotify2CallBack {
        fun onNotifySuccess()
        fun onNotifyFailure(throwable: Throwable)
        fun onCharacteristicChanged(bytes: ByteArray)
        fun onData202Received(bytes: ByteArray)
    }

    /**
     * The no-argument onIndicateSuccess fires once when indication setup completes. The ByteArray
     * overload fires for each packet.
     */
    interface RxIndicateCallBack {
        fun onIndicateSuccess()
        fun onIndicateSuccess(data: ByteArray)
        fun onIndicateFailure(throwable: Throwable)
    }

    interface RxReadRssiCallBack {
        fun onRssi(rssi: Int)
        fun onFailure(message:String)
    }

    /**
     * Serves both reads and writes. write reports to the instance passed in, not to this stored
     * slot.
     */
    interface RxReadCallBack{
        fun onReadSuccess(data: ByteArray)
        fun onReadFailure(throwable: Throwable)
        fun onWriteSuccess()
        fun onWriteFailure(throwable: Throwable)
    }

    companion object {
        // 懒加载单例
        val instance: RxAndroidBleManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            RxAndroidBleManager()
        }

        /**
         * Java callers see this as the static RxAndroidBleManager.requireInstance(). Kotlin
         * callers see it as getInstance(), and both return the one lazily built instance.
         */
        @JvmStatic
        @JvmName("requireInstance")
        fun getInstance(): RxAndroidBleManager = instance
    }

    fun getBleDevice(): RxBleDevice? {
        return bleDevice
    }

    fun setBleDevice(bleDevice: RxBleDevice?) {
        this.bleDevice = bleDevice
    }

    fun getDeviceName(): String? {
        return deviceName
    }

    fun setDeviceName(deviceName: String?) {
        this.deviceName = deviceName
    }


    fun getSyncDataCallback(): HistorySyncDataCallback? {
        return syncDataCallback
    }

    fun setSyncDataCallback(syncDataCallback: HistorySyncDataCallback?) {
        this.syncDataCallback = syncDataCallback
    }

    fun registerSyncDataCallback(callback: HistorySyncDataCallback?) {
        syncDataCallback = callback
    }

    fun setRxReadCallBack(callBack:RxReadCallBack){
        this.readCallBack = callBack
    }

    fun setReadRssiCallBack(callBack: RxReadRssiCallBack){
        this.rxReadRssiCallBack = callBack
    }

    fun setRxAndroidBleCallBack(callBack: RxAndroidBleCallBack){
        this.contentCallBack = callBack
    }

    fun setRxScanBleCallBack(callBack: RxScanBleCallBack){
        this.scanCallBack = callBack
    }
    fun setRxNotifyCallBack(notifyCallBack: RxNotifyCallBack){
        this.notifyCallBack = notifyCallBack
    }
    fun setRxNotify2CallBack(notifyCallBack2: RxNotify2CallBack){
        this.notifyCallBack2 = notifyCallBack2
    }

    fun setIndicateCallBack(indicateCallBack: RxIndicateCallBack){
        this.indicateCallBack = indicateCallBack
    }


    val isScanning: Boolean
        get() = scanDisposable != null


    /**
     * Acts as a toggle. Calling it during a scan stops the scan and schedules onScanFinished.
     * Otherwise it reports onScanStarted before subscribing, then starts a low-latency scan.
     */
    fun scanBleDevices(){

        if (isScanning) {
           scanDispose()
        } else {
            val scanSettings = ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
                .build()

            // An empty filter matches every advertiser. Narrowing happens in onNext by name
            // prefix, so results with a null name are dropped.
            val scanFilter: ScanFilter =
                ScanFilter.Builder()
                    .build()
            scanCallBack?.onScanStarted()
            scanDisposable = rxBleClient.scanBleDevices(scanSettings, scanFilter)
                .subscribeOn(Schedulers.io()) // 在IO线程执行扫描
                .observeOn(Schedulers.io()) // 在IO线程处理结果
                .doFinally { scanDispose() } // 在完成或错误后执行清理操作
                .subscribe(
                    { result ->
                        // 处理扫描到的设备
                        val deviceName = result.bleDevice.name
                        if (deviceName != null && deviceName.startsWith("WH_ECG")) {
                            scanCallBack?.onScanning(result)
                        }
                    },
                    { onScanFailure(it) }
                )
        }
    }


    private fun scanDispose(){
        // The field is cleared at once, so isScanning turns false before the delayed finish
        // callback. scanCallBack is read when the callback fires, so nothing is reported if
        // releaseAll cleared it in the meantime.
        scanDisposeClear()
        Handler(Looper.getMainLooper()).postDelayed({
            scanCallBack?.onScanFinished()
        }, 1500) // 延时1.5秒
    }

    /**
     * Stops the scan and clears the field without scheduling onScanFinished itself. Disposing
     * still reaches the doFinally above.
     */
    fun scanDisposeClear(){
        scanDisposable?.dispose()
        scanDisposable = null
    }


    /**
     * Looks the device up through the client by address, so it reports on any device, not only
     * bleDevice.
     */
    fun connectedStateForAddress(macAddress:String):Boolean{
        val device = BaseApplication.rxBleClient.getBleDevice(macAddress)
        return if (device != null) device.connectionState == RxBleConnection.RxBleConnectionState.CONNECTED else false
    }

    fun stopScan() {
        if (isScanning) {
            scanDisposable?.dispose()
        }
    }

    private fun onScanFailure(throwable: Throwable) {
        // Disposing runs the doFinally cleanup. Its onScanFinished is delayed 1.5 s, so it arrives
        // after onScanFailure.
        stopScan()
        scanCallBack?.onScanFailure(throwable)
        // A null message is tracked as the text "null", because toString is called on the nullable
        // value.
        val trackParams = mapOf(
            "s0" to throwable.message.toString()
        )
        TrackManager.track(op = "EVENT_DEVICE_SCAN_FAIL", etc = trackParams)
        // BleScanException is logged with its message only. Other errors are logged with their
        // stack trace.
        if (throwable is BleScanException) {
            Log.w(TAG, "BleScanException Scan failed" + throwable.message)
        } else {
            Log.w(TAG, "Scan failed", throwable)
        }
    }


    /**
     * Reads the library's live connection state, not a cached flag, so it goes false as soon as
     * the link drops.
     */
    val isConnected: Boolean
        get() = if (bleDevice == null) {
            false

        } else bleDevice?.connectionState == RxBleConnection.RxBleConnectionState.CONNECTED


    fun getConnectedDeviceAddress(): String {
        return if (bleDevice == null) {
            ""
        } else bleDevice!!.macAddress

    }

    val isConnecting: Boolean
        get() = if (bleDevice == null) {
            false
        } else bleDevice?.connectionState == RxBleConnection.RxBleConnectionState.CONNECTING



    /**
     * Returns early while any link is connecting or connected, even one to a different address.
     * Otherwise it disposes old channel subscriptions, and subscribes to state changes before
     * opening the link so that CONNECTING and CONNECTED reach onConnectionStateChange. It then
     * builds the shared connection and discovers services. Once the notification characteristic is
     * found, it opens both channels on the main thread.
     */
    fun connect(name:String?,macAddress:String,autoConnect:Boolean) {
        if (isConnecting or isConnected) {
            return

        }
        compositeDisposable.clear()
        bleDevice = BaseApplication.rxBleClient.getBleDevice(macAddress)
        deviceName = name

        setConnectionStateChanges()

        connectionObservable = prepareConnectionObservable(autoConnect)
        // The timeout is measured between emissions, so it can also fire 10 s after a successful
        // connection. The error handler then ignores it because isConnected is true, while the
        // notify and indicate subscriptions keep the shared link open.
        val disposable = connectionObservable
            .timeout(10, TimeUnit.SECONDS)
            .flatMapSingle { rxBleConnection: RxBleConnection ->
                rxBleConnection.discoverServices()
            }
            .flatMapSingle { rxBleDeviceServices: RxBleDeviceServices ->
                rxBleDeviceServices.getCharacteristic(
                    NOTIFICATION_CHARACTERISTIC_UUID
                )
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                connectDispose()
            }
            .subscribe(
                { characteristic ->
                    onNotifyChannelData(NOTIFICATION_CHARACTERISTIC_UUID)
                    onIndicateChannelData(INDICATION_WRITE_CHARACTERISTIC_UUID)
                },
                { throwable: Throwable ->
                    if (!isConnected) {
                        // Clearing bleDevice lets the next connect pass the early-return check.
                        // onTimeout receives every error here, including a failed discovery or the
                        // missing-device error from prepareConnectionObservable.
                        bleDevice =null
                        Log.d("connectDevice", "onTimeout: " + throwable.message)
                        contentCallBack?.onTimeout(throwable)
                    }
                })
        compositeDisposable.add(disposable)
        Log.d("connectDevice", "compositeDisposable:" + compositeDisposable.size() + " ")
    }

    private fun connectDispose(){
        // Runs when the connect chain ends for any reason. The name is dropped only when no link
        // is active or pending and a connection failure has set the tag.
        if (!isConnecting&&!isConnected&&isAutoContentTag){
            Log.i(TAG, "connectDispose name reset null");
               deviceName = null
        }
    }



    val bluetoothState: RxBleClient.State
        get() = rxBleClient.state



     fun observeBluetoothStateChanges() {
         // Only logs each adapter state; nothing else in this class reacts to it.
         rxBleClient.observeStateChanges().subscribe { state ->
             when (state) {
                 RxBleClient.State.READY -> {
                     // 蓝牙已开启
                     Log.d("BluetoothState", "Bluetooth is ON")
                 }
                 RxBleClient.State.BLUETOOTH_NOT_AVAILABLE -> {
                     // 设备不支持蓝牙
                     Log.d("BluetoothState", "Bluetooth not available on this device")
                 }
                 RxBleClient.State.BLUETOOTH_NOT_ENABLED -> {
                     // 蓝牙未开启
                     Log.d("BluetoothState", "Bluetooth is OFF")
                 }
                 RxBleClient.State.LOCATION_PERMISSION_NOT_GRANTED -> {
                     // 位置权限未授予
                     Log.d("BluetoothState", "Location permission not granted")
                 }
                 RxBleClient.State.LOCATION_SERVICES_NOT_ENABLED -> {
                     // 位置服务未启用
                     Log.d("BluetoothState", "Location services not enabled")
                 }
                 null -> {}
             }
         }
     }



    fun disconnect() {
        // Clearing the set drops every subscriber of the shared link, which closes it.
        // stateDisposable is not in that set, so the DISCONNECTED state still reaches
        // onDisConnect, which clears bleDevice and deviceName.
        if (isConnected||isConnecting) {
            Log.i(TAG, "Disconnect Device:" + bleDevice?.macAddress+"===name:"+bleDevice?.name)
            compositeDisposable.clear()
        }

    }

    private fun onConnectionFailure(throwable: Throwable) {
        Log.i(TAG, "Connection error: $throwable")
        // Setting the tag makes connectDispose clear deviceName once the connect chain ends.
        isAutoContentTag = true
        contentCallBack?.onConnectFail(throwable)
    }




    fun isAutoContentTag(): Boolean {
        return isAutoContentTag
    }

    fun setAutoContentTag(autoContentTag: Boolean) {
        isAutoContentTag = autoContentTag
    }

    /**
     * 释放蓝牙管理所有资源的
     */
    fun releaseAll(){
        // Disposing stateDisposable right after disconnect means a later DISCONNECTED state may
        // never reach onConnectionStateChange. notifyCallBack2, indicateCallBack, readCallBack and
        // rxReadRssiCallBack stay set.
        disconnect()
        stateDisposable?.dispose()
        stateDisposable = null
        rssiDisposable?.dispose()
        rssiDisposable = null
        batteryDisposable?.dispose()
        batteryDisposable = null
        contentCallBack = null
        scanCallBack = null
        notifyCallBack = null
    }

    fun onRead(characteristicUuid:UUID){
        if (isConnected){
            // firstOrError takes the replayed RxBleConnection, so the read runs on the existing
            // link. The result goes to the stored readCallBack.
            readDisposable = connectionObservable
                .firstOrError()
                .flatMap { rxBleConnection: RxBleConnection ->
                    rxBleConnection.readCharacteristic(
                        characteristicUuid
                    )
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { result -> readCallBack?.onReadSuccess(result)},
                    { throwable ->  onReadFailure(throwable)}
                )
        }
    }


    fun write(characteristicUuid: UUID,bytes: ByteArray,readCallBack:RxReadCallBack){
        if (isConnected){
            // The parameter shadows the field of the same name, so results go only to the instance
            // passed in.
            readDisposable = connectionObservable
                .firstOrError()
                .flatMap { rxBleConnection: RxBleConnection ->
                    rxBleConnection.writeCharacteristic(
                        characteristicUuid,
                        bytes)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { readCallBack.onWriteSuccess()},
                    { throwable ->  readCallBack.onWriteFailure(throwable)}
                )
        }
    }


    fun readRssi(callBack: RxReadRssiCallBack){
        if (isConnected){
            // Disposing the previous poll first keeps at most one RSSI loop running per call path.
            rssiDisposable?.dispose()
            rssiDisposable = connectionObservable
                .firstOrError()
                .flatMap { rxBleConnection: RxBleConnection ->
                   rxBleConnection.readRssi()
                }
                .repeatWhen { observable ->
                    // 设置重复操作，每秒执行一次
                    observable.delay(1, TimeUnit.SECONDS)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { result ->
                        Log.d("readRssi", "readRssi: "+result)
                        callBack.onRssi(result)
                    },

                    {throwable ->
                        Log.d("readRssi", "readRssi: "+throwable.message)
                        callBack.onFailure(throwable.message.toString())
                    }
                )

        }
    }

    fun onReadBattery(characteristicUuid:UUID,rxReadCallBack:RxReadCallBack){
        if (isConnected){
            batteryDisposable?.dispose()
            // Successes go to the rxReadCallBack argument, but failures go through onReadFailure
            // to the stored readCallBack. It repeats every second like readRssi.
            batteryDisposable = connectionObservable
                .firstOrError()
                .flatMap { rxBleConnection: RxBleConnection ->
                    rxBleConnection.readCharacteristic(
                        characteristicUuid
                    )
                }
                .repeatWhen { observable ->
                    // 设置重复操作，每秒执行一次
                    observable.delay(1, TimeUnit.SECONDS)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { result -> rxReadCallBack.onReadSuccess(result)
                              },
                    {throwable ->  onReadFailure(throwable)}
                )

        }
    }


@SuppressLint("CheckResult")
fun onNotifyChannelData(characteristicUuid: UUID) {
    if (isConnected) {
        // setupNotification emits an inner observable once notifications are enabled. doOnNext
        // reports that before observeOn, so onNotifySuccess runs off the main thread, while packet
        // callbacks run on the main thread.
        val disposable = connectionObservable.flatMap { rxBleConnection ->
            rxBleConnection.setupNotification(characteristicUuid)
        }.doOnNext { byteArray2Observable ->
            notifyCallBack2?.onNotifySuccess()
        }.observeOn(AndroidSchedulers.mainThread())
            .flatMap { byteArray2Observable ->
                byteArray2Observable
            }
            .subscribe(
                { bytes ->
                    if (bytes.size == 202) {
                        notifyCallBack2?.onData202Received(bytes)
                    } else {
                        notifyCallBack2?.onCharacteristicChanged(bytes)
                    }
                },
                { throwable ->
                    notifyCallBack2?.onNotifyFailure(throwable)
                }
            )
        compositeDisposable.add(disposable)
    }
}


    @SuppressLint("CheckResult")
    fun onIndicateChannelData(characteristicUuid: UUID){
        if(isConnected){
            // Works like onNotifyChannelData. Both handlers dereference indicateCallBack with !!,
            // so it must be set before connect reaches this call.
            val disposable = connectionObservable.flatMap(
                Function<RxBleConnection, Observable<Observable<ByteArray>>> { rxBleConnection: RxBleConnection ->
                    rxBleConnection.setupIndication(
                        characteristicUuid
                    )
                }) .doOnNext { bytes: Observable<ByteArray>? -> indicateCallBack?.onIndicateSuccess() }
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap { byteArray2Observable -> byteArray2Observable }
                .subscribe(
                    Consumer { bytes -> indicateCallBack!!.onIndicateSuccess(bytes) },
                    Consumer { throwable ->  indicateCallBack!!.onIndicateFailure(throwable)}
                )
            compositeDisposable.add(disposable)
        }
    }

    private fun onReadFailure(throwable: Throwable) {
        Log.i(TAG, "onReadFailure error: $throwable")
        readCallBack?.onReadFailure(throwable)
    }



    private fun setConnectionStateChanges() {
        // doFinally nulls the field when the state stream ends or is disposed. The subscription is
        // kept outside compositeDisposable so that disconnect does not cancel it.
        bleDevice?.observeConnectionStateChanges()?.doFinally {
            stateDisposable = null
        }?.subscribe(
            { state -> onConnectionStateChange(state!!) },
            { throwable -> onConnectionError(throwable!!) }
        )?.also { stateDisposable = it }
    }

    private fun onConnectionError(throwable: Throwable) {
        Log.i(TAG, "==onConnectionError==$throwable")
    }

    private fun onConnectionStateChange(newState: RxBleConnection.RxBleConnectionState) {


            Log.i(TAG, "==onConnectionStateChange==" + newState.name)
            when (newState) {
                RxBleConnection.RxBleConnectionState.CONNECTING ->  {
                    // A new attempt resets the failure tag, so connectDispose keeps deviceName for
                    // it.
                    isAutoContentTag = false
                    contentCallBack?.onStartConnect()
                }

                RxBleConnection.RxBleConnectionState.CONNECTED -> {
                    contentCallBack?.onConnectSuccess()
                    // The tick may arrive on any thread. Listeners are called on that thread, and
                    // the dialog text is updated on the main thread.
                    TimerManager.start { timeString ->
                        notifyTimeUpdate(timeString)
                        // 检查当前线程是否是主线程
                        if (Looper.myLooper() == Looper.getMainLooper()) {
                            // 如果是主线程，直接更新UI
                            SystemDialog.setConnectTimeTextView(timeString)
                        } else {
                            // 如果不是主线程，使用Handler切换到主线程
                            Handler(Looper.getMainLooper()).post {
                                SystemDialog.setConnectTimeTextView(timeString)
                            }
                        }
                    }
                }

                RxBleConnection.RxBleConnectionState.DISCONNECTED -> {
                    // onDisConnect runs before the timer stops, so listeners see the device
                    // already cleared.
                    onDisConnect()
                    TimerManager.stop()
                }

                else -> {}
            }


    }



    fun onDisConnect() {
        deviceName = null
        bleDevice = null
        // Disposing the state subscription here means each later connect subscribes a fresh one in
        // setConnectionStateChanges.
        stateDisposable?.dispose()
        contentCallBack?.onDisConnected()
    }

    private fun onNotificationReceived(characteristicUuid: UUID, bytes: ByteArray) {
        notifyCallBack?.onCharacteristicChanged(characteristicUuid,bytes)


    }

    private fun onNotificationSetupFailure(throwable: Throwable) {
        Log.i(TAG, "Notifications error: $throwable")
        notifyCallBack?.onNotifyFailure(throwable)
    }

    private fun prepareConnectionObservable(autoConnect:Boolean): Observable<RxBleConnection> {
        var connectionObservable:Observable<RxBleConnection>? = null

        // takeUntil ends the connection if disconnectTriggerSubject emits. ReplayingShare shares
        // one link among all subscribers and replays the last RxBleConnection to late ones, so
        // onRead and the polls receive it at once. With no bleDevice, an error observable is
        // returned, and connect reports it through onTimeout.
        connectionObservable = bleDevice?.establishConnection(autoConnect)
            ?.takeUntil(disconnectTriggerSubject)
            ?.compose(ReplayingShare.instance())
        return connectionObservable ?: Observable.error(Throwable("Device not found"))

    }


    private val disconnectTriggerSubject = PublishSubject.create<Unit>()
}

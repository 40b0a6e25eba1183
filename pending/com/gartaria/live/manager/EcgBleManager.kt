/*
 * Drives a Bluetooth LE ECG device through RxAndroidBleManager. It connects, scans, retries lost
 * connections on a timer, writes CRC8-framed command packets and fans device events out to four
 * listener lists. Incoming samples are rounded and buffered by uploadECGIII until 15000 have
 * gathered, then wrapped in a DeviceIIIEcgSaveRequest and posted on EventBus. escalationIII saves
 * such a request to the cache and starts a background run over every pending .gz file of the user.
 * Each file goes first to object storage, then to the server, and is deleted only after both
 * succeed or when it cannot be parsed. Buffers, start time, reconnect counter and jobs all live in
 * this one object, so resetData or resetEcg has to run before a fresh recording starts.
 */
package com.gartaria.live.manager

import com.gartaria.live.ecg.ecgmanager.RxAndroidBleManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.gartaria.live.bean.GravityEntity
import com.gartaria.live.bean.entity.TimeSegment
import com.gartaria.live.bean.entity.device.DeviceIIIEcgSaveRequest
import com.gartaria.live.bean.entity.device.ServerDeviceIIIEcgSaveRequest
import com.gartaria.live.bean.entity.homepage.DeviceEntity
import com.gartaria.live.bean.entity.toRequestBody
import com.gartaria.live.bean.model.ConfigDataEvent
import app.diet.MessageEvent
import com.gartaria.live.ecg.bean.DeviceBean
import com.gartaria.live.ecg.bean.EcgPacketBean
import com.gartaria.live.ecg.dialog.SystemDialog
import com.gartaria.live.ecg.ecgparser.ECGDATA_194
import com.gartaria.live.ecg.ecgparser.ECGDATA_214
import com.gartaria.live.ecg.ecgparser.ECGDATA_48
import com.gartaria.live.ecg.ecgparser.EcgDataProcessing
import com.gartaria.live.ecg.ecgparser.EcgWaveType
import com.gartaria.wh.sdk.util.CRC8Utils
import com.gartaria.live.ecg.utils.DataUtils
import com.gartaria.live.repository.api.API
import com.gartaria.live.repository.api.DeviceApiService
import com.gartaria.live.ui.BaseApplication
import com.gartaria.live.utils.DateUtil
import com.gartaria.live.utils.GlobalUtil
import com.gartaria.live.utils.ModeManager
import com.gartaria.live.utils.OssUploadUtils
import com.gartaria.live.utils.SharedPreferencesUtil
import com.gartaria.live.utils.ToastUtil
import com.polidea.rxandroidble2.RxBleClient
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import unnamed.CountdownManager
import com.gartaria.live.utils.UserSession
import java.util.concurrent.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Process-wide singleton. Only the four listener lists are touched inside synchronized blocks;
 * every other mutable field is read and written without locking.
 */
object EcgBleManager {

    private const val TAG = "EcgBleManager"

    /** 电池电量 */
    var batteryLevel: Int = 0

    /** ecg 数据大小 */
    var dataSize: Int = 0

    /** 是否正在重连 */
    internal var isReConnect: Boolean = false

    /** 最后一次记录时间 */
    internal var lastRecordTime: Long = 0L

    /** 最后一次记录时间（RSSI） */
    internal var lastRecordTimeRssi: Long = 0L

    /**
     * Bound to the main looper, so reconnect attempts and the 30-second scan timeout run on the UI
     * thread. stopReconnect relies on this same handler to remove a reconnect attempt that is
     * still waiting.
     */
    internal val handler = Handler(Looper.getMainLooper())

    private val checkECGDataI = mutableListOf<Double>()

    /** 待上传的数据 */
    private val updateECGDataI = mutableListOf<Double>()
    /**
     * Together with updateECGDataI above, these buffers are filled by uploadECGIII and emptied
     * only by resetData. In RESP mode the third list receives nothing.
     */
    private val updateECGDataII = mutableListOf<Double>()
    private val updateECGDataIII = mutableListOf<Double>()

    /** 重力感应数据 */
    private var uplopadGravityList = ArrayList<GravityEntity>()

    private var lastCheckTime: Long = System.currentTimeMillis()

    /** 上一次上传的时间 */
    private var lastUploadTime: Long = 0L

    /** 数据开始时间 */
    private var startTime: String = ""

    /**
     * At most one UI refresh loop and one upload run are tracked; starting a new one cancels the
     * job held here first.
     */
    private var refreshJob: Job? = null
    private var uploadJob: Job? = null

    /**
     * 重连间隔：每隔5秒自动重连
     * */
    private val reConnect: Long = 5000

    /**
     * Each fired reconnect attempt adds one, and only stopReconnect resets it. With a 5000 ms
     * delay and a cap of 50, the retries wait about 250 seconds in total before giving up, not
     * counting the time each connect takes.
     */
    private var reconnectCount: Int = 0

    /**
     * 最大重连次数，50次后停止重连，引导用户手动去重连
     * */
    private val maxReconnectCount = 50

    var deviceBean = DeviceBean()

    /**
     * Each run counts one attempt, flags isReConnect and retries through autoConnectDevice with
     * no-op callbacks, so the outcome is seen only through the connection callbacks.
     */
    private val reconnectRunnable = Runnable {
        reconnectCount++
        isReConnect = true
        autoConnectDevice({}, {})
    }

    var testList = ArrayList<TimeSegment>()

    var deviceBreerytestList = ArrayList<TimeSegment>()

    /**
     * Both countdowns are built with empty tick and finish handlers.
     */
    internal var countdown30Min = CountdownManager(
        mode = CountdownManager.CountdownMode.MODE_30_MIN,
        onTick = {  },
        onFinish = { }
    )

    internal var countdown2Hour = CountdownManager(
        mode = CountdownManager.CountdownMode.MODE_2_HOUR,
        onTick = {  },
        onFinish = {  }
    )

    /**
     * Schedules exactly one attempt, 5 s later; any further attempt needs another call here.
     * Example: after 50 attempts reconnectCount equals maxReconnectCount, so the next call clears
     * isReConnect, shows a toast asking the user to reconnect by hand and schedules nothing. The
     * counter is not reset here.
     */
    internal fun startReconnect() {
        TrackManager.track(op = "EVENT_DEVICE_RECONNECT")
        Log.d("startReconnect", "蓝牙重连次数: ${reconnectCount}次")

        if (reconnectCount < maxReconnectCount) {
            handler.postDelayed(reconnectRunnable, reConnect)
        } else {
            isReConnect = false
            ToastUtil.toast("蓝牙连接失败，请手动尝试连接")
            TrackManager.track(
                op = "EVENT_DEVICE_RECONNECT_TIMEOUT", etc = mapOf(
                    "s0" to "蓝牙连接超时，请手动尝试连接 重连次数:$reconnectCount"
                )
            )
        }
    }

    /**
     * Resets the counter so that a later startReconnect gets a full 50 attempts again, and drops
     * any attempt still queued on the handler.
     */
    fun stopReconnect() {
        Log.e("startReconnect", "stopReconnect: 停止重连")
        reconnectCount = 0
        isReConnect = false
        handler.removeCallbacks(reconnectRunnable)
        TrackManager.track(op = "EVENT_DEVICE_STOP_RECONNECT")
    }

    /** 设备名（小写）以指定前缀开头时返回 valueForWH，否则返回 defaultValue */
    private fun <T> getValueForDevice(
        bleDeviceName: String?,
        preNameWH: String,
        valueForWH: T,
        defaultValue: T,
        errorLog: String
    ): T {
        // A null name yields defaultValue. Otherwise the name is lowercased with the default
        // locale before the prefix test.
        if (bleDeviceName == null) return defaultValue
        return if (bleDeviceName.lowercase(Locale.getDefault()).startsWith(preNameWH)) valueForWH else defaultValue
    }

    /**
     * Both the matching value and the default are 0, so the result is 0 whatever the device name
     * is.
     */
    fun getZeroPoint(): Int {
        return getValueForDevice(
            RxAndroidBleManager.instance.deviceName,
            "WH_ECG",
            0,
            0,
            "getZeroPoint error"
        )
    }


    /**
     * Registration is idempotent: a listener already in the list is not added again, so it is
     * notified once per event. The other three add methods follow the same pattern, each locking
     * its own list.
     */
    fun addBleCallback(callback: BleCallback) {
        synchronized(bleCallbacks) {
            if (!bleCallbacks.contains(callback)) {
                bleCallbacks.add(callback)
            }
        }
    }

    fun addIndicateCallback(callback: BleIndicateCallBack) {
        synchronized(bleIndicateCallBack) {
            if (!bleIndicateCallBack.contains(callback)) {
                bleIndicateCallBack.add(callback)
            }
        }
    }

    fun addBleConfigCallback(callback: BleConfig) {
        synchronized(bleconfig) {
            if (!bleconfig.contains(callback)) {
                bleconfig.add(callback)
            }
        }
    }

    fun addBleRssiCallback(callback: BleRssiCall) {
        synchronized(bleDeviceCallBacks) {
            if (!bleDeviceCallBacks.contains(callback)) {
                bleDeviceCallBacks.add(callback)
            }
        }
    }

    /**
     * Removing a listener that was never registered changes nothing.
     */
    fun removeBleCallback(callback: BleCallback) {
        synchronized(bleCallbacks) {
            bleCallbacks.remove(callback)
        }
    }

    fun removeBleConfigCallback(callback: BleConfig) {
        synchronized(bleconfig) {
            bleconfig.remove(callback)
        }
    }

    fun removeIndicateCallback(callback: BleIndicateCallBack) {
        synchronized(bleIndicateCallBack) {
            bleIndicateCallBack.remove(callback)
        }
    }


    fun removeBleRssiCallback(callback: BleRssiCall) {
        synchronized(bleDeviceCallBacks) {
            bleDeviceCallBacks.remove(callback)
        }
    }

    /**
     * Listeners are called synchronously on the caller's thread, in registration order, while the
     * list's lock is held. The same holds for every notify method below.
     */
    fun notifyECGData(packetBean: EcgPacketBean) {
        synchronized(bleCallbacks) {
            bleCallbacks.forEach { callback ->
                callback.onECGDataCallback(packetBean)
            }
        }
    }

    fun notifyECGHeart(bmp: String) {
        synchronized(bleCallbacks) {
            bleCallbacks.forEach { callback ->
                callback.onECGHeartCallback(bmp)
            }
        }
    }

    fun notifyIndicateDate(data: ByteArray) {
        synchronized(bleIndicateCallBack) {
            bleIndicateCallBack.forEach { callback ->
                callback.onIndicateSuccess(data)
            }
        }
    }

    fun notifyIndicateFail(throwable: Throwable) {
        synchronized(bleIndicateCallBack) {
            bleIndicateCallBack.forEach { callback ->
                callback.onIndicateFail(throwable)
            }
        }
    }

    fun notifyReportCallback() {
        synchronized(bleCallbacks) {
            bleCallbacks.forEach { callback ->
                callback.onReport()
            }
        }
    }

    fun notifyECGUploadFailCallback() {
        synchronized(bleCallbacks) {
            bleCallbacks.forEach { callback ->
                callback.onECGUploadFailCallBack()
            }
        }
    }

    fun notifyConfig(con: ConfigDataEvent) {
        synchronized(bleconfig) {
            bleconfig.forEach { callback ->
                callback.onConfig(con)
            }
        }
    }

    fun notifyReadRssi(rssi: Int) {
        synchronized(bleDeviceCallBacks) {
            bleDeviceCallBacks.forEach { callback ->
                callback.onRssi(rssi)
            }
        }
    }

    fun notifyReadBattery(battery: Int) {
        synchronized(bleDeviceCallBacks) {
            bleDeviceCallBacks.forEach { callback ->
                callback.onReadBattery(battery)
            }
        }
    }

    /**
     * Each list also serves as the lock object for its own add, remove and notify methods.
     */
    private val bleCallbacks = mutableListOf<BleCallback>()
    private val bleIndicateCallBack = mutableListOf<BleIndicateCallBack>()
    private val bleDeviceCallBacks = mutableListOf<BleRssiCall>()
    private val bleconfig = mutableListOf<BleConfig>()

    /**
     * When false, autoBleOpenConnect returns at once; autoConnectDevice does not look at this
     * flag.
     */
    var isAutoConnectBle = true
    /**
     * Samples per upload request. At the fixed sample rate of 250 set in createEntity, 15000
     * samples are 60 seconds of signal.
     */
    private var maxEcgData: Int = 15000
    private var uploadHeartTime: Int = 10000
    private var checkEcgTime: Int = 10000

    /**
     * 开始连接
     * */
    fun startConnectDevice(
        address: String?,
        name: String?,
        autoConnect: Boolean,
        callback: BleConnectCallback
    ) {
        // Scanning is stopped first. The connection callback is installed before connect is
        // called, so events produced by this connect reach StartConnectDeviceCallBack.
        RxAndroidBleManager.instance.stopScan()
        RxAndroidBleManager.instance.setRxAndroidBleCallBack(
            StartConnectDeviceCallBack(
                callback,
                name,
                address,
                autoConnect
            )
        )
        // A null address is passed on as the text "null", because Kotlin's toString on a null
        // reference returns that text.
        RxAndroidBleManager.instance.connect(name, address.toString(), autoConnect)
    }

    /**
     * 断开连接消息处理
     * */
    fun onDisConnectMsg(autoConnect: Int?, name: String) {
        /** 断开原因：3 用户退出登录，2 用户主动断开，4 蓝牙关闭，1 设备被动断开 */
        var initiativeLoseReason = 2
        var event = ""
        var currentElectricity: String? = null

        val snNumber = SharedPreferencesUtil.extractSnFromDeviceName(name)

        // Branch order matters: logout wins over autoConnect == 2, which wins over the
        // Bluetooth-off and passive cases. A value of 2 keeps the default reason 2.
        when {
            GlobalUtil.isLogOut() -> {
                initiativeLoseReason = 3
                event = "设备断开: SN=${snNumber}, 原因=用户退出登录"
            }

            autoConnect == 2 -> {
                event = "设备断开: SN=${snNumber}, 原因=用户主动断开"
            }

            else -> {
                if (RxAndroidBleManager.instance.bluetoothState == RxBleClient.State.BLUETOOTH_NOT_ENABLED) {
                    initiativeLoseReason = 4
                    event = "设备断开: SN=${snNumber}, 原因=蓝牙关闭"
                } else {
                    initiativeLoseReason = 1
                    // Only a passive drop reports the battery. Example: batteryLevel 37 with
                    // Bluetooth on and autoConnect 1 gives reason 1 and electricity "37%"; every
                    // other branch sends a null electricity.
                    currentElectricity = batteryLevel.toString()
                    event = "设备断开: SN=${snNumber}, 原因=设备被动断开, 电量=$currentElectricity"
                }
            }
        }
        Log.d("DeviceDisconnect", event)
        val deviceEntity = DeviceEntity(
            deviceNumber = snNumber,
            initiativeLoseReason = initiativeLoseReason,
            electricity = currentElectricity?.let { "$it%" }
        )
        disconnectDevice(deviceEntity)
    }


    /**
     * 上传连接信息到服务器
     * */
    fun connectDevice(deviceEntity: DeviceEntity) {
        // Fire-and-forget: the reply goes to ConnectDeviceCallback and nothing is returned to the
        // caller. disconnectDevice below works the same way with DisconnectDeviceCallback.
        API.createService(DeviceApiService::class.java)
            .connectDevice(deviceEntity.toRequestBody())
            .enqueue(ConnectDeviceCallback())
    }

    /**
     * 上传断开信息到服务器
     * */
    fun disconnectDevice(deviceEntity: DeviceEntity) {
        API.createService(DeviceApiService::class.java)
            .disconnectDevice(deviceEntity.toRequestBody())
            .enqueue(DisconnectDeviceCallback())
    }

    /**
     * 自动连接设备
     * */
    fun autoConnectDevice(onOk: () -> Unit, onFailure: (String) -> Unit) {
        // Returns without calling onOk or onFailure when Bluetooth is off or no device is stored.
        // Only the first stored device is ever tried.
        if (RxAndroidBleManager.instance.bluetoothState == RxBleClient.State.BLUETOOTH_NOT_ENABLED) return
        val deviceEntity =
            SharedPreferencesUtil.getDeviceInfo().firstOrNull() ?: return
        val autoConnect = deviceEntity.autoConnect?.let {
            if (it == 1) "自动连接" else "不自动连接"
        } ?: run {
            "不自动连接"
        }
        TrackManager.track(
            op = "EVENT_DEVICE_AUTO_CONNECT", etc = mapOf(
                "s0" to deviceEntity.address.toString(),
                "s1" to deviceEntity.name,
                "s2" to autoConnect
            )
        )
        // Connects only when the stored flag is 1, no link is up, and both address and name are
        // non-empty; in every other case neither callback fires.
        if (deviceEntity.autoConnect == 1) {
            if (!RxAndroidBleManager.instance.isConnected && !deviceEntity.address.isNullOrEmpty() && !deviceEntity.name.isNullOrEmpty()) {
                connectToDevice(
                    deviceEntity.address!!,
                    deviceEntity.name!!,
                    {
                        onOk()
                    },
                    {
                        onFailure(it)
                    }
                )
            }
        }
    }

    /**
     * 开启蓝牙自动连接设备 APP
     * */
    fun autoBleOpenConnect(onOk: () -> Unit, onFailure: (String) -> Unit) {
        // Unlike autoConnectDevice, this path scans first and leaves the results to
        // AutoBleOpenScanCallback. It does nothing when the auto-connect flag is off, Bluetooth is
        // off or no device is stored.
        if (!isAutoConnectBle) return
        if (RxAndroidBleManager.instance.bluetoothState == RxBleClient.State.BLUETOOTH_NOT_ENABLED) {
            return
        }
        TrackManager.track(op = "EVENT_DEVICE_AUTO_CONNECT")

        val deviceEntity =
            SharedPreferencesUtil.getDeviceInfo().firstOrNull() ?: return

        val back = AutoBleOpenScanCallback(deviceEntity, onOk)

        /** APP 打开 如果配置了自动连接,每次进入需要扫描 */
        if (deviceEntity.autoConnect == 1) {
            // The scan callback is installed before scanBle so that results from this scan reach
            // it.
            RxAndroidBleManager.instance.setRxScanBleCallBack(back)
            scanBle()
        }

    }

    fun nfcConnectDevice(
        name: String,
        onScanStarted: () -> Unit,
        onSuccess: () -> Unit,
        onFail: () -> Unit,
        onScanFinish:()->Unit

    ) {
        /** 判断蓝牙是否打开 */
        if (RxAndroidBleManager.instance.bluetoothState == RxBleClient.State.BLUETOOTH_NOT_ENABLED) {
            return
        }

        // Reached only with Bluetooth on; when it is off, the method has already returned without
        // calling any of the given callbacks.
        val back = NfcConnectScanCallback(
            onScanStarted,
            name, onSuccess, onFail,onScanFinish)
        /** 扫描结果 */
        RxAndroidBleManager.instance.setRxScanBleCallBack(back)
        /** 扫描 */
        scanBle()
    }

    fun connectScanAndConnect(name: String, onOk: () -> Unit, onFailure: (String) -> Unit) {
        // After 30 s the timeout stops the scan and reports a failure. The same runnable is handed
        // to ConnectScanCallback. No Bluetooth-state check is made on this path.
        val timeout = Runnable {
            stopBle()
            onFailure("连接超时，请重试")
        }
        handler.postDelayed(timeout, 30000)
        val back = ConnectScanCallback(name, timeout, onOk, onFailure)
        Log.d("autoConnect", "connectScanAndConnect: ${name}")
        RxAndroidBleManager.instance.setRxScanBleCallBack(back)
        /** 扫描 */
        scanBle()
    }

    /**
     * 扫描蓝牙设备
     * */
    fun scanBle() {
        RxAndroidBleManager.instance.scanBleDevices()
    }

    /**
     * 停止扫描
     * */
    fun stopBle() {
        RxAndroidBleManager.instance.stopScan()
    }

    /**
     * 连接到设备
     * */
    fun connectToDevice(
        macAddress: String,
        bleName: String,
        onOk: () -> Unit,
        onFailure: (String) -> Unit
    ) {
        // Always asks for autoConnect = true and wraps onOk and onFailure in a BleConnectCallback.
        startConnectDevice(
            macAddress,
            bleName,
            true,
            ConnectToDeviceCallback(onOk, onFailure)
        )
    }

    /**
     * 开始监听ECG数据及指令返回
     * */
    fun startListenerECG() {
        // The notification data and the indication data go to separate callbacks. stopListenerECG
        // calls releaseAll on the same manager.
        RxAndroidBleManager.instance.setRxNotify2CallBack(EcgNotifyCallback())
        RxAndroidBleManager.instance.setIndicateCallBack(EcgIndicateCallback())
    }

    /**
     * 解析配置数据
     * 格式：[LEN][SN][CMD][PowerOffTimeout(2)][WarningValue][LedState][CRC]
     */
    internal fun parseConfigData(data: ByteArray) {
        // 1. 数据长度校验（确保包含所有字段）
        if (data.size < 8) {
            Log.e("ConfigParser", "数据长度不足: ${data.size}")
            return
        }

        // Eight bytes are required, matching the documented frame, but only indices 3 to 6 are
        // read; the length, sequence, command and CRC bytes are not examined here.
        try {
            // 2. 解析多字节字段（大端序：高字节在前）
            val powerOffTimeout = parsePowerOffTimeout(data)  // 提取关机时间

            // 3. 解析单字节字段
            val warningValue = data[5].toInt() and 0xFF       // 提醒值(0-255)
            // The 0xFF mask undoes sign extension: a byte 0xC8 reads as 200, not -56.
            val ledState = data[6].toInt() and 0xFF           // LED状态

            Log.d("ConfigParser", "解析成功: PowerOffTimeout=${powerOffTimeout}min, " +
                    "WarningValue=$warningValue, LedState=$ledState")
            // Listeners registered through addBleConfigCallback receive the three values on the
            // thread that called this method.
            notifyConfig(ConfigDataEvent(powerOffTimeout,warningValue,ledState))
        } catch (e: Exception) {
            Log.e("ConfigParser", "解析异常: ${e.message}")
        }
    }

    /** 提取关机时间（大端序） */
    private fun parsePowerOffTimeout(data: ByteArray): Int {
        val highByte = data[3].toInt() and 0xFF  // 高8位
        val lowByte = data[4].toInt() and 0xFF   // 低8位
        return (highByte shl 8) or lowByte       // 示例：0x12,0x8F → 0x128F → 4751
    }

    fun startRefreshUI() {
        refreshJob?.cancel()
        // Cancelling first keeps a single loop alive. The new scope is not tied to any lifecycle,
        // so the loop runs until stopRefreshUI or the next start cancels it.
        refreshJob = CoroutineScope(Dispatchers.Default).launch { refreshUiLoop() }
    }

    fun stopRefreshUI() {
        refreshJob?.cancel()
    }

    fun <T : Number> uploadECGIII(
        listI: List<T>,
        listII: List<T>,
        listIII: List<T>,
        gravityList: List<GravityEntity> = ArrayList()
    ) {
        // 初始化开始时间
        if (startTime.isEmpty()) {
            // Set only on the first batch after a reset, so it marks the start of the whole
            // buffered recording, not of this batch.
            startTime = DateUtil.format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")
        }

        // 添加重力数据
        if (gravityList.isNotEmpty()) {
            uplopadGravityList.addAll(gravityList)
        }

        // 处理数据并构建真正的 Entity
        val request = when (ModeManager.getEffectiveDisplayMode()) {
            EcgWaveType.ECG -> {
                // Each value is rounded half up to 5 decimals: 0.1234567 becomes 0.12346.
                val processedI = processNumbers(listI, 5)
                val processedII = processNumbers(listII, 5)
                val processedIII = processNumbers(listIII, 5)

                updateECGDataI.addAll(processedI)
                updateECGDataII.addAll(processedII)
                updateECGDataIII.addAll(processedIII)
                if (updateECGDataI.size < maxEcgData) return

                // 创建 Entity
                createEntity(updateECGDataI, updateECGDataII, updateECGDataIII, uplopadGravityList)
            }

            EcgWaveType.RESP -> {
                val processedI = processNumbers(listI, 5)
                val processedII = processNumbers(listII, 5)

                updateECGDataI.addAll(processedI)
                updateECGDataII.addAll(processedII)

                // In RESP mode the threshold is checked on the second list, and no third lead is
                // collected.
                if (updateECGDataII.size < maxEcgData) return

                // 创建 Entity
                createEntity(updateECGDataI, updateECGDataII, null, uplopadGravityList)
            }
        }

        // 创建事件并发送
        val event = MessageEvent("extra_bluetooth_data", request)
        // Subscribers receive the request under the key extra_bluetooth_data; this method itself
        // uploads nothing.
        EventBus.getDefault().post(event)
    }

    // 处理 Number 类型，转换为 Double 并格式化
    private fun <T : Number> processNumbers(numbers: List<T>, scale: Int): List<Double> {
        // Every listed primitive type is widened to Double and rounded; any other Number subtype
        // is only widened, without rounding.
        return numbers.map { number ->
            when (number) {
                is Double -> formatDouble(number, scale)
                is Float -> formatDouble(number.toDouble(), scale)
                is Int -> formatDouble(number.toDouble(), scale)
                is Long -> formatDouble(number.toDouble(), scale)
                is Short -> formatDouble(number.toDouble(), scale)
                is Byte -> formatDouble(number.toDouble(), scale)
                else -> number.toDouble()
            }
        }
    }

    // 辅助函数：格式化 Double
    private fun formatDouble(value: Double, scale: Int): Double {
        // BigDecimal.valueOf cannot represent NaN or infinity, so such values are returned
        // unchanged.
        if (value.isNaN() || value.isInfinite()) return value

        return try {
            // valueOf works from the shortest decimal text of the double, so 1.234565 rounds to
            // 1.23457 instead of being shifted by binary error.
            BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).toDouble()
        } catch (e: Exception) {
            try {
                String.format("%.${scale}f", value).toDouble()
            } catch (e2: Exception) {
                value
            }
        }
    }

    // 创建 Entity
    private fun createEntity(
        listI: List<Double>,
        listII: List<Double>,
        listIII: List<Double>?,
        listGravity: List<GravityEntity>
    ): DeviceIIIEcgSaveRequest {
        val request = DeviceIIIEcgSaveRequest()

        // 设置数据
        when (ModeManager.getEffectiveDisplayMode()) {
            EcgWaveType.ECG -> {
                request.ecgData = listI
                request.channel = 3
            }

            EcgWaveType.RESP -> {
                request.breatheData = listI
                request.channel = 1
            }
        }

        request.ecgDataII = listII
        request.ecgDataIII = listIII
        request.gravity = listGravity

        // 设置固定参数
        request.gain = 1
        // Gain, zero point and sample rate are fixed values; getZeroPoint always yields 0.
        request.zeroPoint = getZeroPoint()
        request.startTime = startTime
        request.sampleRate = 250

        // 设置协议
        request.protocol = when (dataSize) {
            // The label is "protocol" followed by the matching constant's value; a dataSize equal
            // to none of the three constants gives an empty label.
            ECGDATA_48 -> "protocol${ECGDATA_48}"
            ECGDATA_214 -> "protocol${ECGDATA_214}"
            ECGDATA_194 -> "protocol${ECGDATA_194}"
            else -> ""
        }

        // 设置设备信息
        val deviceName = RxAndroidBleManager.instance.deviceName ?: ""
        // The serial number comes from the connected device's name; a null name is treated as an
        // empty string.
        request.snNo = SharedPreferencesUtil.extractSnFromDeviceName(deviceName)

        // 设置结束时间
        request.endTime = DateUtil.format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")

        // endTime is when the request was built, while startTime is the first batch since the last
        // reset.
        return request
    }

    fun <T> escalationIII(context: Context, entity: T) {
        // The network flag is only passed along; uploadAllPendingEcgFiles checks connectivity
        // again on its own.
        val isNetworkConnected = API.isNetworkAvailable(BaseApplication.instance)

        // The generic parameter gives no compile-time check: anything other than a
        // DeviceIIIEcgSaveRequest throws IllegalArgumentException at runtime.
        if (entity !is DeviceIIIEcgSaveRequest) {
            throw IllegalArgumentException("Unsupported entity type: $entity")
        }

        handleEcgSaveRequest(
            context,
            entity,
            isNetworkConnected
        )
    }

    private fun handleEcgSaveRequest(
        context: Context,
        request: DeviceIIIEcgSaveRequest,
        isNetworkConnected: Boolean
    ) {
        OSSUpload(context, request, isNetworkConnected)
    }

    private fun OSSUpload(
        context: Context,
        request: DeviceIIIEcgSaveRequest,
        isNetworkConnected: Boolean
    ) {
        TrackManager.track(op = "EVENT_API_ECG_UPLOAD")

        // 1. 保存ECG数据到缓存
        val cacheFile = try {
             // The request is written to the cache before any network call, so the data survives a
             // failed or cancelled upload. If saving throws, upload-fail listeners are notified
             // and nothing is sent. After a successful save, every pending file of the user is
             // uploaded, including ones left over from earlier runs.
             EcgFileManager.saveEcgToCache(request)
        } catch (e: Exception) {
            Log.e("EcgBleManager", "保存ECG数据到缓存失败", e)
            notifyECGUploadFailCallback()
            return
        }

        Log.d("EcgBleManager", "ECG数据已保存到缓存: ${cacheFile.absolutePath}")

        // 2. 上传所有待上传的文件
        uploadAllPendingEcgFiles(context)
    }

    fun uploadAllPendingEcgFiles(
        context: Context,
        parallelCount: Int = 1
    ) {
        // Without a network nothing is scheduled and no listener is told; the cached files wait
        // for the next call.
        Log.e("EcgBleManager", "uploadAllPendingEcgFiles:${API.isNetworkAvailable(context)}")
        // 检查网络连接
        if (!API.isNetworkAvailable(context)) {
            Log.w("EcgBleManager", "无网络连接，取消上传任务")
            return
        }
        // 取消之前的任务
        uploadJob?.cancel()
        // A new run cancels the previous one. A file cut off mid-upload stays cached, because
        // deletion happens only after success.
        uploadJob = CoroutineScope(Dispatchers.IO).launch {
            uploadPendingFiles(parallelCount, context)
        }

    }

    /**
     * 获取指定用户的待上传文件列表
     */
    fun getPendingEcgFilesForUser(userAccount: String): List<File> {
        // Files are looked up under cacheDir/userAccount, and only regular .gz files count. If
        // listFiles returns null, as it does on an I/O error, the list is empty.
        val cacheDir = EcgFileManager.getCacheDir()
        val userDir = File(cacheDir, userAccount)
        if (!userDir.exists() || !userDir.isDirectory) {
            return emptyList()
        }
        return userDir.listFiles { file ->
            file.isFile &&
                    file.name.endsWith(".gz") &&
                    !isFileUploaded(file)
        }?.toList() ?: emptyList()
    }


    /**
     * 取消上传
     */
    fun cancelAllUploads() {
        // Cancels the whole run, including its network-monitor child, and sets the job to null so
        // that a second cancel does nothing.
        uploadJob?.cancel()
        uploadJob = null
        Log.d("EcgBleManager", "已取消所有ECG文件上传任务")
    }

    // 检查文件是否已上传（目前总是视为未上传）
    private fun isFileUploaded(file: File): Boolean {
        return false
    }

    private suspend fun uploadSingleEcgFile(
        cacheFile: File,
        onSuccess: ((String) -> Unit)? = null
    ): Boolean {
        return try {
            // Steps run in a fixed order: parse, object-storage upload, server save, delete. Any
            // failure or exception in between keeps the file for a later retry.
            val deviceEntity = withContext(Dispatchers.IO) {
                buildEcgEntity(cacheFile)
            }

            if (deviceEntity == null) {
                Log.e("EcgBleManager", "无法解析缓存文件: ${cacheFile.name}")
                // A file that cannot be parsed would fail on every run, so it is deleted instead
                // of retried.
                EcgFileManager.deleteCacheFile(cacheFile)
                return false
            }

            Log.d("EcgBleManager", "开始上传ECG文件: ${cacheFile.name}")
            val ossSuccess = uploadToOss(cacheFile, deviceEntity)
            if (!ossSuccess) {
                Log.w("EcgBleManager", "OSS上传失败，保留文件: ${cacheFile.name}")
                return false
            }

            // A failed server save keeps the file, so the next run uploads it to object storage
            // again before retrying the save.
            val serverSuccess = uploadToServer(deviceEntity, cacheFile.name)
            if (!serverSuccess) {
                Log.w("EcgBleManager", "服务器上传失败，但OSS已成功: ${cacheFile.name}")
                return false
            }

            EcgFileManager.deleteCacheFile(cacheFile)
            Log.d("EcgBleManager", "ECG文件上传成功并已删除: ${cacheFile.name}")

            // 回调成功
            onSuccess?.invoke(cacheFile.name)

            true
        } catch (e: Exception) {
            Log.e("EcgBleManager", "处理ECG文件时发生异常: ${cacheFile.name}", e)
            false
        }
    }

    private suspend fun uploadToOss(
        cacheFile: File,
        deviceEntity: DeviceIIIEcgSaveRequest
    ): Boolean {
        return try {
            // Turns the callback API into a suspend call that resumes with true or false. The
            // isActive checks keep a late callback from resuming a continuation that was already
            // cancelled.
            suspendCancellableCoroutine { continuation ->
                OssUploadUtils.uploadFile(
                    cacheFile.name,
                    cacheFile.absolutePath,
                    object : OssUploadUtils.UploadCallback {
                        override fun onSuccess(key: String) {
                            Log.d("EcgBleManager", "OSS上传成功: $key")
                            // Each successful file fires the report notifications at once, in
                            // addition to the batch notification at the end of uploadPendingFiles.
                            notifyFileUploadSuccess()
                            if (continuation.isActive) {
                                continuation.resume(true)
                            }
                        }

                        override fun onFailure(error: String?) {
                            Log.e("EcgBleManager", "OSS上传失败: $error")
                            // A failed file fires the upload-fail listeners immediately, even when
                            // later files in the same run succeed.
                            notifyUploadComplete()
                            if (continuation.isActive) {
                                continuation.resume(false)
                            }
                        }

                        override fun onProgress(progress: Int) {
                        }
                    }
                )

                // Cancelling only logs here; this handler makes no call into OssUploadUtils.
                continuation.invokeOnCancellation {
                    Log.d("EcgBleManager", "OSS上传被取消: ${cacheFile.name}")
                }
            }
        } catch (e: Exception) {
            Log.e("EcgBleManager", "OSS上传异常: ${cacheFile.name}", e)
            false
        }
    }

    private suspend fun uploadToServer(
        deviceEntity: DeviceIIIEcgSaveRequest,
        objectKey: String
    ): Boolean {
        return try {
            // Any exception counts as failure, so the cache file is kept.
            uploadEcgServer(deviceEntity, objectKey)
        } catch (e: Exception) {
            Log.e("EcgBleManager", "上传到服务器失败: $objectKey", e)
            false
        }
    }

    /**
     * Tells BleCallback listeners, refreshes the report view and posts ss_extra_bluetooth_data on
     * EventBus.
     */
    private fun notifyFileUploadSuccess() {
        notifyReportCallback()
        SystemDialog.setReportView()
        EventBus.getDefault().post(MessageEvent("ss_extra_bluetooth_data"))
    }

    /**
     * With hasFailure false this does nothing; with true it notifies the upload-fail listeners.
     */
    private fun notifyUploadComplete(hasFailure: Boolean = true) {
        if (hasFailure) {
            notifyECGUploadFailCallback()
        }
    }

    private suspend fun uploadEcgServer(request: DeviceIIIEcgSaveRequest, objectKey: String): Boolean {
        // The object key sent to the server is the cache file name, the same name that uploadToOss
        // passes to OssUploadUtils.
        val serverRequest = ServerDeviceIIIEcgSaveRequest(request,objectKey)
        // Waits for the server's answer, so the cache file is deleted only once the save succeeds.
        return suspendCancellableCoroutine { continuation ->
            API.createService(DeviceApiService::class.java)
                .uploadEcgServer(serverRequest.toRequestBody())
                .enqueue(EcgServerUploadCallback { ok -> if (continuation.isActive) continuation.resume(ok) })
        }
    }


    /**
     * 读取RSSI
     * */
    fun readRssi() {
        RxAndroidBleManager.instance.readRssi(ReadRssiCallback())
    }

    /**
     * 读取电量
     * */
    fun readBattery() {//电池
        // 0x2A19 is the standard Bluetooth Battery Level characteristic. The value is delivered to
        // ReadBatteryCallback, not returned.
        RxAndroidBleManager.instance.onReadBattery(
            UUID.fromString("00002a19-0000-1000-8000-00805f9b34fb"),
            ReadBatteryCallback()
        )
    }

    /** 电池电量读取相关变量 */
    internal val BATTERY_READ_INTERVAL = TimeUnit.MINUTES.toMillis(5) // 5分钟
    private var lastUploadedBatteryLevel = -1 // 上次上传的电池电量，-1表示未上传过

    /**
     * 检查电池电量是否符合上传条件并自动上传
     * 规则：
     * 1. 如果电量与上次上传的电量相同，则不上传
     * 2. 只有电量为2%、5%、10%时才上传
     */
    internal fun checkAndUploadBatteryLevel(currentBattery: Int) {
        // 如果电量与上次上传的电量相同，跳过
        if (currentBattery == lastUploadedBatteryLevel) {
            return
        }
        // Example: readings 11, 10, 10, 9, 10, 5 upload only the first 10 and the 5. Readings 9
        // and 11 never change lastUploadedBatteryLevel, so the later 10 is still skipped as a
        // repeat.
        val shouldUpload = when {
            // 只有特定电量才上传
            currentBattery == 2 || currentBattery == 5 || currentBattery == 10 -> true

            else -> false
        }

        if (shouldUpload) {
            // 更新上次上传的电量
            lastUploadedBatteryLevel = currentBattery

            // 创建设备实体
            val deviceEntity = DeviceEntity(
                deviceNumber = SharedPreferencesUtil.extractSnFromDeviceName(
                    RxAndroidBleManager.instance.deviceName ?: ""
                ),
                deviceUuid = "",
                idcard = "",
                electricity = currentBattery.toString()
            )
            // Unlike onDisConnectMsg, the battery is sent without a % sign, and deviceUuid and
            // idcard are empty strings.
            uploadBatteryToServer(deviceEntity)
        }
    }

    /**
     * 上传电池信息到服务器的私有方法
     */
    private fun uploadBatteryToServer(deviceEntity: DeviceEntity) {
        // Fire-and-forget; BatteryUploadCallback ignores the reply body.
        API.createService(DeviceApiService::class.java)
            .devicePower(deviceEntity.toRequestBody())
            .enqueue(BatteryUploadCallback())
    }

    /**
     * 发送命令-0x01(单导数据)
     * */
    fun sendOne(onSuccess: () -> Unit, onFailure: (String) -> Unit) {
        // The frame is [length 5][sequence][command 1][lead mode 1][CRC]. DataUtils.getIncreaseNum
        // supplies the sequence byte.
        val allocate = ByteBuffer.allocate(5)
        allocate.put(5.toByte())
        allocate.put(DataUtils.getIncreaseNum())
        allocate.put(1.toByte())
        allocate.put(1.toByte())
        allocate.put(0.toByte())
        // Index 4 still holds the 0 written above when CRC8 runs over all five bytes; the result
        // then overwrites that slot. Every command below computes its CRC the same way.
        allocate.put(4, CRC8Utils.CRC8(allocate.array(), 0, allocate.array().size).toByte())
        RxAndroidBleManager.instance.write(
            RxAndroidBleManager.instance.INDICATION_WRITE_CHARACTERISTIC_UUID,
            allocate.array(), SendOneCallback(onSuccess, onFailure)
        )
    }

    /**
     * 发送命令-0x03(三导线数据)
     * */
    fun sendThree(onSuccess: () -> Unit, onFailure: (String) -> Unit) {
        // Same frame as sendOne, except the lead-mode byte is 3.
        val allocate = ByteBuffer.allocate(5)
        allocate.put(5.toByte())
        allocate.put(DataUtils.getIncreaseNum())
        allocate.put(1.toByte())
        allocate.put(3.toByte())
        allocate.put(0.toByte())
        allocate.put(4, CRC8Utils.CRC8(allocate.array(), 0, allocate.array().size).toByte())
        RxAndroidBleManager.instance.write(
            RxAndroidBleManager.instance.INDICATION_WRITE_CHARACTERISTIC_UUID,
            allocate.array(),
            SendThreeCallback(onSuccess, onFailure)
        )
    }

    /**
     * 设置自动关机(0x0B)
     * @param shutdownTimeMin 自动关机时间，单位（分钟）
     * @param threshold 阈值
     * */
    fun sendAutoShutdown(
        shutdownTimeMin:Int,
        threshold: Int,
        onSuccess: () -> Unit,
        onFailure: (String) -> Unit
    ) {
        // The frame is [7][sequence][0x0B][minutes high][minutes low][threshold][CRC], in the same
        // big-endian order that parsePowerOffTimeout reads.
        val allocate = ByteBuffer.allocate(7)
        allocate.put(7.toByte())
        allocate.put(DataUtils.getIncreaseNum())
        allocate.put(11.toByte())
        // Example: 300 minutes is 0x012C, sent as 0x01 then 0x2C. Only the low 16 bits of the
        // minutes and the low 8 bits of the threshold reach the device.
        allocate.put((shutdownTimeMin shr 8).toByte())
        allocate.put((shutdownTimeMin).toByte())
        allocate.put((threshold).toByte())
        allocate.put(6, CRC8Utils.CRC8(allocate.array(), 0, allocate.array().size).toByte())
        RxAndroidBleManager.instance.write(
            RxAndroidBleManager.instance.INDICATION_WRITE_CHARACTERISTIC_UUID,
            allocate.array(),
            SendAutoShutdownCallback(onSuccess, onFailure)
        )
    }


    /**
     * 发送关闭/打开灯
     * 0 灯关闭
     * 1 灯打开
     * */
    fun sendLight(on: Int, onSuccess: () -> Unit, onFailure: (String) -> Unit) {
        // Command 0x0C carries the state byte. toByte keeps only the low 8 bits, so 256 would go
        // out as 0.
        val allocate = ByteBuffer.allocate(5)
        allocate.put(5.toByte())
        allocate.put(DataUtils.getIncreaseNum())
        allocate.put(12.toByte())
        allocate.put(on.toByte())
        allocate.put(0.toByte())
        allocate.put(4, CRC8Utils.CRC8(allocate.array(), 0, allocate.array().size).toByte())
        RxAndroidBleManager.instance.write(
            RxAndroidBleManager.instance.INDICATION_WRITE_CHARACTERISTIC_UUID,
            allocate.array(),
            SendLightCallback(onSuccess, onFailure)
        )
    }

    /**
     * 发送闪光灯
     * 0 灯关闭
     * 1 灯打开
     * */
    fun sendFlash(flash: Int, onSuccess: () -> Unit, onFailure: (String) -> Unit) {
        // Command 0x08 with the flash state byte; its framing and truncation match sendLight.
        val allocate = ByteBuffer.allocate(5)
        allocate.put(5.toByte())
        allocate.put(DataUtils.getIncreaseNum())
        allocate.put(8.toByte())
        allocate.put(flash.toByte())
        allocate.put(0.toByte())
        allocate.put(4, CRC8Utils.CRC8(allocate.array(), 0, allocate.array().size).toByte())
        RxAndroidBleManager.instance.write(
            RxAndroidBleManager.instance.INDICATION_WRITE_CHARACTERISTIC_UUID,
            allocate.array(),
            SendFlashCallback(onSuccess, onFailure)
        )
    }

    fun readVersion() {
        // After 500 ms on the main thread, writes the 4-byte frame [4][sequence][0x02][CRC]. The
        // write callback discards every outcome, so no reply is read here.
        Handler(Looper.getMainLooper()).postDelayed({
            val allocate = ByteBuffer.allocate(4)
            //总长度 信息序号 命令 CRC8
            allocate.put(4.toByte())
            allocate.put(DataUtils.getIncreaseNum())
            allocate.put(0x02.toByte())
            allocate.put(3, CRC8Utils.CRC8(allocate.array(), 0, allocate.array().size).toByte())
            RxAndroidBleManager.instance.write(
                RxAndroidBleManager.instance.INDICATION_WRITE_CHARACTERISTIC_UUID,
                allocate.array(),
                object : RxAndroidBleManager.RxReadCallBack {
                    override fun onWriteSuccess() {
                    }

                    override fun onWriteFailure(throwable: Throwable) {
                    }

                    override fun onReadSuccess(data: ByteArray) {
                    }

                    override fun onReadFailure(throwable: Throwable) {
                    }
                }
            )
        }, 500)
    }

    fun readConfig() {
        // Same pattern as readVersion with command 0x0E and a 2000 ms delay.
        Handler(Looper.getMainLooper()).postDelayed({
            val allocate = ByteBuffer.allocate(4)
            //总长度 信息序号 命令 CRC8
            allocate.put(4.toByte())
            allocate.put(DataUtils.getIncreaseNum())
            allocate.put(0x0e.toByte())
            allocate.put(3, CRC8Utils.CRC8(allocate.array(), 0, allocate.array().size).toByte())
            RxAndroidBleManager.instance.write(
                RxAndroidBleManager.instance.INDICATION_WRITE_CHARACTERISTIC_UUID,
                allocate.array(),
                object : RxAndroidBleManager.RxReadCallBack {
                    override fun onWriteSuccess() {
                    }

                    override fun onWriteFailure(throwable: Throwable) {
                    }

                    override fun onReadSuccess(data: ByteArray) {
                    }

                    override fun onReadFailure(throwable: Throwable) {
                    }
                }
            )
        }, 2000)
    }

    fun readSn() {
        // Same pattern with command 0x0A and a 2000 ms delay; only the outcome of the write is
        // logged.
        Handler(Looper.getMainLooper()).postDelayed({
            val allocate = ByteBuffer.allocate(4)
            //总长度 信息序号 命令 CRC8
            allocate.put(4.toByte())
            allocate.put(DataUtils.getIncreaseNum())
            allocate.put(0x0a.toByte())
            allocate.put(3, CRC8Utils.CRC8(allocate.array(), 0, allocate.array().size).toByte())
            RxAndroidBleManager.instance.write(
                RxAndroidBleManager.instance.INDICATION_WRITE_CHARACTERISTIC_UUID,
                allocate.array(),
                object : RxAndroidBleManager.RxReadCallBack {
                    override fun onWriteSuccess() {
                        Log.d("readSn", "onWriteSuccess: ")
                    }

                    override fun onWriteFailure(throwable: Throwable) {
                        Log.d("readSn", "throwable: ${throwable.message}")
                    }

                    override fun onReadSuccess(data: ByteArray) {
                    }

                    override fun onReadFailure(throwable: Throwable) {
                    }
                }
            )
        }, 2000)
    }

    /**
     * 强制关机
     * */
    fun forceShutdown() {
        // Sent immediately with command 0x09; the response is handled by
        // ForceShutdownReadCallback.
        val allocate = ByteBuffer.allocate(4)
        //总长度 信息序号 命令 CRC8
        allocate.put(4.toByte())
        allocate.put(DataUtils.getIncreaseNum())
        allocate.put(0x09.toByte())
        allocate.put(3, CRC8Utils.CRC8(allocate.array(), 0, allocate.array().size).toByte())
        RxAndroidBleManager.instance.write(
            RxAndroidBleManager.instance.INDICATION_WRITE_CHARACTERISTIC_UUID,
            allocate.array(),
            ForceShutdownReadCallback()
        )
    }

    /**
     * 重启设备
     * */
    fun resetDevice(onSuccess: () -> Unit, onFailure: (String) -> Unit) {
        // Sent immediately with command 0x07; the outcome reaches the caller through
        // ResetDeviceCallback.
        val allocate = ByteBuffer.allocate(4)
        //总长度 信息序号 命令 CRC8
        allocate.put(4.toByte())
        allocate.put(DataUtils.getIncreaseNum())
        allocate.put(0x07.toByte())
        allocate.put(3, CRC8Utils.CRC8(allocate.array(), 0, allocate.array().size).toByte())
        RxAndroidBleManager.instance.write(
            RxAndroidBleManager.instance.INDICATION_WRITE_CHARACTERISTIC_UUID,
            allocate.array(),
            ResetDeviceCallback(onSuccess, onFailure)
        )
    }

    fun resetEcg(
        isDisconnect:Boolean = false
    ){
        // Resets the parser state and the upload buffers. With isDisconnect true it also clears
        // both record timestamps and replaces deviceBean with a fresh instance.
        EcgDataProcessing.reset()
        resetData()
        if (isDisconnect) {
            lastRecordTime = 0L
            lastRecordTimeRssi = 0L
            deviceBean = DeviceBean()
        }
    }

    /**
     * After this, the next uploadECGIII call stamps a new startTime and counts toward 15000
     * samples from zero.
     */
    fun resetData() {
        updateECGDataI.clear()
        updateECGDataII.clear()
        updateECGDataIII.clear()
        uplopadGravityList.clear()
        lastUploadTime = 0L
        startTime = ""
    }

    /**
     * 停止接收数据
     */
    fun stopListenerECG() {
        // Ends ECG listening by calling releaseAll on the BLE manager.
        RxAndroidBleManager.instance.releaseAll()
    }

    /**
     * ECG数据回调
     * */
    interface BleCallback {
        /**
         * Listeners for ECG packets, heart-rate text, report-ready and upload-failure events, fed
         * through the notify methods above.
         */
        fun onECGDataCallback(packetBean: EcgPacketBean)
        fun onECGHeartCallback(bmp: String)
        fun onReport()
        fun onECGUploadStart()
        fun onECGUploadFailCallBack()
    }

    /**
     * Receives the values decoded by parseConfigData.
     */
    interface BleConfig {
        fun onConfig(con: ConfigDataEvent)
    }

    /**
     * 指令返回
     * */
    interface BleIndicateCallBack {
        /**
         * Receives the results of indications through notifyIndicateDate and notifyIndicateFail.
         */
        fun onIndicateSuccess(data: ByteArray)
        fun onIndicateFail(throwable: Throwable)
    }

    /**
     * 设备回调
     * */
    interface BleRssiCall {
        fun onRssi(rssi: Int)
        fun onReadBattery(battery: Int)
    }

    /**
     * 蓝牙连接回调
     * */
    interface BleConnectCallback {
        /**
         * The connection outcome passed to startConnectDevice; connectToDevice adapts plain
         * lambdas to it.
         */
        fun onSuccess()
        fun onTimeout(msg: String)
        fun onFail(msg: String)
    }

    /**
     * 上传符合条件的ECG文件
     */
    private suspend fun CoroutineScope.uploadPendingFiles(parallelCount: Int, context: Context) {
        // Runs inside uploadJob, so cancelAllUploads cancels this coroutine and its monitor child
        // together.
        var monitorJob: Job? = null
        try {
            val pendingFiles = getPendingEcgFilesForUser(UserSession.userAccount)
            if (pendingFiles.isEmpty()) {
                Log.d("EcgBleManager", "没有待上传的ECG文件")
                // Nothing failed, so no failure is reported, and no monitor is started.
                withContext(Dispatchers.Main) { notifyUploadComplete(false) }
                return
            }

            Log.d("EcgBleManager", "发现${pendingFiles.size}个待上传的ECG文件")

            // 启动网络监控，每5秒检查一次，断网时取消所有上传
            monitorJob = launch {
                // Polls every 5 s. When the network is gone it cancels the whole upload job, so a
                // drop can take up to 5 s to be noticed.
                while (isActive) {
                    if (!API.isNetworkAvailable(context)) {
                        Log.w("EcgBleManager", "上传过程中网络断开！")
                        cancelAllUploads()
                        break
                    }
                    delay(5000)
                }
            }
            val allUploadedFiles = mutableListOf<String>()

            // With a count of 1, files go one at a time and isActive is checked before each, so a
            // cancellation stops at the next file.
            if (parallelCount == 1) {
                pendingFiles.forEach {
                    if (isActive) {
                        val ok = uploadSingleEcgFile(it)
                        if (ok) {
                            allUploadedFiles.add(it.name)
                        }
                    }
                }
            } else {
                // Example: 5 files with parallelCount 2 form the batches [a,b], [c,d] and [e];
                // each batch runs concurrently and is awaited before the next starts. A count of 0
                // or less makes chunked throw, which the generic catch below logs.
                pendingFiles.chunked(parallelCount).forEach { chunk ->
                    if (isActive) {
                        // 并行处理并收集结果
                        val deferredResults = chunk.map { file ->
                            async {
                                val success = uploadSingleEcgFile(file)
                                if (success) file.name else null
                            }
                        }
                        // 等待该批次完成并收集成功的文件名
                        val chunkResults = deferredResults.awaitAll().filterNotNull()
                        // Only files whose upload returned true are counted; the final
                        // notifications compare this count with the number of pending files.
                        allUploadedFiles.addAll(chunkResults)
                    }
                }
            }

            // 批量上传完毕通知UI
            withContext(Dispatchers.Main) {
                // Success is reported only if at least one file uploaded, failure only if at least
                // one file did not.
                if (allUploadedFiles.isNotEmpty()) {
                    Log.e("EcgBleManager", "uploadAllPendingEcgFiles: 批量上传完成，统一更新UI")
                    notifyFileUploadSuccess()
                }
                notifyUploadComplete(allUploadedFiles.size < pendingFiles.size)
            }

        } catch (e: CancellationException) {
            // Catching the cancellation ends the run quietly; the finally block still stops the
            // monitor.
            if (e.message == "网络连接已断开") {
                Log.w("EcgBleManager", "因网络断开主动取消上传")
            } else {
                Log.w("EcgBleManager", "ECG文件上传任务被取消")
            }
        } catch (e: Exception) {
            Log.e("EcgBleManager", "上传ECG文件时发生异常", e)
        } finally {
            // Stops the monitor loop whether the run finished, failed or was cancelled.
            monitorJob?.cancel()
        }
    }

    /**
     * Ignores the reply body; only the base class's request-finished handling runs.
     */
    class BatteryUploadCallback : API.BaseResponseCallback<Any>() {

        override fun onSuccess(data: Any) {

        }

        override fun onRequestFinished() {
            super.onRequestFinished()

        }
    }
}

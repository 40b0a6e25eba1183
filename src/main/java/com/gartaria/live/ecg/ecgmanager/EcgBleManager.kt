/*
 * Acts as the single entry point for one ECG Bluetooth device. It keeps the shared run-time state
 * (last sync time and sequence, parsed point count, device info, segment lists, two countdowns)
 * and forwards every public call to a lazily created coordinator. startConnectDevice installs the
 * connection callback. On success it restores sync state, opens notify/indicate listening, starts
 * UI refresh, reads RSSI and battery, reports to the server and starts the countdowns; a
 * disconnect undoes these. Incoming bytes go to the stream parser, which writes dataSize back
 * through a lambda, or to the notify/indicate coordinator, whose results reach listeners through
 * callbackRegistry.
 */
package com.gartaria.live.ecg.ecgmanager

import android.os.Handler
import android.os.Looper
import android.util.Log

import com.gartaria.live.bean.GravityEntity
import com.gartaria.live.bean.entity.TimeSegment
import com.gartaria.live.bean.entity.device.DeviceIIIEcgSaveRequest
import com.gartaria.live.bean.entity.homepage.DeviceEntity
import com.gartaria.live.bean.model.ConfigDataEvent
import app.diet.MessageEvent
import com.gartaria.live.ecg.bean.DeviceBean
import com.gartaria.live.ecg.bean.EcgPacketBean
import com.gartaria.live.ecg.ecgparser.EcgDataProcessing
import com.gartaria.live.ecg.ecgparser.EcgWaveType
import com.gartaria.live.utils.SharedPreferencesUtil

import java.io.File

import org.greenrobot.eventbus.EventBus

import unnamed.CountdownManager

/**
 * BLE 门面（Facade）
 *
 * 对外提供公开 API，内部委托各协调器负责：
 * - 连接流程
 * - 上传流程
 * - 指令下发
 * - 通知/Indicate 解析与通知
 * - 数据流解析
 * - 上报与回调注册
 */
object EcgBleManager {

    /** 主线程 Handler */
    internal val handler = Handler(Looper.getMainLooper())

    /* ----------------------- 协调器单例 ----------------------- */

    private val commandDispatcher by lazy { BleCommandDispatcher(handler) }
    /**
     * Built on first use. Its report and failure lambdas call notifyReportCallback and
     * notifyECGUploadFailCallback, so upload outcomes reach every BleCallback registered through
     * addBleCallback.
     */
    private val uploadCoordinator by lazy { BleUploadCoordinator(
        onReportCallback = { notifyReportCallback() },
        onUploadFailCallback = { notifyECGUploadFailCallback() }
    ) }
    /** 连接状态同步：记录连接信息与最近一次同步状态 */
    private val connectionStateSync = BleConnectionStateSync()
    /**
     * At first access this receives the list object held by deviceBreerytestList. If a new list is
     * assigned to that property later, the coordinator keeps using the list it was given.
     */
    private val telemetryCoordinator by lazy { BleTelemetryCoordinator(
        onRssiRead = { notifyReadRssi(it) },
        onBatteryRead = { notifyReadBattery(it) },
        batteryLogList = deviceBreerytestList
    ) }
    /** 通知/指示解析协调器：统一处理 notify/indicate，并触发版本/SN 读取 */
    internal val notifyIndicateCoordinator by lazy {
        // The SN lambda reads the deviceBean property each time it runs. After resetEcg(true)
        // replaces the bean, a newly parsed SN is written into the new bean rather than the
        // discarded one.
        BleNotifyIndicateCoordinator(
            payloadInterpreter = EcgBlePayloadParser(),
            onIndicateData = { notifyIndicateDate(it) },
            onConfigParsed = { notifyConfig(it) },
            onIndicateFail = { notifyIndicateFail(it) },
            onDeviceSnParsed = { deviceBean.sn = it }
        )
    }
    /** 设备服务上报协调器：负责连接/断开上报 */
    private val deviceServerReporter = BleDeviceServerReporter()

    /* ----------------------- 运行态数据 ----------------------- */

    /** 最近一次数据时间 */
    var lastTime = 0L

    /** 最近一次数据包序号 */
    var lastSeq = 0L

    /** 当前解析点位数 */
    var dataSize = 0

    /** ECG 数据协调器：处理零点、ECG III 上传实体构建、数据创建 */
    private val ecgDataCoordinator by lazy { BleEcgDataCoordinator(
        getZeroPoint = { getZeroPoint() },
        getCurrentDataSize = { dataSize }
    ) }
    /** UI 刷新协调器：调用 sendEcgData48or214/194 */
    private val uiRefreshCoordinator by lazy { BleUiRefreshCoordinator(
        dataSizeProvider = { dataSize },
        send48Or214 = { EcgDataProcessing.sendEcgData48or214() },
        send194 = { EcgDataProcessing.sendEcgData194() }
    ) }
    /** 流解析协调器：解析特征值数据并更新 dataSize */
    internal val streamParserCoordinator by lazy { BleStreamParserCoordinator({ dataSize = it }) }
    /** 连接协调器：统一 autoConnectDevice / autoBleOpenConnect / nfcConnectDevice / connectScanAndConnect / connectToDevice。 */
    internal val connectionCoordinator by lazy { BleConnectionCoordinator(handler, { address, name, autoConnect, callback -> startConnectDevice(address, name, autoConnect, callback) }) }

    /** 当前设备信息（名称/MAC/SN 等） */
    var deviceBean = DeviceBean()

    /** 测试时间段列表 */
    var testList = arrayListOf<TimeSegment>()

    /** 呼吸测试数据段 */
    var deviceBreerytestList = arrayListOf<TimeSegment>()

    /** 30 分钟倒计时 */
    internal var countdown30Min = CountdownManager(
        mode = CountdownManager.Mode.MODE_30_MIN,
        onTick = {
            Log.d("CountdownManager", it.toString())
            EventBus.getDefault().post(MessageEvent("count_down", it))
        },
        onFinish = { EventBus.getDefault().post(MessageEvent("count_down_FINISH")) }
    )

    /** 2 小时倒计时 */
    internal var countdown2Hour = CountdownManager(
        mode = CountdownManager.Mode.MODE_2_HOUR,
        onTick = {
            Log.d("CountdownManager", "2/ $it")
            EventBus.getDefault().post(MessageEvent("count_down2", it))
        },
        onFinish = { EventBus.getDefault().post(MessageEvent("count_down_FINISH2")) }
    )

    // ------------------------------------------------------------
    // 回调接口定义
    // ------------------------------------------------------------
    interface BleIndicateCallBack {
        // data is nullable here, while notifyIndicateDate always passes a non-null array.
        fun onIndicateSuccess(data: ByteArray?)
        fun onIndicateFail(throwable: Throwable)
    }

    /**
     * One listener type carries both values: notifyReadRssi feeds onRssi and notifyReadBattery
     * feeds onReadBattery, each from the telemetry coordinator.
     */
    interface BleRssiCall { fun onRssi(rssi: Int); fun onReadBattery(battery: Int) }

    interface BleCallback {
        fun onECGDataCallback(packetBean: EcgPacketBean)
        fun onECGHeartCallback(bmp: String)
        fun onECGUploadStart()
        /**
         * Reached through notifyReportCallback, which the upload coordinator calls through its
         * onReportCallback lambda.
         */
        fun onReport()
        /**
         * Reached through notifyECGUploadFailCallback, which the upload coordinator calls when an
         * upload fails.
         */
        fun onECGUploadFailCallBack()
    }

    /**
     * Receives configs that the notify/indicate coordinator parses and hands to notifyConfig.
     */
    interface BleConfig { fun onConfig(con: ConfigDataEvent) }

    /**
     * startConnectDevice calls onFail with the throwable's message (or "unknown"), onTimeout with
     * a fixed message, and onSuccess only after all post-connect setup has run.
     */
    interface BleConnectCallback {
        fun onSuccess()
        fun onFail(msg: String)
        fun onTimeout(msg: String)
    }

    /** 注册中心：集中维护所有 listener，并提供统一 add/remove/notify。 */
    private val callbackRegistry = BleCallbackRegistry()

    /**
     * Each add has a matching remove below. Pair them with the listener's lifecycle, because this
     * object lives for the whole process.
     */
    fun addBleCallback(callback: BleCallback) = callbackRegistry.addBleCallback(callback)
    fun addIndicateCallback(callback: BleIndicateCallBack) = callbackRegistry.addIndicateCallback(callback)
    fun addBleConfigCallback(callback: BleConfig) = callbackRegistry.addBleConfigCallback(callback)
    fun addBleRssiCallback(callback: BleRssiCall) = callbackRegistry.addBleRssiCallback(callback)

    fun removeBleCallback(callback: BleCallback) = callbackRegistry.removeBleCallback(callback)
    fun removeBleConfigCallback(callback: BleConfig) = callbackRegistry.removeBleConfigCallback(callback)
    fun removeIndicateCallback(callback: BleIndicateCallBack) = callbackRegistry.removeIndicateCallback(callback)
    fun removeBleRssiCallback(callback: BleRssiCall) = callbackRegistry.removeBleRssiCallback(callback)

    /** 停止重连（委托给连接协调器） */
    fun stopReconnect() {
        // Also called from onConnectSuccess, so any reconnect loop ends once a connection is
        // established.
        connectionCoordinator.stopReconnect()
    }

    /** 按名字前缀选择不同值的工具方法 */
    private fun <T> getValueForDevice(
        bleDeviceName: String?,
        preNameWH: String,
        valueForWH: T,
        defaultValue: T
    ): T {
        // A null device name returns defaultValue without any prefix comparison.
        val name = bleDeviceName?.lowercase() ?: return defaultValue
        return if (name.startsWith(preNameWH)) valueForWH else defaultValue
    }

    /**
     * 获取针对设备特定保存的零点偏移量。
     *
     * @return 对应设备的零点偏移量，如果设备名称不匹配则返回默认值 0。
     */
    fun getZeroPoint(): Int {
        val PRE_BLE_ECG_ZERO_POINT = "WH_ECG"
        val ZERO_POINT_FOR_WH = 0
        val ZERO_POINT_FOR_ANOTHER_DEVICE = 0

        // Both branches are 0, so the result is 0 for any device name, including null. The ECG
        // data coordinator reads this value through its getZeroPoint lambda.
        return getValueForDevice(
            RxAndroidBleManager.getInstance().getDeviceName(), PRE_BLE_ECG_ZERO_POINT,
            ZERO_POINT_FOR_WH, ZERO_POINT_FOR_ANOTHER_DEVICE
        )
    }

    /* ----------------------- 回调通知 ----------------------- */

    /** 通知：ECG 实时数据包 */
    fun notifyECGData(packetBean: EcgPacketBean) = callbackRegistry.notifyECGData(packetBean)

    /** 通知：心率 */
    fun notifyECGHeart(bmp: String) = callbackRegistry.notifyECGHeart(bmp)

    /** 通知：Indicate 数据 */
    fun notifyIndicateDate(data: ByteArray) = callbackRegistry.notifyIndicateData(data)

    /** 通知：Indicate 失败 */
    fun notifyIndicateFail(throwable: Throwable) = callbackRegistry.notifyIndicateFail(throwable)

    /** 通知：上报开始 */
    fun notifyReportCallback() = callbackRegistry.notifyReportCallback()

    /** 通知：上报失败 */
    fun notifyECGUploadFailCallback() = callbackRegistry.notifyECGUploadFailCallback()

    /** 通知：回读配置结果 */
    fun notifyConfig(con: ConfigDataEvent) = callbackRegistry.notifyConfig(con)

    /** 通知：RSSI */
    fun notifyReadRssi(rssi: Int) = callbackRegistry.notifyReadRssi(rssi)

    /** 通知：电量 */
    fun notifyReadBattery(battery: Int) = callbackRegistry.notifyReadBattery(battery)

    /**
     * 连接设备：注册连接回调并发起连接
     */
    fun startConnectDevice(address: String?, name: String?, autoConnect: Boolean, callback: BleConnectCallback) {
        // Scanning is stopped and the connection callback is installed before connect is issued,
        // so the callback is in place before any connection event arrives.
        RxAndroidBleManager.getInstance().stopScan()
        RxAndroidBleManager.getInstance().setRxAndroidBleCallBack(object : RxAndroidBleManager.RxAndroidBleCallBack {

            override fun onConnectFail(throwable: Throwable) {
                // A throwable with no message is reported as "unknown".
                val errorMsg = throwable.message ?: "unknown"
                Log.d("onConnectFail", "onConnectFail: $errorMsg")
                callback.onFail(errorMsg)
            }

            override fun onConnectSuccess() {
                // lastTime and lastSeq are restored before startListenerECG. They are therefore
                // set before the new listeners can deliver any data.
                val (syncLastTime, syncLastSeq) = connectionStateSync.readLastSyncState()
                lastTime = syncLastTime
                lastSeq = syncLastSeq
                // A null name or address is stored as an empty string.
                connectionStateSync.markConnected(
                    name = name.orEmpty(),
                    address = address.orEmpty(),
                    autoConnect = autoConnect
                )
                // Posts a plain String event, so subscribers must accept String to receive it.
                EventBus.getDefault().post("connect")

                startListenerECG()        // 开启通知/指示监听，解析实时数据
                startRefreshUI()          // 启动 UI 刷新
                readRssi()                // 首次读 RSSI
                readBattery()             // 首次读电量
                stopReconnect()           // 停止重连

                // Prefers the name given to this call, then the manager's current device name,
                // then an empty string. The serial number comes from
                // SharedPreferencesUtil.extractSnFromDeviceName.
                val bleName = name ?: RxAndroidBleManager.getInstance().getDeviceName().orEmpty()
                connectDevice(
                    DeviceEntity(
                        snNo = SharedPreferencesUtil.extractSnFromDeviceName(bleName))
                )

                // 启动倒计时（带检查）
                countdown30Min.startWithCheck()
                countdown2Hour.startWithCheck()

                // Called last, so the caller sees success only after listeners, UI refresh, reads,
                // the server report and the countdowns have all been started.
                callback.onSuccess()
            }

            override fun onDisConnected() {
                // 标记断开；开启自动连接时重连，未处于重连中则上报断开
                connectionStateSync.markDisconnected()
                // Only the first stored device entry is consulted. Reconnect is enabled only when
                // its autoConnect equals 1; a missing entry or a null value means no reconnect.
                val entity = SharedPreferencesUtil.getDeviceInfo().firstOrNull()
                val autoConnectEnabled = entity?.autoConnect?.let { it == 1 } ?: false
                if (autoConnectEnabled) {
                    connectionCoordinator.startReconnect()
                }
                // Checked after startReconnect. With autoConnect 1 and a reconnect running, no
                // disconnect report is sent. With autoConnect 0 or no entry, the report goes out
                // with that value and the entry's name, or "" if there is none.
                if (!connectionCoordinator.isReconnecting) {
                    onDisConnectMsg(entity?.autoConnect, entity?.name ?: "")
                }
                // Teardown order: stop UI refresh, reset ECG state with isDisconnect true, which
                // also clears telemetry and replaces deviceBean, then stop both countdowns.
                stopRefreshUI()
                resetEcg(true)
                countdown30Min.stopCountdown()
                countdown2Hour.stopCountdown()
            }

            override fun onTimeout(throwable: Throwable) {
                // The throwable is discarded; the callback always gets the same fixed message.
                callback.onTimeout("连接超时，请重试")

            }

            override fun onStartConnect() {
            }
        })
        // address.toString() turns a null address into the text "null".
        RxAndroidBleManager.getInstance().connect(name, address.toString(), autoConnect)
    }

    /**
     * 发送断开连接信息到服务器（委托给 deviceServerReporter）
     */
    fun onDisConnectMsg(autoConnect: Int?, name: String) {
        // Reads the battery level at call time. In onDisConnected this runs before resetEcg(true)
        // resets telemetry, so the last read level is still available.
        deviceServerReporter.onDisConnectMsg(autoConnect, name, telemetryCoordinator.currentBatteryLevel)
    }

    /**
     * 发送当前连接设备信息到服务器（委托给 deviceServerReporter）
     */
    fun connectDevice(deviceEntity: DeviceEntity) {
        deviceServerReporter.connectDevice(deviceEntity)
    }

    /**
     * 发送当前断开设备信息到服务器（委托给 deviceServerReporter）
     */
    fun disconnectDevice(deviceEntity: DeviceEntity) {
        deviceServerReporter.disconnectDevice(deviceEntity)
    }

    // ------------------------------------------------------------
    // 扫描与首连入口（全部委托 协调器）
    // ------------------------------------------------------------

    /** 自动连接设备（委托给连接协调器） */
    fun autoConnectDevice(onOk: () -> Unit, onFailure: (String) -> Unit) {
        // connectionCoordinator was built with a lambda that calls startConnectDevice, so every
        // connect flow below ends in that method and its callback.
        connectionCoordinator.autoConnectDevice(onOk, onFailure)
    }

    /** 设置自动连接开关 */
    fun setAutoConnectBle(value: Boolean) {
        // The flag lives on the connection coordinator, not on this object.
        connectionCoordinator.isAutoConnectBle = value
    }

    /** 获取自动连接开关 */
    fun isAutoConnectBle(): Boolean = connectionCoordinator.isAutoConnectBle

    /** 自动连接设备（委托给连接协调器） */
    fun autoBleOpenConnect(onOk: () -> Unit, onFailure: (String) -> Unit) {
        connectionCoordinator.autoBleOpenConnect(onOk, onFailure)
    }

    /** 扫描连接设备（NFC 场景；委托给连接协调器） */
    fun nfcConnectDevice(
        name: String,
        onScanStarted: () -> Unit,
        onSuccess: () -> Unit,
        onFail: () -> Unit,
        onScanFinish: () -> Unit
    ) {
        connectionCoordinator.nfcConnectDevice(name, onScanStarted, onSuccess, onFail, onScanFinish)
    }

    /** 扫描并按名称连接（委托给连接协调器） */
    fun connectScanAndConnect(name: String, onOk: () -> Unit, onFailure: (String) -> Unit) {
        connectionCoordinator.connectScanAndConnect(name, onOk, onFailure)
    }

    /** 仅扫描设备（委托给连接协调器） */
    fun scanBle() {
        connectionCoordinator.scanBle()
    }

    /** 停止扫描（委托给连接协调器） */
    fun stopBle() {
        connectionCoordinator.stopBle()
    }

    /** 指定设备直接连接（委托给连接协调器） */
    fun connectToDevice(macAddress: String, bleName: String, onOk: () -> Unit, onFailure: (String) -> Unit) {
        connectionCoordinator.connectToDevice(macAddress, bleName, onOk, onFailure)
    }

    // ------------------------------------------------------------
    // 通知/指示/解析
    // ------------------------------------------------------------

    /** 开启通知/指示监听 */
    fun startListenerECG() {
        // Installs two callbacks on the shared manager: one for notify and characteristic data,
        // one for indicate.
        RxAndroidBleManager.getInstance().apply {
            setRxNotify2CallBack(object : RxAndroidBleManager.RxNotify2CallBack {
                override fun onNotifySuccess() {
                    // 通知开启成功后交给协调器，由其触发版本/SN 读取
                    notifyIndicateCoordinator.requestDeviceInfo(
                        readVersion = { readVersion() },
                        readSn = { readSn() }
                    )
                }
                // Notify failures are dropped here; only indicate failures are forwarded to
                // listeners, through notifyIndicateFail.
                override fun onNotifyFailure(throwable: Throwable) {}

                override fun onCharacteristicChanged(bytes: ByteArray) {
                    // 交给流解析协调器
                    streamParserCoordinator.onCharacteristicChanged(bytes)
                }

                override fun onData202Received(bytes: ByteArray) {
                    // These bytes take the same path as indicate payloads and go to the same
                    // coordinator.
                    notifyIndicateCoordinator.onDataReceived(bytes)
                }
            })

            setIndicateCallBack(object : RxAndroidBleManager.RxIndicateCallBack {
                // The overload without bytes does nothing; data arrives only through the ByteArray
                // overload.
                override fun onIndicateSuccess() {}
                override fun onIndicateSuccess(bytes: ByteArray) {
                    // Indicate 数据交给协调器处理
                    notifyIndicateCoordinator.onDataReceived(bytes)
                }

                override fun onIndicateFailure(throwable: Throwable) {
                    notifyIndicateFail(throwable)
                }
            })
        }
    }

    /** 启动 UI 刷新（委托给 协调器） */
    private fun startRefreshUI() { uiRefreshCoordinator.start() }

    /** 停止 UI 刷新（委托给 协调器） */
    private fun stopRefreshUI() { uiRefreshCoordinator.stop() }

    /**
     * 追加 ECG III 数据；协调器构建出上传实体时进行上传
     */
    fun <T : Number> uploadECGIII(
        listI: List<T>,
        listII: List<T>,
        listIII: List<T>,
        mode: EcgWaveType,
        gravityList: List<GravityEntity> = emptyList()
    ) {
        // appendAndBuildEntity returns null until it has an entity to send. Only then is the
        // entity passed to escalationIII and uploaded; otherwise the data stays in the
        // coordinator.
        ecgDataCoordinator.appendAndBuildEntity(listI, listII, listIII, mode, gravityList)
            ?.let { escalationIII(it) }
    }

    /**
     * 按当前模式构造上传实体（可外层调用）
     */
    fun createEntity(
        mode: EcgWaveType,
        startTime: String,
        endTime: String,
        listI: List<Double>?,
        listII: List<Double>?,
        listIII: List<Double>?,
        listGravity: List<GravityEntity>?
    ): DeviceIIIEcgSaveRequest {
        // Passes the current dataSize as a snapshot taken at call time, alongside the caller's
        // lists.
        return ecgDataCoordinator.createEntity(
            mode = mode,
            startTime = startTime,
            endTime = endTime,
            listI = listI,
            listII = listII,
            listIII = listIII,
            listGravity = listGravity,
            dataSize = dataSize
        )
    }

    /**
     * 列表缩放转 Double（用于上传实体）
     */
    fun <T : Number> processNumbers(numbers: List<T>, scale: Int): List<Double> {
        return ecgDataCoordinator.processNumbers(numbers, scale)
    }

    /**
     * 上传实体（仅支持 DeviceIIIEcgSaveRequest）
     */
    fun <T> escalationIII(entity: T) {
        // Only DeviceIIIEcgSaveRequest is accepted; any other type throws
        // IllegalArgumentException. uploadECGIII passes whatever appendAndBuildEntity returns.
        when (entity) {
            is DeviceIIIEcgSaveRequest -> handleEcgSaveRequest(entity)
            else -> throw IllegalArgumentException("Unsupported entity type: $entity")
        }
    }

    /**
     * 交给上传协调器上传
     */
    private fun handleEcgSaveRequest(
        entity: DeviceIIIEcgSaveRequest
    ) {
        uploadCoordinator.uploadEntity(entity)
    }

    /**
     * 批量从本地缓存目录读取未上传文件并入队。
     * @param parallelCount 并发上传数量，默认为 1（串行）
     */
    fun uploadAllPendingEcgFiles(parallelCount: Int = 1) {
        // With the default parallelCount of 1, pending files are uploaded one after another.
        uploadCoordinator.uploadAllPendingEcgFiles(parallelCount)
    }

    /**
     * 获取当前用户所有未上传的 EcgIIIToUploadData 文件
     * @param userAccount 用户账号
     * @return 未上传的文件列表
     */
    fun getPendingEcgFilesForUser(userAccount: String): List<File> {
        return uploadCoordinator.getPendingEcgFilesForUser(userAccount)
    }

    /**
     * 取消所有上传任务
     */
    fun cancelAllUploads() {
        uploadCoordinator.cancelAllUploads()
    }

    // ------------------------------------------------------------
    // 指令系统（委托 BleCommandDispatcher）
    // ------------------------------------------------------------

    /** 读取 RSSI（委托给 Telemetry 协调器） */
    fun readRssi() { telemetryCoordinator.readRssi() }

    /** 读取电量（委托给 Telemetry 协调器） */
    fun readBattery() { telemetryCoordinator.readBattery() }

    /**
     * Command methods forward to commandDispatcher, which was built with the main-thread handler.
     * The outcome is reported through onSuccess, or through onFailure with a message.
     */
    fun sendOne(
        onSuccess: () -> Unit,
        onFailure: (String) -> Unit
    ) {
        commandDispatcher.sendOne(onSuccess, onFailure)
    }

    fun sendThree(
        onSuccess: () -> Unit,
        onFailure: (String) -> Unit
    ) {
        commandDispatcher.sendThree(onSuccess, onFailure)
    }

    fun sendAutoShutdown(
        shutdownTimeMin: Int,
        threshold: Int,
        onSuccess: () -> Unit,
        onFailure: (String) -> Unit
    ) {
        commandDispatcher.sendAutoShutdown(shutdownTimeMin, threshold, onSuccess, onFailure)
    }

    fun sendLight(
        on: Int,
        onSuccess: () -> Unit,
        onFailure: (String) -> Unit
    ) {
        commandDispatcher.sendLight(on, onSuccess, onFailure)
    }

    fun sendFlash(
        flash: Int,
        onSuccess: () -> Unit,
        onFailure: (String) -> Unit
    ) {
        commandDispatcher.sendFlash(flash, onSuccess, onFailure)
    }

    /**
     * readVersion and readSn are also triggered from the notify/indicate coordinator after notify
     * is enabled.
     */
    fun readVersion() { commandDispatcher.readVersion() }
    /**
     * Configs parsed from incoming notify/indicate data reach BleConfig listeners through
     * onConfigParsed and notifyConfig.
     */
    fun readConfig() { commandDispatcher.readConfig() }
    fun readSn() { commandDispatcher.readSn() }

    fun forceShutdown() { commandDispatcher.forceShutdown() }

    fun resetDevice(
        onSuccess: () -> Unit,
        onFailure: (String) -> Unit
    ) {
        commandDispatcher.resetDevice(onSuccess, onFailure)
    }

    /** ECG 数据状态复位；断开时同时重置遥测状态与设备信息 */
    fun resetEcg(isDisconnect: Boolean = false) {
        // Always clears EcgDataProcessing and the ECG data coordinator. Only on disconnect does it
        // also reset telemetry and replace deviceBean, which drops the stored name, MAC and SN.
        EcgDataProcessing.reset()
        resetData()
        if (isDisconnect) {
            telemetryCoordinator.resetOnDisconnect()
            deviceBean = DeviceBean()
        }
    }

    /** 重置 ECG 数据协调器的缓存与状态 */
    fun resetData() {
        ecgDataCoordinator.resetData()
    }

    /** 停止监听/释放连接 */
    fun stopListenerECG() {
        // Releases everything held by RxAndroidBleManager. This method does not stop UI refresh or
        // the countdowns.
        RxAndroidBleManager.getInstance().releaseAll()
    }
}

/*
 * Runs an add-device screen that scans for BLE devices, lists those whose names match a known
 * model prefix, and connects to the one the user taps, closing the screen on success. onCreate
 * turns off auto-reconnect and sets up the Bluetooth-enable launcher and the LiveData observers.
 * onResume installs the scan callback and may start a scan, and onDestroy restores auto-reconnect.
 * A scan request passes a permission check, then either opens the system Bluetooth dialog or,
 * after a one-second debounce, toggles the SDK scan. Three flags are shared across these steps to
 * stop repeated dialogs and stacked toggles, and connection state reaches the screen through the
 * deviceList observer, a battery listener and EventBus string events.
 */
package com.gartaria.live.ui.view.device

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.gartaria.live.adapter.DeviceScanAdapter
import com.gartaria.live.databinding.ActivityDeviceAddLayoutBinding
import com.gartaria.live.ecg.ecgmanager.EcgManager
import com.gartaria.live.ecg.offline.SyncInterruptDialogs
import com.gartaria.live.ecg.sdkbridge.WhSdkBridge
import com.gartaria.live.manager.TrackManager
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.utils.LogUtils
import com.gartaria.live.utils.NetworkUtils
import com.gartaria.live.utils.ToastUtils
import com.gartaria.live.viewmodel.EcgViewModel
import com.gartaria.wh.sdk.error.SdkError
import com.gartaria.wh.sdk.error.SdkErrorCode
import com.gartaria.wh.sdk.scan.ScanDeviceResult
import com.whoyx.health.app.device.R
import app.diet.DeviceConstants
import app.diet.EventPayloads.buildPayload
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.Locale

class DeviceAddActivity : BaseActivity<ActivityDeviceAddLayoutBinding, EcgViewModel>() {

    /** 用户是否取消过打开蓝牙的系统弹窗（自动触发时不再反复弹窗） */
    private var bluetoothRequestDenied = false

    /**
     * 是否有待处理的打开蓝牙请求：系统弹窗已发起但用户尚未返回结果时为 true，
     * 用于防止重复弹出蓝牙系统弹窗。
     */
    private var enableRequestPending = false

    /** 是否已有一次延迟的扫描开关在排队，尚未执行 */
    private var scanTogglePending = false

    /** 接收系统蓝牙开关结果，用户同意后接上正在进行的搜索流程 */
    lateinit var enableBluetooth: ActivityResultLauncher<Intent>

    /**
     * Only battery changes update the UI; RSSI is ignored. The listener is added in the deviceList
     * observer and removed in onPause, and runOnUiThread keeps the text update on the main thread
     * whichever thread the callback arrives on.
     */
    private var connectListener = object : EcgManager.EcgListener {
        override fun onRssiChanged(rssi: Int) { }

        override fun onBatteryChanged(battery: Int) {
            runOnUiThread { dataBinding.tvBattery.text = getString(R.string.battery_level, battery) }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_device_add_layout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitleText(getString(R.string.add_device))

        dataBinding.handler = this

        // EventBus throws if the same subscriber registers twice; the matching unregister is in
        // onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        WhSdkBridge.clearPostStopScan()
        initBleSdk()


        val preName = intent.getStringExtra(DEVICE_PRE_NAME)
        // preName 为空时使用空字符串
        devicePreName = preName ?: ""

        // Registered in onCreate because the Activity Result API needs registration before the
        // activity starts. On RESULT_OK the denial flag is cleared and checkPermissionAndScan is
        // called as a user action, so the debounced toggle runs; any other result marks the
        // request denied, so onResume stops prompting on its own.
        enableBluetooth =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                enableRequestPending = false
                if (result.resultCode == Activity.RESULT_OK) {
                    bluetoothRequestDenied = false
                    checkPermissionAndScan(userInitiated = true)
                    LogUtils.logError(
                        if (NetworkUtils.isBluetoothEnabled()) "蓝牙已打开"
                        else "蓝牙未打开"
                    )
                } else {
                    // 用户取消：自动触发时不再弹窗，主动点击仍可再次发起
                    bluetoothRequestDenied = true
                }
            }

        dataBinding.rvMain.adapter = scanAdapter

        // Keeps each scan result whose name contains any DeviceConstants model prefix, compared in
        // upper case with the default locale; a null name is skipped because the result must equal
        // true. E.g. name "ab-12" with a prefix "AB" becomes "AB-12" and matches.
        viewModel.scanResults.observe(this) {
            val targetList = it as ArrayList<ScanDeviceResult>
            val matchList = arrayListOf<ScanDeviceResult>()

            targetList.forEach { item ->
                run outter@ {
                    DeviceConstants.deviceModels.forEach { device ->
                        if (item.deviceName?.uppercase(Locale.getDefault())
                                ?.contains(device.devicePreName.uppercase(Locale.getDefault())) == true
                        ) {
                            matchList.add(item)
                            return@outter
                        }
                    }
                }
            }

            // The whole list is replaced on each emission, so the positions used in
            // onDeviceItemClick index this filtered list.
            scanAdapter.setList(matchList)
        }

        // Keeps only entries whose address equals the SDK's current MAC, and only while connected;
        // when none match nothing here hides the panel, which onDisconnectedEvent does.
        viewModel.deviceList.observe(this) {
            val lastBleAddress =
                it.filter { deviceEntity -> WhSdkBridge.isConnected() && TextUtils.equals(
                    deviceEntity?.address,
                    WhSdkBridge.getMacAddress()
                ) }

            lastBleAddress.forEach { entity ->
                EcgManager.addListener(connectListener)
                dataBinding.tvDeviceMac.text = entity?.name
                dataBinding.tvConnectStatus.text = getString(R.string.connected)
                dataBinding.rlDeviceBottom.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 初始化 BLE SDK，暂停自动重连，并断开正在进行的连接，
     * 方便用户在页面上搜索并连接新设备。
     */
    private fun initBleSdk() {
        // Order matters: the auto-reconnect flag is read and saved before it is switched off, so
        // restoreBluetoothState can put back the earlier setting.
        val bridge = WhSdkBridge
        bridge.initSdk(this)

        // 暂时关闭自动重连，搜索新设备阶段不触发重连逻辑
        val autoReconnectEnabled = bridge.isAutoReconnectEnabled()
        // Saved whether true or false, so the restore writes back the original value either way.
        savedBluetoothState = autoReconnectEnabled
        if (autoReconnectEnabled) {
            bridge.updateAutoReconnect(false)
        }
        bridge.cancelAutoReconnect()

        // Only an in-progress connection is dropped; an established one stays, so the connected
        // panel can still show it.
        disconnectDevice()
    }

    override fun onResume() {
        super.onResume()

        // 每次回到页面时，若设备已连接则刷新已连接展示态
        refreshConnection()

        val bridge = WhSdkBridge
        // Installed on every resume, before the automatic scan below, so that scan's callbacks
        // reach this screen.
        bridge.setScanCallback(scanCallback)

        // 进入页面默认自动开始蓝牙搜索；蓝牙未开时 checkPermissionAndScan 内部会调起系统弹窗。
        // 仅在没有进行中的搜索、且用户没有取消过蓝牙请求时触发，避免每次回到页面都重新弹窗。
        val autoScan = intent.getBooleanExtra(DEVICE_AUTO_SCAN, true)
        // Example: after the user cancels the Bluetooth dialog, bluetoothRequestDenied is true and
        // returning to the page starts nothing. The isScanning check keeps an automatic start from
        // toggling a running scan off.
        if (autoScan && !bridge.isScanning() && !bluetoothRequestDenied) {
            startScan(userInitiated = false)
        }

        TrackManager.track(
            eventName = "page_add_device_enter",
            payload = buildPayload("page", "page_enter", "impression")
        )
    }

    /** 当前设备已连接时，重新拉取设备列表以刷新"已连接"展示态。 */
    private fun refreshConnection() {
        // Nothing to refresh while disconnected; a denied permission goes to PageDeniedLogger.
        if (!WhSdkBridge.isConnected()) return
        checkPermissionThen({ viewModel.loadDevices(skipScan = false) }, PageDeniedLogger)
    }

    /** 以用户主动方式点击/触发搜索；未开蓝牙时调起系统弹窗。 */
    fun onScanClick() {
        TrackManager.track(
            eventName = "scan_click",
            payload = buildPayload("scan", "user_click", "click")
        )
        startScan(userInitiated = true)
    }

    /**
     * 发起搜索流程。权限通过后进入蓝牙开启判定：
     *
     * - [userInitiated] 为 true 表示用户主动点击，无视 [bluetoothRequestDenied] 重新发起；
     *   为 false 表示页面自动触发，若用户曾取消过弹窗则不再自动弹。
     * - 一旦有待处理的请求（[enableRequestPending]）则直接返回，防止快速点击重复触发。
     */
    fun checkPermissionAndScan(userInitiated: Boolean) {
        TrackManager.track(
            eventName = "scan_permission_ok",
            payload = buildPayload("scan", "permission", "start", mapOf("s0" to "有蓝牙权限"))
        )

        // Bluetooth on: a second call inside the 1000 ms window returns early, so rapid taps give
        // one toggleScan. Loading stays until a scan callback sets idle.
        if (NetworkUtils.isBluetoothEnabled()) {
            if (scanTogglePending) return
            scanTogglePending = true
            viewModel.setStatusLoading()
            Handler(Looper.getMainLooper()).postDelayed({
                scanTogglePending = false
                toggleScan()
            }, 1000)
        } else {
            // Example: an automatic call after a cancelled dialog (denied true, userInitiated
            // false) returns with no dialog; a tap (userInitiated true) clears the flag and goes
            // on.
            if (bluetoothRequestDenied && !userInitiated) {
                return // 用户之前取消过，自动触发不再重复弹窗
            }
            if (userInitiated) {
                bluetoothRequestDenied = false
            }
            if (enableRequestPending) {
                return // 已有待处理的蓝牙请求，防止重复触发
            }

            TrackManager.track(
                eventName = "scan_click",
                payload = buildPayload(
                    "scan",
                    "user_click",
                    "fail",
                    mapOf("s0" to "搜索设备，蓝牙未开启")
                )
            )
            // Set before launch and cleared in the result callback, so a tap while the dialog is
            // open returns at the check above.
            enableRequestPending = true
            enableBluetooth.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
        }
    }


    /** 申请权限，通过后进入蓝牙开启判定与搜索。 */
    private fun startScan(userInitiated: Boolean) {
        checkPermissionThen({ checkPermissionAndScan(userInitiated) }, ScanDeniedLogger)
    }

    /** 开关 SDK 扫描：扫描中则停止，空闲则重新开启。 */
    private fun toggleScan() {
        val bridge = WhSdkBridge
        // Not scanning: drop any connecting session and restart. Scanning: scheduleScanTimeout is
        // the call that ends it, the same one onPause and onBackPressed use.
        if (!bridge.isScanning()) {

            TrackManager.track(
                eventName = "scan_running",
                payload = buildPayload("scan", "ble_scan_start", "start", mapOf("s0" to "搜索设备中"))
            )

            disconnectDevice()
            bridge.clearPostStopScan()
            bridge.restartScan()
        } else {
            TrackManager.track(
                eventName = "scan_cancel",
                payload = buildPayload("scan", "user_cancel", "click", mapOf("s0" to "取消搜索"))
            )
            bridge.scheduleScanTimeout()
        }
    }

    /** SDK 扫描回调，结果切回主线程更新界面。 */
    private var scanCallback = object : WhSdkBridge.ScanCallback {
        // Each callback moves to the UI thread; start, finish and failure clear the loading set in
        // checkPermissionAndScan and switch the button label.
        override fun onScanStarted() {
            runOnUiThread {
                viewModel.setStatusIdle()
                dataBinding.btnScan.text = getString(R.string.stop_scanning)
            }
        }

        override fun onScanning(scanResult: ScanDeviceResult) {
            runOnUiThread { viewModel.addScanResult(scanResult) }
        }

        override fun onScanFailure(throwable: Throwable) {
            runOnUiThread {
                ToastUtils.showMessage(getString(R.string.ble_toast_scan_failed_retry))
                viewModel.setStatusIdle()
                dataBinding.btnScan.text = getString(R.string.search_device)
            }
        }

        override fun onScanFinished() {
            runOnUiThread {
                dataBinding.btnScan.text = getString(R.string.search_device)
                viewModel.setStatusIdle()
            }
        }

    }


    /**
     * Lazy, so it is first built when onCreate attaches it to rvMain; item clicks pass the
     * position to onDeviceItemClick.
     */
    private val scanAdapter by lazy {
        DeviceScanAdapter().apply {
            setOnItemChildClickListener { _, view, position -> }
            setOnItemClickListener { _, _, position -> onDeviceItemClick(position) }
        }
    }

    /** 正在连接时断开当前连接。 */
    private fun disconnectDevice() {
        val bridge = WhSdkBridge
        if (bridge.isConnecting()) bridge.disconnect()
    }

    /**
     * 用户选定扫描结果中的一台设备。已连接其他设备时先断开，断开回调后再连接目标设备。
     */
    fun onDeviceItemClick(position: Int) {
        val bridge = WhSdkBridge
        if (bridge.isBleUnavailable()) {
            ToastUtils.showMessage(getString(R.string.ble_toast_open_bluetooth))
            return
        }

        val scanResult = scanAdapter.data[position]
        val deviceAddress = scanResult.macAddress
        val deviceName = scanResult.deviceName

        viewModel.setStatusLoading()

        // Tapping the device that is already connected only clears loading.
        if (bridge.isConnectedTo(deviceAddress!!)) {
            viewModel?.setStatusIdle()
            return
        }

        // A direct connect waits 500 ms; switching from another device waits 2000 ms after the
        // disconnect request, set before the lambda below captures it.
        var delayTime = 500L
        if (bridge.isConnected() || bridge.isConnecting()) {
            val prevName = bridge.getDeviceName()
            val prevMac = bridge.getMacAddress()
            delayTime = 2000L
            // Returns postDelayed's Boolean to fit DisconnectThenConnectAction's () -> Boolean
            // parameter.
            val connectAfterDelay = {
                Handler(Looper.getMainLooper()).postDelayed(
                    { connectToDevice(deviceAddress, deviceName!!) },
                    delayTime
                )
            }
            // The action saves the previous device and then posts the connect; onCancel only
            // clears loading.
            bridge.disconnect(
                syncScenario = SyncInterruptDialogs.SyncScenario.SWITCH_DEVICE,
                afterDisconnectRequested = DisconnectThenConnectAction(
                    prevName = prevName,
                    prevMac = prevMac,
                    connectAfterDelay = connectAfterDelay
                ),
                onCancel = { viewModel?.setStatusIdle() }
            )
        } else {
            Handler(Looper.getMainLooper()).postDelayed(
                { connectToDevice(deviceAddress, deviceName!!) },
                delayTime
            )
        }
    }

    private fun connectToDevice(address: String, name: String) {

        TrackManager.track(
            eventName = "connect_manual_start",
            payload = buildPayload("connect_manual", "user_click", "click", mapOf("surface" to "add_device"))
        )

        // Runs through checkPermissionThen, with PermissionDeniedLogger recording a denial.
        checkPermissionThen({
            runOnUiThread { dataBinding.btnScan.text = getString(R.string.search_device) }
            // Failure and timeout clear loading and show a toast; success finishes the screen.
            // Each outcome is tracked after that.
            EcgManager.connect(
                address,
                name,
                delayCloseDevice = true,
                object : EcgManager.ConnectCallback {
                    override fun onConnectFailed(msg: String) {
                        this@DeviceAddActivity.onConnectFail(msg)
                        TrackManager.track(
                            eventName = "connect_manual_fail",
                            payload = buildPayload("connect_manual", "sdk_callback", "fail", mapOf("surface" to "add_device", "s0" to msg))
                        )
                    }

                    override fun onConnectTimeout(msg: String) {
                        this@DeviceAddActivity.onConnectTimeout()
                        TrackManager.track(
                            eventName = "connect_manual_timeout",
                            payload = buildPayload("connect_manual", "sdk_callback", "timeout", mapOf("surface" to "add_device", "timeout_stage" to "gatt", "s0" to msg))
                        )
                    }

                    override fun onSuccess() {
                        runOnUiThread { finishOnConnectSuccess() }
                        TrackManager.track(
                            eventName = "connect_manual_success",
                            payload = buildPayload("connect_manual", "sdk_callback", "success", mapOf("surface" to "add_device"))
                        )
                    }
                }
            )
        }, PermissionDeniedLogger)
    }

    private fun onConnectFail(msg: String) {
        // A blank or whitespace message falls back to the SDK's CONNECT_FAILED text, e.g. "  "
        // trims to empty and uses the default.
        val resolvedMsg = msg.trim().ifEmpty {
            EcgManager.errorMessage(SdkError(SdkErrorCode.CONNECT_FAILED, ""))
        }
        runOnUiThread {
            viewModel?.setStatusIdle()
            ToastUtils.showMessage(resolvedMsg)
        }
    }

    /**
     * The callback's msg only goes to tracking; the toast always shows the standard timeout text.
     */
    private fun onConnectTimeout() {
        val timeoutMessage = EcgManager
            .errorMessage(SdkError(SdkErrorCode.CONNECT_TIMEOUT, ""))
        runOnUiThread {
            viewModel?.setStatusIdle()
            ToastUtils.showMessage(timeoutMessage)
        }
    }

    /**
     * Reached on the UI thread from onSuccess; finishing leads to onPause and onDestroy, which end
     * the scan and restore auto-reconnect.
     */
    private fun finishOnConnectSuccess() {
        viewModel?.setStatusIdle()
        finish()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        WhSdkBridge.scheduleScanTimeout()
        finish()
    }

    override fun onPause() {
        super.onPause()
        // Leaving the page ends scanning and detaches the battery listener; onResume sets the scan
        // callback again and may restart scanning.
        WhSdkBridge.scheduleScanTimeout()
        EcgManager.removeListener(connectListener)

        TrackManager.track(
            eventName = "page_add_device_leave",
            payload = buildPayload("page", "page_leave", "impression")
        )
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        // Auto-reconnect is restored before the base class teardown.
        restoreBluetoothState()
        super.onDestroy()
    }

    /**
     * 将自动重连恢复为进入页面前的设置。
     */
    private fun restoreBluetoothState() {
        // null means nothing was saved or it was already restored, so a second call does nothing.
        val previous = savedBluetoothState ?: return
        WhSdkBridge.updateAutoReconnect(previous)
        savedBluetoothState = null
    }

    // 用于连接、断连事件的 EventBus 接收
    @Subscribe
    fun onEvent(event: String) {
        // Only "connect" and "dis_connect" act; other strings are ignored. The connect path waits
        // 1000 ms before refreshing, and both paths go through the main thread because EventBus by
        // default calls subscribers on the posting thread.
        if (event == "connect") {
            Handler(Looper.getMainLooper()).postDelayed({ refreshConnection() }, 1000)
        } else if (event == "dis_connect") {
            runOnUiThread { onDisconnectedEvent() }
        }
    }

    private fun onDisconnectedEvent() {
        dataBinding.tvDeviceMac.text = getString(R.string.device_message_tips)
        dataBinding.rlDeviceBottom.visibility = View.GONE
    }

    // 进入页面前自动重连是否开启；退出时用于恢复
    private var savedBluetoothState: Boolean? = null

    /**
     * Assigned in onCreate from DEVICE_PRE_NAME, empty when the extra is absent.
     */
    lateinit var devicePreName: String

    companion object {
        private const val DEVICE_PRE_NAME = "DEVICE_PRE_NAME"

        /** 标记进入页面后是否自动开始蓝牙搜索；默认 true。 */
        private const val DEVICE_AUTO_SCAN = "DEVICE_AUTO_SCAN"

        /**
         * filterStr is stored as DEVICE_PRE_NAME; passing autoScan false stops onResume from
         * starting a scan by itself.
         */
        fun start(context: Context, filterStr: String, autoScan: Boolean = true) {
            val starter = Intent(context, DeviceAddActivity::class.java)
            starter.putExtra(DEVICE_PRE_NAME, filterStr);
            starter.putExtra(DEVICE_AUTO_SCAN, autoScan);
            context.startActivity(starter)
        }
    }

}

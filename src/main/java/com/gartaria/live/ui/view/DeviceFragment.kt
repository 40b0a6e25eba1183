/*
 * Shows the saved device list and drives manual connect, switch and disconnect of ECG devices from
 * it. Tapping a row opens the device manager when the bridge reports that MAC as connected.
 * Otherwise connectAtPosition sets the shared connecting guard and may ask before switching
 * devices. It then goes through connectDevice, which first drops any current connection and later
 * calls startConnect. SDK callbacks reset the guard and the activity's status to idle. EventBus
 * strings and the page show and hide callbacks refresh the list and add or remove the battery
 * listener.
 */
package com.gartaria.live.ui.view

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import navigation.ActivityNavigator
import app.statusbar.StatusBarUtils
import app.diet.EventPayloads.buildPayload
import com.gartaria.live.adapter.DeviceListAdapter
import com.gartaria.live.bean.entity.device.DeviceEntity
import com.gartaria.live.databinding.FragmentMainDeviceLayoutBinding
import com.gartaria.live.ecg.ecgmanager.EcgManager
import com.gartaria.live.ecg.offline.SyncInterruptDialogs
import com.gartaria.live.ecg.sdkbridge.WhSdkBridge as EcgSdkBridge
import com.gartaria.live.manager.TrackManager
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.ui.frame.BaseFragment
import com.gartaria.live.ui.view.device.DeviceAddActivity
import com.gartaria.live.ui.view.entryInterpretation.TutorialActivity
import com.gartaria.live.ui.view.vip.VipActivity
import com.gartaria.live.utils.DevicePrefs
import com.gartaria.live.utils.PermissionUtils2
import com.gartaria.live.utils.ToastUtils
import com.gartaria.live.view.DialogUtil
import com.gartaria.live.viewmodel.AppViewModel
import com.gartaria.live.viewmodel.EcgViewModel
import com.whoyx.health.app.device.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class DeviceFragment : BaseFragment<FragmentMainDeviceLayoutBinding, EcgViewModel>() {

    private val tag = "DeviceFragment"
    /**
     * Built lazily so the listeners are attached once; every listener reads data[position], so a
     * position must match the current list.
     */
    private val adapter: DeviceListAdapter by lazy {
        DeviceListAdapter().apply {
            setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    R.id.btn_dis_connect -> disconnectDevice(position)
                    R.id.img_leave, R.id.tv_update_device -> openVip(position)
                }
            }

            setOnItemClickListener { adapter, view, position ->
                val item = data[position]
                val bridge = EcgSdkBridge
                // A row with a null address throws here when tapped, while connectAtPosition logs
                // and returns for the same case.
                val targetMac = item.address!!
                if (bridge.isConnectedTo(targetMac)) {
                    openDeviceManager()
                } else {
                    connectAtPosition(position)
                }
            }

            // Returns true to consume long presses without doing anything.
            setOnItemLongClickListener { adapter, view, position ->
                true
            }
        }
    }
    /**
     * Expanded state of the list; it only changes while there are more than two devices.
     */
    private var expanded = false
    /**
     * Guard against overlapping connect attempts: set in connectAtPosition and cleared by the
     * cancel, failure, success and already-connected outcomes.
     */
    private var connecting = false

    /**
     * Only battery changes are handled. The listener is added on non-empty scan results, on
     * connect success and on page entry while connected, and removed on page leave.
     */
    private var connectListener: EcgManager.EcgListener = object : EcgManager.EcgListener {
        override fun onRssiChanged(rssi: Int) {}
        override fun onBatteryChanged(battery: Int) {
            activity?.runOnUiThread {
                // Updates each row whose address equals the bridge's current MAC and passes a
                // change payload so that only that row rebinds.
                for ((idx, entity) in adapter.data.withIndex()) {
                    if (TextUtils.equals(entity.address, EcgSdkBridge.getMacAddress())) {
                        entity.battery = battery
                        adapter.notifyItemChanged(idx, 200)
                    }
                }
            }
        }
    }

    override fun createBinding(): FragmentMainDeviceLayoutBinding {
        return FragmentMainDeviceLayoutBinding.inflate(layoutInflater)
    }

    /**
     * 初始化监听器
     */
    override fun initListeners() {
        super.initListeners()
        viewModel.loadDevices()
    }

    /**
     * 初始化数据
     */
    override fun initData() {
        super.initData()

        dataBinding.llRootAdd.setOnClickListener { openAddDevice(1) }

        // Each emission replaces the adapter data with a copy, then rechecks whether the expand
        // icon should show.
        viewModel.deviceList.observe(viewLifecycleOwner, { data ->
            adapter.setList(data.toList())
            updateExpandVisibility()
        })

        // Adds the battery listener only when the scan results are non-empty.
        viewModel.scanResults.observe(viewLifecycleOwner) {
            if (!it.isNullOrEmpty()) {
                EcgManager.addListener(connectListener)
            }
        }
    }

    /**
     * 初始化视图
     */
    override fun initViews() {
        super.initViews()
        // Exposes this fragment to the layout binding so the layout can call its public methods.
        dataBinding.handler = (this)
        applyStatusBar()
        // The permission callback refetches the device list.
        checkPermissions()
        dataBinding.rvDevice.adapter = adapter
        dataBinding.rvDevice.setNestedScrollingEnabled(false)
        TrackManager.track(
            eventName = "page_device_enter",
            payload = buildPayload("page", "page_enter", "impression")
        )
    }

    /**
     * Hiding the page removes the battery listener and logs a leave event, and showing it runs
     * onPageEnter.
     */
    override fun onFragmentHide() {
        super.onFragmentHide()
        onPageLeave()
    }

    override fun onFragmentShow() {
        super.onFragmentShow()
        onPageEnter()
    }

    override fun onRetry() {
        super.onRetry()
        onPageLeave()
    }

    override fun onPageUnload() {
        super.onPageUnload()
        onPageEnter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The guard matters because EventBus throws when an already registered subscriber
        // registers again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with the registration in onCreate.
        EventBus.getDefault().unregister(this)
    }

    fun openAddDevice(type: Int) {
        // Only type 1 opens the add screen; any other value does nothing.
        if (type == 1) {
            DeviceAddActivity.start(requireContext(), "")
        }
    }

    /**
     * 打开设备管理页面
     */
    fun openDeviceManager() {
        startActivity(Intent(requireContext(), DeviceManagerActivity::class.java))
    }


    /**
     * 打开教学页面
     */
    fun openTutorial() {
        val intent = Intent(requireContext(), TutorialActivity::class.java)
        intent.putExtra("type", 1)
        intent.putExtra("class", "device")
        // Launches only while the fragment is attached to an activity.
        activity?.let { ActivityNavigator.launch(it, intent) }
    }


    /**
     * 打开VIP页面
     */
    fun openVip(position:Int) {
        VipActivity.startWithDevice(
            requireContext(),
            adapter.data[position]
        )
    }


    @Subscribe
    fun onEvent(event: String) {
        // "connect" and "dis_connect" refresh the rows and then fall through to the delayed
        // permission check. "device_list_local_refresh" refetches the list and returns early. Any
        // other string only gets the permission check.
        when (event) {
            "connect", "dis_connect" -> {
                activity?.runOnUiThread {
                    if (adapter.data.isNotEmpty()) {
                        adapter.notifyDataSetChanged()
                    }
                }
            }

            "device_list_local_refresh" -> {
                activity?.runOnUiThread {
                    viewModel.fetchDeviceList()
                }
                return
            }
        }
        // Requests permissions again one second later, and that request also refetches the device
        // list.
        Handler(Looper.getMainLooper()).postDelayed({
            checkPermissions()
        }, 1000)
    }

    /**
     * 检查权限
     */
    private fun checkPermissions() {
        // granted is ignored, so the list is fetched in either case.
        PermissionUtils2.requestScanConnect(requireActivity()) { granted ->
            viewModel.fetchDeviceList()
        }
    }

    /**
     * 连接指定位置的设备
     * @param position 设备在列表中的位置
     */
    fun connectAtPosition(position: Int) {
        val bridge = EcgSdkBridge
        // Stops with a toast before touching the list or the connecting guard.
        if (bridge.isBleUnavailable()) {
            ToastUtils.showMessage(getString(R.string.ble_toast_open_bluetooth))
            return
        }
        // 检查位置是否有效
        val item = adapter.data.getOrNull(position) ?: run {
            Log.e(tag, "Invalid device position: $position")
            return
        }

        // 获取设备地址
        val address = item.address ?: run {
            Log.e(tag, "Device address is null")
            return
        }

        val name = item.name

        // 防止重复连接
        synchronized(this) {
            if (connecting) return
            connecting = true
        }

        // 处理已连接的设备
        if (bridge.isConnected() && bridge.getDeviceName() != name) {
            confirmSwitchDevice(address, name)
        } else {
            connectDevice(address, name)
        }
    }

    /**
     * 确认是否切换设备
     * @param address 新设备地址
     * @param name 新设备名称
     */
    private fun confirmSwitchDevice(address: String, name: String) {
        val cancel = getString(R.string.cancel)
        // Confirm continues into connectDevice, and cancel only clears the guard so that a later
        // tap can try again.
        DialogUtil.showMessageWithButtons(
            false,
            "",
            "已有设备连接中，是否连接新的设备",
            cancel,
            getString(R.string.ok),
            {
                // confirm connect
                connectDevice(address, name)
            },
            {
                // cancel pressed — reset connecting flag
                connecting = false
            }
        )
    }

    /**
     * 连接指定设备
     * @param address 设备地址
     */
    private fun connectDevice(address: String, name: String) {
        (activity as? MainActivity)?.let { main ->
            (main.getViewModel() as AppViewModel?)?.setStatusLoading()
        }
        // The loading status set just above is undone by handleAlreadyConnected when the bridge
        // already reports this address.
        val bridge = EcgSdkBridge
        if (bridge.isConnectedTo(address)) {
            handleAlreadyConnected()
            return
        }

        // 断开当前连接
        val disconnectDelay = if (bridge.isConnected() || bridge.isConnecting()) 2000L else 500L
        // Passed only as the disconnect cancel callback: it ends the attempt by clearing the guard
        // and setting the status to idle, without connecting.
        val connectDelayAction: () -> Unit = {
            connecting = false
            (activity as? MainActivity)?.let { main ->
                (main.getViewModel() as AppViewModel?)?.setStatusIdle()
            }
        }
        if (bridge.isConnected() || bridge.isConnecting()) {
            Log.i(tag, "Disconnecting previous device...")
            // Read before disconnecting so that DisconnectThenConnect can save the previous
            // device.
            val prevName = bridge.getDeviceName()
            val prevMac = bridge.getMacAddress()
            val delayedConnect = DelayedConnect(disconnectDelay, this, address, name)
            // Once the disconnect is requested, DisconnectThenConnect stores the previous device
            // and posts the delayed connect. If the user cancels, connectDelayAction ends the
            // attempt.
            bridge.disconnect(
                syncScenario = SyncInterruptDialogs.SyncScenario.SWITCH_DEVICE,
                afterDisconnectRequested = DisconnectThenConnect(prevName, prevMac, delayedConnect),
                onCancel = connectDelayAction
            )
        } else {
            // With nothing to drop, startConnect runs after the short 500 ms delay.
            Handler(Looper.getMainLooper()).postDelayed({ startConnect(address, name) }, disconnectDelay)
        }
    }

    private fun handleAlreadyConnected() {
        connecting = false
        (activity as? MainActivity)?.let { main ->
            (main.getViewModel() as AppViewModel?)?.setStatusIdle()
        }
        Log.i(tag, "Device is already connected")
    }

    /**
     * Internal so that DelayedConnect can call it after its delay.
     */
    internal fun startConnect(address: String, name: String) {
        Log.i(tag, "Connecting to device: $address, name: $name")
        val deviceInfo = mapOf("" to address, "" to name)
        TrackManager.track(
            eventName = "connect_manual_start",
            payload = buildPayload(
                "connect_manual",
                "user_click",
                "click",
                buildMap {
                    putAll(deviceInfo)
                    put("surface", "device_list")
                }
            )
        )
        // The third callback shows its message, sets the status to idle and clears the guard on
        // the UI thread, the same steps onConnectFailed takes.
        EcgManager.connectByAddress(
            address,
            name,
            { onConnectSuccess() },
            { error -> onConnectFailed(error) },
            { msg ->
                (activity as? MainActivity)?.runOnUiThread {
                    ToastUtils.showMessage(msg)
                    (activity as? MainActivity)?.let { main ->
                        (main.getViewModel() as AppViewModel?)?.setStatusIdle()
                    }
                    connecting = false
                }
            },
            "device_list"
        )
    }

    private fun onConnectSuccess() {
        // The guard is cleared on the callback's thread, while the status reset and list refresh
        // are posted to the UI thread.
        connecting = false
        (activity as? MainActivity)?.runOnUiThread {
            (activity as? MainActivity)?.let { main ->
                (main.getViewModel() as AppViewModel?)?.setStatusIdle()
            }
            adapter.notifyDataSetChanged()
        }
        // Starts battery updates for the newly connected device.
        EcgManager.addListener(connectListener)
        TrackManager.track(
            eventName = "connect_manual_success",
            payload = buildPayload("connect_manual", "sdk_callback", "success", mapOf("surface" to "device_list"))
        )
        // Reloads devices so the rows reflect the new connection.
        viewModel.loadDevices()
    }

    private fun onConnectFailed(error: String) {
        TrackManager.track(
            eventName = "connect_manual_fail",
            payload = buildPayload("connect_manual", "sdk_callback", "fail", mapOf("surface" to "device_list", "error" to error))
        )
        (activity as? MainActivity)?.runOnUiThread {
            ToastUtils.showMessage(error)
            (activity as? MainActivity)?.let { main ->
                (main.getViewModel() as AppViewModel?)?.setStatusIdle()
            }
            connecting = false
        }
    }

    /**
     * 展开/收起设备列表
     */
    fun toggleExpand() {
        // Toggling only works with more than two devices, the same threshold at which
        // updateExpandVisibility shows the icon.
        if (adapter.data.size > 2) {
            expanded = !expanded
            adapter.setExpanded(expanded)
            animateExpandIcon(expanded)
        }
    }

    /**
     * 离开页面时调用
     */
    fun onPageLeave() {
        // Stops battery updates while the page is not visible.
        EcgManager.removeListener(connectListener)
        TrackManager.track(
            eventName = "page_device_leave",
            payload = buildPayload("page", "page_leave", "impression")
        )
    }

    /**
     * 进入页面时调用
     */
    fun onPageEnter() {
        applyStatusBar()
        // The NFC row follows BaseActivity.isNfcVisible each time the page is shown.
        dataBinding.rlNfc.setVisibility(if (BaseActivity.isNfcVisible()) View.VISIBLE else View.GONE)
        TrackManager.track(
            eventName = "page_device_enter",
            payload = buildPayload("page", "page_enter", "impression")
        )
        viewModel.fetchDeviceList()
        // Subscribes and resumes only when a device is already connected; otherwise the listener
        // is added on connect success or on scan results.
        if (EcgSdkBridge.isConnected()) {
            EcgManager.addListener(connectListener)
            EcgManager.resume()
        }
        // Loads the devices again one second after the immediate fetch above.
        Handler(Looper.getMainLooper()).postDelayed({ viewModel.loadDevices() }, 1000)
    }

    /**
     * 断开指定位置的设备
     * @param position 设备在列表中的位置
     */
    fun disconnectDevice(position: Int) {
        // Shows the dialog on the current activity context when there is one, and otherwise on
        // this fragment's context.
        val ctx = BaseActivity.currentContext() ?: requireContext()
        SyncInterruptDialogs.showInterruptConfirm(ctx, SyncInterruptDialogs.SyncScenario.DISCONNECT, {
            // The row is read when the user confirms, so the position must still be valid at that
            // moment.
            val name = adapter.data[position].name
            val address = adapter.data[position].address
            // A null address is saved as an empty string.
            DevicePrefs.saveDevice(name, if (address != null) address else "", 2)
            // This fragment's own onEvent also receives this and refreshes the rows.
            EventBus.getDefault().post("dis_connect")
            // Passes ignoreSyncState = true because the user has already confirmed the interrupt
            // dialog above.
            EcgSdkBridge.disconnect(ignoreSyncState = true)
            adapter.notifyItemChanged(position, 300)
        })
    }

    /**
     * 更新展开/收起的可见性
     */
    fun updateExpandVisibility() {
        // With two devices or fewer, the icon is hidden and its rotation reset so that it is not
        // left turned.
        if (adapter.data.size > 2) {
            dataBinding.imgExpand.setVisibility(View.VISIBLE)
        } else {
            dataBinding.imgExpand.setVisibility(View.GONE)
            resetExpandIcon()
        }
    }

    /**
     * 重置展开图标的动画和旋转角度
     */
    private fun resetExpandIcon() {
        // Cancels any running rotation first, because an animation still running would overwrite
        // the reset angle.
        dataBinding.imgExpand.animate().cancel()
        dataBinding.imgExpand.rotation = 0f
    }

    /**
     * 展开/收起图标的旋转动画
     * @param expand 展开还是收起
     */
    private fun animateExpandIcon(expand: Boolean) {
        // Turns the icon to 180 degrees when expanding and back to 0 when collapsing, over 300 ms.
        dataBinding.imgExpand.animate().rotation(if (expand) 180f else 0f).setDuration(300)
            .setInterpolator(AccelerateDecelerateInterpolator()).start()
    }

    fun applyStatusBar() {
        StatusBarUtils.applyLightFullscreen(requireActivity())
    }

    /**
     * Lets callers outside this fragment set or clear the guard that connectAtPosition checks.
     */
    fun setConnecting(value: Boolean) {
        connecting = value
    }

    companion object
}

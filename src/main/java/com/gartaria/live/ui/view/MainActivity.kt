/*
 * Runs the main screen, a bottom bar whose four tabs swap fragments in one container, and the
 * app-wide startup work behind it. onCreate builds the tabs. After a 100 ms delay it registers for
 * EventBus strings, starts the BLE and Wi-Fi receivers and auto-connect, requests an update check
 * and fetches popup reminds. ViewModel results come back through the observers set in
 * initListeners and open dialogs. EventBus strings start or stop the ECG service and reconnect
 * BLE, while an "agent_tab" extra or a "jump_mactivity_tab_2" event selects a tab. onDestroy
 * undoes this startup work.
 */
package com.gartaria.live.ui.view

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import com.gartaria.live.bean.entity.AppUpdateRequest
import com.gartaria.live.bean.entity.AppUpdateResponse
import com.gartaria.live.bean.entity.PushResponse
import com.gartaria.live.bean.entity.WarningPushResponse
import com.gartaria.live.databinding.ActivityMainBinding
import com.gartaria.live.dialog.SmallDeviceDialog
import com.gartaria.live.ecg.ecgmanager.EcgManager
import com.gartaria.live.ecg.offline.OfflineSyncPanel
import com.gartaria.live.ecg.sdkbridge.WhSdkBridge
import com.gartaria.live.manager.TrackManager
import com.gartaria.live.permission.PermissionManager
import com.gartaria.live.service.BLEStateReceiver
import com.gartaria.live.service.EcgForegroundService
import com.gartaria.live.service.NotificationNavHelper
import com.gartaria.live.service.WifiStateMonitor
import com.gartaria.live.symptom.SymptomCheckCoordinator
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.ui.view.family.FamilyFragmentHandler
import com.gartaria.live.ui.view.newmessage.NewMessageActivity
import com.gartaria.live.ui.view.personal.MineFragment
import com.gartaria.live.ui.view.problem.ProblemActivity
import com.gartaria.live.utils.HarmonyStoreGuide
import com.gartaria.live.utils.ModeManager
import com.gartaria.live.utils.ToastUtils
import com.gartaria.live.view.DialogUtil
import com.gartaria.live.viewmodel.AppViewModel
import com.whoyx.health.app.device.R
import androidx.navigation.ui.NavigationUI
import navigation.ActivityNavigator
import app.storage2.SharedPrefs
import app.diet.EventPayloads
import com.kongzue.dialogx.dialogs.PopNotification
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MainActivity : BaseActivity<ActivityMainBinding, AppViewModel>() {

    companion object
    /**
     * Tab fragments are created on first selection, or recovered from the fragment manager after
     * recreation; null means that tab has not been created yet.
     */
    private var homeFragment: HomePageFragment? = null
    private var messageFragment: FamilyFragmentHandler? = null
    private var deviceFragment: DeviceFragment ?= null
    private var mineFragment:MineFragment? = null

    /**
     * The visible tab; switchFragment hides it when another tab is chosen, and setFragmentResumed
     * acts on it.
     */
    private var currentFragment: Fragment? = null
    /**
     * Time in ms of the first back press in the double-press window; 0 means no press is pending.
     */
    private var lastBackPressTime = 0L
    /**
     * Runs the delayed startup, the update request and the back-press reset; onDestroy removes all
     * of its pending callbacks.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Main-dispatcher scope used for receiver registration; cancelled in onDestroy.
     */
    private val mainScope = CoroutineScope(Dispatchers.Main)

    /**
     * Permission state seen at the previous onResume; it starts true, so a first resume with
     * permissions granted does not start a second auto-connect beside the one from startup.
     */
    private var hadPermission = true

    private val lastRequestTimeKey = "warning_remind_last_request_time"

    override fun getLayoutId(): Int = R.layout.activity_main

    private fun initViews(savedInstanceState: Bundle?) {
        hideHeader()
        initFragments(savedInstanceState)
        setupNavigation()
    }

    /**
     * On a fresh start only the home tab is added, and commitNow applies it synchronously. After
     * recreation the restored fragments are reassigned to the fields instead of being built again.
     */
    private fun initFragments(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            homeFragment = HomePageFragment()
            supportFragmentManager.beginTransaction()
                .replace(R.id.fg_nav_fragment, homeFragment!!)
                .commitNow()
            currentFragment = homeFragment
        } else {
            supportFragmentManager.fragments.forEach { f ->
                when (f) {
                    is HomePageFragment -> homeFragment = f
                    is FamilyFragmentHandler -> messageFragment = f
                    is DeviceFragment -> deviceFragment = f
                    is MineFragment -> mineFragment = f
                    else -> return@forEach
                }
                // Other fragment types left through return@forEach above, so only tab fragments
                // can become currentFragment; if several are visible, the last one in the list
                // wins.
                if (!f.isHidden) currentFragment = f
            }
        }
    }

    private fun setupNavigation() {
        val navController = Navigation.findNavController(this, R.id.fg_nav_fragment)
        NavigationUI.setupWithNavController(dataBinding.navView, navController)
        // A null tint list keeps each icon's own colors instead of tinting them.
        dataBinding.navView.itemIconTintList = null
        val itemIds = listOf(
            R.id.navigation_home,
            R.id.navigation_message,
            R.id.navigation_device,
            R.id.navigation_mine
        )
        // Consume long presses on the bottom navigation items
        val menuView = dataBinding.navView.getChildAt(0) as ViewGroup
        // Pairs the i-th child of the menu view with the i-th id, so itemIds must follow the
        // menu's item order.
        for (i in itemIds.indices) {
            menuView.getChildAt(i).findViewById<View>(itemIds[i]).setOnLongClickListener { true }
        }
        // Replaces the listener NavigationUI installed, so tab changes go through switchFragment
        // and not the nav controller.
        dataBinding.navView.setOnNavigationItemSelectedListener { item ->
            handleNavItemSelected(item)
        }
        // Applies any "agent_tab" extra from the launching intent.
        handleAgentTab()
    }

    /**
     * Returns true for the four tab ids so the bar shows the item as selected; any other id
     * returns false.
     */
    private fun handleNavItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.navigation_message -> {
                if (messageFragment == null) messageFragment = FamilyFragmentHandler()
                switchFragment(currentFragment, messageFragment)
                return true
            }
            R.id.navigation_home -> {
                if (homeFragment == null) homeFragment = HomePageFragment()
                switchFragment(currentFragment, homeFragment)
                return true
            }
            R.id.navigation_mine -> {
                if (mineFragment == null) mineFragment = MineFragment()
                switchFragment(currentFragment, mineFragment)
                return true
            }
            R.id.navigation_device -> {
                if(deviceFragment == null) deviceFragment = DeviceFragment()
                switchFragment(currentFragment,deviceFragment)
                return true
            }
        }
        return false
    }

    /**
     * Does nothing when either side is null or the target is already current. Tabs are only hidden
     * and shown, never removed, so each keeps its view and state. Example: the first home→device
     * switch hides home and adds device; device→home then hides device and shows home.
     */
    fun switchFragment(from: Fragment?, to: Fragment?) {
        if (from != null && to != null && currentFragment != to) {
            OfflineSyncPanel.minimize()
            currentFragment = to
            val transaction = supportFragmentManager.beginTransaction()
            transaction.setCustomAnimations(R.anim.fade_in,R.anim.fade_out)
            if (!to.isAdded) {
                transaction.hide(from).add(R.id.fg_nav_fragment, to).commit()
            } else {
                transaction.hide(from).show(to).commit()
            }
        }
    }

    override fun initListeners() {
        super.initListeners()
        // Each observer turns a ViewModel result into a dialog: an update result, a list of popup
        // reminds, or a warning push.
        mViewModel.updateResult.observe(this) { handleUpdateResult(it) }
        mViewModel.popupReminds.observe(this) { handlePushList(it) }

        mViewModel.warningPush.observe(this) { handleWarningPush(it) }
    }

    private fun handleWarningPush(warning: WarningPushResponse){
        showWarningDialog(warning)
    }

    private fun showWarningDialog(warning: WarningPushResponse) {
        DialogUtil.showWarningPush(
            context = this,
            data = warning,
            resLayoutId = R.layout.dialog_warning_renew,
            onConfirm = {
            },
            onCancel = {
            }
        )
    }

    /**
     * Only remindType "3" (push toast) and "4" (renew prompt) show anything; any other type is
     * ignored, and each matching item opens its own dialog.
     */
    private fun handlePushList(list: List<PushResponse>) {
        list.forEach { item ->
            when (item.remindType) {
                "3" -> showPushDialog(item)
                "4" -> showRenewDialog(item)
            }
        }
    }

    /** 普通推送弹窗 */
    private fun showPushDialog(push: PushResponse) {
        val dialog = PopNotification.build()
        DialogUtil.showPushToast(dialog, push,R.layout.dialog_push,{},{})
    }

    /** 续费推送弹窗 */
    private fun showRenewDialog(push: PushResponse) {
        DialogUtil.showPushPrompt(this, push, R.layout.dialog_renew,{},{})
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initViews(savedInstanceState)
        openNewMessageScreen()
        // The reminder is skipped when the stored NO_PUSH_YC_DIALOG flag is true;
        // showBleStatusReminder also checks a flag of its own.
        if (!SharedPrefs.getBoolean("NO_PUSH_YC_DIALOG", false)) {
            showBleStatusReminder()
        }
        HarmonyStoreGuide.showGuide(this)

        // Runs about 100 ms after onCreate returns; if the activity is destroyed first,
        // removeCallbacksAndMessages in onDestroy drops it.
        mainHandler.postDelayed({
            startInitialization()
        }, 100)
        // Handles push extras in the launch intent; onNewIntent repeats this for later intents.
        NotificationNavHelper.handleVendorIntent(this, intent)
        NotificationNavHelper.onAppLaunch(this, savedInstanceState)
    }

    private fun openNewMessageScreen() {
        // 注册 page ↔ Activity 映射
        NotificationNavHelper.registerPageMappings(
            mapOf(
                "message" to NewMessageActivity::class.java,
            )
        )
    }



    private fun startInitialization() {
        registerAndInit()
    }

    /**
     * Shows only when the stored ble_connect_status flag is true. The impression is tracked before
     * the dialog opens, and confirming opens ProblemActivity with type 2.
     */
    fun showBleStatusReminder() {
        if (SharedPrefs.getBoolean("ble_connect_status", false)) {
            TrackManager.track(null, "ble_connect_status_dialog_show",
                EventPayloads.buildPayload("page", "page_enter", "impression",
                    mapOf("s0" to "main_ble_status_reminder")))
            DialogUtil.showDeviceStatusDialog(
                layoutId = R.layout.dialog_device_status,
                onConfirm = {
                    TrackManager.track(null, "ble_connect_status_dialog_go_help",
                        EventPayloads.buildPayload("page", "user_click", "click",
                            mapOf("s0" to "main_ble_status_reminder", "s1" to "problem_type_2")))
                    val intent = Intent(this, ProblemActivity::class.java)
                    intent.putExtra("type", 2)
                    ActivityNavigator.startActivity(this, intent)
                },
                onCancel = {

                }
            )
        }
    }


    fun fetchPushData() {
        mViewModel.fetchPopupReminds()
    }

    /**
     * Receives strings from the default EventBus, but only after registerAndInit has registered
     * the activity.
     */
    @Subscribe
    fun onEvent(event: String) {
        // onBleClose also posts "dis_connect", so Bluetooth turning off reaches onBleDisconnect
        // through the bus.
        when (event) {
            "connect" -> startEcgService()
            "dis_connect" -> onBleDisconnect()
            "ble_event_open" -> onBleOpen()
            "ble_event_close" -> onBleClose()
            "jump_mactivity_tab_2" -> {
                // setSelectedItemId updates the bar and also calls handleNavItemSelected, where
                // switchFragment returns early because this tab is already current.
                if (messageFragment == null) messageFragment = FamilyFragmentHandler()
                switchFragment(currentFragment, messageFragment)
                dataBinding.navView.setSelectedItemId(R.id.navigation_message)
            }
            "enterbackground" -> {}
        }
    }

    private fun onBleClose() {
        // Re-posts the event as "dis_connect", so Bluetooth closing and device disconnection share
        // one teardown path.
        EventBus.getDefault().post("dis_connect")
        TrackManager.track(null, "bluetooth_switch",
            EventPayloads.buildPayload("bluetooth", "sdk_callback", "fail",
                mapOf("s0" to "蓝牙关闭")))
    }

    private fun onBleDisconnect() {
        SmallDeviceDialog.pauseEcgDrawing()
        EcgForegroundService.stop(this)
        ModeManager.onDeviceConnectionChanged(false)
    }

    private fun onBleOpen() {
        // onSuccess moves to the UI thread before showing its toast, while onFailure shows the
        // message directly; autoConnectBle follows the same pattern.
        EcgManager.connectBle(
            onSuccess = { runOnUiThread { ToastUtils.showMessage(getString(R.string.ble_toast_auto_connect_success)) } },
            onFailure = { ToastUtils.showMessage(it) }
        )
        TrackManager.track(null, "bluetooth_switch",
            EventPayloads.buildPayload("bluetooth", "sdk_callback", "start",
                mapOf("s0" to "蓝牙开启")))
    }

    private fun registerAndInit() {
        // The isRegistered check prevents a second registration if this method runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // The launch is dispatched later, so the rest of this method runs before the receivers are
        // registered.
        startAutoConnectDelayed()
        requestAppUpdate()
        initDeviceManagers()
        createServiceIntent()
        fetchPushData()
    }

    private fun initDeviceManagers() {
        TrackManager.start()
        PermissionManager.requestAppStartNotification(this)
    }

    /**
     * Assigned in createServiceIntent during registerAndInit; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var foregroundServiceIntent: Intent

    private fun createServiceIntent() {
        foregroundServiceIntent = Intent(this, EcgForegroundService::class.java)
    }

    /**
     * Registers both receivers on the IO dispatcher; autoConnectBle runs back on the main thread
     * only after both are done.
     */
    private fun startAutoConnectDelayed() {
        mainScope.launch {
            withContext(Dispatchers.IO) {
                BLEStateReceiver.register(this@MainActivity)
                WifiStateMonitor.register(this@MainActivity)
            }
            autoConnectBle()
        }
    }

    private fun autoConnectBle() {
        // Does nothing without the required permissions; onResume calls it again once permissions
        // go from missing to granted.
        if (!PermissionManager.hasRequiredPermissions(this)) return
        EcgManager.autoConnect(
            onSuccess = { runOnUiThread { ToastUtils.showMessage(getString(R.string.ble_toast_auto_connect_success)) } },
            onFailed = { ToastUtils.showMessage(it) }
        )
    }

    private fun startEcgService() {
        // From API 26 (O) the service is started as a foreground service; older versions use plain
        // startService.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ContextCompat.startForegroundService(this, foregroundServiceIntent)
        } else startService(foregroundServiceIntent)
        PermissionManager.showBleMonitorNotification(this)
    }

    private fun requestAppUpdate() {
        mViewModel.fetchOssToken()
        // The update check is sent 1 s after the OSS token request; nothing waits for that
        // request, so this delay is the only ordering between them.
        mainHandler.postDelayed({ sendAppUpdateRequest() }, 1000)
    }

    private fun sendAppUpdateRequest() {
        val pkgInfo = packageManager.getPackageInfo(packageName, 0)
        mViewModel.checkUpdate(AppUpdateRequest(packageName, pkgInfo?.versionName, pkgInfo?.versionCode))
    }

    /**
     * Confirming opens downloadUrl with ACTION_VIEW, so whichever app handles the URI does the
     * download.
     */
    private fun handleUpdateResult(data: AppUpdateResponse) {
        DialogUtil.showUpdateDialog(
            context = this,
            title = getString(R.string.update_new_version_title),
            message = data.content,
            updateType = data.updateType,
            onOk = {
                val uri = Uri.parse(data.downloadUrl)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                startActivity(intent)
            },
            onCancel = {}
        )
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes handleAgentTab and any later read of intent see the new extras.
        setIntent(intent)
        handleAgentTab()
        NotificationNavHelper.handleVendorIntent(this, intent, true)
    }

    /**
     * Maps "agent_tab" values to tab ids, with "family" selecting the message tab. The extra is
     * removed once used, so a later call on the same intent does not switch again, and the
     * selection is posted to run on a later pass of the main loop.
     */
    private fun handleAgentTab() {
        val agentTab = intent?.getStringExtra("agent_tab")
        val itemId = when (agentTab) {
            "home" -> R.id.navigation_home
            "device" -> R.id.navigation_device
            "mine" -> R.id.navigation_mine
            "family" -> R.id.navigation_message
            else -> null
        }
        itemId?.let {
            intent.removeExtra("agent_tab")
            dataBinding.navView.post { dataBinding.navView.setSelectedItemId(it) }
        }
    }

    override fun onPause() {
        // The panel is minimized and detached before super.onPause; onResume attaches it again.
        OfflineSyncPanel.minimize()
        OfflineSyncPanel.detachActivity(this)
        super.onPause()
        setFragmentResumed(false)
    }

    private fun setFragmentResumed(resumed: Boolean) {
        // Passes the visibility change to the current tab; a null currentFragment does nothing.
        currentFragment?.let { frag ->
            when (frag) {
                is HomePageFragment -> if (resumed) frag.onPageUnload() else frag.onRetry()
                is FamilyFragmentHandler -> if (resumed) frag.onPageUnload() else frag.onRetry()
                is DeviceFragment -> if (resumed) frag.onPageUnload() else frag.onRetry()
                is MineFragment -> if (resumed) frag.onPageUnload() else frag.onRetry()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        SymptomCheckCoordinator.showPending(this)
        OfflineSyncPanel.attachToActivity(this)
        // Compares with the previous resume. Permissions granted after being missing start
        // auto-connect, and permissions lost while the SDK reports a connection show the denied
        // message. hadPermission then records the new state.
        val isGranted = PermissionManager.hasRequiredPermissions(this)
        if (!hadPermission && isGranted) autoConnectBle()
        else if (hadPermission && !isGranted && WhSdkBridge.isConnected()) {
            ToastUtils.showMessage(PermissionManager.getBlePermissionDeniedMessage(this))
        }
        hadPermission = isGranted

        SmallDeviceDialog.showDialogIfNeeded(this)

        // Keeping the screen on is the default: an empty or "on" value sets the flag, and any
        // other value clears it.
        if (TextUtils.isEmpty(SharedPrefs.getString("screenon")) ||
            SharedPrefs.getString("screenon") == "on") {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setFragmentResumed(true)
    }

    override fun onBackPressed() {
        val currentTime = System.currentTimeMillis()
        // A second press within 2000 ms sends the task to the background instead of finishing the
        // activity. Example: presses at t=0 and t=1500 call moveTaskToBack. A press at t=2500
        // shows the toast again, because the posted reset has set lastBackPressTime back to 0.
        if (currentTime - lastBackPressTime < 2000) {
            moveTaskToBack(true)
        } else {
            ToastUtils.showMessage("再按一次退出示例应用")
            lastBackPressTime = currentTime
            mainHandler.postDelayed({ resetBackPressTimer() }, 2000)
        }
    }

    private fun resetBackPressTimer() {
        lastBackPressTime = 0
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pending handler callbacks and the coroutine scope are dropped first, so no delayed
        // startup step runs after the service is stopped and the receivers are unregistered.
        mainHandler.removeCallbacksAndMessages(null)
        mainScope.cancel()
        EcgForegroundService.stop(this)
        EcgManager.release()
        BLEStateReceiver.unregister(this)
        WifiStateMonitor.unregister(this)
        EventBus.getDefault().unregister(this)
        // The HeartRateAnalysisID entry is removed only when it holds "1"; a missing entry reads
        // as "0" and is left alone.
        if (SharedPrefs.getString("HeartRateAnalysisID", "0") == "1") {
            SharedPrefs.remove("HeartRateAnalysisID")
        }
    }

}

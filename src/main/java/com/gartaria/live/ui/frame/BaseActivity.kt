/*
 * A shared base screen for the app. It inflates a common layout (header, title group, right-side
 * menu row, message line and content frame), places each subclass's data-bound layout inside the
 * content frame, and creates the matching view model. It then observes the model's load state to
 * show or hide a loading dialog. It also catches NFC tags while in the foreground, reads NDEF text
 * records and starts an ECG device connection with the decoded name. The most recently resumed
 * instance is kept in a shared weak reference, which is set in onResume and cleared in onPause.
 */
package com.gartaria.live.ui.frame

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.Typeface
import android.nfc.NfcAdapter
import android.nfc.NfcManager
import android.nfc.Tag
import android.nfc.tech.Ndef
import android.nfc.tech.NfcA
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.appcompat.widget.PopupMenu
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.diet.EventPayloads
import app.language.LanguageUtils
import app.statusbar.StatusBarUtils
import com.gartaria.live.broadcast.LoginBroadCast
import com.gartaria.live.databinding.ActivityBaseLayoutBinding
import com.gartaria.live.ecg.ecgmanager.EcgManager
import com.gartaria.live.ecg.offline.OfflineSyncPanel
import com.gartaria.live.ecg.sdkbridge.WhSdkBridge
import com.gartaria.live.manager.TrackManager
import com.gartaria.live.ui.BaseApplication
import com.gartaria.live.utils.AppUtils
import com.gartaria.live.utils.PermissionUtils2
import com.gartaria.live.utils.ReflexUtil
import com.gartaria.live.utils.ToastUtils
import com.gartaria.live.view.DialogUtil
import com.gartaria.live.view.LoadingDialog
import com.gartaria.live.viewmodel.BaseViewModel
import com.whoyx.health.app.device.R
import com.kongzue.dialogx.dialogs.MessageDialog
import java.lang.ref.WeakReference

abstract class BaseActivity<DB : ViewDataBinding, VM : BaseViewModel> : AppCompatActivity() {
    companion object {
        /**
         * Set in onResume and cleared in onPause only when it still points at this instance, so an
         * older activity pausing late cannot clear the reference that a newer one already set.
         */
        private var currentActivity: WeakReference<BaseActivity<*, *>>? = null
        /**
         * Shared by every activity and rewritten by each initNfc call. It reads true until the
         * first initNfc has run.
         */
        var isNfcAvailable = true
            private set

        /**
         * All four accessors return the same instance. They return null when no activity is
         * resumed or the activity has been garbage-collected.
         */
        fun getActiveActivity(): BaseActivity<*, *>? = currentActivity?.get()
        fun getCurrentActivity(): BaseActivity<*, *>? = currentActivity?.get()
        fun getTopActivity(): BaseActivity<*, *>? = currentActivity?.get()
        fun currentContext(): Context? = currentActivity?.get()
        fun isNfcVisible(): Boolean = isNfcAvailable
    }

    /**
     * Assigned early in onCreate. Subclass hooks can use it, but reading it before onCreate throws
     * because it is lateinit.
     */
    lateinit var rootBinding: ActivityBaseLayoutBinding
    lateinit var dataBinding: DB
    lateinit var viewModel: VM
    val binding: DB get() = dataBinding
    val mViewModel: VM get() = viewModel
    /**
     * The JvmName avoids a JVM signature clash with the getter that Kotlin already generates for
     * the dataBinding property.
     */
    @JvmName("dataBindingOf") fun getDataBinding(): DB = dataBinding
    @JvmName("viewModelOf") fun getViewModel(): VM = viewModel

    /**
     * These four are filled together by initNfc, and only when the adapter exists and is enabled.
     */
    private var nfcAdapter: NfcAdapter? = null
    private var pendingIntent: PendingIntent? = null
    private var intentFilters: Array<IntentFilter>? = null
    private var techLists: Array<Array<String>>? = null
    private var localBroadcastManager: LocalBroadcastManager? = null
    private lateinit var localReceiver: LoginBroadCast

    /**
     * Built once per activity and reused, so showNewConnectionDialog can check isShow and avoid
     * stacking copies.
     */
    private val newConnectionDialog = MessageDialog(
        "检测到新的连接",
        "检测到新的连接，若想连接新设备\n请先手动断开已连接设备后再尝试",
        "知道了"
    )
    /**
     * Treats each record payload as an NFC Forum Text record: one status byte, then the language
     * code, then the text. Each record that parses triggers its own connectNfcDevice call. A parse
     * failure, such as an out-of-range offset, is logged and only that record is skipped.
     */
    private fun readNdefMessage(ndef: Ndef) {
        ndef.cachedNdefMessage?.records?.forEach { ndefRecord ->
            val payload = ndefRecord.payload?.takeIf { it.isNotEmpty() } ?: return@forEach

            try {
                // The low six bits of the status byte give the language code length. For example,
                // status 0x02 with "en" puts the text start at index 3.
                val languageCodeLength = payload[0].toInt() and 0x3F
                val textStartIndex = languageCodeLength + 1
                // The text ends at the first zero byte in the whole payload, or at the payload end
                // if there is none.
                val textEndIndex = payload.indexOf(0.toByte()).takeIf { it != -1 } ?: payload.size
                var text = String(
                    payload,
                    offset = textStartIndex,
                    length = textEndIndex - textStartIndex,
                    charset = Charsets.UTF_8
                )

                if (text.contains(":")) {
                    val textArray = text.split(":")
                    // Only the first four colon-separated fields are kept. For example,
                    // "WH_ECG:a:b:c:d" becomes "WH_ECG:a:b:c". Other texts pass through unchanged.
                    if (textArray.size >= 4 && textArray[0] == "WH_ECG") {
                        text = "${textArray[0]}:${textArray[1]}:${textArray[2]}:${textArray[3]}"
                    }
                }

                Log.d("readNdefMessage", "Bluetooth Name: $text")
                connectNfcDevice(text)
            } catch (e: Exception) {
                Log.e("readNdefMessage", "Failed to parse payload: ${e.message}")
            }
        }
    }

    /**
     * Passes 1, the position of VM in <DB, VM>, to resolve the model class from this subclass.
     * Override this to supply the model another way.
     */
    open fun createViewModel(provider: ViewModelProvider): VM {
        return provider.get(ReflexUtil<VM>().resolveViewModelClass(this, 1))
    }

    abstract fun getLayoutId(): Int
    /**
     * onCreate calls these hooks in this order, once binding and view model exist. They run before
     * the load-state observer and NFC setup.
     */
    open fun initViews() = Unit
    open fun initListeners() = Unit
    open fun initData() = Unit

    /**
     * The checks run in order: Bluetooth unavailable shows a toast, and an existing connection
     * shows the new-connection dialog. Either one stops before any tracking. Every callback except
     * onStart returns the model to idle. Only onFail also toasts and records a failure event.
     */
    fun connectNfcDevice(name: String) {
        val sdkBridge = WhSdkBridge.instance
        if (sdkBridge.isBleUnavailable()) {
            val bleToast = getString(R.string.ble_toast_open_bluetooth)
            ToastUtils.showMessage(bleToast)
            return
        }
        if (sdkBridge.isConnected()) {
            showNewConnectionDialog()
            return
        }
        val connectNfcMap = mapOf("s0" to name)
        TrackManager.track(
            op = "connect_nfc_start",
            etc = EventPayloads.buildPayload("connect_nfc", "user_click", "start", connectNfcMap)
        )
        EcgManager.instance.connectByNfc(
            mac = name,
            onStart = {
                viewModel.setStatusLoading()
            },
            onSuccess = {
                viewModel.setStatusIdle()
                val successMap = mapOf("s0" to name)
                TrackManager.track(
                    op = "connect_nfc_success",
                    etc = EventPayloads.buildPayload("connect_nfc", "sdk_callback", "success", successMap)
                )
            },
            onFail = {
                viewModel.setStatusIdle()
                val failMap = mapOf(
                    "s0" to name,
                    "s2" to "NFC连接失败"
                )
                val nfcToast = getString(R.string.ble_toast_nfc_connect_fail)
                ToastUtils.showMessage(nfcToast)
                TrackManager.track(
                    op = "connect_nfc_fail",
                    etc = EventPayloads.buildPayload("connect_nfc", "sdk_callback", "fail", failMap)
                )
            },
            onCheckFail = {
                viewModel.setStatusIdle()
            },
            onPermissionFail = { msg: String ->
                val safeMsg = msg.ifBlank { getString(R.string.ble_toast_nfc_connect_fail) }
                ToastUtils.showMessage(safeMsg)
                viewModel.setStatusIdle()
            }
        )
    }

    /**
     * Both handleBack and the hardware back key consult this. Returning true swallows the back
     * action.
     */
    open fun shouldInterceptBack(): Boolean = false

    fun handleBack() {
        if (!shouldInterceptBack()) {
            onBackPressed()
        }
    }

    /**
     * On denial, the failure callback receives a localized permission-denied string rather than
     * details from the request.
     */
    fun checkPermissionThen(onOk: () -> Unit, onFailure: (String) -> Unit) {
        PermissionUtils2.requestPermissions(
            this,
            onOk
        ) {
            onFailure(getString(R.string.ble_toast_permission_denied))
        }
    }

    fun showMessage(message: String) {
        showMessageOverlay(message = message, hideContent = false)
    }

    /**
     * Makes the message line visible. Passing true also hides the content frame. showContent
     * reverses both.
     */
    fun showMessageOverlay(
        message: String,
        hideContent: Boolean
    ) {
        rootBinding.tvMessage.visibility = View.VISIBLE
        if (hideContent) {
            rootBinding.flContent.visibility = View.GONE
        }
    }

    fun setMessageHeight(height: Int) {
        // The new params fix the message line's height and keep it full width.
        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        rootBinding.tvMessage.layoutParams = layoutParams
    }

    /**
     * Each call appends another trigger view, and each click builds a fresh popup. If the private
     * popup field cannot be reached, the stack trace is printed and the menu shows without icons.
     */
    @SuppressLint("RestrictedApi")
    fun addMoreMenu(menuRes: Int, listener: PopupMenu.OnMenuItemClickListener) {
        val menuView = TextView(this).apply {
            setPadding(20, 20, 20, 20)
            text = getString(R.string.more)
            typeface = Typeface.DEFAULT_BOLD
            setOnClickListener {
                val popupMenu = PopupMenu(this@BaseActivity, this).apply {
                    menuInflater.inflate(menuRes, menu)
                    try {
                        val field = androidx.appcompat.widget.PopupMenu::class.java.getDeclaredField("mPopup")
                        field.isAccessible = true
                        val menuPopupHelper = field.get(this) as MenuPopupHelper
                        menuPopupHelper.setForceShowIcon(true)
                    } catch (e: IllegalAccessException) {
                        e.printStackTrace()
                    } catch (e: NoSuchFieldException) {
                        e.printStackTrace()
                    }
                    setOnMenuItemClickListener(listener)
                }
                popupMenu.show()
            }
        }
        rootBinding.llRightMenu.addView(menuView)
    }
    /**
     * 设置右侧图标
     */
    fun addRightView(view: View, listener: View.OnClickListener) {
        // Default padding is applied only when the caller left both horizontal paddings at zero.
        if(view.paddingLeft==0&&view.paddingRight==0){
            view.setPadding(20, 20, 20, 20)
        }
        view.setOnClickListener(listener)
        rootBinding.llRightMenu.addView(view)
    }

    fun addRightText(text: String, listener: View.OnClickListener) {
        addRightTextView(text, null, listener)
    }

    /**
     * A null textColor keeps the TextView's default color.
     */
    fun addRightTextView(
        text: String,
        textColor: Int? = null,
        listener: View.OnClickListener
    ) {
        val textView = TextView(this).apply {
            typeface = Typeface.DEFAULT_BOLD
            setPadding(20, 20, 20, 20)
            this.text = text
            textColor?.let { setTextColor(it) }
            setOnClickListener(listener)
        }

        rootBinding.llRightMenu.addView(textView)
    }

    fun setTitleText(title: String) {
        rootBinding.tvTitle.text = title
        // Updates both the custom header text and the platform activity title.
        super.setTitle(title)
    }
    fun showNewConnectionDialog() {
        // Skips the call while the dialog is already on screen.
        if (newConnectionDialog.isShow) return
        DialogUtil.showConfirmWithButtons(newConnectionDialog, {}, {})
    }

    fun showHeader() {
        rootBinding.clHeader.visibility = View.VISIBLE
    }

    override fun attachBaseContext(newBase: Context) {
        // Wraps the base context with the app's language settings, so every resource lookup in the
        // activity uses that locale.
        super.attachBaseContext(LanguageUtils.attachLocale(newBase))
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        // 设置竖屏
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        super.onCreate(savedInstanceState)
        AppUtils.addActivity(this)
        Log.d("BaseActivity", "onCreate: ${this.javaClass.name}")
        // The shared layout must exist before the subclass layout is inflated and attached into
        // its content frame below.
        rootBinding = DataBindingUtil.setContentView(this, R.layout.activity_base_layout)
        rootBinding.handler = this
        rootBinding.lifecycleOwner = this
        viewModel = createViewModel(ViewModelProvider(this))
        dataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(this),
            getLayoutId(),
            rootBinding.flContent,
            true
        )
        dataBinding.lifecycleOwner = this@BaseActivity
        initViews()
        initListeners()
        initData()
        // One dialog is kept per activity. IDLE and LOADING toggle it, and ERROR closes the
        // activity.
        val progressDialog = LoadingDialog(this)
        progressDialog.setMessage("加载中")
        progressDialog.setCanceledOnTouchOutside(false)
        viewModel.loadState.observe(this) {
            when (it) {
                BaseViewModel.IDLE -> {
                    if (progressDialog.isShowing) {
                        progressDialog.dismiss()
                    }
                }

                BaseViewModel.LOADING -> {
                    if (!progressDialog.isShowing) {
                        progressDialog.show()
                    }
                }

                BaseViewModel.ERROR -> {
                    finish()
                }
            }
        }

        // A default background is applied only when the subclass layout's root has none.
        if (dataBinding.root.background == null) {
            dataBinding.root.setBackgroundResource(R.color.homepage_bg)
        }
        // The receiver is registered on the application context's manager for this action and
        // unregistered in onDestroy.
        localBroadcastManager = LocalBroadcastManager.getInstance(BaseApplication.getAppContext())

        val intentFilter = IntentFilter()
        intentFilter.addAction("LOGIN_BROAD_CASE")
        localReceiver = LoginBroadCast()
        localBroadcastManager?.registerReceiver(localReceiver,intentFilter)


        val statusBarUtils = StatusBarUtils
        statusBarUtils.setContentFitsSystemWindows(this, true)
        statusBarUtils.makeStatusBarTransparent(this)

        // Transparency and dark icons are tried first. If dark mode cannot be set, a white bar is
        // used instead so the icons stay readable.
        if (!statusBarUtils.setStatusBarDarkMode(this, true)) {
            statusBarUtils.setStatusBarColor(this, Color.WHITE)
        }

        statusBarUtils.setContentFitsSystemWindows(this, false)

        // Runs last, after the view setup, so the dispatch fields are ready by the first onResume.
        initNfc()
    }

    override fun onDestroy() {
        super.onDestroy()
        AppUtils.removeActivity(this)
        localBroadcastManager?.unregisterReceiver(localReceiver)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return if (shouldInterceptBack()) {
                true
            } else {
                super.onKeyDown(keyCode, event)
            }
        }
        return super.onKeyDown(keyCode, event)
    }


    /**
     * Returns 0 when the view has no stored time or the tag holds something other than a Long.
     */
    fun getLastClickTime(view: View): Long = view.getTag(1766613352) as? Long ?: 0
    fun setLastClickTime(view: View, value: Long) = view.setTag(1766613352, value)

    @SuppressLint("MissingSuperCall")
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // 检查 Intent 是否包含 NFC 标签
        if (intent.action == NfcAdapter.ACTION_NDEF_DISCOVERED ||
            intent.action == NfcAdapter.ACTION_TECH_DISCOVERED) {
            val tag: Tag? = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG)
            // Ndef.get yields null for tags without NDEF support, and such tags are ignored.
            val ndef = Ndef.get(tag)
            ndef?.let {
                // The tag is read only after permissions are granted. A denial is dropped
                // silently.
                checkPermissionThen(
                    { readNdefMessage(it) },
                    {} // 权限被拒绝
                )
            }
        }
    }

    override fun onPause() {
        // Detaches the offline panel, releases the shared current-activity slot, then stops NFC
        // dispatch so the system handles tags while the activity is in the background.
        OfflineSyncPanel.minimize()
        OfflineSyncPanel.detachActivity(this)
        if (currentActivity?.get() === this) {
            currentActivity = null
        }
        super.onPause()
        nfcAdapter?.let {
            if (it.isEnabled) {
                // 禁用前台调度，当应用不在前台时，让系统处理 NFC 事件
                it.disableForegroundDispatch(this)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // 恢复 NFC 读卡功能
        currentActivity = WeakReference(this)
        // Reattaches the offline panel each time this activity comes to the front.
        OfflineSyncPanel.attachToActivity(this)
        nfcAdapter?.let {
            if (it.isEnabled) {
                // pendingIntent, intentFilters and techLists are all set only when initNfc finds
                // NFC enabled, so initNfc runs again here if NFC was off when it last ran.
                if (pendingIntent == null) initNfc()
                it.enableForegroundDispatch(this, pendingIntent, intentFilters, techLists)
            }
        }
    }

    /**
     * Uses the same padding rule as addRightView but attaches no click listener.
     */
    fun setRightMenu(view: View) {
        if(view.paddingLeft==0&&view.paddingRight==0){
            view.setPadding(20, 20, 20, 20)
        }
        rootBinding.llRightMenu.addView(view)
    }

    fun setTitle(view: View) {
        // Replaces the text title with a custom view. Each call appends another view to the group.
        rootBinding.tvTitle.visibility = View.GONE
        rootBinding.llTitleGroup.addView(view)
    }

    fun showContent() {
        rootBinding.tvMessage.visibility = View.GONE
        rootBinding.flContent.visibility = View.VISIBLE
    }




    fun hideHeader() {
        rootBinding.clHeader.visibility = View.GONE
    }
    /**
     * 初始化 NFC
     */
    fun initNfc() {
        // A missing NFC service or a disabled adapter marks NFC unavailable and leaves the
        // dispatch fields untouched. onResume then retries once NFC is on.
        val nfcManager = getSystemService(Context.NFC_SERVICE) as? NfcManager
        if (nfcManager != null) {
            nfcAdapter = nfcManager.defaultAdapter
            val adapter = nfcAdapter
            if (adapter != null && adapter.isEnabled) {
                Log.d("NFC123", "NFC is available")
                // 创建 PendingIntent
                isNfcAvailable = true
                // Relaunches this same class with SINGLE_TOP, so a tag reaches the running
                // instance through onNewIntent. The intent is mutable so the system can add the
                // tag extras.
                pendingIntent = PendingIntent.getActivity(
                    this, 0,
                    Intent(this, javaClass).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
                    PendingIntent.FLAG_MUTABLE
                )
                // 创建 IntentFilter
                val intentFilter = IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED).apply {
                    try {
                        // The wildcard type accepts NDEF messages of any MIME type.
                        addDataType("*/*")
                    } catch (e: IntentFilter.MalformedMimeTypeException) {
                        throw RuntimeException("无法添加 MIME 类型", e)
                    }
                }
                intentFilters = arrayOf(intentFilter)
                // Each inner array is one alternative, so a tag matches if it supports either Ndef
                // or NfcA.
                techLists = arrayOf(
                    arrayOf(Ndef::class.java.name),
                    arrayOf(NfcA::class.java.name)
                )
            } else {
                Log.d("NFC123", "NFC is not available or not enabled")
                isNfcAvailable = false
            }
        } else {
            isNfcAvailable = false
        }

    }
}

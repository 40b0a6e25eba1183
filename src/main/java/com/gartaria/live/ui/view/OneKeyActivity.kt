/*
 * Runs a fixed list of device checks (Bluetooth, network, battery optimization, notifications,
 * plus a final item whose check always fails) and shows each item's status in a RecyclerView. On
 * create it builds the items, binds them to the adapter and starts checking them one by one in a
 * coroutine. A FAILED item's button or status icon runs its fix action, and most fixes open a
 * system settings page. For request codes 1001, 1002 and 1004, onActivityResult finds the matching
 * item by title and re-runs only that check.
 */
package com.gartaria.live.ui.view

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.lifecycle.lifecycleScope
import app.diagnostic.CheckItem
import app.diagnostic.CheckStatus
import app.diet.CheckTitles
import com.gartaria.live.adapter.OneKeyCheckAdapter
import com.gartaria.live.databinding.ActivityOneKeyBinding
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.utils.NetworkUtils
import com.gartaria.live.viewmodel.AppViewModel
import com.whoyx.health.app.device.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import android.view.View
import java.util.Locale

class OneKeyActivity : BaseActivity<ActivityOneKeyBinding, AppViewModel>() {
    override fun getLayoutId(): Int = R.layout.activity_one_key

    /**
     * Read from the "type" extra in onCreate, defaulting to 0. The fifth item's fix action reads
     * it when clicked, so it gets the intent value even though the items are built before this
     * field is set.
     */
    var currentType = 0
        private set

    /**
     * Built once by initCheckItems. onActivityResult looks up positions here and runSingleCheck
     * uses them on adapter.data, so both lists must keep the same order.
     */
    private val checkItems = ArrayList<CheckItem>()

    /** 检查列表适配器 */
    val checkAdapter by lazy {
        OneKeyCheckAdapter().apply {
            setOnItemClickListener { adapter, _, position -> }
            // 子组件点击
            setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    R.id.btnFix, R.id.ivStatus -> {
                        val item = data[position]
                        // Fix actions run only for FAILED items, so clicks on CHECKING or PASSED
                        // items do nothing.
                        if (item.status == CheckStatus.FAILED) {
                            item.fixAction?.invoke()
                        }
                    }
                }
            }
        }
    }

    /** 初始化检查项 */
    private fun initCheckItems() {
        // Items are added in display order, and this order is the order startAllChecks runs them.
        checkItems.add(
            CheckItem(
                CheckTitles.getBluetoothTitle(this),
                getString(R.string.check_bluetooth_desc),
                checkAction = { NetworkUtils.isBluetoothEnabled() },
                fixAction = { openBluetoothSettings() }
            )
        )

        checkItems.add(
            CheckItem(
                CheckTitles.getWifiTitle(this),
                getString(R.string.check_wifi_desc),
                checkAction = { NetworkUtils.isNetworkConnected(this) },
                fixAction = { openWifiSettings() }
            )
        )

        checkItems.add(
            CheckItem(
                CheckTitles.getBatteryTitle(this),
                getString(R.string.check_battery_desc),
                checkAction = { NetworkUtils.isIgnoringBatteryOptimizations(this) },
                fixAction = { requestIgnoreBatteryOptimization() }
            )
        )

        checkItems.add(
            CheckItem(
                CheckTitles.getPushTitle(this),
                getString(R.string.check_push_desc),
                checkAction = { NetworkUtils.areNotificationsEnabled(this) },
                fixAction = { openNotificationSettings() }
            )
        )

        // This check always returns false, so the item always ends FAILED and its fix action,
        // which opens the problem page with currentType, stays clickable.
        checkItems.add(
            CheckItem(
                CheckTitles.getBackTitle(this),
                getString(R.string.check_back_desc),
                checkAction = {  false },
                fixAction = { NetworkUtils.openProblemPage(this, currentType) }
            )
        )
    }

    /** 单个检查执行逻辑 */
    private suspend fun runSingleCheck(position: Int) {
        // Re-runs a single check: it shows CHECKING, waits 500 ms so the change is visible, runs
        // checkAction, then shows PASSED or FAILED.
        val adapter = checkAdapter
        val item = adapter.data[position]

        // 开始检查
        item.status = CheckStatus.CHECKING
        adapter.notifyItemChanged(position, "status_change")
        delay(500)

        // 执行检查
        val success = try {
            item.checkAction()
        } catch (e: Exception) {
            // A check that throws is shown as FAILED instead of ending the coroutine.
            false
        }

        // 更新状态
        item.status = if (success) CheckStatus.PASSED else CheckStatus.FAILED
        adapter.notifyItemChanged(position, "status_change")

    }

    /** 设置 RecyclerView */
    private fun setupRecyclerView() {
        dataBinding.rvCheckItems.adapter = checkAdapter
        checkAdapter.setList(checkItems)
    }

    /** 绑定开始按钮点击 */
    private fun bindStartButton() {
        dataBinding.btnStartCheck.setOnClickListener {
            onStartClick(it)
        }
    }

    /** 开始按钮点击回调 */
    private fun onStartClick(view: View) {
        startAllChecks()
    }

    /** 开始检查 */
    private fun startAllChecks() {
        val btnStart = dataBinding.btnStartCheck
        // The button stays disabled until the whole run ends, so overlapping runs can't update the
        // same items.
        btnStart.isEnabled = false
        btnStart.alpha = 0.5f

        // 设置检测中状态
        checkAdapter.data.forEach { item ->
            item.status = CheckStatus.CHECKING
        }
        // Every item shows CHECKING at once, and each then changes to its own result as the loop
        // reaches it.
        checkAdapter.notifyDataSetChanged()

        // Checks run one after another, with 500 ms before and 300 ms after each, so the five
        // items take about 4 seconds plus their own check time.
        lifecycleScope.launch {
            checkAdapter.data.forEachIndexed { index, checkItem ->
                delay(500)

                val success = try {
                    checkItem.checkAction()
                } catch (e: Exception) {
                    false
                }

                checkItem.status = if (success) CheckStatus.PASSED else CheckStatus.FAILED
                checkAdapter.notifyItemChanged(index, "status_change")

                delay(300)  // 增加停顿
            }

            // 切换到主线程
            withContext(Dispatchers.Main) {
                btnStart.isEnabled = true
                btnStart.alpha = 1.0f
            }
        }
    }

    /** 根据当前手机品牌 Logo */
    fun getBrandLogoRes(): Int {
        // The manufacturer is lowercased but brand entries are not, so phone_brands entries must
        // be lowercase to match.
        val manufacturer = Build.MANUFACTURER.lowercase(Locale.ROOT)

        val brands = resources.getStringArray(R.array.phone_brands)
        val logos = resources.obtainTypedArray(R.array.phone_logos)

        for (i in brands.indices) {
            // This is a substring test, and the first matching brand in array order wins. The logo
            // is taken from the same index in phone_logos, so the two arrays must stay aligned.
            if (manufacturer.contains(brands[i])) {
                // Falls back to the launcher icon when that logo entry is not a resource.
                val resId = logos.getResourceId(i, R.mipmap.ic_launcher)
                logos.recycle()
                return resId
            }
        }

        // The typed array is recycled on both the match path and the no-match path.
        logos.recycle()
        return R.mipmap.ic_launcher
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText("连接设置")

        // 初始化检查项
        initCheckItems()

        // 设置 UI
        setupRecyclerView()
        // Items must be built and bound before the automatic run below, because startAllChecks
        // iterates adapter.data.
        bindStartButton()

        // 手机品牌 Logo
        dataBinding.imgLogo.setImageResource(getBrandLogoRes())

        currentType = intent.getIntExtra("type", 0)
        // 自动开始检查
        startAllChecks()
    }

    /** 请求忽略电池优化 */
    fun requestIgnoreBatteryOptimization() {
        // Below Android M this does nothing, so no result comes back and the battery item is not
        // re-checked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS).apply {
                data = Uri.parse("package:$packageName")
            }
            // Code 1004 makes onActivityResult re-check the battery item.
            startActivityForResult(intent, 1004)
        }
    }

    /** 打开蓝牙设置页，返回后 1001 重新检查蓝牙项 */
    fun openBluetoothSettings() {
        startActivityForResult(Intent(Settings.ACTION_BLUETOOTH_SETTINGS), 1001)
    }

    /** 打开网络设置页 */
    fun openWifiSettings() {
        startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
    }

    /** 打开应用通知设置页 */
    fun openNotificationSettings() {
        val intent = Intent()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, this.packageName)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop up to, but not including, O, the same action is used with the
            // "app_package" and "app_uid" extras instead of EXTRA_APP_PACKAGE.
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra("app_package", this.packageName)
            intent.putExtra("app_uid", this.applicationInfo.uid)
        } else {
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.data = Uri.parse("package:" + this.packageName)
        }
        // Every branch uses code 1002, so the notification item is re-checked on return. The
        // network settings page opens with startActivity and gets no re-check.
        startActivityForResult(intent, 1002)
    }

    /** 从设置页返回后重新检查 */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is ignored. The check itself decides the new status, after a 500 ms wait.
        lifecycleScope.launch {
            delay(500)

            // 根据 requestCode 确定检查项
            val itemTitle = when (requestCode) {
                1001 -> CheckTitles.getBluetoothTitle(this@OneKeyActivity)
                1002 -> CheckTitles.getPushTitle(this@OneKeyActivity)
                1003 -> CheckTitles.getPermissionDialogTitle(this@OneKeyActivity)
                1004 -> CheckTitles.getBatteryTitle(this@OneKeyActivity)
                else -> null
            }

            itemTitle?.let { title ->
                val position = checkItems.indexOfFirst { item -> item.title == title }
                // A code with no matching item title yields -1 here and nothing is re-run.
                if (position >= 0) runSingleCheck(position)
            }
        }
    }

}

/*
 * Settings screen that loads stored toggle states into switches, saves them back when the layout's
 * handler calls the setter methods, and starts navigation, logout, update checks, account deletion
 * and language changes. onCreate binds this activity and the view model into the layout, starts
 * loading the cache size and the user's organisations, and observes updateResult so each update
 * response opens the update dialog. onResume reads again the values that can change while the
 * screen is hidden: cache size, overlay permission, the offline sync flag, whether notifications
 * are enabled, and the permission count text. Most toggles are stored as "on"/"off" strings in
 * SharedPrefs; offline sync is a boolean in DevicePrefs.
 */
package com.gartaria.live.ui.view.setting

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.core.app.NotificationManagerCompat
import navigation.ActivityNavigator
import app.language.LanguageUtils
import app.storage2.SharedPrefs
import com.gartaria.live.bean.entity.AppUpdateRequest
import com.gartaria.live.bean.entity.AppUpdateResponse
import com.gartaria.live.databinding.ActivitySettingAppBinding
import com.gartaria.live.dialog.SmallDeviceDialog
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.ui.view.AboutActivity
import com.gartaria.live.ui.view.ChangeSizeActivity
import com.gartaria.live.ui.view.MainActivity
import com.gartaria.live.ui.view.OneKeyActivity
import com.gartaria.live.ui.view.PermissionActivity
import com.gartaria.live.ui.view.debug.DebugActivity
import com.gartaria.live.ui.view.forewarning.ForewarningSettingsActivity
import com.gartaria.live.ui.view.login.OrgSelectActivity
import com.gartaria.live.ui.view.login.PasswordModifyActivity
import com.gartaria.live.ui.view.setting.cache.CacheManageActivity
import com.gartaria.live.utils.AppUtils
import com.gartaria.live.utils.DevicePrefs
import com.gartaria.live.utils.PermissionUtils2
import com.gartaria.live.utils.UserSession
import com.gartaria.live.view.DialogUtil
import com.gartaria.live.viewmodel.SettingViewModel
import com.whoyx.health.app.device.R

/**
 * 应用设置
 */
class AppSettingActivity : BaseActivity<ActivitySettingAppBinding, SettingViewModel>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, AppSettingActivity::class.java))
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_setting_app


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText(getString(R.string.setting))
        dataBinding.handler = this
        dataBinding.viewModel = viewModel

        viewModel.loadCacheSize(this)
        viewModel.fetchUserOrg()

        // LiveData only delivers to this observer while the activity is at least started, so the
        // dialog opens in the foreground, once for each response.
        viewModel.updateResult.observe(this) { result ->
            showUpdateDialog(this, result)
        }

        // 预读取推送开关状态
        dataBinding.switchPush.isChecked =
            TextUtils.isEmpty(SharedPrefs.getString("windowplay")) ||
                    SharedPrefs.getString("windowplay") == "on"
        // A key that was never written (null or empty) counts as on, so vibration defaults to
        // enabled; any other stored value, such as "off", leaves the switch unchecked.
        dataBinding.switchVibrate.isChecked =
            TextUtils.isEmpty(SharedPrefs.getString("vibrate")) ||
                    SharedPrefs.getString("vibrate") == "on"

        // The default is false; the same key is read again in onResume and written by
        // setOfflineAutoSyncEnabled.
        dataBinding.switchOfflineAutoSync.isChecked =
            DevicePrefs.getGlobalBoolean("ecg_ble_silent_auto_sync_next", false)

        // 初始化应用版本号
        val packageInfo = packageManager.getPackageInfo(packageName, 0)
        // Shows "v" followed by the installed versionName, for example 1.2.0 becomes v1.2.0.
        dataBinding.tvVersion.text = "v${packageInfo?.versionName}"

        // 初始化语言设置显示
        dataBinding.tvLanguage.text = LanguageUtils.getLanguageName(this)
    }

    /**
     * Runs each time the user comes back, for example from system settings, so the switches follow
     * permission and notification changes made elsewhere.
     */
    override fun onResume() {
        super.onResume()
        viewModel.loadCacheSize(this)

        // 检查系统弹窗权限状态
        val hasOverlayPermission = PermissionUtils2.isOverlayGranted(this)

        // With no overlay permission, the switch is forced off and "off" is stored. After
        // permission is granted, the switch stays off on later resumes until the user turns it on
        // again.
        if (hasOverlayPermission) {
            // 有权限时恢复开关状态
            val isEnabled = SharedPrefs.getString("systemdialog") == "on"
            dataBinding.switchSystemDialog.isChecked = isEnabled
        } else {
            // 无权限时强制关闭开关
            dataBinding.switchSystemDialog.isChecked = false
            // 同时更新本地存储，保持一致性
            SharedPrefs.putString("systemdialog", "off")
        }

        dataBinding.switchOfflineAutoSync.isChecked =
            DevicePrefs.getGlobalBoolean("ecg_ble_silent_auto_sync_next", false)

        // This switch follows the system notification setting, not a stored value.
        dataBinding.switchNotifyPush.isChecked = NotificationManagerCompat.from(this).areNotificationsEnabled()

        // 检查权限状态并显示对应的文字
        dataBinding.tvPermission.text = PermissionUtils2.getPermissionCountText(this)
    }

    /**
     * Logout is left to UserSession. The view model shows loading once cleanup is confirmed and
     * goes back to idle on success.
     */
    fun showConfirmDialog() {
        UserSession.requestLogout(
            onSuccess = {
                viewModel.setStatusIdle()
            },
            onConfirmedCleanup = {
                viewModel.setStatusLoading()
            }
        )
    }

    /**
     * 进入组织点击
     */
    fun openOrgSelectPage() {
        // Passes whatever list fetchUserOrg from onCreate has loaded by the time of the click.
        OrgSelectActivity.startWithOrgList(this, viewModel.orgList.value)
    }

    /**
     * 进入修改密码页面
     */
    fun openPasswordModifyPage() {
        ActivityNavigator.start(this, PasswordModifyActivity::class.java)
    }

    fun openOneKeyPage() {
        ActivityNavigator.start(this, OneKeyActivity::class.java)
    }

    /**
     * 进入权限设置
     */
    fun openPermissionPage() {
        ActivityNavigator.start(this, PermissionActivity::class.java)
    }

    /**
     * 进入预警设置
     */
    fun openForewarningSettingsPage() {
        ActivityNavigator.start(this, ForewarningSettingsActivity::class.java)
    }

    /**
     * 进入系统设置
     */
    fun openSystemSettings() {
        AppUtils.openAppSettings(this)
    }

    /**
     * onCreate reads these strings back: "on" or a missing value shows the switch as checked.
     */
    fun setWindowPlayEnabled(enabled: Boolean) {
        if (enabled) {
            // 状态打开
            SharedPrefs.putString("windowplay", "on")
        } else {
            // 状态关闭
            SharedPrefs.putString("windowplay", "off")
        }
    }

    /**
     * "on" is stored before the user answers. Cancel rewrites "off" and unchecks the switch, and
     * onResume forces it off again if overlay permission is still missing.
     */
    fun setSystemDialogEnabled(enabled: Boolean) {
        if (enabled) {
            // 开关旨意为 “开启”
            SharedPrefs.putString("systemdialog", "on")
            // 显示权限弹窗: 允许/拒绝
            SmallDeviceDialog.showPermissionDialog(
                this@AppSettingActivity,
                onOk = {
                    // 用户允许：保持开关为ON状态
                    dataBinding.switchSystemDialog.isChecked = true
                },
                onCancle = {
                    // 用户拒绝：将开关状态设为OFF
                    SharedPrefs.putString("systemdialog", "off")
                    // 更新UI开关状态
                    dataBinding.switchSystemDialog.isChecked = false
                }
            )

        } else {
            // 开关旨意为 “关闭”
            SharedPrefs.putString("systemdialog", "off")
            // 取消权限弹窗
            SmallDeviceDialog.hideSmallDevice()
        }
    }

    /**
     * Writes the global key that onCreate and onResume read into switchOfflineAutoSync.
     */
    fun setOfflineAutoSyncEnabled(enabled: Boolean) {
        DevicePrefs.putGlobalBoolean("ecg_ble_silent_auto_sync_next", enabled)
    }

    fun setVibrateEnabled(enabled: Boolean) {
        if (enabled) {
            SharedPrefs.putString("vibrate", "on")
        } else {
            SharedPrefs.putString("vibrate", "off")
        }
    }

    fun openChangeSizePage() {
        ActivityNavigator.start(this, ChangeSizeActivity::class.java)
    }


    fun openCacheManagePage() {
        ActivityNavigator.start(this, CacheManageActivity::class.java)
    }

    fun openAboutPage() {
        ActivityNavigator.start(this, AboutActivity::class.java)
    }



    /**
     * 检查系统更新版本
     */
    fun checkAppUpdate() {
        // Builds the request from the installed package name, versionName and versionCode. The
        // answer comes back through the updateResult observer set up in onCreate.
        val packageInfo = packageManager.getPackageInfo(packageName, 0)
        val packageName = packageName
        val currentVersionName = packageInfo?.versionName
        val currentVersionCode = packageInfo?.versionCode
        viewModel.checkUpdate(
            AppUpdateRequest(
                packageName = packageName,
                version = currentVersionName,
                versionCode = currentVersionCode
            )
        )
    }

    /**
     * 进入调试模式页面
     */
    fun openDebugPage() {
        ActivityNavigator.start(this, DebugActivity::class.java)
    }

    /**
     * The reason typed into the input dialog goes to deleteAccount only when the user confirms.
     */
    fun showAccountDeletionDialog() {
        DialogUtil.showFilteredInputDialog(
            title = getString(R.string.account_deletion_title),
            message = getString(R.string.account_deletion_content),
            cancelText = getString(R.string.dialog_cancel),
            okText = getString(R.string.dialog_confirm_deletion),
            onOk = { reason ->
                viewModel.deleteAccount(reason)
            }
        )
    }

    /**
     * updateType is handed to the dialog unchanged. Confirm opens downloadUrl with ACTION_VIEW, so
     * whichever app handles that URI, such as a browser, does the download; cancel does nothing.
     */
    private fun showUpdateDialog(context: Context, info: AppUpdateResponse) {
        DialogUtil.showUpdateDialog(
            context = context,
            title = context.getString(R.string.update_new_version_title),
            message = info.content,
            updateType = info.updateType,
            onOk = {
                val uri = Uri.parse(info.downloadUrl)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                context.startActivity(intent)
            },
            onCancel = {}
        )
    }

    /**
     * 显示语言切换对话框
     */
    fun showLanguageDialog() {
        // The order of this list sets the index mapping in onSelect: 0 is system, 1 is zh, 2 is
        // en.
        val languageOptions = listOf(
            getString(R.string.system_language),
            getString(R.string.chinese_language),
            getString(R.string.english_language)
        )

        DialogUtil.showListDialog(
            title = getString(R.string.select_language),
            list = languageOptions,
            onSelect = { index ->
                when (index) {
                    0 -> changeLanguage("system")
                    1 -> changeLanguage("zh")
                    2 -> changeLanguage("en")
                }
            },
            onDismiss = {}
        )
    }

    /**
     * 改变语言并刷新UI
     */
    private fun changeLanguage(languageCode: String) {
        val currentLanguage = LanguageUtils.getSavedLanguage()
        // Choosing the language already saved returns early, so no restart happens.
        if (currentLanguage == languageCode) {
            return
        }
        LanguageUtils.setLanguage(this, languageCode)

        // 重启主页面以应用语言更改
        restartToMain()
    }

    /**
     * 重启主页面
     */
    private fun restartToMain() {
        // 跳转到新的主页面
        val intent = Intent(this, MainActivity::class.java)
        // NEW_TASK together with CLEAR_TASK removes the whole back stack, so every screen is
        // rebuilt in the new language. Passing 0, 0 to overridePendingTransition skips the
        // animation, and finish ends this screen.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        overridePendingTransition(0, 0)
        finish()
    }

    /**
     * 请求系统通知权限，开启后将通知开关置为打开。
     */
    fun requestNotifyPermission() {
        // The callback only sets the switch; onResume later shows the real system state again.
        PermissionUtils2.requestNotificationSettings(this) {
            dataBinding.switchNotifyPush.isChecked = true
        }
    }
}

/*
 * Shows a guide to settings that keep the app running in the background. On create it detects the
 * device maker, fills the instruction labels for it, refreshes the battery-optimization label and
 * restores the screen switch from SharedPrefs. The layout binding gets the activity as its
 * handler, so the public click methods and onScreenChange are its entry points. Picking another
 * phone type in the dialog runs the same label fill again. After the exemption request has been
 * launched, the battery label is refreshed every 500 ms on the shared handler until onDestroy
 * removes the task.
 */
package com.gartaria.live.ui.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import app.storage2.SharedPrefs
import com.gartaria.live.databinding.ActivityStabilityBinding
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.utils.NetworkUtils
import com.gartaria.live.utils.Manufacturer
import com.gartaria.live.utils.ToastUtils
import com.gartaria.live.view.DialogUtil
import com.gartaria.live.viewmodel.AppViewModel
import com.whoyx.health.app.device.R

class StabilityActivity : BaseActivity<ActivityStabilityBinding, AppViewModel>() {

    /**
     * With no arguments, Handler binds to the looper of the thread that builds the activity, which
     * is the main thread, so the refresh task may touch views.
     */
    val handler = Handler()

    // Keeps the battery status label up to date while the activity lives
    private val batteryRefreshTask = object : Runnable {
        // The task reposts itself on every run, so once posted it loops every 500 ms until it is
        // removed from the handler.
        override fun run() {
            updateBatteryStatus()
            handler.postDelayed(this, 500L)
        }
    }

    /**
     * Compares each enum entry's manufacturerName with Build.MANUFACTURER, ignoring case, and the
     * first match wins; a maker that matches no entry yields OTHER.
     */
    fun detectManufacturer(): Manufacturer {
        return Manufacturer.values().find {
            it.manufacturerName.equals(Build.MANUFACTURER, ignoreCase = true)
        } ?: Manufacturer.OTHER
    }

    /**
     * The right-side indicators show only when the chosen entry equals the detected one, so
     * picking a different phone type hides them. Each branch sets its own subset of labels, and a
     * label a branch does not set keeps text from an earlier call; for example, the branch that
     * hides rlStabilitySettingRight sets only tvMessageContent.
     */
    fun applyManufacturerInstructions(manufacturer: Manufacturer) {


        Log.d("performAction", "performAction: ${detectManufacturer()}")

        if (manufacturer == detectManufacturer()) {
            dataBinding.llStabilityStartRight.visibility = View.VISIBLE
            dataBinding.llStabilitySettingRight.visibility = View.VISIBLE
        } else {
            dataBinding.llStabilitySettingRight.visibility = View.GONE
            dataBinding.llStabilityStartRight.visibility = View.GONE
        }


        when (manufacturer) {
            Manufacturer.HUAWEI -> {
                dataBinding.tvPhoneName.text = "手机品牌 / 系统: " + "华为"
                dataBinding.rlStabilitySettingRight.visibility = View.GONE
                dataBinding.tvMessageContent.text = "1、打开设置 > 应用服务 > 应用启动管理\n2、找到悦动管家app，关闭应用右侧开关，弹出手动管理\n打开【允许自启动】【允许关联启动】【允许后台活动】"
            }

            Manufacturer.XIAOMI -> {
                dataBinding.tvPhoneName.text = "手机品牌 / 系统: " + "小米"
                dataBinding.rlStabilitySettingRight.visibility = View.VISIBLE
                dataBinding.tvMessageContent.text = "1、打开设置 > 应用设置 > 授权管理 > 自启动管理\n2、找到悦动管家app，打开应用右侧【自启动】开关"
                dataBinding.tvMessageContent2.text = "1、打开设置 > 应用设置 > 应用管理 > 悦动管家 > 省电策略\n2、找到悦动管家app，省电策略选择【无限制】"
                dataBinding.tvMessageContent3.text = "1、打开后台任务进入最近打开的应用程序\n2、长按或向下拉动【悦动管家】应用上方出现\n注：全面屏手机从底部缓慢向上拉动即可进入后台任务"
            }

            Manufacturer.OPPO -> {
                dataBinding.tvPhoneName.text = "手机品牌 / 系统: " + "OPPO"
                dataBinding.rlStabilitySettingRight.visibility = View.VISIBLE
                dataBinding.tvMessageContent.text = "1、打开设置 > 隐私权限 > 自启动管理\n2、找到悦动管家app，打开应用右侧【自启动】开关"
                dataBinding.tvMessageContent2.text = "1、打开设置 > 电池 > 应用耗电管理\n2、找到悦动管家app，打开允许【唤醒前台】【完全后台行为】"
                dataBinding.tvMessageContent3.text = "1、打开后台任务进入最近打开的应用程序\n2、长按或向下拉动【悦动管家】应用上方出现\n注：全面屏手机从底部缓慢向上拉动即可进入后台任务"
            }

            Manufacturer.VIVO -> {
                dataBinding.tvPhoneName.text = "手机品牌 / 系统: " + "VIVO"
                dataBinding.rlStabilitySettingRight.visibility = View.VISIBLE
                dataBinding.tvMessageContent.text = "1、打开设置 > 隐私 / 隐私权限 > 权限管理\n2、找到悦动管家app > 所有权限，打开应用右侧【自启动】\n【关联启动】开关"
                dataBinding.tvMessageContent2.text = "1、打开设置 > 电池 > 后台耗电管理\n2、找到悦动管家app，打开允许【后台高耗电】"
            }

            Manufacturer.OTHER -> {
                dataBinding.tvPhoneName.text = "手机品牌 / 系统: " + "其它"
                dataBinding.rlStabilitySettingRight.visibility = View.VISIBLE
                dataBinding.tvMessageContent.text = "1、打开设置 > 隐私权限 > 自启动管理\n2、找到悦动管家app，打开应用右侧【自启动】开关"
                dataBinding.tvMessageContent2.text = "1、打开设置 > 电池 > 应用耗电管理\n2、找到悦动管家app，打开允许【唤醒前台】【完全后台行为】"
                dataBinding.tvMessageContent3.text = "1、打开后台任务进入最近打开的应用程序\n2、长按或向下拉动【悦动管家】应用上方出现\n注：全面屏手机从底部缓慢向上拉动即可进入后台任务"
            }

            else -> {}
        }
    }

    fun showManufacturerPicker() {

        // The picked text is matched exactly, including case, against the dialog's labels, and any
        // text that matches none falls back to OTHER. The index argument is not used.
        DialogUtil.showTitleSelector("请选择您的手机型号", R.layout.view_menu_picker_dialog, onOk = { index, text ->

            val manufacturer = when (text) {
                "其它" -> Manufacturer.OTHER
                "华为" -> Manufacturer.HUAWEI
                "小米" -> Manufacturer.XIAOMI
                "oppo" -> Manufacturer.OPPO
                "vivo" -> Manufacturer.VIVO
                else -> Manufacturer.OTHER
            }

            applyManufacturerInstructions(manufacturer)

        }, onCancle = {}
        )
    }

    fun onPhoneModelClick() {
        showManufacturerPicker()
    }

    /**
     * If the app is not yet exempt from battery optimization, this opens the system request screen
     * and starts the refresh loop so the label updates when the user comes back. If the app is
     * already exempt, it returns without starting a loop.
     */
    private fun startBatteryPolling() {
        if (!NetworkUtils.isIgnoringBatteryOptimizations(this)) {
            startActivity(Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Uri.parse("package:$packageName")))
        } else {
            return
        }
        // Removing before posting keeps repeated clicks from running two 500 ms loops at once.
        handler.removeCallbacks(batteryRefreshTask)
        handler.post(batteryRefreshTask)
    }

    fun onBatterySetClick() {
        startBatteryPolling()
    }

    /**
     * Reads the exemption state on every call: an exempt app gets the closed text in primary
     * black, otherwise the go-to-settings text in the green colour.
     */
    fun updateBatteryStatus() {

        if (NetworkUtils.isIgnoringBatteryOptimizations(this)) {
            dataBinding.tvBattery.text = "已关闭"
            ContextCompat.getColor(this, R.color.text_primary_black).apply {
                dataBinding.tvBattery.setTextColor(this)
            }

        } else {
            dataBinding.tvBattery.text = "去设置"
            ContextCompat.getColor(this, R.color.text_27B37A).apply {
                dataBinding.tvBattery.setTextColor(this)
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        dataBinding.handler = this
        setTitleText("连接稳定性设置")

        updateBatteryStatus()

        // A missing or empty value counts as on, so the switch starts checked on first launch.
        // Afterwards only the exact value "on" keeps it checked, and any other stored value leaves
        // it unchecked.
        dataBinding.sScreen.isChecked = TextUtils.isEmpty(SharedPrefs.getString("screenon"))
                || SharedPrefs.getString("screenon") == "on"


        applyManufacturerInstructions(detectManufacturer())

    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the refresh loop so it does not keep posting after the activity is destroyed.
        handler.removeCallbacks(batteryRefreshTask)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_stability
    }

    fun onBatterySaverClick() {
        openBatterySaverSettings()
    }

    fun onAppSettingClick() {
        openAppSettings()
    }

    fun onCopyText() {

        copyInstructionText()
    }

    /**
     * Reads the third instruction label and shows its text in a centred toast.
     */
    private fun copyInstructionText() {
        val textToCopy = dataBinding.tvMessageContent3.text.toString()

        ToastUtils.showCenteredToast(textToCopy)
    }

    private fun openBatterySaverSettings() {
        openBatterySettings(this)
    }

    private fun openAppSettings() {
        openAppDetailsSettings(this)
    }

    /**
     * Stores "on" or "off", the two values that the check in onCreate tells apart.
     */
    fun onScreenChange(b: Boolean) {
        if (b) {
            SharedPrefs.putString("screenon", "on")
        } else {
            SharedPrefs.putString("screenon", "off")
        }
    }


    /**
     * Opens the system details page for the given context's package.
     */
    fun openAppDetailsSettings(context: Context) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.parse("package:${context.packageName}")
        context.startActivity(intent)
    }

    fun openBatterySettings(context: Context) {
        val intent = Intent(Settings.ACTION_BATTERY_SAVER_SETTINGS)
        context.startActivity(intent)
    }


}

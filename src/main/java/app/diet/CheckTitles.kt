/*
 * Supplies the titles of the check screens and of the permission dialog. Each one is read from a
 * string resource through the passed context at call time, so the result follows that context's
 * current language. The getters keep no state and can be called in any order.
 */
package app.diet

import android.content.Context
import com.whoyx.health.app.device.R

/**
 * @ Function desc : 检查页面标题
 */
object CheckTitles {

    /**
     * 获取检查蓝牙标题
     */
    fun getBluetoothTitle(context: Context): String {
        return context.getString(R.string.check_bluetooth_title)
    }

    /**
     * 获取检查WiFi标题
     */
    fun getWifiTitle(context: Context): String {
        return context.getString(R.string.check_wifi_title)
    }

    /**
     * 获取检查电池标题
     */
    fun getBatteryTitle(context: Context): String {
        return context.getString(R.string.check_battery_title)
    }

    /**
     * 获取检查后台运行标题
     */
    fun getBackTitle(context: Context): String {
        return context.getString(R.string.check_back_title)
    }

    /**
     * 获取检查后台运行权限标题
     */
    fun getBackgroundPermissionTitle(context: Context): String {
        return context.getString(R.string.check_background_permission_title)
    }

    /**
     * 获取检查推送标题
     */
    fun getPushTitle(context: Context): String {
        return context.getString(R.string.check_push_title)
    }

    /**
     * 获取权限对话框标题
     */
    fun getPermissionDialogTitle(context: Context): String {
        return context.getString(R.string.permission_system_dialog)
    }
}

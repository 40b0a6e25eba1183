/*
 * Shows a HarmonyOS-only dialog that points the user to an app store page. It appears at most once
 * per Activity class per process, and never after the never-show preference is stored. The
 * dialog's cancel button runs openStore, which tries three store URIs in priority order through
 * tryOpenUri and stops at the first launch. A successful launch or the confirm button stores the
 * preference; if every URI fails, the preference stays unset and a toast is shown.
 */
package com.gartaria.live.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.gartaria.live.view.DialogUtil
import com.whoyx.health.app.device.R
import app.storage2.SharedPrefs

object HarmonyStoreGuide {

    // 应用商店中的包名
    private const val STORE_PACKAGE_NAME = "com.whoyx.health.app.device.hmos"
    private const val PREF_KEY_NEVER_SHOW = "harmony_store_guide_never_show"
    /**
     * This set lives in memory only, so it empties when the process restarts; it is keyed by class
     * name, so a second instance of the same Activity class gets no dialog.
     */
    private val shownActivities = mutableSetOf<String>()

    /**
     * 显示鸿蒙应用商店引导弹窗（每个 Activity 只显示一次）
     */
    fun showGuide(activity: Activity) {
        // 仅鸿蒙系统执行
        if (!HarmonyOsDetector.isHarmonyOs()) return
        // 若用户已选择"不再提示"，则跳过弹窗
        if (SharedPrefs.getBoolean(PREF_KEY_NEVER_SHOW,false)) return

        val activityKey = activity.javaClass.name
        // The key is recorded before the dialog shows, so a dismissed dialog is not shown again
        // for that class.
        if (shownActivities.contains(activityKey)) return
        shownActivities.add(activityKey)

        val title = activity.getString(R.string.harmony_store_guide_title)
        val message = activity.getString(R.string.harmony_store_guide_message)
        val confirmText = activity.getString(R.string.harmony_store_guide_continue)
        val cancelText = activity.getString(R.string.harmony_store_guide_go_store)

        DialogUtil.showMessageWithButtons(title = title, message = message, okText = confirmText, cancelText = cancelText, // 自定义按钮文本
            // 取消按钮点击：前往应用商店（全部链接打开失败时 Toast 提示）
            onCancle = {
                val success = openStore(activity)
                if (success) {
                    // 执行"不再提示"逻辑
                    markNeverShow()
                } else {
                    // 所有链接均不可用，给出友好提示
                    ToastUtils.showMessage(activity.getString(R.string.harmony_store_guide_open_failed))
                }
            },
            // 确认按钮点击：不再弹窗
            onOk = ::markNeverShow
        )
    }

    /**
     * 打开应用商店（按优先级尝试多条链接）
     * 返回 true 表示已成功打开，false 表示全部失败
     */
    fun openStore(context: Context): Boolean {
        val packageName = STORE_PACKAGE_NAME

        // 链接1：应用商店深度链接
        val storeMarketUri = "store://appgallery.huawei.com/app/detail?id=$packageName"
        // 链接2：网页版
        val developerWebUri = "https://appgallery.huawei.com/app/detail?id=$packageName"

        // 链接3：应用市场深度链接
        val legacyMarketUri = "appmarket://details?id=$packageName"

        // 按优先级尝试，第一个可用的链接就打开
        val urisToTry = listOf(storeMarketUri, developerWebUri, legacyMarketUri)
        for (uri in urisToTry) {
            if (tryOpenUri(context, uri)) return true
        }
        return false
    }

    private fun tryOpenUri(context: Context, uriString: String): Boolean {
        return try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uriString))
            // Starting an Activity from a non-Activity context needs a new task, hence the flag.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // 对 https:// 链接，即使 resolveActivity 返回空，也尝试启动（浏览器会处理）
            val isHttps = uriString.startsWith("https://")
            if (intent.resolveActivity(context.packageManager) != null || isHttps) {
                context.startActivity(intent)
                true
            } else {
                false
            }
        } catch (e: Exception) {
            // Any launch failure, such as no Activity found, counts as unavailable, so the loop
            // moves on to the next URI.
            false
        }
    }

    // 记录用户选择"不再提示"
    private fun markNeverShow() {
        SharedPrefs.putBoolean(PREF_KEY_NEVER_SHOW, true)
    }
}

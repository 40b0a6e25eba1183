/*
 * Keeps an app-wide list of live activities and offers helpers around it. Activities register
 * through addActivity and removeActivity, topActivityName reads the most recent entry, and
 * finishAllActivities closes every entry, which ExitAppAction relies on. It also gates startup on
 * a privacy consent dialog whose answer is stored in SettingsPrefs, and it formats user fields
 * such as a masked phone number, sex and binding status. The remaining methods query system
 * services for the foreground task and the network state, and open the system notification or app
 * detail settings.
 */
package com.gartaria.live.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.webkit.WebView
import android.webkit.WebViewClient
import com.gartaria.live.databinding.DialogWelcomeBinding
import com.gartaria.live.ui.BaseApplication
import com.gartaria.live.ui.view.WebViewActivity
import com.gartaria.live.view.DialogUtil
import com.whoyx.health.app.device.R
import settings.SettingsPrefs
import java.util.LinkedList

object AppUtils {
    /**
     * Activities in the order they were added; topActivityName treats the last element as the top
     * one.
     */
    private val activityStack = LinkedList<Activity>()

    fun addActivity(activity: Activity) {
        activityStack.add(activity)
        Log.d("AppUtils", "addActivity: " + activityStack.size)
    }

    /**
     * 关闭所有activity.
     */
    fun finishAllActivities() {
        // Calls finish on each entry but does not remove it; entries leave the list only through
        // removeActivity.
        for (activity in activityStack) {
            activity.finish()
        }
    }

    fun maskPhone(phone: String?): String {
        if (phone == null || phone.isEmpty()) {
            return ""
        }
        // Keeps the first three characters and everything from index 9 on, with four stars
        // between, so "13812345678" becomes "138****78"; a non-empty string shorter than nine
        // characters makes substring throw.
        return phone.substring(0, 3) + "****" + phone.substring(9, phone.length)
    }

    fun getSexText(context: Context, sex: Int?): String {
        // Only the value 1 gives the male text; null, 0, 2 or any other value falls through to
        // female.
        if (sex == null || sex != 1) return context.getString(R.string.female)
        else
            return context.getString(R.string.male)
    }

    val topActivityName: String
        get() = if (activityStack.size > 0) {
            // Gives the activity's class name relative to the package; an empty list gives an
            // empty string.
            activityStack[activityStack.size - 1].localClassName
        } else {
            ""
        }

    /**
     * 0-解绑 1-绑定
     */
    fun getWxBindText(context: Context, wxBindStatus: Int?): String {
        // Only 0 maps to the unbound text; null and every other value are shown as already bound.
        if (wxBindStatus == null || wxBindStatus != 0) return context.getString(R.string.already_bound)
        else return context.getString(R.string.unbound)
    }

    fun isTopActivity(context: Context, activityClass: Class<*>): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Looks only at the first running task and compares its top activity's fully qualified
        // class name with the given class; no tasks means false.
        val runningTasks = activityManager.getRunningTasks(1)
        if (runningTasks.isNotEmpty()) {
            val topActivity = runningTasks[0].topActivity
            if (topActivity!!.className == activityClass.name) {
                return true
            }
        }
        return false
    }

    @SuppressLint("MissingPermission")
    fun isNetworkConnected(context: Context): Boolean {
        val connectivityManager = context
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val mNetworkInfo = connectivityManager.allNetworkInfo
        // Returns true at the first network reported as CONNECTED, whatever its type; an empty
        // array or none connected gives false.
        for (networkInfo in mNetworkInfo) {
            if (networkInfo.state ==
                NetworkInfo.State.CONNECTED
            ) {
                return true
            }
        }
        return false
    }

    fun removeActivity(activity: Activity) {
        // Called when an activity goes away so that finishAllActivities and topActivityName stop
        // seeing it; removing an activity that is not in the list changes nothing.
        activityStack.remove(activity)
        Log.d("AppUtils", "removeActivity: " + activityStack.size)
    }


    /**
     * When consent was stored earlier, agree runs at once and no dialog appears; otherwise agree
     * runs only after the user taps allow, and never while the user keeps declining.
     */
    fun showPrivacyDialogIfNeeded(activity: Activity, agree: () -> Unit) {
        if (SettingsPrefs.isWelcomeAllowed(activity)) {
            agree.invoke()
            return
        }
        val dialogBinding =
            DialogWelcomeBinding.inflate(LayoutInflater.from(activity), null, false)
        // Links inside the consent text open in WebViewActivity, and returning true stops the
        // embedded WebView from loading them inline.
        dialogBinding.tvContent.setWebViewClient(object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                WebViewActivity.start(view?.context, url)
                return true
            }
        })
        val rootDialog = DialogUtil.instance.showCloseableDialog(activity, dialogBinding.root, false)
        // Back presses cannot dismiss the dialog, so the user must pick one of its two buttons.
        rootDialog.setCancelable(false)

        dialogBinding.btnAllow.setOnClickListener {
            val context = activity
            // Storing the flag before calling agree makes every later call skip the dialog.
            SettingsPrefs.setWelcomeAllowed(context, true)
            rootDialog.dismiss()
            agree.invoke()
        }

        dialogBinding.tvCancel.setOnClickListener {
            rootDialog.dismiss()
            // The follow-up message offers two actions: one re-shows this same dialog instance,
            // and the other is ExitAppAction, which finishes every registered activity.
            DialogUtil.instance.showMessageWithButtons(
                false,
                activity.getString(R.string.tips),
                BaseApplication.instance.getString(R.string.you_need_agree_first),
                BaseApplication.instance.getString(R.string.exit_app),
                BaseApplication.instance.getString(R.string.go_to_agree), {
                    rootDialog.show()
                }, ExitAppAction
            )
        }
    }

    fun openNotificationSettings(context: Context) {
        try {
            val intent = Intent()
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            intent.putExtra(Settings.EXTRA_CHANNEL_ID, context.applicationInfo.uid)
            intent.putExtra("app_package", context.packageName)
            intent.putExtra("app_uid", context.applicationInfo.uid)
            context.startActivity(intent)
        } catch (e: Exception) {
            // 以防万一，如果以上都失败，跳转到应用详情
            e.printStackTrace()
            // If the notification screen cannot be started, the app's details page opens instead;
            // an exception thrown here is not caught.
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.data = Uri.fromParts("package", context.packageName, null)
            context.startActivity(intent)
        }
    }

    fun openAppSettings(context: Context) {
        val intent = Intent()
        // NEW_TASK lets this start from a context that is not an activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // The two branches cover every SDK level: Gingerbread and later open the standard details
        // screen, and older releases address the settings app's details activity by class name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.data = Uri.fromParts("package", context.packageName, null)
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            intent.action = Intent.ACTION_VIEW
            intent.setClassName(
                "com.android.settings",
                "com.android.settings.InstalledAppDetails"
            )
            intent.putExtra("com.android.settings.ApplicationPkgName", context.packageName)
        }
        context.startActivity(intent)
    }
}

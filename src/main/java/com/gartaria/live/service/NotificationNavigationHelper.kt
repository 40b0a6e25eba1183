/*
 * Turns a push payload or a direct request into opening one screen, choosing the route by whether
 * the app is showing. handlePushPayload parses the JSON, picks the target through
 * resolveTargetClass and prepareExtras, then calls navigate. In the foreground navigate opens the
 * target at once. For a notification in the background it saves the target and extras in
 * SharedPreferences and restarts the main Activity, and that Activity must then call
 * onMainActivityCreated, which reads back the saved target and opens it after a delay. The
 * preference file, the mutable pageMapping and the isProcessing flag are shared by all of these
 * calls.
 */
package com.gartaria.live.service

import android.app.ActivityManager
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.core.content.edit
import com.gartaria.live.ui.view.MainActivity
import com.gartaria.live.ui.view.newmessage.NewMessageActivity
import com.gartaria.live.ui.view.vip.VipActivity
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 通知导航助手
 */
object NotificationNavigationHelper {

    private const val TAG = "NotificationNavHelper"
    private const val PREF_NAME = "push_navigation"
    /**
     * The pending target's class name and its extras as JSON are written together by
     * savePendingNavigation and removed together by getAndClearPendingNavigation.
     */
    private const val KEY_PENDING_NOTIFICATION = "pending_notification"
    private const val KEY_PENDING_EXTRAS = "pending_extras"
    /**
     * navigate sets this for every notification call, foreground ones included, so a later
     * MainActivity creation still runs the pending lookup, which finds nothing if no target was
     * saved.
     */
    private const val KEY_APP_LAUNCHED = "app_launched_from_push"

    // 页面映射表
    private val pageMapping = ConcurrentHashMap<String, Class<*>>().apply {
        // Defaults only: registerPage and registerPageMapping can replace these entries, which
        // changes what resolveTargetClass returns.
        put("message", NewMessageActivity::class.java)
        put("vip", VipActivity::class.java)
    }

    // type到页面的映射
    private val typeMapping = mapOf(
        "redWarning" to "message",
        "sos" to "message",
        "vip" to "vip"
    )

    /**
     * Combined with the fixed 1000 ms in processPendingNavigation, the saved target opens about
     * 1800 ms after onMainActivityCreated runs.
     */
    private const val DELAY_NAVIGATION_MS = 800L // 延迟确保页面准备好
    /**
     * Set with getAndSet and reset in finally, so it covers only the synchronous body of navigate
     * or processPendingNavigation; Handler callbacks posted there run after it is already reset.
     */
    private val isProcessing = AtomicBoolean(false)

    /**
     * 统一导航方法
     *
     * @param context 上下文
     * @param mainActivityClass 主Activity Class
     * @param targetActivityClass 目标Activity Class
     * @param extras 要传递的Intent参数
     * @param fromNotification 是否来自通知点击
     */
    fun navigate(
        context: Context,
        mainActivityClass: Class<*>,
        targetActivityClass: Class<*>,
        extras: Map<String, Any?> = emptyMap(),
        fromNotification: Boolean = true
    ) {
        Log.d(TAG, "跳转: ${targetActivityClass.simpleName}, extras=${extras.keys}")

        // A second caller that arrives while the body is still running returns here, and its
        // target is not opened.
        if (isProcessing.getAndSet(true)) {
            Log.w(TAG, "已有跳转正在处理，跳过")
            return
        }

        try {
            // 保存启动标记
            if (fromNotification) {
                // Written before handleColdStart starts the main Activity, so that Activity sees
                // the flag when it is created.
                saveAppLaunchFlag(context, true)
            }

            val isInForeground = isAppInForeground(context)

            when {
                isInForeground -> {
                    // 前台直接跳转
                    startTargetActivity(
                        context = context,
                        targetActivityClass = targetActivityClass,
                        extras = extras,
                        fromNotification = fromNotification
                    )
                }
                // App not visible and the call came from a notification: the target is only opened
                // after the main Activity is rebuilt.
                fromNotification -> {
                    // 后台/冷启动：先启动主Activity，再跳转
                    handleColdStart(
                        context = context,
                        mainActivityClass = mainActivityClass,
                        targetActivityClass = targetActivityClass,
                        extras = extras
                    )
                }
                else -> {
                    // 非通知来源的后台跳转
                    startAppSimply(
                        context = context,
                        mainActivityClass = mainActivityClass,
                        targetActivityClass = targetActivityClass,
                        extras = extras
                    )
                }
            }

        } finally {
            isProcessing.set(false)
        }
    }

    /**
     * 处理冷启动场景
     */
    private fun handleColdStart(
        context: Context,
        mainActivityClass: Class<*>,
        targetActivityClass: Class<*>,
        extras: Map<String, Any?>
    ) {
        // 保存跳转信息
        savePendingNavigation(context, targetActivityClass, extras)

        // 启动主Activity
        val mainIntent = android.content.Intent(context, mainActivityClass).apply {
            // NEW_TASK is needed to start from a non-Activity context; CLEAR_TASK removes the old
            // activities so the main Activity becomes the task root and the target later opens
            // above it.
            flags = android.content.Intent.FLAG_ACTIVITY_NEW_TASK or
                android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK
            putExtra("from_notification", true)
        }

        Log.d(TAG, "启动主Activity: ${mainActivityClass.simpleName}")
        context.startActivity(mainIntent)
    }

    /**
     * 主Activity创建时调用
     */
    fun onMainActivityCreated(
        context: Context,
        savedInstanceState: Bundle?
    ) {
        // The flag is removed before the delay, so if the Activity is created again within those
        // 800 ms no second lookup is scheduled.
        if (isLaunchedFromPush(context)) {
            clearAppLaunchFlag(context)

            // 延迟处理，确保Activity完全初始化
            Handler(Looper.getMainLooper()).postDelayed({
                processPendingNavigation(context)
            }, DELAY_NAVIGATION_MS)
        }
    }

    /**
     * 处理待处理的跳转
     */
    private fun processPendingNavigation(
        context: Context
    ) {
        // If another navigation is running, it returns and the saved target stays in preferences;
        // the launch flag is already cleared, so nothing here retries it.
        if (isProcessing.getAndSet(true)) return

        try {
            // Reading and removing in one step means one saved target is opened at most once.
            val navigationData = getAndClearPendingNavigation(context)
            if (navigationData != null) {
                val (activityClass, extras) = navigationData

                Log.d(TAG, "处理待处理跳转: ${activityClass.simpleName}")

                Handler(Looper.getMainLooper()).postDelayed({
                    startTargetActivity(
                        context = context,
                        targetActivityClass = activityClass,
                        extras = extras,
                        fromNotification = true
                    )
                }, 1000) // 额外延迟1秒

            } else {
                Log.d(TAG, "无待处理跳转")
            }

        } finally {
            isProcessing.set(false)
        }
    }

    /**
     * 保存待跳转信息
     */
    private fun savePendingNavigation(
        context: Context,
        targetActivityClass: Class<*>,
        extras: Map<String, Any?>
    ) {
        val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        // Every value is stored as a String, and null is stored as "". After a cold start, redType
        // is read back as Int; the other extras reach the target as Strings.
        val extrasMap = extras.mapValues { (_, value) ->
            when (value) {
                is String -> value
                else -> value?.toString() ?: ""
            }
        }

        // Example: {redType=2, title=null} becomes {"redType":"2","title":""}; a Bundle or other
        // object is saved only as its toString text.
        val extrasJson = JSONObject(extrasMap).toString()
        val className = targetActivityClass.name

        // Both keys go into one edit so the class name and its extras are never stored separately.
        prefs.edit {
            putString(KEY_PENDING_NOTIFICATION, className)
            putString(KEY_PENDING_EXTRAS, extrasJson)
        }

        Log.d(TAG, "保存跳转信息: $className, extras=$extras")
    }

    /**
     * 获取并清除待跳转信息
     */
    private fun getAndClearPendingNavigation(context: Context): Pair<Class<*>, Map<String, Any?>>? {
        val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        // A missing class name means nothing is pending; the extras then default to "{}" and are
        // not read.
        val className = prefs.getString(KEY_PENDING_NOTIFICATION, null)
        val extrasJson = prefs.getString(KEY_PENDING_EXTRAS, "{}")

        if (className != null) {
            // The keys are removed before Class.forName, so a class that cannot be found still
            // consumes the entry and the method returns null.
            prefs.edit {
                remove(KEY_PENDING_NOTIFICATION)
                remove(KEY_PENDING_EXTRAS)
            }

            try {
                val activityClass = Class.forName(className)
                val extras = mutableMapOf<String, Any?>()

                // 解析extras - redType 转为Int，其余转为String
                if (extrasJson != null && extrasJson != "{}") {
                    // redType "2" becomes Int 2 through optInt, and a non-numeric value becomes 0;
                    // each other key is read back as a String, with "" for a saved null.
                    val json = JSONObject(extrasJson)
                    json.keys().forEach { key ->
                        extras[key] = if (key == "redType") json.optInt(key, 0) else json.optString(key, "")
                    }
                }

                return Pair(activityClass, extras)
            } catch (e: ClassNotFoundException) {
                Log.e(TAG, "找不到目标Activity类: $className", e)
            }
        }

        return null
    }

    /**
     * 简单启动应用流程
     */
    private fun startAppSimply(
        context: Context,
        mainActivityClass: Class<*>,
        targetActivityClass: Class<*>,
        extras: Map<String, Any?>
    ) {
        // Passing false gives NEW_TASK with CLEAR_TOP and marks from_notification as false.
        val mainIntent = createMainIntent(context, mainActivityClass, false)
        // With fromNotification false createTargetIntent adds no flags, so NEW_TASK is added here
        // for a start from a non-Activity context.
        val targetIntent = createTargetIntent(context, targetActivityClass, extras, false)
            .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)

        context.startActivity(mainIntent)

        // The target starts 300 ms after the main Activity, outside the isProcessing guard.
        Handler(Looper.getMainLooper()).postDelayed({
            context.startActivity(targetIntent)
        }, 300)
    }

    /**
     * 启动目标Activity
     */
    private fun startTargetActivity(
        context: Context,
        targetActivityClass: Class<*>,
        extras: Map<String, Any?>,
        fromNotification: Boolean
    ) {
        // On the foreground path fromNotification comes from the caller, so a non-notification
        // call gets a target Intent with no added flags.
        val intent = createTargetIntent(context, targetActivityClass, extras, fromNotification)
        try {
            context.startActivity(intent)
            Log.d(TAG, "成功跳转到: ${targetActivityClass.simpleName}")
        } catch (e: Exception) {
            Log.e(TAG, "跳转失败: ${targetActivityClass.simpleName}", e)

            // fallback：启动主Activity
            val launchIntent = context.packageManager
                .getLaunchIntentForPackage(context.packageName)
            // The class of the app's launcher Activity, taken from the launch Intent of its own
            // package.
            val mainActivityClassName = launchIntent?.component?.className

            val mainActivityClass = if (launchIntent != null && mainActivityClassName != null) {
                Class.forName(mainActivityClassName)
            } else {
                // With no launch Intent, the runtime class of the given context is used as the
                // Activity to start.
                context.javaClass // 兜底方案
            }

            val mainIntent = android.content.Intent(context, mainActivityClass).apply {
                // CLEAR_TOP brings a running instance forward and closes the activities above it.
                flags = android.content.Intent.FLAG_ACTIVITY_NEW_TASK or
                    android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
            context.startActivity(mainIntent)
        }
    }

    /**
     * 创建主Activity Intent
     */
    private fun createMainIntent(context: Context, mainActivityClass: Class<*>, fromNotification: Boolean): android.content.Intent {
        return android.content.Intent(context, mainActivityClass).apply {
            // The true branch uses the same flags as the Intent in handleColdStart.
            if (fromNotification) {
                flags = android.content.Intent.FLAG_ACTIVITY_NEW_TASK or
                    android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK
            } else {
                flags = android.content.Intent.FLAG_ACTIVITY_NEW_TASK or
                    android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
            putExtra("from_notification", fromNotification)
        }
    }

    /**
     * 创建目标Activity Intent
     */
    private fun createTargetIntent(
        context: Context,
        targetActivityClass: Class<*>,
        extras: Map<String, Any?>,
        fromNotification: Boolean
    ): android.content.Intent {
        // Only the listed value types are put; JSONObject, JSONArray, JSONObject.NULL and lists
        // match no branch and are skipped, and from_notification is written last, so an extras key
        // of that name is overwritten.
        return android.content.Intent(context, targetActivityClass).apply {
            if (fromNotification) {
                addFlags(
                    android.content.Intent.FLAG_ACTIVITY_NEW_TASK or
                        android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
                )
            }

            // 添加extras，其他类型忽略
            extras.forEach { (key, value) ->
                when (value) {
                    is String -> putExtra(key, value)
                    is Int -> putExtra(key, value)
                    is Boolean -> putExtra(key, value)
                    is Long -> putExtra(key, value)
                    is Float -> putExtra(key, value)
                    is Double -> putExtra(key, value)
                    is Bundle -> putExtra(key, value)
                    // A null value is still put as a null String extra, so the key exists on the
                    // Intent.
                    null -> putExtra(key, null as String?)
                }
            }

            // 标记来源
            putExtra("from_notification", fromNotification)
        }
    }

    /**
     * 检查App是否在前台
     */
    fun isAppInForeground(context: Context): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // A null process list counts as background; only the process whose name is exactly the
        // package name is checked, so processes with a ":suffix" name are ignored.
        val appProcesses = activityManager.runningAppProcesses ?: return false

        val packageName = context.packageName
        for (appProcess in appProcesses) {
            if (appProcess.processName == packageName) {
                // True only for IMPORTANCE_FOREGROUND or IMPORTANCE_VISIBLE; a process with a
                // lower importance, such as a service or a cached process, gives false.
                return appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND ||
                    appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE
            }
        }
        return false
    }

    /**
     * 检查应用是否在运行
     */
    fun isAppRunning(context: Context): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val appProcesses = activityManager.runningAppProcesses ?: return false

        // True for any process named after the package, whatever its importance.
        return appProcesses.any { it.processName == context.packageName }
    }

    private fun saveAppLaunchFlag(context: Context, launchedFromPush: Boolean) {
        val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        prefs.edit {
            putBoolean(KEY_APP_LAUNCHED, launchedFromPush)
        }
    }

    private fun clearAppLaunchFlag(context: Context) {
        val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        prefs.edit {
            remove(KEY_APP_LAUNCHED)
        }
    }

    fun isLaunchedFromPush(context: Context): Boolean {
        val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        return prefs.getBoolean(KEY_APP_LAUNCHED, false)
    }

    /**
     * 处理推送消息payload
     */
    fun handlePushPayload(
        context: Context,
        payload: String,
        title: String = "",
        content: String = "",
        mainActivityClass: Class<*> = MainActivity::class.java
    ) {
        Log.d(TAG, "处理推送payload: ${payload.take(100)}...")

        try {
            // Malformed JSON throws JSONException here, which the catch below handles.
            val json = JSONObject(payload)

            // 获取类型和页面标识
            val type = json.optString("type", "")
            // A missing type or page becomes "", so only the default rules in resolveTargetClass
            // apply.
            val page = json.optString("page", "")

            // 解析目标页面
            val targetActivityClass = resolveTargetClass(type, page, mainActivityClass)

            Log.d(TAG, "目标页面: ${targetActivityClass.simpleName}")

            // 准备参数
            val extras = prepareExtras(json, payload, title, content, type)

            // 执行跳转
            navigate(
                context = context,
                mainActivityClass = mainActivityClass,
                targetActivityClass = targetActivityClass,
                extras = extras,
                fromNotification = true
            )

        } catch (e: Exception) {
            // Any exception in the try, including one thrown inside navigate, leads here; the main
            // Activity itself becomes the target and e.message, possibly null, is passed as
            // "error".
            Log.e(TAG, "处理推送payload失败", e)
            // 失败时打开主页
            navigate(
                context = context,
                mainActivityClass = mainActivityClass,
                targetActivityClass = mainActivityClass,
                extras = mapOf("error" to e.message),
                fromNotification = true
            )
        }
    }

    /**
     * 解析目标Activity类
     */
    private fun resolveTargetClass(
        type: String,
        page: String,
        defaultClass: Class<*>
    ): Class<*> {
        // 1. 优先级1：page参数直接指定
        if (page.isNotEmpty()) {
            // An unknown page falls through to the type rules. Examples: page "vip" gives
            // VipActivity; page "" with type "sos" maps to "message" and so NewMessageActivity;
            // type "vipExpire" uses pageMapping["vip"] or the default; type "" gives defaultClass.
            pageMapping[page]?.let { return it }
        }

        // 2. 优先级2：type映射到page
        typeMapping[type]?.let { pageKey ->
            pageMapping[pageKey]?.let { return it }
        }

        // 3. 优先级3：type直接映射Activity
        return when (type) {
            "redWarning", "sos" -> NewMessageActivity::class.java
            "vip", "vipUpdate", "vipExpire" -> pageMapping["vip"] ?: defaultClass
            else -> defaultClass
        }
    }

    /**
     * 准备传递的参数
     */
    private fun prepareExtras(
        json: JSONObject,
        payload: String,
        title: String,
        content: String,
        type: String
    ): Map<String, Any?> {
        // Payload keys copied below overwrite these, so a JSON field named "title" replaces the
        // title argument.
        val extras = mutableMapOf<String, Any?>(
            "payload" to payload,
            "title" to title,
            "content" to content
        )

        // 复制其他字段
        json.keys().forEach { key ->
            if (key !in listOf("type", "page")) {
                // opt returns raw JSON values; nested objects and arrays are dropped in the
                // foreground path and saved as text in the cold-start path.
                extras[key] = json.opt(key)
            }
        }

        // 特殊字段处理
        when (type) {
            "redWarning", "sos" -> {
                // Only redWarning and sos get this Int, overriding the copied value: "redType":"3"
                // gives 3 and a missing key gives 0; for other types redType keeps its raw JSON
                // value.
                val redType = json.optInt("redType", 0)
                extras["redType"] = redType
            }
        }

        return extras
    }

    /**
     * 注册页面映射
     */
    fun registerPageMapping(mapping: Map<String, Class<*>>) {
        // Existing keys are replaced, which affects every later resolveTargetClass call.
        pageMapping.putAll(mapping)
        Log.d(TAG, "注册页面映射: ${mapping.keys}")
    }

    /**
     * 注册单个页面
     */
    fun registerPage(pageKey: String, activityClass: Class<*>) {
        pageMapping[pageKey] = activityClass
        Log.d(TAG, "注册页面: $pageKey -> ${activityClass.simpleName}")
    }

    /**
     * 获取页面映射
     */
    fun getPageMapping(): Map<String, Class<*>> {
        // toMap returns a copy, so later registrations do not change a map already returned.
        return pageMapping.toMap()
    }

    /**
     * 清理所有待处理数据
     */
    fun clearAllPendingData(context: Context) {
        val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        prefs.edit {
            // This removes the whole preference file, including the launch flag, not just the
            // pending target.
            clear()
        }

    }

    // 获取应用UID，失败时返回-1
    fun getPackageUid(context: Context, packageName: String?): Int {
        return try {
            val pm = context.packageManager
            // A null packageName makes !! throw NullPointerException, and an unknown package
            // throws NameNotFoundException; the catch turns both into -1.
            val ai = pm.getApplicationInfo(packageName!!, 0)
            ai.uid
        } catch (e: Exception) {
            Log.w(TAG, "获取应用UID失败: $packageName", e)
            -1
        }
    }
}

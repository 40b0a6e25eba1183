/*
 * Turns a push payload, either pass-through JSON or a vendor notification Intent, into navigation
 * to an Activity. A payload is first deduplicated and filtered, then its type and page pick a
 * target class, its fields become extras, and navigateTo either starts the target directly or
 * relaunches the main Activity. When the app is not in front, the target and extras are saved in
 * the "push_navigation" preferences with an app_launched_from_push flag; onAppLaunch later reads
 * that flag and, after two delays, restores and starts the saved target. The AtomicBoolean lock
 * and the last payload/time pair are state shared by every call on this singleton.
 */
package com.gartaria.live.service

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.core.content.edit
import com.igexin.sdk.PushManager
import com.gartaria.live.symptom.SymptomCheckCoordinator
import com.gartaria.live.ui.view.MainActivity
import com.gartaria.live.ui.view.health.MonthlyReportActivity
import com.gartaria.live.ui.view.newmessage.NewMessageActivity
import app.ecg.EcgNavigator
import org.json.JSONObject
import java.math.BigInteger
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 推送通知跳转助手
 */
object NotificationNavHelper {

    // 页面类映射表
    private val pageClasses = ConcurrentHashMap<String, Class<*>>().apply {
        // Keys here are page keys, not push types. registerPageMappings can add or replace entries
        // at runtime, and a later entry for "message" or "monthReport" overrides these defaults.
        put("message", NewMessageActivity::class.java)
        put("monthReport", MonthlyReportActivity::class.java)
    }

    // 类型到页面映射
    private val typeToPage = mapOf(
        "redWarning" to "message",
        "sos" to "message",
        "vip" to "vip",
        "monthReport" to "monthReport"
    )

    // 跳转锁，防止重复跳转
    private val isNavigating = AtomicBoolean(false)

    // 去重：同一 payload 短时间内只处理一次
    @Volatile
    private var lastPayload: String = ""

    /**
     * Written together with lastPayload, and only inside the synchronized block of
     * isDuplicatePayload.
     */
    @Volatile
    private var lastPushTime: Long = 0L

    /**
     * 保存待跳转信息
     */
    private fun savePendingNavigation(
        context: Context,
        targetActivityClass: Class<*>,
        extras: Map<String, Any?>
    ) {
        // Only one pending navigation is kept: a new save overwrites both keys of any earlier one.
        val prefs = context.getSharedPreferences("push_navigation", Context.MODE_PRIVATE)
        // Every value is stored as a string, and null becomes "". Example: redType 2 is saved as
        // "2"; redType is read back as Int, and other restored extras reach the target as Strings.
        val extrasJson = JSONObject(extras.mapValues { it.value?.toString() ?: "" }).toString()
        // The class is stored by its full name so processPendingNavigation can rebuild it with
        // Class.forName; apply() writes to disk asynchronously, but later reads in this process
        // see the values at once.
        prefs.edit().apply {
            putString("pending_notification", targetActivityClass.name)
            putString("pending_extras", extrasJson)
            apply()
        }
        Log.d("NotificationNavHelper", "保存跳转信息: ${targetActivityClass.name}, extras=$extras")
    }

    /**
     * 上报厂商推送点击回执
     */
    private fun sendVendorFeedback(context: Context, intent: Intent?) {
        // Reports a click only when the Intent has a non-empty gttask, a gtaction and a non-empty
        // client id; otherwise it returns without logging.
        if (intent == null) return
        try {
            val gttask = intent.getStringExtra("gttask") ?: return
            val gtaction = intent.getStringExtra("gtaction") ?: return
            if (gttask.isEmpty()) return
            val clientId = PushManager.getInstance().getClientid(context) ?: return
            if (clientId.isEmpty()) return
            val messageId = UUID.randomUUID().toString()
            // The signature is MD5 over gttask + clientId + a fresh UUID with its dashes removed,
            // rendered as positive hex by BigInteger(1, ...); a digest starting with a zero byte
            // yields fewer than 32 hex digits.
            val input = gttask + clientId + messageId.replace("-", "")
            val md = MessageDigest.getInstance("MD5")
            val sign = BigInteger(1, md.digest(input.toByteArray(StandardCharsets.UTF_8))).toString(16)
            // A non-numeric gtaction throws NumberFormatException, which the catch below logs, so
            // no feedback is sent.
            val actionId = Integer.parseInt(gtaction)
            val sent = PushManager.getInstance().sendFeedbackMessage(
                context, gttask, sign, actionId
            )
            Log.d("NotificationNavHelper", "厂商推送点击回执: actionId=$actionId, success=$sent")
        } catch (e: Exception) {
            Log.w("NotificationNavHelper", "厂商推送点击回执失败", e)
        }
    }

    /** 同一 payload 3 秒内只处理一次 */
    private fun isDuplicatePayload(payload: String): Boolean {
        // Payloads are compared after trimming, and an empty payload is never treated as a
        // duplicate.
        val p = payload.trim()
        if (p.isEmpty()) return false
        val now = System.currentTimeMillis()
        synchronized(this) {
            // A duplicate does not refresh the timestamp, so the window counts from the last
            // accepted payload. Example: accepted at 1000 ms, same payload at 3500 is dropped
            // (2500 < 3000), at 4200 it is accepted again (3200) and becomes the new reference.
            if (p == lastPayload && (now - lastPushTime) < 3000) {
                return true
            }
            lastPayload = p
            lastPushTime = now
            return false
        }
    }

    /**
     * 处理透传的推送
     */
    fun handlePushPayload(
        context: Context,
        payloadJson: String,
        title: String = "",
        content: String = "",
        mainActivityClass: Class<*> = MainActivity::class.java
    ) {
        // Checks run in a fixed order: dedup, text-level suppression, symptom hand-off, then JSON
        // parsing and type-level suppression, so a suppressed or duplicate push never reaches
        // navigation.
        Log.d("NotificationNavHelper", "处理推送payload: ${payloadJson.take(100)}...")
        if (isDuplicatePayload(payloadJson)) {
            Log.w("NotificationNavHelper", "重复推送 payload，跳过")
            return
        }
        if (PushMessageFilter.shouldSuppressPush(payloadJson, title, content)) {
            Log.i("NotificationNavHelper", "仅提醒推送，不跳转")
            return
        }

        // 症状推送交由症状协调器处理
        if (SymptomCheckCoordinator.onRawPush(payloadJson)) {
            SymptomCheckCoordinator.showPending(context)
            return
        }

        try {
            val json = JSONObject(payloadJson)
            val type = json.optString("type", "")
            val pageKey = json.optString("page", "")

            if (PushMessageFilter.isNavigationSuppressed(type, pageKey, json)) {
                Log.i("NotificationNavHelper", "仅提醒推送，不跳转")
                return
            }

            // ECG results bypass target resolution and extras and are opened from the raw JSON.
            if (type == "ecgAnalysisFinished") {
                EcgNavigator.openFromPayload(context, json, payloadJson)
                return
            }

            // 解析目标页面
            val targetClass = resolveTargetClass(type, pageKey, mainActivityClass)
            Log.d("NotificationNavHelper", "目标页面: ${targetClass.simpleName}")

            // 构建参数
            val extras = buildExtras(json, payloadJson, title, content, type)

            // 跳转（fromPush=true）
            navigateTo(context, mainActivityClass, targetClass, extras, true)

        } catch (e: Exception) {
            // The fallback passes mainActivityClass as both main and target, so navigateTo takes
            // its main-page branch: nothing is started and, since fromPush defaults to true, only
            // the launch flag is cleared.
            Log.e("NotificationNavHelper", "处理推送payload失败", e)
            navigateTo(context, mainActivityClass, mainActivityClass,
                mapOf("error" to e.message))
        }
    }

    /**
     * 处理厂商推送 Intent
     * @return true 若已直接处理跳转或已保存待跳转
     */
    fun handleVendorIntent(context: Context, intent: Intent?, fromNewIntent: Boolean = false): Boolean {
        val payload = extractPayload(intent)
        if (payload == null) return false
        // Feedback is sent before any suppression check, so reminder-only clicks are still
        // reported.
        sendVendorFeedback(context, intent)

        // 带 from_notification 但不含 gttask/gtpushscheme 的 Intent 需要忽略
        if (isThirdPartyPushIntent(intent)) {
            return false
        }

        // 仅提醒推送（如离线同步完成）不跳转，仍已上报点击回执
        if (PushMessageFilter.shouldSuppressPush(payload)) {
            Log.i("NotificationNavHelper", "仅提醒推送（如离线同步完成），忽略厂商点击跳转")
            // Removes only the extra; a payload carried in the data URI query stays on the Intent.
            intent?.removeExtra("payload")
            return false
        }

        // Direct handling needs both a call from onNewIntent and a foreground process; a
        // cold-start call always takes the saved-pending path below.
        val foreground = fromNewIntent && isAppInForeground(context)
        if (foreground) {
            // 应用在前台，直接处理
            handlePushPayload(context, payload, mainActivityClass = MainActivity::class.java)
            return true
        } else {
            // 否则解析payload，检查目标页面
            try {
                val json = JSONObject(payload)
                val type = json.optString("type", "")
                val pageKey = json.optString("page", "")
                val targetClass = resolveTargetClass(type, pageKey, MainActivity::class.java)
                
                // 如果目标页面是主页，不进行排队跳转（避免无意义的跳转）
                if (targetClass == MainActivity::class.java) {
                    Log.i("NotificationNavHelper", "厂商点击目标为主页，不排队跳转")
                    return false
                }
                
                // 同步保存待跳转
                val extras = buildExtras(json, payload, "", "", type)
                // The flag and the pending entry are both written here so onAppLaunch finds them
                // when the main Activity starts.
                setLaunchedFromPush(context, true) // 标记为推送启动
                savePendingNavigation(context, targetClass, extras)
                Log.d("NotificationNavHelper", "厂商离线点击，待跳转: ${targetClass.simpleName}")
                return true
            } catch (e: Exception) {
                Log.e("NotificationNavHelper", "解析厂商推送 Intent 失败", e)
                return false
            }
        }
    }

    /**
     * 判断应用是否在前台
     */
    fun isAppInForeground(context: Context): Boolean {
        // Counts the app as foreground when its process is FOREGROUND or VISIBLE; a null process
        // list or no matching process name gives false.
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val processes = am.runningAppProcesses ?: return false
        val info = processes.firstOrNull { it.processName == context.packageName } ?: return false
        return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND ||
            info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE
    }

    /**
     * 是否为带 from_notification 标记、但不含 gttask/gtpushscheme 的 Intent（需忽略）
     */
    private fun isThirdPartyPushIntent(intent: Intent?): Boolean {
        intent ?: return false
        // Only Intents explicitly flagged from_notification can match; it returns true when
        // neither a gttask extra nor a gtpushscheme data scheme is present.
        if (!intent.getBooleanExtra("from_notification", false)) return false
        val hasGtTask = !intent.getStringExtra("gttask").isNullOrEmpty()
        val hasGtScheme = intent.data?.scheme?.equals("gtpushscheme", ignoreCase = true) == true
        return !hasGtTask && !hasGtScheme
    }

    /**
     * 提取payload
     */
    private fun extractPayload(intent: Intent?): String? {
        intent ?: return null
        // 带 from_notification 但不含 gttask/gtpushscheme 的 Intent 需忽略
        if (isThirdPartyPushIntent(intent)) return null
        // The extra is tried before the data URI query parameter, and an empty value at either
        // place counts as absent.
        intent.getStringExtra("payload")?.let { if (it.isNotEmpty()) return it }
        intent.data?.getQueryParameter("payload")?.let { if (it.isNotEmpty()) return it }
        return null
    }

    /**
     * 检查是否为推送启动
     */
    fun wasLaunchedFromPush(context: Context): Boolean {
        // The flag survives process death because it is stored in preferences; onAppLaunch clears
        // it when it acts on it.
        val prefs = context.getSharedPreferences("push_navigation", Context.MODE_PRIVATE)
        return prefs.getBoolean("app_launched_from_push", false)
    }

    /**
     * 跳转主入口
     * @param fromPush 是否来自推送
     */
    fun navigateTo(
        context: Context,
        mainActivityClass: Class<*>,
        targetActivityClass: Class<*>,
        extras: Map<String, Any?> = emptyMap(),
        fromPush: Boolean = true
    ) {
        Log.d("NotificationNavHelper", "跳转: ${targetActivityClass.simpleName}, extras=${extras.keys}")

        // getAndSet returns the previous value, so a second call made while the first is still
        // running returns at once. The lock covers only the synchronous part; delayed starts
        // posted below run after it is released.
        if (isNavigating.getAndSet(true)) {
            Log.w("NotificationNavHelper", "已有跳转正在处理，跳过")
            return
        }

        try {
            // 推送目标为主页时不启动 Activity，避免 onNewIntent 循环
            if (targetActivityClass == mainActivityClass) {
                Log.i("NotificationNavHelper", "推送目标为主页，跳过 startActivity（避免 onNewIntent 循环）")
                if (fromPush) clearLaunchedFromPush(context)
                return
            }
            // 设置推送启动标记
            if (fromPush) setLaunchedFromPush(context, true)

            val hasForeground = isAppInForeground(context)
            // Foreground: start the target now. Background push: save it as pending and restart
            // the main task. Background non-push: start main, then the target 300 ms later.
            when {
                hasForeground -> startTargetOrFallback(context, targetActivityClass, extras, fromPush)
                fromPush -> launchMainWithPending(context, mainActivityClass, targetActivityClass, extras)
                else -> launchMainThenTarget(context, mainActivityClass, targetActivityClass, extras)
            }
        } finally {
            isNavigating.set(false)
        }
    }

    /**
     * 冷启动处理
     */
    fun onAppLaunch(context: Context, intent: Bundle?) {
        // The flag is cleared before the delayed work so a later launch does not replay it; with
        // the 1000 ms delay in processPendingAfterDelay, the target starts about 1.8 s after this
        // call.
        if (wasLaunchedFromPush(context)) {
            clearLaunchedFromPush(context)
            Handler(Looper.getMainLooper()).postDelayed({
                processPendingAfterDelay(context)
            }, 800)
        }
    }

    /**
     * 构建extras
     */
    private fun buildExtras(
        json: JSONObject,
        payloadJson: String,
        title: String,
        content: String,
        type: String
    ): Map<String, Any?> {
        // Insertion order puts payload, title and content first; a JSON key named "title",
        // "content" or "payload" then overwrites them. Example: {"title":"x"} replaces the title
        // argument with "x".
        val extras = LinkedHashMap<String, Any?>()
        extras["payload"] = payloadJson
        extras["title"] = title
        extras["content"] = content

        // 透传所有字段（除 page、type）
        json.keys().forEach { key ->
            if (key != "page" && key != "type") {
                // opt keeps raw JSON types (String, Int, Boolean, JSONObject, JSONObject.NULL …);
                // buildTargetIntent later skips any type it does not list.
                extras[key] = json.opt(key)
            }
        }

        // 类型特定参数
        when (type) {
            "redWarning", "sos" -> {
                // Replaces the raw value copied above with an Int, defaulting to 0 when redType is
                // missing or non-numeric.
                extras["redType"] = json.optInt("redType", 0)
            }
        }

        return extras
    }

    /**
     * 处理待跳转
     */
    private fun processPendingNavigation(context: Context): Pair<Class<*>, Map<String, Any?>>? {
        // Both keys are removed before parsing, so a pending entry is consumed once, even when its
        // class cannot be loaded.
        val prefs = context.getSharedPreferences("push_navigation", Context.MODE_PRIVATE)
        val pending = prefs.getString("pending_notification", null) ?: return null
        val extrasStr = prefs.getString("pending_extras", "{}") ?: "{}"

        prefs.edit {
            remove("pending_notification")
            remove("pending_extras")
        }

        try {
            val targetClass = Class.forName(pending)
            val extras = mutableMapOf<String, Any?>()
            if (extrasStr != "{}") {
                val json = JSONObject(extrasStr)
                json.keys().forEach {
                    // Only redType comes back as an Int; every other value is restored as a
                    // String, matching how savePendingNavigation stringified them.
                    extras[it] = if (it == "redType") json.optInt(it, 0) else json.optString(it, "")
                }
            }
            return Pair(targetClass, extras)
        } catch (e: ClassNotFoundException) {
            Log.e("NotificationNavHelper", "找不到目标Activity类: $pending", e)
            return null
        }
    }

    /**
     * 清除标记
     */
    private fun clearLaunchedFromPush(context: Context) {
        val prefs = context.getSharedPreferences("push_navigation", Context.MODE_PRIVATE)
        // Removes the key rather than storing false; a missing key also reads as false in
        // wasLaunchedFromPush.
        prefs.edit { remove("app_launched_from_push") }
    }

    /**
     * 设置标记
     */
    private fun setLaunchedFromPush(context: Context, launched: Boolean) {
        val prefs = context.getSharedPreferences("push_navigation", Context.MODE_PRIVATE)
        // edit {} applies asynchronously, but reads in this process see the new value at once.
        prefs.edit { putBoolean("app_launched_from_push", launched) }
    }

    /**
     * 启动主Activity（clearTop 时回到已有的主页）；目标页不是主页时在主页之上再打开目标页。
     */
    fun launchMain(
        context: Context,
        mainActivityClass: Class<*>,
        targetActivityClass: Class<*>,
        clearTop: Boolean
    ) {
        // Any non-main target goes through launchMainThenTarget with no extras, whatever clearTop
        // is.
        if (targetActivityClass != mainActivityClass) {
            launchMainThenTarget(context, mainActivityClass, targetActivityClass, emptyMap())
            return
        }
        // The flag is inverted: clearTop=true builds a CLEAR_TOP Intent with
        // from_notification=false, while clearTop=false builds a CLEAR_TASK Intent with
        // from_notification=true.
        context.startActivity(buildMainIntent(context, mainActivityClass, !clearTop))
    }

    /**
     * 启动主Activity
     */
    private fun launchMainWithPending(
        context: Context,
        mainActivityClass: Class<*>,
        targetActivityClass: Class<*>,
        extras: Map<String, Any?>
    ) {
        // Saved before the start so the pending entry exists when the relaunched main Activity
        // runs onAppLaunch.
        savePendingNavigation(context, targetActivityClass, extras)

        val intent = Intent(context, mainActivityClass).apply {
            // CLEAR_TASK discards the existing back stack, so the main Activity starts fresh and
            // restores the target on its own.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            putExtra("from_notification", true)
        }
        Log.d("NotificationNavHelper", "启动主Activity: ${mainActivityClass.simpleName}")
        context.startActivity(intent)
    }

    /**
     * 先启动主Activity，再跳转目标Activity
     */
    private fun launchMainThenTarget(
        context: Context,
        mainActivityClass: Class<*>,
        targetActivityClass: Class<*>,
        extras: Map<String, Any?>
    ) {
        val mainIntent = buildMainIntent(context, mainActivityClass, false)
        // Built with fromNotification=false, so buildTargetIntent adds no flags to this Intent.
        val targetIntent = buildTargetIntent(context, targetActivityClass, extras, false)

        context.startActivity(mainIntent)

        // The target is started 300 ms later on the main looper so it opens above the main
        // Activity started just before.
        Handler(Looper.getMainLooper()).postDelayed({
            context.startActivity(targetIntent)
        }, 300)
    }

    /**
     * 处理待跳转（延迟后）
     */
    private fun processPendingAfterDelay(context: Context) {
        // If another navigation holds the lock, this returns before consuming anything, and the
        // pending entry stays stored.
        if (isNavigating.getAndSet(true)) return

        try {
            val pending = processPendingNavigation(context)
            if (pending != null) {
                Log.d("NotificationNavHelper", "处理待处理跳转: ${pending.first.simpleName}")
                val (targetClass, extras) = pending

                // 待跳转为主页时跳过（与 navigateTo 一致，主页无需 startActivity）
                val mainClass = MainActivity::class.java
                // Compared with MainActivity itself, since no main class is passed into this path.
                if (targetClass == mainClass) {
                    Log.i("NotificationNavHelper", "待跳转为主页，跳过")
                    return
                }
                // The lock is released in finally before this posted start runs, one second later.
                Handler(Looper.getMainLooper()).postDelayed({
                    startTargetOrFallback(context, targetClass, extras, true)
                }, 1000)
            } else {
                Log.d("NotificationNavHelper", "无待处理跳转")
            }
        } finally {
            isNavigating.set(false)
        }
    }

    /**
     * 构建主Intent
     */
    private fun buildMainIntent(
        context: Context,
        mainActivityClass: Class<*>,
        fromNotification: Boolean
    ): Intent {
        return Intent(context, mainActivityClass).apply {
            if (fromNotification) {
                // A notification start replaces the whole task; otherwise CLEAR_TOP returns to an
                // existing main instance.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            } else {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
            putExtra("from_notification", fromNotification)
        }
    }

    /**
     * 构建目标Intent
     */
    private fun buildTargetIntent(
        context: Context,
        targetActivityClass: Class<*>,
        extras: Map<String, Any?>,
        fromNotification: Boolean
    ): Intent {
        return Intent(context, targetActivityClass).apply {
            if (fromNotification) {
                // NEW_TASK and CLEAR_TOP are added only for notification starts; other Intents
                // carry no flags from here.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            extras.forEach { (key, value) ->
                when (value) {
                    is String -> putExtra(key, value)
                    is Int -> putExtra(key, value)
                    is Boolean -> putExtra(key, value)
                    is Long -> putExtra(key, value)
                    is Float -> putExtra(key, value)
                    is Double -> putExtra(key, value)
                    is Bundle -> putExtra(key, value)
                    // A null value is still written as a null String extra, so the target sees the
                    // key as present.
                    null -> putExtra(key, null as String?)
                    else -> { /* ignore */ }
                }
            }
            // Written last, so it overrides any "from_notification" key that came from the payload
            // extras.
            putExtra("from_notification", fromNotification)
        }
    }

    /**
     * 尝试启动目标Activity，失败则启动主Activity
     *
     * @param context 上下文
     * @param targetActivityClass 目标Activity类
     * @param extras 目标Intent参数
     * @param fromNotification 是否来自通知
     */
    private fun startTargetOrFallback(
        context: Context,
        targetActivityClass: Class<*>,
        extras: Map<String, Any?>,
        fromNotification: Boolean
    ) {
        val targetIntent = buildTargetIntent(context, targetActivityClass, extras, fromNotification)
        try {
            context.startActivity(targetIntent)
            Log.d("NotificationNavHelper", "成功跳转到: ${targetActivityClass.simpleName}")
        } catch (e: Exception) {
            Log.e("NotificationNavHelper", "跳转失败: ${targetActivityClass.simpleName}", e)
            // The fallback resolves the package's launcher Activity and uses the Context's own
            // class only when no launcher component is found.
            val packageManager = context.packageManager
            val launchIntent = packageManager.getLaunchIntentForPackage(context.packageName)
            val launchActivityInfo = launchIntent?.component
            val launchClass: Class<*>? = if (launchIntent != null && launchActivityInfo != null) {
                Class.forName(launchActivityInfo.className)
            } else {
                null
            }

            val targetClass = launchClass ?: context.javaClass
            val fallbackIntent = Intent(context, targetClass).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
            context.startActivity(fallbackIntent)
        }
    }

    /**
     * 注册页面映射
     */
    fun registerPageMappings(mapping: Map<String, Class<*>>) {
        // putAll replaces existing keys, and resolveTargetClass consults pageClasses before its
        // hard-coded cases, so registered mappings take precedence.
        pageClasses.putAll(mapping)
        Log.d("NotificationNavHelper", "注册页面映射: ${mapping.keys}")
    }

    /**
     * 根据 type 和 page 解析目标 Activity
     */
    private fun resolveTargetClass(type: String, pageKey: String, defaultClass: Class<*>): Class<*> {
        // Resolution order: explicit page key, then type→page mapping, then hard-coded type, then
        // defaultClass. Example: type "sos" with empty page → "message" → NewMessageActivity; type
        // "vip" resolves only if "vip" was registered, otherwise defaultClass.
        if (pageKey.isNotEmpty()) {
            pageClasses[pageKey]?.let { return it }
        }
        typeToPage[type]?.let { mappedPageKey ->
            pageClasses[mappedPageKey]?.let { return it }
        }
        return when (type) {
            "redWarning", "sos" -> NewMessageActivity::class.java
            "monthReport" -> MonthlyReportActivity::class.java
            else -> defaultClass
        }
    }
}

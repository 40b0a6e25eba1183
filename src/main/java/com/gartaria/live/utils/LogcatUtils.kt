/*
 * Shows a floating log window when the "logcat" setting is "on" and overlay permission is granted,
 * fed by a background shell that runs logcat through grep. The reading coroutine and UI callers
 * share a cache of at most 100 lines, always locked on the list itself, which getCachedLogs joins
 * and can colour. The job and process are kept in fields so stopLogcatListener or dismissDialog
 * can end them.
 */
package com.gartaria.live.utils

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.widget.TextView
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.gartaria.live.R
import com.gartaria.live.permission.PermissionInterceptor
import com.gartaria.live.utils.hawk.HawkUtils
import com.gartaria.live.view.DialogUtil
import com.kongzue.dialogx.dialogs.BottomDialog
import com.lzf.easyfloat.EasyFloat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object LogcatUtils {

    private var logJob: Job? = null
    /**
     * Set on the IO thread but destroyed from the caller's thread, hence volatile.
     */
    @Volatile
    private var logProcess: Process? = null
    private val logCache = mutableListOf<String>()

    /**
     * When the 101st line arrives the oldest is dropped, so the cache never exceeds 100 entries.
     */
    private const val MAX_LINES = 100
    const val LOGCATUTILS = "LogcatUtils"

    /**
     * Nothing happens unless the setting is "on" and the window isn't already shown; a permanent
     * denial calls neither callback.
     */
    fun checkPermission(context: Context, onOk: () -> Unit, onCancle: () -> Unit) {
        // 如果设置页面为开启日志
        if (HawkUtils.getString("logcat") == "on") {
            // 悬浮窗未显示时才申请悬浮窗权限
            if (!EasyFloat.isShow(LOGCATUTILS)) {
                XXPermissions.with(context).permission(Permission.SYSTEM_ALERT_WINDOW).interceptor(PermissionInterceptor("日志悬浮窗权限")).request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                        if (allGranted) {
                            // onOk runs before the window is created, and only when every
                            // requested permission was granted.
                            onOk.invoke()
                            showFloatingLogcat(context)
                        }
                    }

                    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                        if (!doNotAskAgain) {
                            onCancle.invoke()
                            ToastUtil.toast("获取权限失败")
                        }
                    }
                })
            }
        }
    }

    fun showFloatingLogcat(context: Context) {
        EasyFloat.with(context).setTag(LOGCATUTILS).setLayout(R.layout.float_logcat) { setupFloatingLogcat(it) }.show()
    }

    private fun setupFloatingLogcat(view: View) {
        startLogcatListener("API-http")

        view.findViewById<TextView>(R.id.logTextView).setOnClickListener {
            DialogUtil.showLogcatDialog(BottomDialog("", ""), R.layout.dialog_logcat, { }, { })
        }
    }

    fun startLogcatListener(tagFilter: String?) {
        // Prevents a second shell while one is reading; once the job ends or is cancelled, a new
        // call starts again.
        if (logJob?.isActive == true) return

        logJob = CoroutineScope(Dispatchers.IO).launch {
            try {
                // Each single quote becomes '\'' so a filter such as a'b reaches grep as 'a'\''b',
                // closing, inserting and reopening the quoted string.
                val command = if (tagFilter.isNullOrEmpty()) {
                    "logcat -v time"
                } else {
                    // 过滤词作为单引号参数传给 shell
                    "logcat -v time | grep '${tagFilter.replace("'", "'\\''")}'"
                }

                // The pipe is shell syntax, so the command runs through sh -c instead of being
                // split into arguments by exec.
                val process = Runtime.getRuntime().exec(arrayOf("sh", "-c", command))
                logProcess = process

                val reader = process.inputStream.bufferedReader()
                // This read blocks until the stream ends, and coroutine cancellation can't
                // interrupt it, which is why stopping also destroys the process.
                reader.lines().forEach { logLine ->
                    synchronized(logCache) {
                        logCache.add(logLine)
                        if (logCache.size > MAX_LINES) {
                            logCache.removeFirst()
                        }
                    }
                }

            } catch (e: Exception) {
                Log.e("LogcatUtils", "Error reading logcat", e)
            }
        }
    }

    fun stopLogcatListener() {
        logJob?.cancel()
        // Cancelling the job alone can't interrupt the blocking read, so the shell process is
        // ended as well.
        logProcess?.destroy()
        logProcess = null
    }

    fun clearLogs() {
        synchronized(logCache) {
            logCache.clear()
        }
    }

    fun dismissDialog() {
        stopLogcatListener()
        EasyFloat.dismiss(LOGCATUTILS)
    }

    /**
     * 获取缓存的日志内容
     * @param highlight 是否高亮显示包含成对括号（{} 或 []）的日志行
     * @return 按行拼接后的日志
     */
    fun getCachedLogs(highlight: Boolean = false):SpannableStringBuilder {
        // The lock spans the join so the reader can't change the list mid-iteration.
        return synchronized(logCache) {
            val logs = logCache.joinToString("\n")
            if (highlight) {
                getHighlightedLogs(logs)
            } else {
                SpannableStringBuilder(logs)
            }
        }
    }

    private fun getHighlightedLogs(logs: String): SpannableStringBuilder {
        val spannableBuilder = SpannableStringBuilder(logs)
        var start = 0
        
        // For "a{b}\nxy" the first line spans 0 to 4 and is coloured, then start moves to 5 for
        // "xy".
        logs.split("\n").forEach { line ->
            val end = start + line.length
            
            // Only the presence of both brace characters or both bracket characters is checked,
            // not order or pairing, so "}{" also turns red.
            if ((line.contains("{") && line.contains("}")) ||
                (line.contains("[") && line.contains("]"))) {
                spannableBuilder.setSpan(
                    ForegroundColorSpan(Color.RED),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            
            // The extra 1 skips the newline that joinToString put between lines.
            start = end + 1 // +1 for newline
        }
        
        return spannableBuilder
    }
}

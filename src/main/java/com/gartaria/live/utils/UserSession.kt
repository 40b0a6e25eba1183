/*
 * Keeps the logged-in user's fields in memory, filling each one lazily from the stored UserInfo
 * row, and runs logout. Both logout entry points go through tryBegin, which sets the locked and
 * loggingIn flags; while either is set, the getters stop reading the database. Logout clears the
 * fields and stops services at once, then one second later on the main thread deletes the row and
 * finishes all activities. Only a cancelled confirmation or login clears the flags, so after a
 * completed logout, further logout requests skip the flow until the next login.
 */
package com.gartaria.live.utils

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.gartaria.live.bean.model.UserInfo
import com.gartaria.live.dialog.SmallDeviceDialog
import com.gartaria.live.ecg.ecgmanager.EcgManager
import com.gartaria.live.ecg.offline.SyncInterruptDialogs
import com.gartaria.live.ecg.sdkbridge.WhSdkBridge
import com.gartaria.live.manager.TimerManager
import com.gartaria.live.manager.TrackManager
import com.gartaria.live.ui.BaseApplication
import com.gartaria.live.ui.frame.BaseActivity
import dao.impl.DatabaseHolder
import app.storage2.SharedPrefs

/**
 * 账号会话（登录态 + 退出）：
 * - clearFields / clearThenRun / finishLogout：字段清空 + 停服务 + 延时 + DB 清理
 * - stopServices：停测量 / 断开设备 / 清理缓存
 */
object UserSession {

    var loggingIn = false

    /** 防重复进入退出流程 */
    @Volatile private var locked = false

    var pendingLogin: String? = null

    var extraToken: String? = null

    var token: String = ""
        get() {
            // During logout this returns the cleared field rather than reloading it from a row not
            // yet deleted. Otherwise an empty value triggers one query and is cached: for example,
            // token "" with a stored row becomes that row's token.
            if (!isIdle) return field
            if (field != "") return field
            val user = DatabaseHolder.database.getUserInfoDao().queryUserInfo()
            Log.e("lyh", "获取当前登录用户的userInfo: $user")
            user?.let { field = it.token!! }
            return field
        }

    var userAccount: String = ""
        get() {
            if (!isIdle) return field
            if (field != "") return field
            val user = DatabaseHolder.database.getUserInfoDao().queryUserInfo()
            Log.e("lyh", "获取当前登录用户的userInfo: $user")
            user?.let { field = it.userAccount!! }
            return field
        }
        private set

    var unionId: String = ""
        get() {
            if (!isIdle) return field
            if (field != "") return field
            val user = DatabaseHolder.database.getUserInfoDao().queryUserInfo()
            Log.e("lyh", "获取当前登录用户的userInfo: $user")
            user?.let { field = it.unionId.orEmpty() }
            return field
        }
        private set

    var nickName: String = ""
        get() {
            if (!isIdle) return field
            if (field != "") return field
            val user = DatabaseHolder.database.getUserInfoDao().queryUserInfo()
            Log.e("lyh", "获取当前登录用户的userInfo: $user")
            user?.let { field = it.nickName!! }
            return field
        }
        private set

    /**
     * Uses "empty" instead of "" as its not-loaded value, so the same lazy rule compares against
     * that string.
     */
    var tokenName: String = "empty"
        get() {
            if (!isIdle) return field
            if (field != "empty") return field
            val user = DatabaseHolder.database.getUserInfoDao().queryUserInfo()
            user?.let { field = it.tokenName ?: "empty" }
            return field
        }
        private set

    private var userId: String = "empty"
    private var pendingCount: Int = 0

    /** 不在退出流程中时才从数据库回读用户字段 */
    private val isIdle get() = !loggingIn && !locked

    /**
     * The check and set happen under one lock, so of two concurrent callers only the first starts
     * a logout.
     */
    private fun tryBegin(): Boolean = synchronized(this) {
        if (locked) return false
        locked = true
        loggingIn = true
        return true
    }

    // ══ 1. 字段 ════════════════════════════════════════════════

    private fun clearFields() {
        token = ""
        userAccount = ""
        unionId = ""
        nickName = ""
        tokenName = "empty"
        userId = "empty"
        pendingCount = 0
    }

    // ══ 2. 清空 + DB ══════════════════════════════════════════

    fun clearThenRun(onSuccess: () -> Unit) {
        clearFields()
        stopServices()
        // Fields are cleared and services stopped at once; the database delete and the activity
        // finish wait 1000 ms on the main looper.
        Handler(Looper.getMainLooper()).postDelayed({ finishLogout(onSuccess) }, 1000)
    }

    private fun finishLogout(onSuccess: () -> Unit) {
        val dao = DatabaseHolder.database.getUserInfoDao()
        dao.queryUserInfo()?.also { dao.deleteUserInfo(it) }
        // Fields are cleared again after the delete so that values set during the one-second wait
        // do not outlive the logout.
        clearFields()
        EcgDataCleaner.clearEcgData()
        AppUtils.finishAllActivities()
        BaseApplication.resetConnectionState()
        onSuccess()
    }

    // ══ 3. 退出重置 ════════════════════════════════════════════

    /** 主动退出登录（串行互斥；同步确认后异步清空+DB） */
    fun requestLogout(onSuccess: () -> Unit, onConfirmedCleanup: (() -> Unit)? = null) {
        // A logout already in progress still gets onSuccess at once, without a second dialog.
        if (!tryBegin()) {
            onSuccess()
            return
        }
        val ctx = BaseActivity.currentContext() ?: BaseApplication.appContext()
        // Confirming runs the optional cleanup, then the full clear; cancelling clears both flags,
        // so the session stays usable and lazy reads resume.
        SyncInterruptDialogs.confirmLogout(ctx, {
            onConfirmedCleanup?.invoke()
            clearThenRun(onSuccess)
        }, { clearFlags(); onSuccess() })
    }

    /**
     * 强制登出。
     * 已在清理中则直接返回。
     */
    fun logoutWithMessage(message: String?) {
        // Unlike requestLogout, a busy call here returns with no callback and no message.
        if (!tryBegin()) return

        // ① 提示
        if (!message.isNullOrBlank()) ToastUtils.showCenteredToast(message)

        // ② 测心电中就停
        if (EcgManager.isMeasuring()) EcgManager.stopMeasuring()

        // ③ 清字段+停服务+删DB，再 finish 清任务栈
        clearThenRun {}
    }

    /** 停测量 + 断开设备 + 清理相关缓存与管理器 */
    fun stopServices() {
        // 服务清理
        EcgManager.release()
        WhSdkBridge.disconnect(syncScenario = SyncInterruptDialogs.SyncScenario.LOGOUT, ignoreSyncState = true)
        SharedPrefs.putBoolean("ble_connect_status", false)
        SharedPrefs.remove("pdf_urls_key")
        SharedPrefs.remove("pdf_url_timestamp_key")
        TrackManager.release()
        TimerManager.reset()
        SmallDeviceDialog.reset()
    }

    private fun clearFlags() {
        locked = false
        loggingIn = false
    }

    // ══ 4. 登录 + 事件 ════════════════════════════════════════

    fun login(userInfo: UserInfo) {
        // The flags go down first so the getters read normally again; the row is stored before the
        // fields are set.
        clearFlags()
        DatabaseHolder.database.getUserInfoDao().insertUserInfo(userInfo)
        token = userInfo.token.orEmpty()
        unionId = userInfo.unionId.orEmpty()
        userAccount = userInfo.userAccount.orEmpty()
        nickName = userInfo.nickName.orEmpty()
        tokenName = userInfo.tokenName ?: "empty"
        userId = userInfo.userId ?: "empty"
        DevicePrefs.migrateDevices()
        onSessionChanged("login")
    }

    fun onSessionChanged(source: String) {
    }
}

/*
 * Holds process-wide login state. Each user field has a getter that, while the field still holds
 * its unset marker, loads the value from the single UserInfo row in the database and caches it.
 * The markers are "" for most fields and "empty" for tokenKey and userId. logout sets isLogOut,
 * tears down the ECG connection at once, and one second later clears the caches, closes all
 * activities, deletes the ECG rows, opens the login screen, deletes the stored user row and calls
 * onSuccess.
 */
package com.gartaria.live.utils

import android.os.Handler
import android.util.Log
import com.gartaria.live.bean.model.UserInfo
import com.gartaria.live.dialog.SystemDialog
import com.gartaria.live.ecg.ecgmanager.EcgBleManager
import com.gartaria.live.ecg.ecgmanager.RxAndroidBleManager
import com.gartaria.live.manager.TimerManager
import com.gartaria.live.manager.TrackManager
import dao.impl.DatabaseHolder
import com.gartaria.live.ui.BaseApplication
import com.gartaria.live.utils.hawk.HawkUtils

/**
 * 全局临时缓存工具
 */

object GlobalUtil {

    /**
     * 新增登录信息
     * @param userInfo
     */
    fun saveLoginInfo(userInfo:UserInfo) {
        // The getters below read this row back, so once it is saved their first reads fill the
        // caches.
        DatabaseHolder.database.getUserInfoDao().insertUserInfo(userInfo)
    }

    /**
     * 登出操作
     */
    fun logout(onSuccess: () -> Unit) {
        // Set before the delayed cleanup, so code that checks it sees the logout during the
        // one-second wait. This object never sets it back to false.
        isLogOut = true
        resetEcg()//关闭心电
        // Handler() binds to the calling thread's looper, so logout must be called on a thread
        // that has one. The cleanup runs 1000 ms later on that looper.
        Handler().postDelayed({
            userToken = ""
            userAccount = ""
            unionId = ""
            nickName = ""
            // These two use "empty" as their unset marker, matching their getters.
            tokenKey = "empty"
            userId = "empty"
            //公共操作 （清空堆栈  ->  清空当前用户信息）
            AppUtils.finishAllActivities()
            ECGUtil.deleteAll()
            //跳转到登录界面
            BaseApplication.toLoginActivity()
            DatabaseHolder.database.getUserInfoDao().queryUserInfo()?.let {
                DatabaseHolder.database.getUserInfoDao().deleteUserInfo(it)
            }
            onSuccess()
        }, 1000)
    }

    /**
     * Stops reconnect attempts before disconnecting. It then records the last device name and MAC
     * address, with blank used when unknown and the value 2, through SharedPreferencesUtil.
     * Finally it clears the two cached PDF keys and resets tracking, timers and the system dialog.
     */
    fun resetEcg(){
        EcgBleManager.stopReconnect()
        RxAndroidBleManager.getInstance().disconnect()
        val nameEcg = RxAndroidBleManager.getInstance().getDeviceName() ?: ""
        val macAddressEcg = RxAndroidBleManager.getInstance().getBleDevice()?.macAddress
        SharedPreferencesUtil.addOrUpdateDevice(nameEcg,macAddressEcg?:"",2)
        HawkUtils.delete("pdf_urls_key")
        HawkUtils.delete("pdf_url_timestamp_key")
        TrackManager.release()
        TimerManager.reset()
        SystemDialog.dismiss()
    }

    // OSS凭证
    var ossToken: String? = null

    // 全局做一个推送id
    var pushClientId: String? = null

    /**
     * Unlike the other getters, this one queries the database on every read. It keeps the last
     * value only when no user row exists. The !! requires the row's loveBindStatus to be non-null.
     */
    var loveBindStatus : Int = 0
        get() {
            val userInfo: UserInfo? = DatabaseHolder.database.getUserInfoDao().queryUserInfo()
            Log.e("lyh","获取当前登录用户的userInfo: $userInfo")

            userInfo?.let {
                field = it.loveBindStatus!!
            }
            return field
        }

    /**
     * token
     */
    var userToken = ""
        get() {
            if (field != "") {
                return field
            }
            val userInfo: UserInfo? = DatabaseHolder.database.getUserInfoDao().queryUserInfo()
            Log.e("lyh","获取当前登录用户的userInfo: $userInfo")

            userInfo?.let {
                field = it.token!!
            }
            return field
        }

    /**
     * unionId
     */
    var unionId = ""
        get() {
            if (field != "") {
                return field
            }
            val userInfo: UserInfo? = DatabaseHolder.database.getUserInfoDao().queryUserInfo()
            Log.e("lyh","获取当前登录用户的userInfo: $userInfo")

            userInfo?.let {
                // Only this getter uses orEmpty, so a null unionId yields "" and the next read
                // queries the database again.
                field = it.unionId.orEmpty()
            }
            return field
        }

    /**
     * name
     */
    var nickName = ""
        get() {
            if (field != "") {
                return field
            }
            val userInfo: UserInfo? = DatabaseHolder.database.getUserInfoDao().queryUserInfo()
            Log.e("lyh","获取当前登录用户的userInfo: $userInfo")

            userInfo?.let {
                field = it.nickName!!
            }
            return field
        }


    /**
     * account
     */
    var userAccount = ""
        get() {
            if (field != "") {
                return field
            }
            val userInfo: UserInfo? = DatabaseHolder.database.getUserInfoDao().queryUserInfo()
            Log.e("lyh","获取当前登录用户的userInfo: $userInfo")

            userInfo?.let {
                field = it.userAccount!!
            }
            return field
        }

    /**
     * key
     */
    var tokenKey = "empty"
        get() {
            // A null tokenName leaves "empty", so every read queries again until a name is stored.
            if (field != "empty") {
                return field
            }
            val userInfo: UserInfo? = DatabaseHolder.database.getUserInfoDao().queryUserInfo()
            userInfo?.let {
                field = it.tokenName ?: "empty"
            }
            return field
        }

    /**
     * id
     */
    var userId = "empty"
        get() {
            if (field != "empty") {
                return field
            }
            val userInfo: UserInfo? = DatabaseHolder.database.getUserInfoDao().queryUserInfo()
            userInfo?.let {
                field = it.userId!!
            }
            return field
        }

    var isLogOut: Boolean = false
}

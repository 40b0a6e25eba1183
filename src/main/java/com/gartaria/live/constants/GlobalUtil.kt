/*
 * Holds process-wide session values and fills the user token and token name from the stored user
 * record when they are first read. Each getter keeps returning its cached value once a real one is
 * found; until then, every read queries the database again. Logout clears the cached user token,
 * deletes the stored record and logs out of the IM session.
 */
package com.gartaria.live.constants

import android.util.Log
import com.gartaria.live.bean.model.UserInfo
import com.gartaria.live.repository.dao.UserDataDao
import dao.impl.DatabaseHolder
import com.gartaria.live.utils.ImUtils

object GlobalUtil {

    var ossToken: String? = null

    var userToken = ""
        get() {
            if (field != "") return field
            DatabaseHolder.database.getUserInfoDao().queryUserInfo().also {
                Log.e("lyh", "获取当前登录用户的userInfo: $it")
                if (it != null) {
                    field = it.token!!
                }
            }
            return field
        }

    var tokenKey = "empty"
        get() {
            // "empty" marks the value as not loaded. A record whose tokenName is null keeps that
            // marker, so the next read queries again.
            if (field != "empty") return field
            DatabaseHolder.database.getUserInfoDao().queryUserInfo().also {
                if (it != null) {
                    field = it.tokenName ?: "empty"
                }
            }
            return field
        }

    var pushClientId: String? = null

    fun saveLoginInfo(userInfo: UserInfo) {
        DatabaseHolder.database.getUserInfoDao().insertUserInfo(userInfo)
    }

    fun logout() {
        // Reset first so the next userToken read reloads from the database instead of returning
        // the old token.
        userToken = ""
        val userInfoDao: UserDataDao = DatabaseHolder.database.getUserInfoDao()
        userInfoDao.queryUserInfo()?.run {
            userInfoDao.deleteUserInfo(this)
        }
        ImUtils.logout()
    }

}

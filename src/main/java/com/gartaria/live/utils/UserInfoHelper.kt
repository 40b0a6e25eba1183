/*
 * Reads the stored user through the shared database DAO; printUserMid fetches the user's mid,
 * which is null when no user row exists.
 */
package com.gartaria.live.utils

import android.content.Context
import dao.impl.DatabaseHolder

object UserInfoHelper {
    /**
     * Fetched once, when the object is first accessed.
     */
    private val userDataDao = DatabaseHolder.database.getUserInfoDao()
    fun printUserMid(context: Context) {
        val userInfo = userDataDao.queryUserInfo()
        val mid = userInfo?.mid
    }

    fun reportEvent(eventName: String?, eventType: String?) {
    }
}

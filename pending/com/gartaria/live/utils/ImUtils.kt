package com.gartaria.live.utils

import android.content.Context
import com.gartaria.live.repository.dao.xDatabase

object ImUtils {

    /**
     * Resolved once, when ImUtils is first used, then shared.
     */
    val dao = xDatabase.userInfoDao

    fun login(context: Context) {
        dao.queryUserInfo()?.let {
            it.mid
        }
    }

    fun logout() {
    }

    @Suppress("UNUSED_PARAMETER")
    fun chart(mid: String, title: String) {
    }
}

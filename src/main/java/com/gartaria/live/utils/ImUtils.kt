/*
 * Exposes the user-info DAO from the shared database holder and offers login, logout and chart
 * entry points.
 */
package com.gartaria.live.utils

import android.content.Context
import dao.impl.DatabaseHolder

object ImUtils {

    val dao = DatabaseHolder.database.getUserInfoDao()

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

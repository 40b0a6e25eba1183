/*
 * Looks up a service object by the MusicPlayerService class through Context.getSystemService and
 * logs whatever comes back, including null.
 */
package com.gartaria.live.utils

import android.content.Context
import com.gartaria.live.service.MusicPlayerService

object ServiceUtil {
    /**
     * 查找服务并打印结果
     */
    fun findService(context: Context) {
        val systemService = context.getSystemService(MusicPlayerService::class.java)
        LogUtil.e("findService: $systemService")
    }
}

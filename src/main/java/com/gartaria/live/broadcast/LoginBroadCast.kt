/*
 * Starts RouterActivity by class name whenever a broadcast arrives, and does nothing when the
 * context is null.
 */
package com.gartaria.live.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class LoginBroadCast: BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) { //返回登录页面
        val routerIntent=Intent().setClassName(context ?: return, "com.gartaria.live.ui.view.RouterActivity")
        // A receiver's context is not an Activity, so the start needs NEW_TASK.
        routerIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context?.startActivity(routerIntent)
    }
}

/*
 * Logs each countdown tick string unchanged and posts it on EventBus as a 'count_down'
 * MessageEvent carrying that time.
 */
package com.gartaria.live.ecg.ecgmanager

import android.util.Log
import app.diet.MessageEvent
import org.greenrobot.eventbus.EventBus

internal object CountdownTickNotifier : (String) -> Unit {

    override fun invoke(time: String) {
        Log.d("CountdownManager", time)
        EventBus.getDefault().post(MessageEvent("count_down", time))
    }
}

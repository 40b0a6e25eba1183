/*
 * Logs each tick with a '2/' prefix and posts it on EventBus under 'count_down2', the second
 * countdown's key.
 */
package com.gartaria.live.ecg.ecgmanager

import android.util.Log
import app.diet.MessageEvent
import org.greenrobot.eventbus.EventBus

internal object CountdownTickLogger : (String) -> Unit {

    override fun invoke(time: String) {
        Log.d("CountdownManager", "2/ $time")
        EventBus.getDefault().post(MessageEvent("count_down2", time))
    }
}

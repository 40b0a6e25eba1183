/*
 * Logs each two-hour countdown tick and posts its time text on EventBus under tag count_down2.
 */
package com.gartaria.live.manager

import android.util.Log
import app.diet.MessageEvent
import org.greenrobot.eventbus.EventBus

object Countdown2HourTickAction: (time:String)->Unit {
    override fun invoke(time: String) {
        Log.d("CountdownManager", "2/ $time")

        EventBus.getDefault().post(MessageEvent("count_down2", time))
    }

}

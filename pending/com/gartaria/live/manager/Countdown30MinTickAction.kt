/*
 * Logs each thirty-minute countdown tick and posts its time text on EventBus under tag count_down.
 */
package com.gartaria.live.manager

import android.util.Log
import app.diet.MessageEvent
import org.greenrobot.eventbus.EventBus

object Countdown30MinTickAction :(time:String) ->Unit{
    override fun invoke(time: String) {
        Log.d("CountdownManager", time)
        EventBus.getDefault().post(MessageEvent("count_down", time))
    }

}

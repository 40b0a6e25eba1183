package com.gartaria.live.manager

import app.diet.MessageEvent
import org.greenrobot.eventbus.EventBus

object Countdown2HourEndAction: () ->Unit {
    override fun invoke() {
        // Same key as the tick, but with no time value, marks the end.
        EventBus.getDefault().post(MessageEvent("count_down2"))
    }

}

package com.gartaria.live.manager

import com.gartaria.live.constants.EventMessage
import org.greenrobot.eventbus.EventBus

object Countdown2HourEndAction: () ->Unit {
    override fun invoke() {
        // Same key as the tick, but with no time value, marks the end.
        EventBus.getDefault().post(EventMessage("count_down2"))
    }

}

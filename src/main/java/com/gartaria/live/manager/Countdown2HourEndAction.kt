/*
 * Posts a count_down_FINISH2 message on EventBus when the two-hour countdown ends.
 */
package com.gartaria.live.manager

import app.diet.MessageEvent
import org.greenrobot.eventbus.EventBus

object Countdown2HourEndAction: () ->Unit {
    override fun invoke() {
        EventBus.getDefault().post(MessageEvent("count_down_FINISH2"))
    }

}

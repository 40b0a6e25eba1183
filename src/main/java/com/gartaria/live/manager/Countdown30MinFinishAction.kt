/*
 * Posts a count_down_FINISH message on EventBus when the thirty-minute countdown ends.
 */
package com.gartaria.live.manager

import app.diet.MessageEvent
import org.greenrobot.eventbus.EventBus

object Countdown30MinFinishAction :()->Unit{
    override fun invoke() {
        EventBus.getDefault().post(MessageEvent("count_down_FINISH"))
    }

}

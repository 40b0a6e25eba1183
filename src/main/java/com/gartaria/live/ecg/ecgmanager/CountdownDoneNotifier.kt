package com.gartaria.live.ecg.ecgmanager

import app.diet.MessageEvent
import org.greenrobot.eventbus.EventBus

/**
 * Posts "count_down2" with no time, unlike the tick logger, which includes one.
 */
internal object CountdownDoneNotifier : () -> Unit {

    override fun invoke() {
        EventBus.getDefault().post(MessageEvent("count_down2"))
    }
}

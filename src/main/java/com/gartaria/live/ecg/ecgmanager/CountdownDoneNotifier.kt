package com.gartaria.live.ecg.ecgmanager

import app.diet.MessageEvent
import org.greenrobot.eventbus.EventBus

/**
 * Posts the end of the 2-hour countdown under its own key, as the 30-minute one posts "count_down_FINISH".
 */
internal object CountdownDoneNotifier : () -> Unit {

    override fun invoke() {
        EventBus.getDefault().post(MessageEvent("count_down_FINISH2"))
    }
}

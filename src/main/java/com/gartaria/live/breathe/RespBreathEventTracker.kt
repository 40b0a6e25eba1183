/*
 * Records SDK breath-event snapshots as episodes. An event is dropped while the ECG status reports
 * a lead-off. Otherwise it is mapped through RespBreathEventMapper, stored via
 * RespApneaRecordStore, logged with today's count and reported through onEpisodeSaved.
 */
package com.gartaria.live.breathe

import android.util.Log
import com.gartaria.live.ecg.ecgmanager.EcgManager
import com.gartaria.wh.sdk.filter.RespBreathEventSnapshot

/**
 * 仅消费 SDK 已判断好的呼吸事件快照，写入本地记录。
 */
class RespBreathEventTracker(
    private val onEpisodeSaved: () -> Unit
) {

    fun onBreathEvent(event: RespBreathEventSnapshot) {
        // Any nonzero leadOff value drops the event, and the status is read again for the log
        // line.
        if (EcgManager.latestStatus().leadOff != 0) {
            Log.i(
                TAG,
                "skip leadOff leadOff=${EcgManager.latestStatus().leadOff} kind=${event.kind} duration=${event.durationSec}s"
            )
            return
        }
        val episode = RespBreathEventMapper.toEpisode(event)
        if (episode == null) {
            Log.w(
                TAG,
                "skip invalid kind=${event.kind} duration=${event.durationSec}s"
            )
            return
        }
        RespApneaRecordStore.addEpisode(episode)
        Log.i(
            TAG,
            "saved kind=${event.kind} duration=${event.durationSec}s today=${RespApneaRecordStore.countToday()}"
        )
        // The callback runs after the store call returns, and the coordinator uses it to notify
        // its listeners.
        onEpisodeSaved.invoke()
    }

    companion object {
        private const val TAG = "RespApneaRecord"
    }
}

package com.gartaria.live.ecg.helper

import com.gartaria.live.ecg.bean.EcgPacketBean
import com.gartaria.live.ecgview.BaseEcgView

/**
 * Feeds live ECG packets into one waveform view for the screens that show the trace (home tab,
 * floating window): packets are queued on the view, which draws them on its frame callback.
 */
class EcgViewHelper {

    private var view: BaseEcgView? = null

    fun setBaseEcgView(baseEcgView: BaseEcgView) {
        view = baseEcgView
    }

    fun getBaseEcgView(): BaseEcgView = checkNotNull(view) { "setBaseEcgView first" }

    fun setChannelSize(channelSize: Int) {
        view?.setChannelSize(channelSize)
    }

    /**
     * Starts (or restarts after [destroy]) drawing on the calling thread's frame callbacks; call it
     * from the main thread.
     */
    fun startRefreshEcgInCurrentThread() {
        view?.setFreezeState(BaseEcgView.PlayState.playing, false)
    }

    fun addData(packet: EcgPacketBean) {
        view?.enqueuePacket(packet)
    }

    /** Drops the queued packets and the drawn trace. */
    fun resetEcg() {
        view?.clearQueues()
        view?.clearChannels()
    }

    /** Stops drawing; the view stays set, as a packet already posted to the main thread still reads it. */
    fun destroy() {
        view?.setFreezeState(BaseEcgView.PlayState.frozen, true)
    }
}

package com.gartaria.wh.sdk.listener

import com.gartaria.wh.sdk.EcgMode
import com.gartaria.wh.sdk.data.EcgRawSample
import com.gartaria.wh.sdk.data.EcgSample
import com.gartaria.wh.sdk.data.LeadStatus
import com.gartaria.wh.sdk.filter.RespBreathEventSnapshot

/**
 * 实时心电与生命体征流回调。
 *
 * 线程说明：[onRawSample]/[onProcessedSample] 可能以较高频率触发，
 * 业务侧避免在回调内执行重计算；必要时自行切线程处理。
 */
interface EcgRealtimeListener {

    /** 原始未处理样点。 */
    fun onRawSample(sample: EcgRawSample) {}

    /** 滤波后连续可用的处理样点。 */
    fun onProcessedSample(sample: EcgSample) {}

    /** 心率 bpm。 */
    fun onHeartRate(bpm: Int) {}

    /** 呼吸率 bpm。 */
    fun onRespiratoryRate(rate: Int) {}

    /**
     * 电极导联状态变化。
     * 典型：佩戴 / 脱落。
     */
    fun onLeadStatusChanged(status: LeadStatus) {}

    /** 设备上报当前工作模式。 */
    fun onModeChanged(mode: EcgMode) {}

    /** SOS 事件。 */
    fun onSosTriggered() {}

    /**
     * 运动状态码。
     * 含义以**协议**与**设备固件**为准。
     */
    fun onMotionState(state: Int) {}

    /**
     * 跌倒事件（与 SOS 为**两条**独立事件）。
     */
    fun onFallDetected() {}

    /**
     * 实时呼吸子片段提取事件。
     *
     * 后台过滤态快照（过滤栈可能在后台线程更新），勿在回调内做重 UI。
     */
    fun onRespBreathEvent(event: RespBreathEventSnapshot) {
        // 默认忽略。
    }

    /**
     * 协议序号缺口：[expectedSequence] ≠ [receivedSequence] 时触发。
     * [lostCount] 为本次识别出的连续缺失包数。
     */
    fun onPacketLost(
        expectedSequence: Int,
        receivedSequence: Int,
        lostCount: Int,
    ) {
    }
}

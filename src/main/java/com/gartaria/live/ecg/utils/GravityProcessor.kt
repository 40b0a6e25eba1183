/*
 * Decodes the motion part of a device packet and turns the stream of activity flags into
 * walking-state events. processGravityData reads the status byte and three acceleration axes,
 * returns them as a GravityResult, appends the activity bit to a shared list and raises SOS when
 * the emergency bit turns on. startMotionAnalysis has a single background thread drain that list
 * every five seconds and post a gravity event; stopMotionAnalysis pauses this and destroy also
 * shuts the thread down.
 */
package com.gartaria.live.ecg.utils

import com.gartaria.live.ecg.ecgmanager.SosLocationReporter
import android.util.Log
import com.gartaria.live.bean.GravityEntity
import com.gartaria.live.bean.model.DeviceLogcatModel
import app.diet.MessageEvent
import com.gartaria.live.ecg.bean.GravityResult
import com.gartaria.live.ui.BaseApplication
import com.gartaria.live.ui.view.LogcatActivity
import com.gartaria.live.utils.ADCConverter
import com.gartaria.live.utils.AppUtils
import org.greenrobot.eventbus.EventBus
import java.nio.ByteBuffer
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

class GravityProcessor {
    private var motion: MotionAnalyzer? = null
    /**
     * One 1/0 activity flag per packet, filled on the packet thread and drained on the executor
     * thread, so both sides touch it only while holding its lock.
     */
    private val emergencyDataList = mutableListOf<Int>()
    private var isAnalysisRunning = false
    private var scheduledFuture: ScheduledFuture<*>? = null
    private var scheduledExecutor: ScheduledExecutorService? = null
    private var lastEmergencyState = false

    init {
        motion = MotionAnalyzer()
    }

    fun startMotionAnalysis() {
        // 动作识别
        if (isAnalysisRunning) return // 防止重复启动

        if (scheduledExecutor == null) {
            scheduledExecutor = Executors.newSingleThreadScheduledExecutor()
        }

        // cancel(false) lets a run already in progress finish rather than interrupting it.
        if (scheduledFuture != null) {
            scheduledFuture!!.cancel(false)
        }

        // First run is immediate, then every five seconds; runs never overlap on this single
        // thread, and a run that throws stops all later ones.
        scheduledFuture = scheduledExecutor?.scheduleAtFixedRate(
            { analyzeMotionData(false) },
            0L, 5, TimeUnit.SECONDS
        )
        isAnalysisRunning = true
    }

    fun stopMotionAnalysis() {
        // 停止动作识别，但不关闭线程池
        if (scheduledFuture != null) {
            scheduledFuture!!.cancel(false)
            scheduledFuture = null
        }
        isAnalysisRunning = false
    }

    fun destroy() {
        emergencyDataList.clear()
        stopMotionAnalysis()
        // 关闭线程池，释放所有线程资源
        if (scheduledExecutor != null) {
            scheduledExecutor!!.shutdown()
            try {
                // Waits up to one second for a running analysis before forcing shutdown.
                if (!scheduledExecutor!!.awaitTermination(1, TimeUnit.SECONDS)) {
                    scheduledExecutor!!.shutdownNow() // 如果超时未完成，强制关闭
                }
            } catch (e: InterruptedException) {
                scheduledExecutor!!.shutdownNow() // 线程被中断时强制关闭
                Thread.currentThread().interrupt() // 恢复中断状态
                throw RuntimeException("Thread interrupted during executor shutdown", e)
            }
            scheduledExecutor = null
        }
    }

    fun processGravityData(m_bb: ByteBuffer): GravityResult {
        val gravityList = ArrayList<GravityEntity>()
        // Status byte at index 5, masked to 0..255: bit value 1 is the package id, 8 emergency, 16
        // inactive, 32 active; e.g. 41 (1+8+32) gives package 1, emergency and active.
        val GravityPra = m_bb[5].toInt() and 255
        val currentPackageId = (GravityPra and 1).toByte()
        val isEmergency = (GravityPra and 8) != 0 //急救状态
        val isActive = (GravityPra and 32) != 0 //活动状态
        val isInactive = (GravityPra and 16) != 0 //静态状态

        // Absolute reads at indexes 188 to 193 leave the buffer position unchanged and need a
        // limit above 193.
        val x1: Int = ADCConverter.extractAcceleration(m_bb[188], m_bb[189])
        val y1: Int = ADCConverter.extractAcceleration(m_bb[190], m_bb[191])
        val z1: Int = ADCConverter.extractAcceleration(m_bb[192], m_bb[193])

        val x = ADCConverter.convertToG(x1)
        val y = ADCConverter.convertToG(y1)
        val z = ADCConverter.convertToG(z1)

        val model = GravityEntity()
        model.x = x
        model.y = y
        model.z = z
        model.emergency = if (isEmergency) 1 else 0 //急救状态
        model.active = if (isActive) 1 else 0 //活动状态
        model.inactive = if (isInactive) 1 else 0 //静态状态
        gravityList.add(model)

        synchronized(emergencyDataList) {
            emergencyDataList.add(if (isActive) 1 else 0)
        }

        //急救检测
        if (isEmergency != lastEmergencyState) {
            lastEmergencyState = isEmergency
            if (isEmergency) {
                SOS()
            }
        }

        if (AppUtils.isTopActivity(
                BaseApplication.instance.applicationContext,
                LogcatActivity::class.java
            )
        ) {
            val logcat = DeviceLogcatModel(isEmergency, isInactive, isActive, gravityList)
            EventBus.getDefault().post(MessageEvent("sn_logcat", logcat))
        }

        return GravityResult(gravityList, currentPackageId.toInt())
    }

    private fun analyzeMotionData(testing: Boolean) {
        //动作数据处理
        val snapshot = synchronized(emergencyDataList) {
            if (emergencyDataList.isEmpty()) return
            ArrayList(emergencyDataList).also { emergencyDataList.clear() }
        }
        val state: MotionState? = motion?.analyzeMotion(testing, snapshot)

        Log.d("analyzeMotionData", "analyzeMotionData: " + state)
        // A null or any other state posts nothing.
        when (state) {
            MotionState.STATIONARY -> EventBus.getDefault().post(MessageEvent("ble_event_gravity", 0))
            MotionState.SLOW_WALK -> EventBus.getDefault().post(MessageEvent("ble_event_gravity", 1))
            MotionState.FAST_WALK -> EventBus.getDefault().post(MessageEvent("ble_event_gravity", 2))
            else -> {}
        }
    }

    /** The wearer's SOS: reported with the phone's location, as the realtime stack does. */
    fun SOS() {
        SosLocationReporter.reportSos("呼救成功")
    }

}

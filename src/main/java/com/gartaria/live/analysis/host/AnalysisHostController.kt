/*
 * Connects device callbacks and the ECG packet stream to the analysis screen's views. The
 * listeners pass each view update through onUiThread. Incoming packets go through remapLeads
 * before they reach ecgViewHelper. switchMode attaches or detaches the listeners and swaps the
 * search panel for the waveform panel, while resumeMonitoring and stopMonitoring start and end the
 * drawing. The filter mode from ModeManager decides both whether leads are remapped and whether
 * one or three channels are drawn.
 */
package com.gartaria.live.analysis.host

import android.content.Context
import android.util.TypedValue
import android.view.View
import analysis.report.DeviceAnalysisViews
import analysis.report.VitalValueFormatter
import androidx.core.content.ContextCompat
import app.ecg.modesync.ModeSyncDiagnostics
import com.gartaria.live.ecg.bean.EcgPacketBean
import com.gartaria.live.ecg.ecgmanager.EcgManager
import com.gartaria.live.ecg.ecgparser.EcgWaveType
import com.gartaria.live.ecg.helper.EcgViewHelper
import com.gartaria.live.ecg.sdkbridge.WhSdkBridge
import com.gartaria.live.ecgview.BaseEcgView
import com.gartaria.live.utils.ModeManager
import com.whoyx.health.app.device.R
import ecg.broadcast.EcgDispatcher
import ecg.broadcast.EcgSubscriber

/**
 * The constructor takes all of its behaviour as callbacks: onUiThread runs a view update, and the
 * other lambdas let the owner react to uploads, report refreshes and monitoring-time text.
 */
class AnalysisHostController(
    private val context: Context,
    private val views: DeviceAnalysisViews,
    private val ecgViewHelper: EcgViewHelper,
    private val onUiThread: (() -> Unit) -> Unit,
    private val onReportRefresh: () -> Unit,
    private val onUploadStart: () -> Unit,
    private val onUploadComplete: () -> Unit,
    private val estimatedMonitoringText: (capacityMinutes: Double, batteryFraction: Double) -> String,
) {
    /**
     * Nothing in this class registers this listener; it is public so the owner can attach it to
     * WhSdkBridge.
     */
    val timeListener = object : WhSdkBridge.TimeListener {
        override fun onTimeChanged(time: String) {
            onUiThread {
                views.tvConnectTime.text =
                    context.getString(R.string.realtime_monitored_duration_format, time)
            }
        }
    }

    val batteryRssiListener = object : EcgManager.EcgListener {
        override fun onRssiChanged(rssi: Int) {
            onUiThread { updateSignalIcon(rssi) }
        }

        override fun onBatteryChanged(battery: Int) {
            onUiThread { updateBatteryLevel(battery) }
        }
    }

    val snapshotListener = object : EcgManager.EcgStateListener {
        override fun onUploadBegin() {
            onUiThread { onUploadStart() }
        }

        // The raw string goes to tvHeartRate and the motion value as is. The parsed hr is null for
        // non-numeric input such as an empty string, and that null is what showHeartRate receives.
        override fun onHeartRate(bmp: String) {
            onUiThread {
                views.tvHeartRate.text = bmp
                val hr = bmp.toIntOrNull()
                VitalValueFormatter.showRateText(
                    context,
                    views.tvMotionHrValue,
                    views.tvMotionHrUnit,
                    bmp,
                )
                VitalValueFormatter.showHeartRate(
                    context,
                    views.tvBreatheValue,
                    views.tvBreatheUnit,
                    hr,
                )
            }
        }

        // Unlike the other callbacks, this one calls onReportRefresh directly, on whatever thread
        // EcgManager delivers it.
        override fun onReportUpdated() {
            onReportRefresh()
        }
    }

    /**
     * Only registerPacketListener and unregisterPacketListener subscribe and unsubscribe this
     * listener. onStop empties the view's queues and redraws, so the last waveform is cleared.
     */
    private val packetListener = object : EcgSubscriber {
        override fun onPacket(packetBean: EcgPacketBean) {
            onUiThread {
                ecgViewHelper.addData(remapLeads(packetBean))
            }
        }

        override fun onStop() {
            onUiThread {
                views.ecgView.clearQueues()
                views.ecgView.updateData()
            }
        }
    }

    // Outside ECG mode the signal arrives on lead II; move it to lead I and blank the others.
    private fun remapLeads(packetBean: EcgPacketBean): EcgPacketBean {
        // The packet is changed in place and the same instance is returned. For example, a point
        // with LEAD_I 0.1 and LEAD_II 0.8 becomes LEAD_I 0.8, LEAD_II 0 and LEAD_III 0. The
        // boolean passed to logWave records whether remapping happened.
        val wave = ModeManager.getFilterMode()
        if (wave == EcgWaveType.ECG) {
            ModeSyncDiagnostics.logWave(wave, ecgViewHelper.getBaseEcgView().channelSize, false, packetBean)
            return packetBean
        }
        for (point in packetBean.pointBeans) {
            point.LEAD_I = point.LEAD_II
            point.LEAD_II = 0f
            point.LEAD_III = 0f
        }
        ModeSyncDiagnostics.logWave(wave, ecgViewHelper.getBaseEcgView().channelSize, true, packetBean)
        return packetBean
    }

    /**
     * ECG mode selects the three-channel tab; every other mode selects the single-lead tab. The
     * channel size is therefore set here, through updateTabHighlight.
     */
    fun applyEcgModeFromSettings() {
        if (ModeManager.getFilterMode() == EcgWaveType.ECG) {
            updateTabHighlight(isSingleLeadSelected = false)
            ModeSyncDiagnostics.logRealtimeChannels(ecgViewHelper.getBaseEcgView().channelSize, "applyEcgModeFromSettings_ecg")
        } else {
            updateTabHighlight(isSingleLeadSelected = true)
            ModeSyncDiagnostics.logRealtimeChannels(ecgViewHelper.getBaseEcgView().channelSize, "applyEcgModeFromSettings_resp")
        }
    }

    /**
     * Gain and speed are set before the view is handed to ecgViewHelper. Mode is applied last, so
     * the channel count matches the current filter mode.
     */
    fun initWaveformView() {
        views.ecgView.setCurrentMv(BaseEcgView.GridScale.GRID0_10)
        views.ecgView.setCurrentSpeed(BaseEcgView.SpeedSetting.SPEED25)
        views.ecgView.showGainText(views.tvMmEcg)
        views.ecgView.showSpeedText(views.tvSpeedEcg)
        ecgViewHelper.setBaseEcgView(views.ecgView)
        applyEcgModeFromSettings()
    }

    /**
     * Unsubscribing first means no packet reaches ecgViewHelper after destroy.
     */
    fun stopMonitoring() {
        unregisterPacketListener()
        ecgViewHelper.destroy()
    }

    /**
     * The order matters. The view is rebound, old diagnostics are reset, then the packet listener
     * subscribes and stale queued samples are cleared before refreshing starts. startDrawing is
     * posted to the view's message queue, so it runs later on the UI thread.
     */
    fun resumeMonitoring() {
        ecgViewHelper.setBaseEcgView(views.ecgView)
        ModeSyncDiagnostics.resetWaveSession("resumeWaveformDrawing")
        EcgManager.releaseDevice()
        registerPacketListener()
        views.ecgView.clearQueues()
        ecgViewHelper.startRefreshEcgInCurrentThread()
        views.ecgView.post { startDrawing() }
        applyEcgModeFromSettings()
    }

    /**
     * Refreshing is restarted, but no packet listener is subscribed here.
     */
    fun pauseMonitoring() {
        ecgViewHelper.setBaseEcgView(views.ecgView)
        ecgViewHelper.startRefreshEcgInCurrentThread()
    }

    private fun startDrawing() {
        views.ecgView.updateData()
    }

    /**
     * The estimate uses a 90-minute capacity scaled by the charge fraction, so 60 gives 0.6. The
     * icon bands map 60 to icon_breey_40_60. Values outside 0..100, such as -1 or 120, fall back
     * to the full icon.
     */
    fun updateBatteryLevel(battery: Int) {
        views.tvBreeyNum.text = "$battery%"
        views.tvYjBreey.text = context.getString(
            R.string.monitoring_time_prediction,
            estimatedMonitoringText(90.0, battery.toDouble() / 100),
        )
        val icon = when (battery) {
            in 75..100 -> R.mipmap.icon_breey_100
            in 50..74 -> R.mipmap.icon_breey_40_60
            in 20..49 -> R.mipmap.icon_breey_20_40
            in 0..19 -> R.mipmap.icon_breey_0_20
            else -> R.mipmap.icon_breey_100
        }
        views.imgBreey.setImageResource(icon)
    }

    // The signal value is negative; its magnitude selects the icon.
    fun updateSignalIcon(signal: Int) {
        // For example, -65 gives 65 and icon_group_1, and -30 gives icon_group_0. -101 gives 101,
        // which falls to else and so also shows icon_group_0, as does any positive input.
        val level = -signal
        val icon = when (level) {
            in 0..50 -> R.mipmap.icon_group_0
            in 51..70 -> R.mipmap.icon_group_1
            in 71..100 -> R.mipmap.icon_group_2
            else -> R.mipmap.icon_group_0
        }
        views.imgBle.setImageResource(icon)
    }

    fun registerPacketListener() {
        EcgDispatcher.subscribe(packetListener)
    }

    /**
     * On connect all three listeners are registered and the waveform header is shown. The
     * disconnected branch removes only the packet listener.
     */
    fun switchMode(connected: Boolean) {
        if (connected) {
            registerPacketListener()
            EcgManager.registerStateListener(snapshotListener)
            EcgManager.registerEcgListener(batteryRssiListener)
            views.llSearch.visibility = View.GONE
            views.rlEcgTop.visibility = View.VISIBLE
            views.tvYjBreey.visibility = View.VISIBLE
        } else {
            unregisterPacketListener()
            views.llSearch.visibility = View.VISIBLE
            views.rlEcgTop.visibility = View.GONE
            views.tvYjBreey.visibility = View.GONE
        }
    }

    fun unregisterPacketListener() {
        EcgDispatcher.unsubscribe(packetListener)
    }

    /**
     * The selected label gets text_333333 at 13sp and the other gets the default colour at 12sp.
     * The unselected label is then hidden, so only one label is visible. The channel count is set
     * to 1 or 3 to match.
     */
    fun updateTabHighlight(isSingleLeadSelected: Boolean) {
        if (isSingleLeadSelected) {
            views.tvOneEcg.setTextColor(ContextCompat.getColor(context, R.color.text_333333))
            views.tvThreeEcg.setTextColor(ContextCompat.getColor(context, R.color.text_default_color))
            views.tvOneEcg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            views.tvThreeEcg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            ecgViewHelper.setChannelSize(1)
            views.tvThreeEcg.visibility = View.GONE
            views.tvOneEcg.visibility = View.VISIBLE
        } else {
            views.tvOneEcg.setTextColor(ContextCompat.getColor(context, R.color.text_default_color))
            views.tvThreeEcg.setTextColor(ContextCompat.getColor(context, R.color.text_333333))
            views.tvOneEcg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            views.tvThreeEcg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            ecgViewHelper.setChannelSize(3)
            views.tvThreeEcg.visibility = View.VISIBLE
            views.tvOneEcg.visibility = View.GONE
        }
    }
}

/*
 * Tracks the ECG device's latest lead-off bitmask and voltage, writes them into the bean from
 * EcgManager.getDeviceBean(), and broadcasts lead-off changes on EventBus as "ble_event_lead_off".
 * init must run before updateLeadOff, because building the readable lead list reads strings
 * through the stored context. reset clears the cached state and posts a zero mask so listeners
 * return to the all-attached state.
 */
package com.gartaria.live.ecg.ecgparser

import android.content.Context
import android.os.Looper
import app.diet.EventPayloads
import app.diet.MessageEvent
import com.gartaria.live.dialog.SmallDeviceDialog
import com.gartaria.live.ecg.ecgmanager.EcgManager
import com.gartaria.live.ecg.ecgmanager.ThreadDispatchers
import com.gartaria.live.manager.TrackManager
import com.whoyx.health.app.device.R
import org.greenrobot.eventbus.EventBus

object EcgLeadOffController {
    /**
     * Holds the application context, not the caller's, so this singleton never keeps an Activity;
     * only the first init call sets it.
     */
    private lateinit var appContext: Context
    private var leadOff = 0        //上一次的导联脱落位掩码
    private var displayValue = "0"
    private var voltage = 0

    fun init(context: Context) {
        if (!::appContext.isInitialized) {
            appContext = context.applicationContext
        }
    }

    fun reset() {
        leadOff = 0
        displayValue = "0"
        voltage = 0
        // Posts the cleared mask, 0, so subscribers see no lead off.
        EventBus.getDefault().post(MessageEvent("ble_event_lead_off", leadOff))
    }

    fun setDisplayValue(value: String) {
        this.displayValue = value
    }

    fun setVoltage(value: Int) {
        // Writes to the device bean only on change, so repeated identical readings are skipped.
        if (value != voltage) {
            EcgManager.getDeviceBean().voltage = value
            voltage = value
        }
    }

    fun updateLeadOff(lead: Int) {
        val deviceBean = EcgManager.getDeviceBean()
        deviceBean.leadOff = lead
        // Tracks only the transition from no lead off to some lead off, compared with the previous
        // call's mask: 0 -> 5 tracks, 5 -> 1 does not.
        if (lead > 0 && leadOff <= 0) {
            TrackManager.track(
                op = "lead_off",
                etc = EventPayloads.buildPayload(
                    "lead",
                    "realtime_state",
                    "fail",
                    mapOf("s0" to lead)
                )
            )
        }
        // Each bit selects one string below: 0x01 left_arm, 0x02 right_arm, 0x04 left_leg, so lead
        // 5 gives left_arm and left_leg.
        val loff2 = (lead and 0x04) != 0
        val loff3 = (lead and 0x02) != 0
        val loff4 = (lead and 0x01) != 0

        val leadOffString = buildList {
            if (loff4) add(appContext.getString(R.string.left_arm))
            if (loff3) add(appContext.getString(R.string.right_arm))
            if (loff2) add(appContext.getString(R.string.left_leg))
        }.joinToString(" ")

        // With no bit set, the template is filled with an empty string.
        deviceBean.leadOffString =
            appContext.getString(R.string.leads_off_template, leadOffString)
        // Only the dialog update is moved to the main thread, so the event post below may reach
        // subscribers before the dialog changes.
        runOnMainThread { SmallDeviceDialog.updateLeadOff(lead, EcgManager.getDeviceBean().leadOffString) }
        EventBus.getDefault().post(MessageEvent("ble_event_lead_off", lead))
        // Stored last so the transition check above compares against the previous mask.
        leadOff = lead
    }

    /**
     * Runs inline on the main looper and otherwise posts to the main handler.
     */
    private fun runOnMainThread(action: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) { action() } else {
            ThreadDispatchers.mainHandler.post { action() }
        }
    }
}

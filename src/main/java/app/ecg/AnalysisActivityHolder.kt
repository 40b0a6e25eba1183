/*
 * Holds a weak reference to one history-mode DeviceAnalysisActivity so tryHandleEcg can reload it
 * for a matching ECG id. A false result means the caller must open a screen itself.
 */
package app.ecg

import com.gartaria.live.ui.view.device.DeviceAnalysisActivity
import java.lang.ref.WeakReference

object AnalysisActivityHolder {

    private var activityRef: WeakReference<DeviceAnalysisActivity>? = null

    fun register(activity: DeviceAnalysisActivity) {
        if (!activity.isHistoryMode()) return
        activityRef = WeakReference(activity)
    }

    fun unregister(activity: DeviceAnalysisActivity) {
        // The identity check stops an older activity's unregister from clearing a newer
        // registration.
        if (activityRef?.get() === activity) {
            activityRef = null
        }
    }

    fun tryHandleEcg(ecgId: String): Boolean {
        val activity = activityRef?.get() ?: return false
        if (!activity.isHistoryMode()) return false
        if (!activity.matchesEcgId(ecgId)) return false
        activity.reloadCurrent()
        return true
    }
}

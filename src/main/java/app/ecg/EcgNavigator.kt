/*
 * Routes an ECG id to the analysis screen, whether it is given directly or pulled from a push
 * payload. A registered history-mode activity is reloaded in place through AnalysisActivityHolder.
 * Otherwise DeviceAnalysisActivity is started with the id as an extra.
 */
package app.ecg

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.gartaria.live.ui.view.device.DeviceAnalysisActivity
import org.json.JSONObject

object EcgNavigator {
    fun open(
        context: Context,
        ecgId: String,
    ) {
        if (ecgId.isBlank()) return
        if (AnalysisActivityHolder.tryHandleEcg(ecgId)) return
        startAnalysisActivity(context, ecgId)
    }

    fun openFromPayload(
        context: Context,
        json: JSONObject,
        rawPayload: String,
    ) {
        val ecgId = extractEcgId(json, rawPayload)
        if (ecgId.isBlank()) return
        open(context, ecgId)
    }

    private fun startAnalysisActivity(
        context: Context,
        ecgId: String,
    ) {
        val intent = Intent(context, DeviceAnalysisActivity::class.java)
        // Starting an activity from a non-Activity context, such as the application or a service,
        // requires FLAG_ACTIVITY_NEW_TASK.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        intent.putExtra("ECG_ID", ecgId)
        intent.putExtra("FAMILY_USER_ID", "")
        intent.putExtra("ECG_ISHISTORY", true)
        intent.putExtra("from_ecg_analysis_finished_push", true)
        context.startActivity(intent)
    }

    /**
     * The raw-text match is tried first. A blank result falls back to the parsed object's trimmed
     * ecgId, or an empty string.
     */
    fun extractEcgId(
        json: JSONObject,
        rawPayload: String,
    ): String = EcgFieldExtractor.extractField(rawPayload, "ecgId")
        .ifBlank { null }
        ?: json.optString("ecgId", "").trim()
}

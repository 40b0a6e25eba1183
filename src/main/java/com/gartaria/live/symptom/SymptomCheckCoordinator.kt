/*
 * Buffers at most one parsed symptom-check push and later shows it as a dialog: onRawPush stores
 * the launch, showPending consumes it once no sheet is visible and a user is logged in, and the
 * dialog's close callback clears the visibility flag.
 */
package com.gartaria.live.symptom

import android.content.Context
import android.util.Log
import app.ecg.SymptomParser
import com.gartaria.live.utils.UserSession
import com.gartaria.live.view.DialogUtil

object SymptomCheckCoordinator {

    @Volatile
    private var pendingSheet: SymptomCheckLaunch? = null

    @Volatile
    private var sheetVisible = false

    @JvmStatic
    fun setSheetVisible(visible: Boolean) {
        sheetVisible = visible
    }

    /**
     * Returns true whenever the push parses, even if it is dropped; a newer push replaces an
     * unshown one.
     */
    fun onRawPush(raw: String): Boolean {
        val launch = SymptomParser.parse(raw) ?: return false
        if (sheetVisible) {
            Log.i("SymptomCheckCoordinator", "symptom sheet already visible, ignore duplicate push")
            return true
        }
        pendingSheet = launch
        Log.i("SymptomCheckCoordinator", "pending symptom sheet taskId=${launch.taskId} options=${launch.optionCodes}")
        return true
    }

    fun showPending(context: Context) {
        if (sheetVisible) return
        val launch = pendingSheet ?: return
        // The launch stays pending, so a later call can still show it.
        if (UserSession.loggingIn || UserSession.token.isBlank()) return
        pendingSheet = null
        setSheetVisible(true)
        DialogUtil.showSymptomCheck(context, launch) { setSheetVisible(false) }
    }
}

/*
 * Logs a hardware SOS event and forwards it to SosLocationReporter.reportSos.
 */
package com.gartaria.live.ecg.ecgmanager

import android.util.Log

internal object BleSosReporter {
    fun reportSos() {
        Log.i("BleSosReporter", "hardware SOS triggered -> SosLocationReporter.report()")
        SosLocationReporter.reportSos()
    }
}

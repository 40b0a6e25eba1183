package com.gartaria.live.manager

import com.gartaria.live.ecg.ecgparser.ECGDATA_194
import com.gartaria.live.ecg.ecgparser.ECGDATA_214
import com.gartaria.live.ecg.ecgparser.ECGDATA_48
import com.gartaria.live.ecg.ecgparser.EcgDataProcessing

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

// Pushes buffered ECG data to the UI every 40 ms while the scope is active
internal suspend fun CoroutineScope.refreshUiLoop() {
    while (isActive) {
        // Any other packet size sends nothing, but the loop keeps polling.
        when (EcgBleManager.dataSize) {
            ECGDATA_48 -> EcgDataProcessing.sendEcgData48or214()
            ECGDATA_214 -> EcgDataProcessing.sendEcgData48or214()
            ECGDATA_194 -> EcgDataProcessing.sendEcgData194()
        }
        // 40 ms gives 25 pushes per second; delay also ends the loop on cancellation.
        delay(40)
    }
}

/*
 * Runs a background coroutine loop that, every 40 ms, asks dataSizeProvider for the active frame
 * size and calls the matching send callback; any other size just waits for the next tick.
 */
package com.gartaria.live.ecg.ecgmanager

import com.gartaria.live.ecg.ecgparser.ECGDATA_194
import com.gartaria.live.ecg.ecgparser.ECGDATA_214
import com.gartaria.live.ecg.ecgparser.ECGDATA_48
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class BleUiRefreshCoordinator(
    private val dataSizeProvider: () -> Int,
    private val send48Or214: () -> Unit,
    private val send194: () -> Unit
) {

    private var refreshJob: Job? = null

    fun start() {
        // Cancelling any earlier job first keeps repeated start calls from running two loops at
        // once.
        refreshJob?.cancel()
        refreshJob = CoroutineScope(Dispatchers.Default).launch {
            while (isActive) {
                when (dataSizeProvider.invoke()) {
                    ECGDATA_48, ECGDATA_214 -> send48Or214.invoke()
                    ECGDATA_194 -> send194.invoke()
                }
                delay(40)
            }
        }
    }

    fun stop() {
        refreshJob?.cancel()
        refreshJob = null
    }
}

package com.gartaria.live.ui.view.device

import com.gartaria.live.bean.entity.device.ArrhythmicAnalysis
import kotlin.jvm.internal.Lambda

// Flips the heart age visibility of an item and refreshes its row.
internal class HeartAgeToggleAction(
    private val item: ArrhythmicAnalysis,
    private val activity: DeviceAnalysisActivity,
    private val position: Int
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        // Throws if heartAgeVis is null, so the flag must already be set before the row can
        // toggle.
        item.run { heartAgeVis = !heartAgeVis!! }
        DeviceAnalysisActivity.getAdapter(activity).notifyItemChanged(position)
    }
}

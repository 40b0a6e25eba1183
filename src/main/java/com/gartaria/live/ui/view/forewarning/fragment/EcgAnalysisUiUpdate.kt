/*
 * Loads multi-lead history data into the ecgHistory view, makes a single tap open the ECG
 * analysis, and starts auto-scrolling. If any step throws, the remaining steps are skipped and the
 * error is logged to file.
 */
package com.gartaria.live.ui.view.forewarning.fragment

import com.gartaria.live.ecgview.ECGShowView
import com.gartaria.live.utils.FileLogger

/**
 * 更新ecg历史数据和UI
 */
fun ForewarningFragment.updateEcgHistory(ecgData: List<List<Float>>) {
    try {
                dataBinding.ecgHistory.replaceLeadsData(ecgData)
                dataBinding.ecgHistory.setOnSingleTapListener(object :
                    ECGShowView.OnSingleTapListener {
                    override fun onSingleTap(x: Float, y: Float) {
                        openEcgAnalysis()
                    }
                })
                dataBinding.ecgHistory.startAutoScroll()
            } catch (e: Exception) {
                FileLogger.logError("UI更新异常", e.toString())
            }
}

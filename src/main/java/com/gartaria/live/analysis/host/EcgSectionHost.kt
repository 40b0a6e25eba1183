/*
 * Owns the ECG section views. On each render it parses the entity's diagnosis time into event
 * segments and gives the same list to both the waveform view and the segment list. It links
 * scrolling and click selection between the two views and selects the matching severe segment. It
 * then loads the waveform from a URL or from in-memory arrays. The auto-selected index is kept so
 * reselectCurrent can restore it later.
 */
package com.gartaria.live.analysis.host

import android.util.Log
import android.view.View
import analysis.report.DeviceAnalysisViews
import com.gartaria.live.bean.entity.device.ArrhythmicAnalysis
import com.gartaria.live.bean.entity.device.DeviceEcgAnalysisResultEntity
import com.gartaria.live.bean.entity.device.LatestSegmentReportVo
import com.gartaria.live.ecgview.EcgEventSegmentListView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 心电区域独占 host：外部只需要：
 *  1. 构造时把 [DeviceAnalysisViews] + lifecycleScope 给进来
 *  2. 数据来时调 [render]（传实时 / 历史实体均可，自动取 diagnosisTime / ecgData / ecgFileUrl）
 *  3. 需要重选时调 [reselectCurrent]
 * 自动处理：事件段列表 + 滚动 / 选中同步 + 选最严重段落 + 下载/解析波形。
 */
class EcgSectionHost(
    private val views: DeviceAnalysisViews,
    private val lifecycleScope: CoroutineScope,
    /** 用内存中的波形数组渲染。 */
    private val renderFromArrays: suspend (
        ecgData: List<Double>,
        ecgDataII: List<Double>,
        ecgDataIII: List<Double>,
        latestSegmentReport: LatestSegmentReportVo?
    ) -> Unit,
    /** 按 url 下载波形并渲染。 */
    private val downloadFromUrl: (
        fileUrl: String,
        latestSegmentReport: LatestSegmentReportVo?
    ) -> Unit,
) {
    /** 当前选中事件段索引；用 reselectCurrent 复原。 */
    private var currentSegmentIndex = -1

    private fun selectSegment(index: Int) {
        // A negative index means no selection, so -1 from the parser or from an empty list leaves
        // both views untouched.
        if (index < 0) return
        views.ecgEventSegmentList.selectedIndex = index
        views.ecgHistory.selectSegment(index, true)
    }

    /** 事件段时间线 + 最严重索引选中 + 滚动 / 选中同步 + ECGShowView 接同一份段落。 */
    private fun renderEventSegments(
        diagnosisTime: String?,
        lead: String?,
        diseaseTendency: List<ArrhythmicAnalysis>?,
    ) {
        val leadIndex = EcgDiagnosisSegmentParser.leadToIndex(lead)
        val segments = EcgDiagnosisSegmentParser.parseSegments(diagnosisTime, leadIndex)

        // The waveform view gets the list before the empty check, so an empty parse also clears
        // its old segments.
        views.ecgHistory.setEventSegments(segments)

        val listView = views.ecgEventSegmentList
        // With no segments the list is hidden and emptied, the viewport listener is removed and
        // the stored index is reset, so reselectCurrent does nothing.
        if (segments.isEmpty()) {
            currentSegmentIndex = -1
            listView.visibility = View.GONE
            listView.setData(emptyList())
            views.ecgHistory.setOnViewportChangedListener(null)
            return
        }

        listView.visibility = View.VISIBLE
        listView.setData(segments)
        // Clicks update both views directly but do not change currentSegmentIndex, so
        // reselectCurrent restores the auto-selected severe segment, not the last clicked one.
        listView.setOnSegmentClickListener { index, _ ->
            listView.selectedIndex = index
            views.ecgHistory.selectSegment(index, true)
        }
        listView.setOnHorizontalScrollListener(object : EcgEventSegmentListView.HorizontalScrollListener {
            override fun onScroll(distanceX: Float) {
                views.ecgHistory.stopAndScroll(distanceX)
            }

            override fun onFling(velocityX: Float) {
                views.ecgHistory.fling(velocityX)
            }
        })
        // The waveform viewport reports its visible left and right bounds back, so the list
        // follows scrolling that starts in either view.
        views.ecgHistory.setOnViewportChangedListener { left, right ->
            listView.setScrollAndScale(left, right)
        }

        // 自动选中 disease tendency 第一条对应的段落（同类取时间最早）；无匹配时为 -1，不选中。
        currentSegmentIndex = EcgDiagnosisSegmentParser.findSevereSegmentIndex(segments, diseaseTendency)
        selectSegment(currentSegmentIndex)
    }

    /**
     * 顶层渲染入口。无波形数据时跳过。
     * 优先级：ecgFileUrl > 内存数组。
     */
    fun render(data: DeviceEcgAnalysisResultEntity) {
        if(!data.hasEcgWaveformPayload()){
            Log.d("EcgSectionHost", "skip historical ecg reload: empty waveform payload")
            return
        }

        // 1. 事件段时间线 + 选中 + ECGShowView 段落同步
        renderEventSegments(data.diagnosisTime, data.lead, data.diseaseTendencyAnalysis)

        // 2. 下载 / 解析波形
        val fileUrl = data.ecgFileUrl
        // Arrays are rendered inside a coroutine because renderFromArrays suspends; a non-empty
        // URL takes precedence and is passed to downloadFromUrl directly.
        if (fileUrl.isNullOrEmpty()) {
            lifecycleScope.launch {
                renderFromArrays(data.ecgData, data.ecgDataII, data.ecgDataIII, data.latestSegmentReport)
            }
        } else {
            downloadFromUrl(fileUrl, data.latestSegmentReport)
        }
    }

    /** 用上次 selectSegment 的索引复原选中态。 */
    fun reselectCurrent() {
        selectSegment(currentSegmentIndex)
    }

}

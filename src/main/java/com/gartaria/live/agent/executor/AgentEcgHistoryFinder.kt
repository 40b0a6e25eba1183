/*
 * Opens a past ECG report that matches a requested time by walking the server's record list one
 * page at a time. openReportByTime parses the target, claims a new search generation and starts
 * searchPage. Each page request is enqueued and its result is handed to the main thread.
 * handlePageResult then opens the first matching report, ends the search when the list runs out,
 * or moves on to the next page. Every step compares the generation it captured with
 * searchGeneration, so a newer search or cancelSearch makes older steps return silently without
 * calling back.
 */
package com.gartaria.live.agent.executor

import android.app.Activity
import com.gartaria.live.bean.entity.device.DeviceECGAnalysisRecordEntity
import com.gartaria.live.bean.entity.device.DeviceECGAnalysisRecordResponseEntity
import com.gartaria.live.bean.model.EcgReportDataType
import com.gartaria.live.repository.api.API
import com.gartaria.live.repository.api.DeviceApiService
import com.gartaria.live.ui.view.device.DeviceAnalysisActivity
import com.gartaria.live.utils.DateUtils
import com.gartaria.live.utils.MainThreadUtil
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * 按时间分页查找历史 ECG 报告。
 * 过滤条件：
 *  - 时间（可精确到秒）：AgentEcgTimeParser
 *  - dataType：EcgReportDataType.isPendingMachineInterpretShellList
 */
object AgentEcgHistoryFinder {

    @Volatile
    private var searchGeneration = 0
    private const val PAGE_SIZE = 20
    /**
     * Together with PAGE_SIZE this caps a search at 50 pages of 20 records, so at most 1000
     * records are checked before giving up.
     */
    private const val MAX_PAGES = 50

    /** 取消进行中的历史报告查找 */
    fun cancelSearch() {
        // Bumping the counter invalidates the generation held by any running search, so its
        // pending network callback and any later page step return without calling progress or
        // callback.
        searchGeneration++
    }

    private fun isActive(generation: Int) = generation == searchGeneration

    fun openReportByTime(
        activity: Activity,
        params: AgentActionParams,
        progress: (AgentStepStatus, String) -> Unit,
        callback: (AgentStepResult) -> Unit
    ) {
        // When neither a time string nor an hour can be parsed, the step fails at once and no
        // generation is claimed, so a search already running is left alone.
        val target = AgentEcgTimeParser.parseFromParams(params)
            ?: return callback(
                AgentStepResult.failed(
                    "ecg_open_history_report",
                    "还差一点信息，请告诉我报告的具体时间，例如 13:00:01。"
                )
            )

        // Claiming a fresh generation before the first request also cancels any earlier search
        // still in flight.
        searchGeneration++
        val generation = searchGeneration

        progress(AgentStepStatus.RUNNING, "正在查找 ${target.displayLabel()} 的历史报告…")
        searchPage(activity, target, 1, generation, progress, callback)
    }

    private fun searchPage(
        activity: Activity,
        target: EcgHistoryTarget,
        page: Int,
        generation: Int,
        progress: (AgentStepStatus, String) -> Unit,
        callback: (AgentStepResult) -> Unit
    ) {
        if (!isActive(generation)) return
        // Pages start at 1, so this branch is reached only after page 50 has been checked without
        // a match.
        if (page > MAX_PAGES) {
            if (!isActive(generation)) return
            callback(
                AgentStepResult.failed(
                    "ecg_open_history_report",
                    "已查了很多页仍未找到 ${target.displayLabel()} 的报告，请确认时间是否正确。"
                )
            )
            return
        }

        progress(
            AgentStepStatus.RUNNING,
            if (page == 1) "正在搜索历史记录…" else "第 ${page - 1} 页未找到，继续查找第 $page 页…"
        )

        val params: MutableMap<String, String> = mutableMapOf(
            "page" to page.toString(),
            "size" to PAGE_SIZE.toString(),
            "phone" to ""
        )

        API.instance.createService(DeviceApiService::class.java)
            .fetchECGRecord(params)
            .enqueue(object : API.BaseResponseCallback<DeviceECGAnalysisRecordResponseEntity>() {
                override fun onFailed(code: Int, message: String) {
                    super.onFailed(code, message)
                    // The response may arrive off the main thread. The generation check runs after
                    // the hop, so a search cancelled in between reports nothing.
                    MainThreadUtil.runOnMainThread {
                        if (!isActive(generation)) return@runOnMainThread
                        callback(
                            AgentStepResult.failed(
                                "ecg_open_history_report",
                                "查找失败：$message"
                            )
                        )
                    }
                }

                override fun onSuccess(data: DeviceECGAnalysisRecordResponseEntity) {
                    MainThreadUtil.runOnMainThread {
                        if (!isActive(generation)) return@runOnMainThread
                        handlePageResult(activity, target, page, generation, data, progress, callback)
                    }
                }
            })
    }

    private fun handlePageResult(
        activity: Activity,
        target: EcgHistoryTarget,
        page: Int,
        generation: Int,
        entity: DeviceECGAnalysisRecordResponseEntity,
        progress: (AgentStepStatus, String) -> Unit,
        callback: (AgentStepResult) -> Unit
    ) {
        if (!isActive(generation)) return

        // Takes the first record on this page whose start time matches and whose dataType is not
        // in the pending machine-interpret shell list. Later matches on the same page are ignored.
        val match = entity.list.firstOrNull {
            matchesTarget(it, target) &&
                !EcgReportDataType.isPendingMachineInterpretShellList(it.dataType)
        }

        if (match != null) {
            progress(AgentStepStatus.RUNNING, "找到了，正在打开报告…")
            DeviceAnalysisActivity.startWithFamilyUser(activity, match.ecgId, "", true)
            callback(
                AgentStepResult.success(
                    "ecg_open_history_report",
                    "已打开 ${match.startTime} 的心电报告"
                )
            )
            return
        }

        // Estimates how many records have been seen from the page size the server reports. For
        // example, size 20 on page 3 gives 60, and with a total of 55 the search ends instead of
        // asking for page 4.
        val fetchedCount = entity.size * page
        if (entity.list.isEmpty() || fetchedCount >= entity.total) {
            callback(
                AgentStepResult.failed(
                    "ecg_open_history_report",
                    "没有找到 ${target.displayLabel()} 的心电报告，请确认时间是否正确。"
                )
            )
            return
        }

        // The next page goes back through searchPage, which checks the generation and MAX_PAGES
        // again before it sends the request.
        searchPage(activity, target, page + 1, generation, progress, callback)
    }

    /**
     * The hour, minute and second come from a Calendar in the default time zone, and the date is
     * compared as a yyyy-MM-dd string. Minute and second are checked only when the target has
     * them, so a target of hour 13 with no minute matches any record from 13:00:00 to 13:59:59. A
     * start time that none of the known patterns can parse never matches.
     */
    fun matchesTarget(
        record: DeviceECGAnalysisRecordEntity,
        target: EcgHistoryTarget
    ): Boolean {
        val startMillis = parseStartMillis(record.startTime) ?: return false
        val calendar = Calendar.getInstance().apply { timeInMillis = startMillis }
        val recordDate = DateUtils.formatTime(startMillis, "yyyy-MM-dd")
        if (recordDate != target.date) return false
        if (calendar.get(Calendar.HOUR_OF_DAY) != target.hour) return false
        if (target.minute != null && calendar.get(Calendar.MINUTE) != target.minute) return false
        if (target.second != null && calendar.get(Calendar.SECOND) != target.second) return false
        return true
    }

    private fun parseStartMillis(startTime: String): Long? {
        val formats = listOf(
            "yyyy-MM-dd HH:mm:ss",
            "yyyy-MM-dd HH:mm",
            "yyyy/MM/dd HH:mm:ss"
        )
        // Patterns are tried in order and the first one that parses wins. SimpleDateFormat.parse
        // throws when the text does not fit a pattern, and the loop then moves on to the next
        // pattern. A new formatter is built for each attempt.
        for (pattern in formats) {
            try {
                val sdf = SimpleDateFormat(pattern, Locale.getDefault())
                val date = sdf.parse(startTime)
                return date?.time
            } catch (_: Exception) {
                // try next format
            }
        }
        return null
    }
}

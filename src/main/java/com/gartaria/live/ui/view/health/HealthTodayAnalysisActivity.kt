/*
 * Shows one day's health indicators, a week calendar with day markers, a date-picker dialog and a
 * generated text report for the chosen day. A date chosen by tapping the calendar, through the
 * picker dialog or by swiping weeks and months updates pendingDate or selectedDate. It then asks
 * the view model for that day's health analysis or the month's daily list, and repaints the
 * markers through refreshCalendarMonth. The healthAnalysis observer fills the indicator views and
 * calls updateAnalysisView, which sets one of four AnalysisState values. The llDeepseek click
 * handler reads that state to decide whether to request a new report. selectedDate is the
 * confirmed day, pendingDate a tentative one, and selectedMonth limits daily-list reloads to real
 * month changes.
 */
package com.gartaria.live.ui.view.health

import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import app.diet.AnalysisHelper
import app.diet.HomeConfig
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.gartaria.live.bean.entity.health.HealthAnalysisResponse
import com.gartaria.live.bean.entity.health.IndexAnalysisEntity
import com.gartaria.live.databinding.ActivityHomepageHealthAyalysisLayoutBinding
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.utils.CalendarSchemeHelper
import com.gartaria.live.utils.DateUtils
import com.gartaria.live.utils.ToastUtils
import com.gartaria.live.view.DialogUtil
import com.gartaria.live.viewmodel.HealthInfoViewModel
import com.gartaria.live.viewmodel.HomePageViewModel
import com.whoyx.health.app.device.R
import io.noties.markwon.Markwon

@Suppress("UNCHECKED_CAST")
class HealthTodayAnalysisActivity : BaseActivity<ActivityHomepageHealthAyalysisLayoutBinding, HealthInfoViewModel>() {

    // deepseek分析的状态
    enum class AnalysisState {
        /**
         * Set when report text exists and no request is pending for selectedDate; tapping
         * llDeepseek then requests a fresh report.
         */
        UPDATING,      // 更新分析
        ANALYZING,     // 正在分析  
        /**
         * Set when at least one indicator has a value but there is no report text; tapping also
         * requests a report.
         */
        GETREPORT,     // 获取当日报告
        /**
         * Set when neither report text nor any indicator value exists; tapping only shows a toast.
         */
        NONE           // 今日暂无数据
    }
    
    // 日期选择弹窗引用，用于更新日期数据
    private var pickerCalendar: CalendarView? = null

    /**
     * Cached from the last healthAnalysis emission; buildAnalysisSummary and hasAnyAnalysisValue
     * read it, so applyHealthAnalysis assigns it before calling updateAnalysisView.
     */
    private var analysisEntity: IndexAnalysisEntity? = null
    /**
     * Built in onCreate; any path that renders report text into tvDsContent needs it initialised
     * first.
     */
    private lateinit var markwon: Markwon
    /**
     * Stays null until addHistoryIcon runs, and its non-null value keeps the icon from being added
     * twice.
     */
    private var historyIcon: ImageView? = null
    /**
     * initCalendarToSelected splits this on "-" into year, month and day, so every value assigned
     * here must keep that three-part form.
     */
    var selectedDate = DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd") // 实际选中的日期
    /**
     * Compared with toMonthKey results so that the daily list is reloaded only when the shown
     * month actually changes.
     */
    var selectedMonth = DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM") // 当前选中的月份（标准格式：YYYY-MM）
    /**
     * Follows swipes and dialog taps without reloading the report; activeDate falls back to
     * selectedDate when this is empty.
     */
    private var pendingDate = DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd") // 临时选择的日期（未确认前）
    /**
     * Stays NONE until the first updateAnalysisView call.
     */
    private var state: AnalysisState = AnalysisState.NONE

    private fun showDateLabel(date: String) {
        dataBinding.tvData.text = AnalysisHelper.formatDateLabel(this, date)
    }

    /** 更新日期范围标签 */
    private fun updateDateRangeLabel(weekCalendars: List<Calendar>) {
        // first() and last() throw on an empty list; selectDefaultDate returns early on empty
        // input, and selectCalendarDay passes a single-element list.
        val startDate = formatCalendarDate(weekCalendars.first())
        val endDate = formatCalendarDate(weekCalendars.last())
        
        // A one-day list gives equal start and end and shows the single formatted label; a
        // seven-day week shows "start ~ end".
        dataBinding.tvData.text = if (startDate == endDate) {
            AnalysisHelper.formatDateLabel(this, startDate)
        } else {
            "$startDate ~ $endDate"
        }
    }


    /** 应用标记 */
    private fun applySchemes(monthKey: String) {
        val currentMonth = viewModel.currentDate
        val dailyAnalysis = viewModel.dailyAnalysis.getValue() ?: emptyList()
        
        // 检查数据是否与当前月份匹配
        if (!CalendarSchemeHelper.isMonthLoaded(monthKey, currentMonth, dailyAnalysis)) {
            return
        }
        
        val text = getString(R.string.event)
        val tipText = getString(R.string.status_false)
        
        // 应用到主日历
        dataBinding.calendarView.let { calendar ->
            CalendarSchemeHelper.setSchemes(calendar, dailyAnalysis, text, tipText)
        }
        
        // 同时应用到选择器弹窗日历
        pickerCalendar?.let { calendar ->
            CalendarSchemeHelper.setSchemes(calendar, dailyAnalysis, text, tipText)
        }
    }

    /** 选择默认的日期 */
    private fun selectDefaultDate(weekCalendars: List<Calendar>) {
        // Called from the week-change listener; it changes only pendingDate and the label, never
        // selectedDate, so the report is not reloaded.
        if (weekCalendars.isEmpty()) return
        val defaultDate = pickDefaultWeekDay(weekCalendars)
        val dateStr = formatCalendarDate(defaultDate)
        // pickDefaultWeekDay falls back to the first day when every day is in the future, and that
        // day is dropped here.
        if (!CalendarSchemeHelper.isNotFuture(dateStr)) return  // 未来日期：忽略
        
        pendingDate = dateStr
        updateDateRangeLabel(weekCalendars)
        selectDate(dateStr)
    }

    /** 格式化日历日期为字符串 */
    private fun formatCalendarDate(calendar: Calendar): String {
        // Its result is used as the date key everywhere: in pendingDate, in selectedDate and in
        // view-model requests.
        return DateUtils.convertDateFormat(calendar.toString(), "yyyy-MM-dd", "yyyyMMdd")
    }
    /** 加载日期数据 */
    private fun loadDateData(dateStr: String) {
        // Unlike selectDate, this sets selectedMonth and reloads the daily list even when the
        // month is unchanged.
        selectedMonth = CalendarSchemeHelper.toMonthKey(dateStr)
        viewModel.loadDailyAnalysis(dateStr)
        refreshCalendarMonth(dateStr)
    }
    /** 加载保存的日期 */
    private fun loadPendingDate() {
        // The report always follows the confirmed selectedDate, while the daily list follows the
        // tentative date when there is one.
        viewModel.loadHealthAnalysis(selectedDate)
        viewModel.loadDailyAnalysis(pendingDate.ifEmpty { selectedDate })
    }
    /** 添加历史图标 */
    private fun addHistoryIcon() {
        if (historyIcon == null) {
            historyIcon = ImageView(this).apply {
                setImageResource(R.drawable.icon_lishi)
            }
            // Tapping the icon opens the date-picker dialog.
            addRightView(historyIcon!!) { showCalendarPicker() }
        }
    }
    /** 设置LiveData观察者，监听数据变化并更新日历标记 */
    private fun observeData() {
        // Registered once, at the end of onCreate.
        viewModel.healthAnalysis.observe(this) { data ->
            applyHealthAnalysis(data)
        }

        
        // The emitted list is not used here; applySchemes reads the current value itself and
        // checks that it matches the month.
        viewModel.dailyAnalysis.observe(this) { dailyList ->
            // 标记展示
            refreshCalendarMonth(pendingDate.ifEmpty { selectedDate })
        }
    }

    /** 应用健康分析结果：无数据的指标显示对应按钮，并更新分析视图 */
    private fun applyHealthAnalysis(rsp: HealthAnalysisResponse) {
        dataBinding.analysisEntity = rsp.indicatorAnalysis
        analysisEntity = rsp.indicatorAnalysis

        dataBinding.layoutHomepage.apply {
            // A button is shown only when the value is null; an empty string still hides it. ECG
            // has no button here, although it counts in hasAnyAnalysisValue.
            setVisibleWhenNull(rsp.indicatorAnalysis?.pbgAnalysis?.dataValue, btnFbg)
            setVisibleWhenNull(rsp.indicatorAnalysis?.dbpAnalysis?.dataValue, btnDbp)
            setVisibleWhenNull(rsp.indicatorAnalysis?.sbpAnalysis?.dataValue, btnSbp)
            setVisibleWhenNull(rsp.indicatorAnalysis?.heartRateAnalysis?.dataValue, btnHeart)
            setVisibleWhenNull(rsp.indicatorAnalysis?.bloodOxygenAnalysis?.dataValue, btnBlood)
            setVisibleWhenNull(rsp.indicatorAnalysis?.bmiAnalysis?.dataValue, btnBmi)
            setVisibleWhenNull(rsp.indicatorAnalysis?.sleepAnalysis?.dataValue, btnSleep)
        }
        // Runs after the entity is cached, because its fallback branches depend on
        // hasAnyAnalysisValue.
        updateAnalysisView(rsp.deepSeekVo?.content)
    }
    /** 初始化日历到选中日期状态 */
    private fun initCalendarToSelected() {

        // Drops any tentative date so the calendar, the label and the later loads all agree on
        // selectedDate.
        pendingDate = selectedDate

        val parts = selectedDate.split("-")
        // A string without two dashes throws IndexOutOfBoundsException, and a non-numeric part
        // throws NumberFormatException.
        val year = parts[0].toInt()
        val month = parts[1].toInt()
        val day = parts[2].toInt()

        dataBinding.calendarView.scrollToCalendar(year, month, day)
        // 用range设置选中日期范围
        dataBinding.calendarView.setSelectCalendarRange(year, month, day, year, month, day)
        showDateLabel(selectedDate)
        // Posted so that it runs after the scroll call; refreshCalendarMonth posts again and
        // retries after 50 ms.
        dataBinding.calendarView.post {
            refreshCalendarMonth(selectedDate)
        }
    }
    

    
    /** 显示日历选择器 */
    private fun showCalendarPicker() {
        val reference = pendingDate.ifEmpty { selectedDate }
        // Loads the month's daily list before the dialog opens, and passes whatever list is
        // already cached so the dialog can mark days at once.
        loadDateData(reference)
        val cachedDaily = CalendarSchemeHelper.getCachedDailyList(
            reference, viewModel.currentDate, viewModel.dailyAnalysis.getValue())
        DialogUtil.showCalendarDialog(
            R.layout.view_calendar_picker_view, reference, cachedDaily,
            onOk = { dateStr, isCancel, day, calendar ->
                pickerCalendar = calendar
                if (isCancel) {
                    // When the isCancel flag is true, the dialog's date is committed as
                    // selectedDate; a future date instead resets the main calendar and commits
                    // nothing.
                    if (checkDateValid(dateStr)) {
                        selectedDate = dateStr
                        pendingDate = dateStr
                        initCalendarToSelected()
                        loadPendingDate()
                    }
                    // Cleared after a commit so applySchemes stops touching the dialog's calendar.
                    pickerCalendar = null
                } else {
                    // When isCancel is false, a tapped day only previews: pendingDate and the main
                    // calendar follow it, but selectedDate and the report stay unchanged.
                    day?.let { cal ->
                        val pickedDate = formatCalendarDate(cal)
                        pendingDate = pickedDate
                        selectDate(pickedDate)
                        selectCalendarDay(cal)
                    }
                }
            },
            onCancle = {
                pickerCalendar = null
            },
            onYearMonthChange = { year, month, calendar ->
                pickerCalendar = calendar
                selectDate("%04d-%02d-01".format(year, month))
                selectYearMonth(year, month)
            },
            onClick = { calendar ->
                pickerCalendar = calendar
                refreshCalendarMonth(activeDate())
            }
        )
    }
    
    /** 选择周内默认日期：优先当前选中日期，否则取最后一个非未来日期 */
    private fun pickDefaultWeekDay(weekCalendars: List<Calendar>): Calendar {
        // Keeps the main calendar's current selection when it falls in the new week; otherwise it
        // takes the last day that is not in the future, and finally the first day.
        val selected = dataBinding.calendarView.getSelectedCalendar()
        if (selected != null) {
            val matchSelected = weekCalendars.firstOrNull {
                it.getYear() == selected.getYear() && it.getMonth() == selected.getMonth() && it.getDay() == selected.getDay()
            }
            if (matchSelected != null) return matchSelected
        }
        // For a week whose last three days are still ahead, this returns the fourth day.
        return weekCalendars.lastOrNull {
            CalendarSchemeHelper.isNotFuture(formatCalendarDate(it))
        } ?: weekCalendars.first()
    }
    /** 获取当前日期 */
    private fun activeDate(): String = pendingDate.ifEmpty { selectedDate }

    /** 刷新日历月份 */
    private fun refreshCalendarMonth(dateStr: String) {
        // monthKey is captured now, so later date changes do not alter which month these runs
        // check.
        val monthKey = CalendarSchemeHelper.toMonthKey(dateStr)
        val applySchemes = Runnable { applySchemes(monthKey) }
        // Each call runs applySchemes twice: on the next message-loop pass and again 50 ms later.
        dataBinding.calendarView.post {
            applySchemes.run()
            dataBinding.calendarView.postDelayed(applySchemes, 50)
        }
    }

    /** 显示获取报告的界面 */
    private fun showGetReportPrompt() {
        // Makes the same view changes as showEmptyPrompt; only the state set by the caller
        // differs, and that state changes the click behaviour.
        dataBinding.layoutHomepage.apply {
            imgRefresh.visibility = View.GONE
            llDeepseek.visibility = View.VISIBLE
            llAllDs.visibility = View.GONE
            tvText.visibility = View.GONE
            tvDsContent.text = ""
            tvUnderAnalysis.text = getString(R.string.get_comprehensive_analysis)
        }
    }

    /** 显示更新分析界面 */
    private fun showUpdatedAnalysis(content: String) {
        dataBinding.layoutHomepage.apply {
            llAllDs.visibility = View.VISIBLE
            // Replaces the report text with the rendered markdown and hides the spinning refresh
            // icon.
            markwon.setMarkdown(dataBinding.layoutHomepage.tvDsContent, content)
            llDeepseek.visibility = View.VISIBLE
            imgRefresh.visibility = View.GONE
            tvUnderAnalysis.text = getString(R.string.update_analysis)
            tvText.visibility = View.VISIBLE
        }
    }

    /** 显示正在分析的界面 */
    private fun showAnalyzingState() {
        // Leaves llAllDs and tvDsContent untouched, so an earlier report stays visible under the
        // spinner.
        dataBinding.layoutHomepage.apply {
            llDeepseek.visibility = View.VISIBLE
            imgRefresh.visibility = View.VISIBLE
            tvUnderAnalysis.text = getString(R.string.analysis)
            tvText.visibility = View.VISIBLE
        }
    }

    /** 显示今日暂无数据的界面 */
    private fun showEmptyPrompt() {
        dataBinding.layoutHomepage.apply {
            imgRefresh.visibility = View.GONE
            llDeepseek.visibility = View.VISIBLE
            llAllDs.visibility = View.GONE
            tvText.visibility = View.GONE
            tvDsContent.text = ""
            tvUnderAnalysis.text = getString(R.string.get_comprehensive_analysis)
        }
    }

    /** 选择日历日期 */
    private fun selectCalendarDay(day: Calendar) {
        // Moves the main calendar to a day tapped in the dialog and selects only that day.
        dataBinding.calendarView.scrollToCalendar(day.getYear(), day.getMonth(), day.getDay())
        dataBinding.calendarView.setSelectCalendarRange(
            day.getYear(), day.getMonth(), day.getDay(), day.getYear(), day.getMonth(), day.getDay())
        updateDateRangeLabel(listOf(day))
        dataBinding.calendarView.post { refreshCalendarMonth(formatCalendarDate(day)) }
    }
    /** 选择年月 */
    private fun selectYearMonth(year: Int, month: Int) {
        // Keeps the selected day number when the calendar's selection is already in the target
        // month; otherwise it uses day 1.
        val selectedDay = dataBinding.calendarView.getSelectedCalendar()?.takeIf { it.getYear() == year && it.getMonth() == month }?.getDay() ?: 1
        dataBinding.calendarView.scrollToCalendar(year, month, selectedDay)
        // Zero padding gives the same yyyy-MM-dd shape that formatCalendarDate produces.
        pendingDate = "%04d-%02d-%02d".format(year, month, selectedDay)
        showDateLabel(pendingDate)
        refreshCalendarMonth(pendingDate)
    }
    /** 选择日期 */
    private fun selectDate(dateStr: String) {
        // Changes neither selectedDate nor pendingDate; it only reloads the daily list on a month
        // change and always refreshes the markers.
        val newMonth = CalendarSchemeHelper.toMonthKey(dateStr)
        if (selectedMonth != newMonth) {
            selectedMonth = newMonth
            viewModel.loadDailyAnalysis(dateStr)
        }
        refreshCalendarMonth(dateStr)
    }
    /** 更新分析视图 */
    fun updateAnalysisView(deepSeekVoContent: String?) {
        // A date with no entry in pendingRequests counts as not analyzing.
        fun isAnalyzing(): Boolean = 
            viewModel.pendingRequests[selectedDate] == true
        
        fun showAnalyzedContent(content: String) = showUpdatedAnalysis(content)
        
        // Report text wins over indicator values, so text with no indicators still gives UPDATING;
        // in both data branches a pending request shows the spinner instead.
        when {
            !deepSeekVoContent.isNullOrEmpty() -> {
                if (isAnalyzing()) {
                    showAnalyzingState()
                    state = AnalysisState.ANALYZING
                } else {
                    showAnalyzedContent(deepSeekVoContent)
                    state = AnalysisState.UPDATING
                }
            }
            hasAnyAnalysisValue() -> {
                if (isAnalyzing()) {
                    showAnalyzingState()
                    state = AnalysisState.ANALYZING
                } else {
                    showGetReportPrompt()
                    state = AnalysisState.GETREPORT
                }
            }
            else -> {
                showEmptyPrompt()
                state = AnalysisState.NONE
            }
        }
    }
    /**
     * 将各项指标数据拼接成字符串，用于分析
     */
    fun buildAnalysisSummary(): String {
        return buildString {
                    // This return leaves the whole function, so a missing entity gives an empty
                    // summary rather than a partial one.
                    val entity = analysisEntity ?: return ""

                    // The ECG value takes precedence over heart rate; heart rate is used only when
                    // the ECG value is null or empty.
                    val heartValue = entity.ecgAnalysis?.dataValue?.takeIf { it.isNotEmpty() }
                        ?: entity.heartRateAnalysis?.dataValue?.takeIf { it.isNotEmpty() }
                    if (heartValue != null) append("心率：${heartValue}次/分钟；")

                    val sbpValue = entity.sbpAnalysis?.dataValue?.takeIf { it.isNotEmpty() }
                    val dbpValue = entity.dbpAnalysis?.dataValue?.takeIf { it.isNotEmpty() }
                    // Blood pressure is added only as a pair; with sbp "120" and dbp missing,
                    // neither value appears.
                    if (sbpValue != null && dbpValue != null) {
                        append("血压：收缩压：${sbpValue}mmHg / 舒张压：${dbpValue}mmHg；")
                    }

                    entity.bloodOxygenAnalysis?.dataValue?.takeIf { it.isNotEmpty() }?.let {
                        append("${getString(R.string.blood_oxygen)}：${it}%；")
                    }

                    entity.pbgAnalysis?.dataValue?.takeIf { it.isNotEmpty() }?.let {
                        append("${getString(R.string.blood_glucose)}：${it}mmol/L；")
                    }

                    entity.bmiAnalysis?.dataValue?.takeIf { it.isNotEmpty() }?.let {
                        append("BMI：${it}；")
                    }

                    entity.sleepAnalysis?.dataValue?.takeIf { it.isNotEmpty() }?.let {
                        append("睡眠：${it}；")
                    }
                }
            }

    /**
     * 检查是否有任一指标存在数据
     */
    fun hasAnyAnalysisValue(): Boolean {
        // Unlike applyHealthAnalysis, this treats empty strings as absent and also counts the ECG
        // value.
        val entity = analysisEntity ?: return false
        return listOf(
            entity.bloodOxygenAnalysis?.dataValue,
            entity.bmiAnalysis?.dataValue,
            entity.dbpAnalysis?.dataValue,
            entity.ecgAnalysis?.dataValue,
            entity.heartRateAnalysis?.dataValue,
            entity.pbgAnalysis?.dataValue,
            entity.sbpAnalysis?.dataValue,
            entity.sleepAnalysis?.dataValue
        ).any { !it.isNullOrEmpty() }
    }

    /**
     * 检查传入的date参数是否不在未来日期之后，并在传入未来日期时初始化日历视图至{selectedDate}的选中状态。
     */
    fun checkDateValid(data: String): Boolean {
        // Returning false has a side effect: the main calendar snaps back to selectedDate.
        if (!CalendarSchemeHelper.isNotFuture(data)) {
            initCalendarToSelected()
            return false
        }
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val title = resources.getString(R.string.daily_report)
        setTitleText(title)
        // Created before listeners and observers can deliver report text, because markwon is
        // lateinit.
        markwon = Markwon.builder(this).build()
        addHistoryIcon()
        // Starts the endless spin once; the show methods toggle the icon's visibility instead of
        // starting or stopping the animator.
        startRefreshAnimation()
        dataBinding.viewModel = viewModel
        dataBinding.handler = this
        dataBinding.context = this

        // 日历标记
        dataBinding.calendarView.let { calendar -> 
            CalendarSchemeHelper.updateCalendarMonth(calendar)
        }

        dataBinding.calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
                // Inside this listener, selectedDate is a local that shadows the property, which
                // is reached through the qualified this.
                if (calendar == null) return
                
                val selectedDate = formatCalendarDate(calendar)
                
                if (!checkDateValid(selectedDate)) {
                    return
                }
                
                pendingDate = selectedDate
                
                // A click commits the day and reloads the report; a non-click selection such as a
                // swipe only updates the shown month and its markers.
                if (isClick) {
                    // 手动点击确认选择
                    this@HealthTodayAnalysisActivity.selectedDate = selectedDate
                    showDateLabel(this@HealthTodayAnalysisActivity.selectedDate)
                    initCalendarToSelected()
                    loadPendingDate()
                } else {
                    // 只切换月展示，更新显示月
                    val newMonth = CalendarSchemeHelper.toMonthKey(selectedDate)
                    if (selectedMonth != newMonth) {
                        selectedMonth = newMonth
                        viewModel.loadDailyAnalysis(selectedDate)
                    }
                    refreshCalendarMonth(selectedDate)
                }
            }
            override fun onCalendarOutOfRange(calendar: Calendar?) {}
        })
        // 周切换时选择默认日期并更新日期标签
        dataBinding.calendarView.setOnWeekChangeListener { weekCalendars ->
            selectDefaultDate(weekCalendars)
        }

        
        // 注册月份变化监听器

        dataBinding.calendarView.setOnMonthChangeListener { year, month ->
            selectDate("%04d-%02d-01".format(year, month))
        }
        // Syncs the calendar to today's default date before the observers start delivering data.
        initCalendarToSelected()
        observeData()

    }


    override fun onResume() {
        super.onResume()
        // Marker setup is redone on both calendars at each resume.
        dataBinding.calendarView.let { calendar ->
            CalendarSchemeHelper.updateCalendarMonth(calendar)
        }
        pickerCalendar?.let { calendar ->
            CalendarSchemeHelper.updateCalendarMonth(calendar)
        }
        // 刷新主日历月份视图
        dataBinding.calendarView.post {
            refreshCalendarMonth(activeDate())
        }
        // Reloads the report and daily list on every resume, so data entered in a screen opened by
        // openHealthTool appears on return.
        loadPendingDate()
    }

    /** 值为空时显示视图，否则隐藏 */
    fun setVisibleWhenNull(value: Any?, view: View) {
        // Only null shows the view; any non-null value, including an empty string, hides it.
        view.visibility = if (value == null) View.VISIBLE else View.GONE
    }

    /** 循环加载动画 */
    fun startRefreshAnimation() {
        // The animator is not kept, so nothing here stops it.
        val animator = ObjectAnimator.ofFloat(
            dataBinding.layoutHomepage.imgRefresh,
            "rotation",
            0f, 360f
        )
        animator.duration = 1000
        animator.repeatCount = ObjectAnimator.INFINITE
        animator.interpolator = LinearInterpolator()
        animator.start()

    }
    override fun initListeners() {
        super.initListeners()
        // llDeepseek
        dataBinding.layoutHomepage.llDeepseek.setOnClickListener {  }
        // Each number is a position in HomeConfig.taskCardsWithSettings; systolic and diastolic
        // both open position 2.
        dataBinding.layoutHomepage.rlHeart.setOnClickListener { openHealthTool(4) }
        dataBinding.layoutHomepage.rlSbp.setOnClickListener { openHealthTool(2) }
        dataBinding.layoutHomepage.rlDbp.setOnClickListener { openHealthTool(2) }
        dataBinding.layoutHomepage.rlBmi.setOnClickListener { openHealthTool(1) }
        dataBinding.layoutHomepage.rlBlood.setOnClickListener { openHealthTool(5) }
        dataBinding.layoutHomepage.rlFbg.setOnClickListener { openHealthTool(3) }
        dataBinding.layoutHomepage.rlSleep.setOnClickListener { openHealthTool(6) }

        dataBinding.layoutHomepage.llDeepseek.setOnClickListener {
            when (state) {
                AnalysisState.UPDATING, AnalysisState.GETREPORT -> {
                    // Only one report request runs at a time; the toast names the date that is
                    // currently being analysed.
                    if (viewModel.busy) {
                        ToastUtils.showMessage("${viewModel.askedDateText}的数据正在分析中  请稍后再试")
                        return@setOnClickListener
                    }
                       // Sends the summary of the cached indicators for the confirmed date, then
                       // switches to ANALYZING so that further taps return early.
                       viewModel.askDeepSeek(this, selectedDate,buildAnalysisSummary())
                        showAnalyzingState()
                        state = AnalysisState.ANALYZING
                }

                AnalysisState.ANALYZING -> return@setOnClickListener
                AnalysisState.NONE -> ToastUtils.showMessage(getString(R.string.today_no_data))
            }
        }


            // Reports that arrive for a date other than selectedDate are ignored, so a late reply
            // never overwrites the day now on screen.
            viewModel.deepSeekData.observe(this) { entity ->
                Log.d("deepSeekEntity", "initEvent: ${entity.content}")
                if (entity.dateText == selectedDate) {
                    dataBinding.layoutHomepage.llAllDs.visibility = View.VISIBLE
                    markwon.setMarkdown(dataBinding.layoutHomepage.tvDsContent,
                        entity.content.toString())
                    // May still show the spinner if pendingRequests keeps an entry for this date.
                    updateAnalysisView(entity.content)
                }
            }

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_homepage_health_ayalysis_layout
    }

    fun openHealthTool(position: Int) {
        val taskCards = HomeConfig.taskCardsWithSettings
        val card: HomePageViewModel.ToolCard? = taskCards[position]
        // Nothing launches when the card or its activity is null.
        card?.activity?.let { cls ->
            val intent = Intent(this@HealthTodayAnalysisActivity, cls)
            val today = DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd")
            if (selectedDate != today) {
                intent.putExtra("DEVICE_PRE_DATE", selectedDate)
                intent.putExtra("ISOPENADDDATA", true)
            } else {
                intent.putExtra("ISOPENADDDATA", true)
            }
            // Every launch carries selectedDate and ISOPENADDDATA set to true, whether or not the
            // date is today.
            intent.putExtra("DEVICE_PRE_DATE", selectedDate)
            startActivity(intent)
        }
    }

    companion object
}

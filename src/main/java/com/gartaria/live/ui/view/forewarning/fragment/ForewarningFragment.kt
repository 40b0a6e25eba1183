/*
 * Shows risk warnings for the user, or for a followed family member when the nav args carry a
 * non-empty targetId. The screen has a risk summary header, a calendar strip with a picker dialog,
 * colour tabs with counts, a disease-type filter, a paged warning list and an ECG preview. User
 * actions update the query fields todayDate, colorFilter, diseaseName and pageNum, then call view
 * model loaders; the observers registered in observeViewModel render each result. Calendar marks
 * are drawn only once the view model's daily analysis belongs to the month being shown. They go to
 * both the page calendar and any open picker calendar.
 */
package com.gartaria.live.ui.view.forewarning.fragment

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.gartaria.live.adapter.ForewarningListAdapter
import com.gartaria.live.adapter.ForewarningTipsAdapter
import com.gartaria.live.adapter.NoDataRecordAdapterView
import com.gartaria.live.bean.entity.bloodpressure.ForewarningCountResponse
import com.gartaria.live.bean.entity.family.FamilyMemberNavArgs
import com.gartaria.live.bean.entity.forewarning.ForewarningListEntity
import com.gartaria.live.bean.entity.forewarning.WarningsTypeEntity
import com.gartaria.live.databinding.FragmentForewaningBinding
import com.gartaria.live.ecg.sdkbridge.WhSdkBridge
import com.gartaria.live.ui.frame.BaseFragment
import com.gartaria.live.ui.view.WebViewActivity
import com.gartaria.live.ui.view.device.DeviceAnalysisActivity
import com.gartaria.live.ui.view.family.MyFollowFamilyActivity
import com.gartaria.live.ui.view.forewarning.ForewarningSettingsActivity
import com.gartaria.live.ui.view.forewarning.ForewarningWarnActivity
import com.gartaria.live.ui.view.vip.VipActivity
import com.gartaria.live.utils.CalendarSchemeHelper
import com.gartaria.live.utils.DateUtils
import com.gartaria.live.utils.ForewarningReferenceParser
import com.gartaria.live.utils.HealthTypes
import com.gartaria.live.utils.HealthTypes.MessageType
import com.gartaria.live.utils.HealthTypes.WarningLevel
import com.gartaria.live.utils.HealthTypes.HealthTypesMapper.getWarningIcon
import com.gartaria.live.utils.ImageViewHelper
import com.gartaria.live.utils.LogUtil
import com.gartaria.live.utils.MainThreadUtil
import com.gartaria.live.utils.MedicalTermResolver
import com.gartaria.live.utils.OssUploadUtils
import com.gartaria.live.utils.PermissionUtils2
import com.gartaria.live.utils.ToastUtils
import com.gartaria.live.view.DialogUtil
import com.gartaria.live.viewmodel.ForewarningViewModel
import com.whoyx.health.app.device.R
import app.diet.AnalysisHelper
import app.diet.AppUrls
import app.language.LanguageUtils
import com.kongzue.dialogx.dialogs.BottomDialog
import navigation.ActivityNavigator
import java.io.File
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.gartaria.live.ecgview.ECGShowView
import com.gartaria.live.manager.EcgCacheManager
import com.gartaria.live.utils.FileLogger

class ForewarningFragment : BaseFragment<FragmentForewaningBinding, ForewarningViewModel>() {

    private val TAG = "ForewarningFragment"
    /**
     * Set in initViews; the getters below read it on every access, so touching any of them earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var member: FamilyMemberNavArgs
    private val isOnline get() = this.member.onLine
    private val targetId get() = this.member.targetId
    /**
     * Empty strings stand in for missing values so Glide and the name label always get a non-null
     * value.
     */
    private val headUrl get() = this.member.headUrl ?: ""
    private val nickName get() = this.member.nickName ?: ""
    private val hideRiskHeader get() = this.member.hideRiskPageHeader

    // Calendar view of the currently open picker dialog, if any
    private var dialogCalendarView: CalendarView? = null
    /**
     * Set from the latest ECG analysis result and used by openEcgAnalysis. A later result without
     * an id hides the report icon but leaves this value unchanged.
     */
    private var ecgDataId = ""
    /**
     * Disease filter sent with every list request; an empty string means no filter, and every tab
     * change clears it.
     */
    private var diseaseName = ""
    /**
     * Date the list, counts and home analysis are queried for. It starts as the current day, and
     * setTodayDate replaces it after a calendar tap or a picker confirmation.
     */
    private var todayDate = DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd")
    private var colorFilter = WarningLevel.ALL
    /**
     * Replaced by the warningsType observer when a non-empty list arrives. The type adapter's
     * click handler flips sfxz on these same entries in place.
     */
    private var warningTypes: List<WarningsTypeEntity> = ArrayList()
    /**
     * Value 1 means a fresh load. The loading observer and handleListResult branch on it to decide
     * between refresh and load-more and between replacing and appending data.
     */
    private var pageNum = 1

    /**
     * Current visible calendar month in "yyyy-MM" format.
     */
    private var visibleMonth: String = DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM")

    /**
     * Currently selected calendar date in "yyyy-MM-dd" format.
     */
    private var selectedDate: String = DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd")

    private val calendarView get() = dataBinding.calendarView

    // Tab color list - index 0 is "all" (no color), index 1~4 correspond to red/orange/yellow/blue
    private val tabColors = listOf(
        null,
        "#EB5843",
        "#F28911",
        "#F0C041",
        "#87A9E8"
    )

    companion object {
        // The key used here must match the one initViews reads, and the member travels as a
        // Serializable in the fragment arguments.
        fun newInstance(member: FamilyMemberNavArgs): ForewarningFragment {
            val fragment = ForewarningFragment()
            val args = Bundle()
            args.putSerializable("family_member_nav_args", member)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Created on first use in initLists. Child views route to the references page, doctor details
     * or VIP purchase, and a row tap opens the ECG analysis for that warning.
     */
    private val forewarningAdapter: ForewarningListAdapter by lazy {
        ForewarningListAdapter().apply {
            setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    R.id.ll_basis -> {
                        // Assumes every adapter row is a ForewarningListEntity; the row's
                        // references are resolved and handed to the navigator.
                        val item = adapter.data[position] as ForewarningListEntity
                        ActivityNavigator.openFrom(requireContext(), ForewarningReferenceParser.getReferencesForItem(item))
                    }
                    R.id.img_head -> openDoctorDetails()
                    R.id.img_vip_unlock_card -> openVip()
                }
            }
            setOnItemClickListener { adapter, view, position ->
                val data = adapter.data[position] as ForewarningListEntity

                // Rows without an ecgId ignore taps.
                data.ecgId?.let {
                    DeviceAnalysisActivity.Launcher.startWithFamilyUser(requireContext(), it, targetId, true)
                }
            }
        }
    }

    private val warningTypeAdapter: ForewarningTipsAdapter by lazy {
        ForewarningTipsAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                viewModel.trackBurialPoint(MessageType.WARING)
                // Tapping the selected type deselects it, tapping another type selects only that one
                for (i in warningTypes.indices) {
                    if (i == position && warningTypes[i].sfxz == true) {
                        warningTypes[i].sfxz = false
                    } else {
                        warningTypes[i].sfxz = i == position
                    }
                }
                adapter.notifyDataSetChanged()
                // Ends with diseaseName set to the disease of the selected type, or to an empty
                // string when nothing is selected. Non-selected entries before the match set it to
                // an empty string, and the match then overwrites it.
                for (item in warningTypes) {
                    if (item.sfxz == true) {
                        diseaseName = item.disease.toString()
                        break
                    }
                    diseaseName = ""
                }
                // Any type change restarts paging from page 1 with the new filter.
                refreshList()
            }
        }
    }

    override fun createBinding(): FragmentForewaningBinding {
        return FragmentForewaningBinding.inflate(layoutInflater)
    }

    /**
     * Moves the calendar to the query date, loads header content and daily analysis, then loads
     * ECG and device data.
     */
    override fun initListeners() {
        super.initListeners()
        initCalendar()
        updateWarningContent()
        refreshRecords()
    }

    override fun initViews() {
        super.initViews()
        dataBinding.handler = this
        dataBinding.viewModel = viewModel
        // EventBus rejects a second register call for the same subscriber, so the check keeps a
        // repeat of this method from throwing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // API 33 and newer use the typed getSerializable, and older versions cast the untyped
        // result. Either path yields null for absent or mismatched data, which falls back to an
        // empty-id member.
        this.member = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable("family_member_nav_args", FamilyMemberNavArgs::class.java)
        } else {
            arguments?.getSerializable("family_member_nav_args") as? FamilyMemberNavArgs
        } ?: FamilyMemberNavArgs("")

        // With the header gone, the refresh layout gets a fixed top margin from the marginTop
        // dimension.
        if (this.hideRiskHeader) {
            dataBinding.clHeader.visibility = View.GONE
            val layoutParams = dataBinding.smartRefreshLayout.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.topMargin = resources.getDimensionPixelSize(R.dimen.marginTop)
            dataBinding.smartRefreshLayout.layoutParams = layoutParams
        } else {
            dataBinding.clHeader.visibility = View.VISIBLE
        }
        val calendar = calendarView
        CalendarSchemeHelper.updateCalendarMonth(calendar)
        calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
                if (calendar == null) return
                val selDate = formatCalendarDate(calendar)
                // Future dates are rejected, and checkDateValid then snaps the calendar back to
                // the query date.
                if (!checkDateValid(selDate)) return
                selectedDate = selDate
                // Only a tap changes the query date and reloads content. A selection moved by
                // scrolling only updates the month whose marks are drawn.
                if (isClick) {
                    setTodayDate(selDate)
                    dataBinding.tvSeekDate.text = AnalysisHelper.formatDateLabel(requireContext(), getTodayDate())
                    updateWarningContent()
                } else {
                    updateVisibleMonth(selDate)
                }
            }

            override fun onCalendarOutOfRange(calendar: Calendar?) {}
        })

        calendarView.setOnWeekChangeListener { weekCalendars ->
            onWeekChanged(weekCalendars)
        }

        // Builds the first day of the shown month as the date key; for example, month 3 becomes
        // "yyyy-03-01" with the four-digit year.
        calendarView.setOnMonthChangeListener { year, month ->
            updateVisibleMonth(String.format("%04d-%02d-01", year, month))
        }

        initLists()
        observeViewModel()

        // Each tab change clears the disease filter, reloads counts for that colour (an empty
        // colour for "all") and restarts the list at page 1.
        dataBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                viewModel.trackBurialPoint(MessageType.WARING)
                updateTabStyle(tab, true)
                diseaseName = ""
                colorFilter = when (tab.getPosition()) {
                    0 -> {
                        viewModel.loadDiseaseCount("", todayDate, targetId)
                        WarningLevel.ALL
                    }
                    1 -> {
                        viewModel.loadDiseaseCount("red", todayDate, targetId)
                        WarningLevel.RED
                    }
                    2 -> {
                        viewModel.loadDiseaseCount("orange", todayDate, targetId)
                        WarningLevel.ORANGE
                    }
                    3 -> {
                        viewModel.loadDiseaseCount("yellow", todayDate, targetId)
                        WarningLevel.YELLOW
                    }
                    4 -> {
                        viewModel.loadDiseaseCount("blue", todayDate, targetId)
                        WarningLevel.BLUE
                    }
                    else -> WarningLevel.ALL
                }
                Log.d("onTabSelected", "onTabSelected: ")
                refreshList()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                updateTabStyle(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        // The ECG preview exists only for online members; onPause also checks isOnline before
        // stopping its scroll.
        if (isOnline) {
            dataBinding.ecgHistory.visibility = View.VISIBLE
        } else {
            dataBinding.ecgHistory.visibility = View.GONE
        }
    }

    /**
     * The icon of an unselected tab is made INVISIBLE rather than GONE, so tab widths stay the
     * same when selection moves.
     */
    private fun updateTabStyle(tab: TabLayout.Tab, isSelected: Boolean) {
        val icon = tab.customView?.findViewById<ImageView>(R.id.tab_icon)
        val textView = tab.customView?.findViewById<TextView>(R.id.tab_text)
        val countTv = tab.customView?.findViewById<TextView>(R.id.tab_num)

        if (isSelected) {
            textView?.setTextColor(Color.parseColor("#333333"))
            icon?.visibility = View.VISIBLE
        } else {
            textView?.setTextColor(Color.parseColor("#999999"))
            icon?.visibility = View.INVISIBLE
        }
    }

    private fun initLists() {
        // Turning clipping off lets list items draw beyond the padding and their own bounds.
        dataBinding.rvMain.clipChildren = false
        dataBinding.rvMain.clipToPadding = false
        dataBinding.rvMain.adapter = forewarningAdapter
        dataBinding.rvWarningsType.adapter = warningTypeAdapter
        // Pull-to-refresh reloads the header, daily analysis and ECG/device data, but not the
        // warning list itself.
        dataBinding.smartRefreshLayout.setOnRefreshListener { refreshLayout ->
            updateWarningContent()
            refreshRecords()
        }
        // Load-more asks for the next page of 10 with the current filters; the loading observer
        // ends the spinner.
        dataBinding.smartRefreshLayout.setOnLoadMoreListener { refreshLayout ->
            pageNum++
            viewModel.loadForewarningList(pageNum, 10, diseaseName, targetId, todayDate, colorFilter)
        }
    }

    /**
     * Resets the selected date to today and moves the calendar to it.
     */
    private fun initCalendar() {
        // todayDate holds the current query date, so after a confirmed picker date the calendar
        // moves to that day.
        selectedDate = todayDate
        // Expects "yyyy-MM-dd", so the parts are year, month and day as integers; any other shape
        // makes toInt or the indexing throw.
        val todayParts = selectedDate.split("-") // [yyyy, MM, dd]
        calendarView.scrollToCalendar(todayParts[0].toInt(), todayParts[1].toInt(), todayParts[2].toInt())
        // The selectable range is a single day, the query date itself.
        calendarView.setSelectCalendarRange(
            todayParts[0].toInt(), todayParts[1].toInt(), todayParts[2].toInt(),
            todayParts[0].toInt(), todayParts[1].toInt(), todayParts[2].toInt()
        )
        dataBinding.tvSeekDate.text = AnalysisHelper.formatDateLabel(requireContext(), todayDate)
        // Posted so the marks are drawn after the calendar has laid out the scrolled month.
        calendarView.post { reapplyCalendarSchemes(todayDate) }
    }

    // Prefers the selected day within the week, then the last day that is not in the future
    private fun findSelectedOrLast(weekCalendars: List<Calendar>): Calendar {
        // Example: if the selected day is in this week, it wins. Otherwise, with today falling on
        // the week's fourth day, the fourth day is chosen. If every day is in the future, the
        // first day is chosen.
        val selected = dataBinding.calendarView.selectedCalendar
        if (selected != null) {
            weekCalendars.firstOrNull {
                it.getYear() == selected.getYear() && it.getMonth() == selected.getMonth() && it.getDay() == selected.getDay()
            }?.let { return it }
        }
        return weekCalendars.lastOrNull { CalendarSchemeHelper.isNotFuture(formatCalendarDate(it)) }
            ?: weekCalendars.first()
    }

    private fun onWeekChanged(weekCalendars: List<Calendar>) {
        // Guards the first() and last() calls below, which throw on an empty list.
        if (weekCalendars.isEmpty()) return

        val selDate = formatCalendarDate(findSelectedOrLast(weekCalendars))
        // The chosen day is in the future only when no day of the week is past or present, and
        // then the week change is ignored.
        if (!CalendarSchemeHelper.isNotFuture(selDate)) return

        selectedDate = selDate
        updateSeekDate(weekCalendars)
        updateVisibleMonth(selDate)
    }

    /**
     * Unlike updateVisibleMonth, this always reloads daily analysis, even when the month is
     * unchanged.
     */
    private fun applyMonth(dateStr: String) {
        visibleMonth = CalendarSchemeHelper.toMonthKey(dateStr)
        viewModel.loadDailyAnalysis(dateStr)
        reapplyCalendarSchemes(dateStr)
    }

    private fun updateVisibleMonth(dateStr: String) {
        val monthKey = CalendarSchemeHelper.toMonthKey(dateStr)
        // Daily analysis is fetched only when the month actually changes, but the marks are
        // redrawn every time.
        if (visibleMonth != monthKey) {
            visibleMonth = monthKey
            viewModel.loadDailyAnalysis(dateStr)
        }
        reapplyCalendarSchemes(dateStr)
    }

    /**
     * Turns the library Calendar's string form into this fragment's date key via
     * DateUtils.convertDateFormat.
     */
    private fun formatCalendarDate(calendar: Calendar): String {
        return DateUtils.convertDateFormat(calendar.toString(), "yyyy-MM-dd", "yyyyMMdd")
    }

    /**
     * Returns true if `dateStr` is not in the future. Otherwise the calendar is reset
     * to today and false is returned.
     */
    fun checkDateValid(dateStr: String): Boolean {
        if (CalendarSchemeHelper.isNotFuture(dateStr)) return true
        initCalendar()
        return false
    }

    private fun updateSeekDate(calendars: List<Calendar>) {
        val start = formatCalendarDate(calendars.first())
        val end = formatCalendarDate(calendars.last())
        // A one-day list shows the formatted label, and a longer range shows raw "start ~ end"
        // keys.
        dataBinding.tvSeekDate.text = if (start == end) {
            AnalysisHelper.formatDateLabel(requireContext(), start)
        } else {
            "$start ~ $end"
        }
    }

    /**
     * Moves the page calendar to the day picked inside the dialog without changing the query date
     * or reloading the list.
     */
    private fun selectCalendar(calendar: Calendar) {
        calendarView.scrollToCalendar(calendar.getYear(), calendar.getMonth(), calendar.getDay())
        calendarView.setSelectCalendarRange(calendar.getYear(), calendar.getMonth(), calendar.getDay(), calendar.getYear(), calendar.getMonth(), calendar.getDay())
        updateSeekDate(listOf(calendar))
        calendarView.post { reapplyCalendarSchemes(formatCalendarDate(calendar)) }
    }

    private fun jumpToMonth(year: Int, month: Int) {
        val selected = calendarView.selectedCalendar
        // Keeps the selected day when it falls in the target month; otherwise day 1 is used.
        // Selected day 15 in the target month stays 15, and any other month gives 1.
        val day = if (selected != null && selected.getYear() == year && selected.getMonth() == month) {
            selected.getDay()
        } else {
            1
        }
        calendarView.scrollToCalendar(year, month, day)
        selectedDate = String.format("%04d-%02d-%02d", year, month, day)
        dataBinding.tvSeekDate.text = AnalysisHelper.formatDateLabel(requireContext(), selectedDate)
        reapplyCalendarSchemes(selectedDate)
    }

    // Applies the schemes once the calendar has laid out and again shortly after
    private fun reapplyCalendarSchemes(dateStr: String) {
        // The first run follows the next layout pass, and a second run comes 50 ms later. Both do
        // nothing unless that month's analysis is loaded.
        val month = CalendarSchemeHelper.toMonthKey(dateStr)
        val reapply = Runnable { applyCalendarSchemes(month) }
        calendarView.post {
            reapply.run()
            calendarView.postDelayed(reapply, 50L)
        }
    }

    private fun refreshCalendarSchemes() {
        reapplyCalendarSchemes(selectedDateOrToday())
    }

    private fun applyCalendarSchemes(month: String) {
        // The view model's selectedDate marks which month the current dailyAnalysis list belongs
        // to.
        val loadedMonth = viewModel.selectedDate
        val list = viewModel.dailyAnalysis.value ?: emptyList()
        // Skips unless isMonthLoaded holds for this month against the loaded month and list.
        // Otherwise the open dialog calendar gets the same schemes as the page calendar.
        if (!CalendarSchemeHelper.isMonthLoaded(month, loadedMonth, list)) return
        val event = getString(R.string.event)
        val statusFalse = getString(R.string.status_false)
        CalendarSchemeHelper.setSchemes(dataBinding.calendarView, list, event, statusFalse)
        dialogCalendarView?.let { CalendarSchemeHelper.setSchemes(it, list, event, statusFalse) }
    }

    /**
     * ECG analysis is loaded only for a family member, with a non-empty targetId. Device data is
     * loaded only for online members, with a null id sent as an empty string.
     */
    fun refreshRecords() {

        if (!targetId.isNullOrEmpty()) {
            viewModel.loadEcgAnalysis("", targetId, 1)
        }
        if (isOnline) {
            viewModel.loadDeviceList(targetId ?: "")
        }
    }

    fun refreshList() {
        // Page 1 makes handleListResult replace the list instead of appending.
        pageNum = 1
        viewModel.loadForewarningList(pageNum, 10, diseaseName, targetId, todayDate, colorFilter)
    }

    private fun updateIconVisibility() {
        // Sets the initial icon state; afterwards onEvent keeps it in sync with connect and
        // disconnect events.
        if (WhSdkBridge.isConnected()) {
            dataBinding.tvIcon.visibility = View.VISIBLE
        } else {
            dataBinding.tvIcon.visibility = View.GONE
        }
    }

    fun updateWarningContent() {
        // An empty targetId means the user's own page: it shows the warning content, disclaimer,
        // settings and message icons. A family page shows the member's avatar, name and level
        // badge instead.
        if (targetId.isNullOrEmpty()) {
            // Self risk page
            dataBinding.llWarningContent.visibility = View.VISIBLE
            dataBinding.forewarningAiDisclaimer.visibility = View.VISIBLE
            dataBinding.imgCan.visibility = View.GONE
            dataBinding.imgSetting.visibility = View.VISIBLE
            dataBinding.llFmRoot.visibility = View.GONE
            dataBinding.imgCanMessage.visibility = View.VISIBLE
        } else {
            // Family risk page
            dataBinding.llWarningContent.visibility = View.GONE
            dataBinding.forewarningAiDisclaimer.visibility = View.GONE
            dataBinding.imgCan.visibility = View.VISIBLE
            dataBinding.imgSetting.visibility = View.GONE
            dataBinding.llFmRoot.visibility = View.VISIBLE
            dataBinding.imgCanMessage.visibility = View.GONE
            // deviceIndexValue returns -1 when no index has arrived, which hides the badge.
            updateLeaveImage(deviceIndexValue())

            Glide.with(this@ForewarningFragment)
                .load(headUrl)
                .placeholder(R.drawable.ic_holder_header)
                .error(R.drawable.ic_holder_header)
                .circleCrop()
                .into(dataBinding.imgFmHead)
            dataBinding.tvFmName.text = nickName
        }
        // Daily analysis follows the selected calendar day, or the query date when none is
        // selected; the home analysis always uses the query date.
        viewModel.loadDailyAnalysis(selectedDate.ifEmpty { todayDate })
        viewModel.loadHomeAnalysis(todayDate, targetId)
    }

    fun showDevelopingToast() {
        ToastUtils.showMessage("功能正在维护中")
    }

    fun refreshWarnActivity() {
        (activity as? ForewarningWarnActivity)?.hideHeader()
    }

    fun setDiseaseName(name: String) {
        this.diseaseName = name
    }

    fun setTodayDate(date: String) {
        this.todayDate = date
    }

    fun getWarningTypes(): List<WarningsTypeEntity> = warningTypes

    /**
     * Rebuilds all five tabs from scratch each time counts arrive. The "all" tab always gets count
     * 0, so its number stays blank.
     */
    fun setTabCounts(red: Int, orange: Int, yellow: Int, blue: Int) {
        val colorInfos = listOf(
            Pair(getString(R.string.all), 0),
            Pair(getString(R.string.red), red),
            Pair(getString(R.string.orange), orange),
            Pair(getString(R.string.yellow), yellow),
            Pair(getString(R.string.blue), blue)
        )

        dataBinding.tabLayout.removeAllTabs()

        for (i in colorInfos.indices) {
            val title = colorInfos[i].first
            val count = colorInfos[i].second

            val tab = dataBinding.tabLayout.newTab()
            // The tab is added before its custom view is attached; updateTabStyle below styles the
            // finished view.
            dataBinding.tabLayout.addTab(tab)

            val customView = LayoutInflater.from(requireContext()).inflate(R.layout.view_custom_tab, null)
            val iconView = customView.findViewById<View>(R.id.tab_icon) as ImageView
            val textView = customView.findViewById<View>(R.id.tab_text) as TextView
            val countTv = customView.findViewById<View>(R.id.tab_num) as TextView

            textView.text = title
            // Example: red 2 shows "2" in the red colour from tabColors, while blue 0 shows an
            // empty string in grey.
            countTv.text = if (count > 0) count.toString() else ""

            updateCountColor(countTv, i, count)

            // Only the "all" tab gets the tab_icon image, and only it is styled as selected after
            // a rebuild.
            if (i == 0) {
                iconView.setImageResource(R.drawable.tab_icon)
            } else {
                iconView.visibility = View.INVISIBLE
            }
            tab.customView = customView
            updateTabStyle(tab, i == 0)
        }
    }

    private fun updateCountColor(textView: TextView, index: Int, count: Int) {
        // Index 0 maps to null, so the "all" count is always grey, as is any zero count.
        val colorHex = tabColors.getOrNull(index)
        if (colorHex != null && count > 0) {
            textView.setTextColor(Color.parseColor(colorHex))
        } else {
            textView.setTextColor(Color.parseColor("#999999"))
        }
    }

    fun setColorFilter(filter: WarningLevel) {
        this.colorFilter = filter
    }

    fun observeViewModel() {
        viewModel.warningsType.observe(this) { entity ->
        }

        // A non-empty list replaces both warningTypes and the adapter data; a null or empty list
        // clears only the adapter.
        viewModel.warningsType.observe(this) { list ->
            if (!list.isNullOrEmpty()) {
                warningTypes = list
                warningTypeAdapter.setList(list)
            } else {
                warningTypeAdapter.setList(null)
            }
        }

        // Unknown colours are ignored, and a missing count counts as 0. If one colour appears
        // twice, the later entry wins.
        viewModel.forewarningCount.observe(this) { response ->
            bindRiskCount(response)
            var red = 0
            var orange = 0
            var yellow = 0
            var blue = 0
            response.colorCounts?.forEach { entity ->
                when (entity.color) {
                    "orange" -> orange = entity.count ?: 0
                    "yellow" -> yellow = entity.count ?: 0
                    "red" -> red = entity.count ?: 0
                    "blue" -> blue = entity.count ?: 0
                }
            }
            setTabCounts(red, orange, yellow, blue)
        }

        viewModel.forewarningList.observe(this) { list ->
            handleListResult(list)
        }

        // Any loading emission ends the matching spinner: refresh on page 1, load-more on later
        // pages, which also re-enables load-more.
        viewModel.loading.observe(this) {
            viewModel.setStatusIdle()
            if (pageNum == 1) {
                dataBinding.smartRefreshLayout.finishRefresh()
            } else {
                dataBinding.smartRefreshLayout.setEnableLoadMore(true)
                dataBinding.smartRefreshLayout.finishLoadMore()
            }
        }

        // Either device signal can change which empty view applies and, for family pages, the
        // level badge.
        viewModel.deviceIndex.observe(this) {
            refreshEmptyState()
        }

        viewModel.deviceLoaded.observe(this) {
            if (it == true) {
                refreshEmptyState()
            }
        }

        // The report icon is hidden when the result has no ECG id. For online members, the preview
        // uses the inline leads when there is no file URL and downloads the file otherwise.
        viewModel.ecgAnalysisResult.observe(this) { result ->
            if (result?.ecgDataId.isNullOrEmpty()) {
                dataBinding.imgReport.visibility = View.GONE
            } else {
                ecgDataId = result?.ecgDataId ?: ""
                dataBinding.imgReport.visibility = View.VISIBLE
            }
            if (isOnline) {
                if (result?.ecgFileUrl.isNullOrEmpty()) {
                    lifecycleScope.launch {
                        showEcgData(result?.ecgData, result?.ecgDataII, result?.ecgDataIII)
                    }
                } else {
                    downloadEcgFile(result?.ecgFileUrl ?: "")
                }
            }
        }
        // Each new analysis list triggers a redraw, which applies marks only if the list matches
        // the shown month.
        viewModel.dailyAnalysis.observe(this) {
            refreshCalendarSchemes()
        }
    }

    fun buildEcgLists(ecgI: List<Double>?, ecgII: List<Double>?, ecgIII: List<Double>?): List<List<Float>> {
        val ecgData = mutableListOf<List<Float>>()

        // Only leads that contain data are added
        ecgI.toFloatList()?.let { ecgData.add(it) }
        ecgII.toFloatList()?.let { ecgData.add(it) }
        ecgIII.toFloatList()?.let { ecgData.add(it) }

        return ecgData
    }

    private fun List<Double>?.toFloatList(): List<Float>? {
        if (this.isNullOrEmpty()) return null
        return this.map { it.toFloat() }
    }

    /**
     * Page 1 replaces the data and shows an empty view when there is none. Later pages append, and
     * an empty page adds nothing.
     */
    private fun handleListResult(list: List<ForewarningListEntity>?) {
        val data = list ?: emptyList()
        if (pageNum == 1) {
            forewarningAdapter.setList(data)
            if (data.isEmpty()) {
                val emptyLayoutId = emptyLayoutRes()
                val emptyView = NoDataRecordAdapterView(requireContext(), defaultLayoutId = emptyLayoutId)
                forewarningAdapter.setEmptyView(emptyView)
                // Posted so the buy button hook runs after the adapter has attached the empty
                // view.
                emptyView.post { showEmptyViewMessage(emptyView, emptyLayoutId) }
            } else {
                forewarningAdapter.removeEmptyView()
            }
        } else {
            forewarningAdapter.addData(data)
        }
    }

    /**
     * The VIP placeholder appears only when the device list has loaded and deviceIndex is 0; every
     * other case gets the plain empty layout.
     */
    private fun emptyLayoutRes(): Int {
        if (viewModel.deviceLoaded.value != true) {
            return R.layout.adapter_waning_empty
        }
        return if (deviceIndexValue() == 0) {
            R.layout.include_vip_warning_placeholder
        } else {
            R.layout.adapter_waning_empty
        }
    }

    private fun deviceIndexValue(): Int = viewModel.deviceIndex.value ?: -1

    private fun showEmptyViewMessage(emptyView: View, layoutId: Int) {
        if (layoutId == R.layout.include_vip_warning_placeholder) {
            emptyView.findViewById<View>(R.id.btn_vip_buy)?.setOnClickListener {
                openVip()
            }
        }
    }

    private fun refreshEmptyState() {
        if (!targetId.isNullOrEmpty()) updateLeaveImage(deviceIndexValue())
        // Rebuilds the empty view when device data arrives after an empty first page, so the empty
        // layout reflects the device state.
        if (pageNum == 1 && forewarningAdapter.data.isEmpty() && viewModel.deviceLoaded.value == true) {
            val emptyLayoutId = emptyLayoutRes()
            val emptyView = NoDataRecordAdapterView(requireContext(), defaultLayoutId = emptyLayoutId)
            forewarningAdapter.setEmptyView(emptyView)
            emptyView.post { showEmptyViewMessage(emptyView, emptyLayoutId) }
        }
    }

    fun openCalendarPicker() {
        // applyMonth reloads daily analysis for the initial month. The dialog starts with the
        // cached list only if that list matches the view model's loaded month.
        val initialDate = selectedDateOrToday()
        applyMonth(initialDate)
        val list = CalendarSchemeHelper.getCachedDailyList(initialDate, viewModel.selectedDate, viewModel.dailyAnalysis.value)

        DialogUtil.showCalendarDialog(
            R.layout.view_calendar_picker_view,
            initialDate,
            list,
            // isDialog is true when the dialog confirms a date, otherwise a day inside the dialog was picked
            { date, isDialog, currentCalendar, pickerCalendarView ->
                dialogCalendarView = pickerCalendarView
                // A confirmed, non-future date becomes the new query date and reloads content; a
                // future date resets the calendar instead. The dialog calendar reference is
                // cleared either way.
                if (isDialog) {
                    if (checkDateValid(date)) {
                        setTodayDate(date)
                        selectedDate = date
                        initCalendar()
                        updateWarningContent()
                    }
                    dialogCalendarView = null
                } else if (currentCalendar != null) {
                    val dateKey = formatCalendarDate(currentCalendar)
                    selectedDate = dateKey
                    updateVisibleMonth(dateKey)
                    selectCalendar(currentCalendar)
                }
            },
            { dialogCalendarView = null },
            { year, month, pickerCalendarView ->
                dialogCalendarView = pickerCalendarView
                // Both calendars follow the dialog's month change; jumpToMonth moves the page
                // calendar.
                updateVisibleMonth(String.format("%04d-%02d-01", year, month))
                jumpToMonth(year, month)
            },
            { pickerCalendarView ->
                dialogCalendarView = pickerCalendarView
                // Keeps the dialog's calendar reference so applyCalendarSchemes can mark it too.
                refreshCalendarSchemes()
            }
        )
    }

    private fun updateLeaveImage(index: Int) {
        // Indexes 0 and 1 show the matching level icon; any other value, including -1 when
        // unknown, hides the badge.
        when (index) {
            0 -> {
                dataBinding.imgFmLeave.visibility = View.VISIBLE
                ImageViewHelper.setLevelIcon(dataBinding.imgFmLeave, 0)
            }

            1 -> {
                dataBinding.imgFmLeave.visibility = View.VISIBLE
                ImageViewHelper.setLevelIcon(dataBinding.imgFmLeave, 1)
            }

            else -> dataBinding.imgFmLeave.visibility = View.GONE
        }
    }

    fun openDoctorDetails() {
        WebViewActivity.start(requireContext(), AppUrls.getDoctorDetailsUrl(requireContext()), getString(R.string.doctor_details))
    }

    fun openSettings() {
        // Nothing happens while the fragment is detached from an activity.
        activity?.let { ActivityNavigator.start(it, ForewarningSettingsActivity::class.java) }
    }

    fun openFamilyList() {

        MyFollowFamilyActivity.start(
            requireContext(),
            member,
            dataBinding.imgFmHead,
            dataBinding.tvFmName
        )


    }

    fun openEcgAnalysis() {
        // Uses the last stored ECG id, which is an empty string until an analysis result supplies
        // one.
        DeviceAnalysisActivity.Launcher.startWithFamilyUser(requireContext(), ecgDataId, targetId, true)
    }

    private fun selectedDateOrToday(): String {
        return selectedDate.ifEmpty { todayDate }
    }

    fun openVip() {
        // The user's own page opens VIP for the user; a family page passes the member's id.
        if (targetId.isNullOrEmpty()) {
            VipActivity.Launcher.start(requireContext())
        } else {
            VipActivity.Launcher.startWithUnionId(requireContext(), targetId ?: "")
        }
    }

    fun openReport() {
        DeviceAnalysisActivity.Launcher.start(requireContext())
    }

    fun callHotline() {
        // The call starts only inside the permission callback. resolveActivity is checked first so
        // that a device without a dialer gets a toast rather than an exception.
        PermissionUtils2.requestCallPhone(requireActivity()) {
            viewModel.trackBurialPoint(MessageType.HOTLINE)
            val intent = Intent(Intent.ACTION_CALL)
            intent.setData(Uri.parse("tel:400-000-0000"))
            if (intent.resolveActivity(requireContext().packageManager) != null) {
                startActivity(intent)
            } else {
                ToastUtils.showMessage("无法处理拨打电话的请求")
            }
        }
    }

    fun showHotlineDialog() {
        val phoneNumber = "400-000-0000"
        val cancel = getString(R.string.cancel)
        val list: List<String> = arrayOf(phoneNumber,cancel).toList()

        DialogUtil.showListDialog(getString(R.string.hotline), list, { index ->
            if(index ==0){
                callHotline()
            }
        }, {})

    }

    // 弹出提示弹框
    fun showWarningTips() {
        // The dialog content comes entirely from dialog_warning_tips, and both callbacks do
        // nothing.
        DialogUtil.showWarningTips(BottomDialog("", ""), R.layout.dialog_warning_tips, {}, {})
    }

    suspend fun showEcgData(ecgI: List<Double>?, ecgII: List<Double>?, ecgIII: List<Double>?) {
        // Conversion runs off the main thread. A conversion failure yields null and returns early,
        // leaving the preview unchanged.
        val ecgData = withContext(Dispatchers.IO) {
            try {
                buildEcgLists(ecgI, ecgII, ecgIII)
            } catch (e: Exception) {
                LogUtil.e("心电数据转换异常: $e")
                null
            }
        } ?: return
        withContext(Dispatchers.Main) {
            dataBinding.ecgHistory.replaceLeadsData(ecgData)
        }
    }

    fun downloadEcgFile(urlString: String) {
        OssUploadUtils.downloadFileToTempFile(
            urlString,
            callback = object : OssUploadUtils.DownloadCallback {

                override fun onDownloaded(objectKey: String, file: File) {
                    // ATOMIC start means the coroutine body always begins, even if the scope is
                    // already cancelled, so the finally block in loadCachedEcg still deletes the
                    // temp file.
                    lifecycleScope.launch(start = CoroutineStart.ATOMIC) {
                        loadCachedEcg(file)
                    }
                }

                override fun onFailure(
                    objectKey: String,
                    clientErr: ClientException?,
                    serverErr: ServiceException?
                ) {
                    // A failed download is only logged, and the previous preview stays on screen.
                    Log.e(
                        "downloadFileToTempFile",
                        "文件下载失败: $objectKey, client: ${clientErr?.message}, service: ${serverErr?.message}"
                    )
                }
            }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Events arrive on the posting thread by default, so view changes are pushed to the main
     * thread. Strings other than the two handled ones are ignored.
     */
    @Subscribe
    fun onEvent(event: String) {
        if (event == "connect") {
            MainThreadUtil.runOnMainThread {
                dataBinding.tvIcon.visibility = View.VISIBLE
            }
        } else if (event == "dis_connect") {
            MainThreadUtil.runOnMainThread {
                dataBinding.tvIcon.visibility = View.GONE
            }
        }
    }

    override fun onPause() {
        super.onPause()
        if (isOnline) {
            dataBinding.ecgHistory.stopAutoScroll()
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the month state of both calendars and posts a mark redraw until after layout.
        CalendarSchemeHelper.updateCalendarMonth(calendarView)
        dialogCalendarView?.let { CalendarSchemeHelper.updateCalendarMonth(it) }
        calendarView.post { refreshCalendarSchemes() }
        updateIconVisibility()
        if (!targetId.isNullOrEmpty()) {
            dataBinding.ecgHistory.startAutoScroll()
        }
    }

    fun getTodayDate(): String = todayDate

    fun bindRiskCount(it: ForewarningCountResponse) {
        // With no warnings, the header shows the monitoring summary with optionCount and a green
        // icon and hides the suggestion line.
        if (it.warningList.isNullOrEmpty()) {

            dataBinding.tvWarningName.text = getString(R.string.summary_monitoring, it.optionCount)
            dataBinding.imgWarning.setImageResource(R.mipmap.icon_wanning_green)
            dataBinding.tvSuggestion.visibility = View.GONE

        } else {
            dataBinding.tvWarningName.text =
                getString(R.string.found_suspicious, MedicalTermResolver.translate(requireContext(), it.warningList?.firstOrNull().toString()))

            dataBinding.tvSuggestion.visibility = View.VISIBLE
            // The suggestion uses the first diagnosis, in English when the app language is
            // English, and is empty when there is none.
            dataBinding.tvSuggestion.text = it.diangnoseList?.firstOrNull()?.let { diagnose ->
                getString(R.string.suggestion) + ": " +
                    (if (LanguageUtils.isEnglish(requireContext())) diagnose.riskDescEng else diagnose.riskDesc)
            } ?: ""


            val warningLevel = try {
                // The colour is matched to a WarningLevel name after upper-casing, so "red"
                // becomes RED. A null colour or an unknown name yields null, which keeps the
                // previous icon.
                it.color?.uppercase()?.let { WarningLevel.valueOf(it) }
            } catch (e: IllegalArgumentException) {
                println("无法匹配的颜色值: ${it.color}")
                null
            } catch (e: Exception) {
                println("发生了其他错误: ${e.message}")
                null
            }

            if (warningLevel != null) {
                val iconResId = warningLevel.getWarningIcon()
                dataBinding.imgWarning.setImageResource(iconResId)
            } else {
                println("无法匹配到对应的颜色")
            }
        }

        dataBinding.tvWarningCount.text = getString(R.string.today_risks, it.count)
        // A count above zero is shown in the red warning colour, and zero in grey.
        if (it.count > 0) {
            dataBinding.tvWarningCount.setTextColor(Color.parseColor("#EB5843"))
        } else {
            dataBinding.tvWarningCount.setTextColor(Color.parseColor("#999999"))
        }
    }



    /**
     * The gzip request is read off the main thread, and only its lead II data reaches the preview.
     * The finally block runs under NonCancellable, so the temp file is removed even if the
     * coroutine is cancelled or parsing fails.
     */
    private suspend fun loadCachedEcg(tempFile: File) {
        try {
            val request = withContext(Dispatchers.IO) {
                EcgCacheManager.readGzipRequest(tempFile)
            }

            if (request != null) {
                Log.d("downloadFileToTempFile", "文件解析成功: $request")
                updateEcgHistory(buildEcgLists(null, request.ecgDataII, null))
            } else {
                Log.e("downloadFileToTempFile", "无法解析缓存文件: ${tempFile.name}")
            }
        } catch (e: Exception) {
            Log.e("downloadFileToTempFile", "文件处理异常: ${e.message}")
        } finally {
            // 清理临时文件
            withContext(NonCancellable + Dispatchers.IO) {
                try {
                    if (tempFile.exists()) {
                        tempFile.delete()
                        Log.d("downloadFileToTempFile", "已清理临时文件: ${tempFile.name}")
                    } else {
                        Log.d("downloadFileToTempFile", "文件不存在: ${tempFile.name}")
                    }
                } catch (e: Exception) {
                    Log.e("downloadFileToTempFile", "删除临时文件失败: ${e.message}")
                }
            }
        }

    }
    private fun updateEcgHistory(ecgData: List<List<Float>>) {
        // Runs on the main thread. It replaces the leads, makes a single tap open the ECG analysis
        // and restarts auto scroll, and any exception is written to the file log.
        lifecycleScope.launch(Dispatchers.Main) {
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
    }
}

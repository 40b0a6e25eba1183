/*
 * Loads a monthly report for the month named in the launch intent and redraws it whenever the
 * report or its generation state changes. onCreate wires the click handlers first, then the
 * observers, then starts the load. While the screen is started, a device connection listener
 * refreshes the generation state, and onStop removes it through the stored unbind hook. A reminder
 * switch mirrors the view model's value, and a flag stops those programmatic updates from being
 * sent back. Taps open the standards page, a month picker, or a detail sheet for one of four
 * rhythm categories.
 */
package com.gartaria.live.ui.view.health

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import app.statusbar.StatusBarUtils
import navigation.ActivityNavigator
import com.gartaria.live.bean.entity.health.MonthlyReportAnalysisEntity
import com.gartaria.live.databinding.ActivityMonthlyReportBinding
import com.gartaria.live.ecg.sdkbridge.WhSdkBridge
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.view.dialog.xdialog.MonthPickerDialog
import com.gartaria.live.viewmodel.HealthReportViewModel
import com.whoyx.health.app.device.R

class MonthlyReportActivity : BaseActivity<ActivityMonthlyReportBinding, HealthReportViewModel>() {

    override fun getLayoutId(): Int = R.layout.activity_monthly_report

    /**
     * True only while onReminderChanged is setting the switch, so onReminderToggled can tell those
     * changes apart from user taps.
     */
    private var isUpdatingSwitch = false

    // 生命周期管理型依赖：委托对象 + 解绑钩子
    private val adapter by lazy { AbnormalDetailBuilder(this) }
    /**
     * Holds the unregister function returned by addConnectionListener, and is non-null only
     * between onStart and onStop.
     */
    private var stopListener: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideHeader()
        adjustHeaderHeight()

        val root = dataBinding.root
        // Routes the tap through onBackPressedDispatcher, so any registered back callbacks run
        // before the default finish.
        root.findViewById<View?>(R.id.btn_monthly_report_back)?.setOnClickListener(::onBackClicked)
        root.findViewById<View>(R.id.btn_monthly_report_more)?.visibility = View.GONE

        bindAbnormalCards()
        bindStandardsLink()
        bindProgressCard()
        bindReminderSwitch()
        bindMonthPicker()

        // LiveData also delivers a value that is already set to a new observer, so results are
        // rendered whether they arrive before or after this call.
        observeViewModel()

        // A missing extra is passed on as an empty string rather than null.
        val month = intent.getStringExtra("month") ?: ""
        viewModel.loadReport(month)
    }

    override fun onStart() {
        super.onStart()
        // Refreshed on every start because the connection may have changed while the screen was
        // stopped.
        viewModel.updateReportState()
        // 设备连接状态变化时刷新报告状态
        stopListener = WhSdkBridge.addConnectionListener(object : WhSdkBridge.ConnectedStateListener {
            override fun onConnectedStateChanged(connected: Boolean) = onLiveStatusChanged(connected)
        })
    }

    override fun onStop() {
        // 解绑 SDK 监听
        stopListener?.invoke()
        // Clearing the hook makes a repeated onStop a no-op instead of unregistering twice.
        stopListener = null
        super.onStop()
    }

    // region observers

    private fun observeViewModel() {
        // Observing with this activity as owner means updates are delivered only while it is at
        // least started.
        viewModel.monthlyReport.observe(this, ::onSummaryChanged)
        viewModel.reportState.observe(this, ::onGenerationStateChanged)
        viewModel.notifyState.observe(this, ::onReminderChanged)
    }

    private fun onSummaryChanged(report: MonthlyReportAnalysisEntity) {
        // The argument is ignored: renderReport reads both the report and the state from the view
        // model, so either change redraws with the latest of both.
        renderReport()
    }

    private fun onGenerationStateChanged(state: ReportGenerateStatus) {
        renderReport()
    }

    private fun onReminderChanged(enabled: Boolean) {
        val switchView = dataBinding.root.findViewById<Switch?>(R.id.switch_monthly_report_reminder)
        // Returning early when the switch is absent or already matches avoids firing the change
        // listener at all.
        if (switchView == null || switchView.isChecked == enabled) return
        // setChecked calls the change listener synchronously, so the flag is seen by
        // onReminderToggled and setNotifyEnabled is skipped.
        isUpdatingSwitch = true
        switchView.isChecked = enabled
        isUpdatingSwitch = false
    }

    private fun onBackClicked(view: View) {
        onBackPressedDispatcher.onBackPressed()
    }

    private fun onLiveStatusChanged(state: Boolean) {
        viewModel.updateReportState()
    }

    // endregion

    // region bindings

    private fun bindStandardsLink() {
        dataBinding.root.findViewById<View>(R.id.tv_monthly_report_standards_link)?.setOnClickListener(::onStandardsLinkClicked)
    }

    private fun onStandardsLinkClicked(view: View) {
        openStandards()
    }

    private fun bindProgressCard() {
        // The progress card and the standards link both open the same standards page.
        dataBinding.root.findViewById<View>(R.id.fl_monthly_report_data_progress)?.setOnClickListener(::onProgressClicked)
    }

    private fun onProgressClicked(view: View) {
        openStandards()
    }

    private fun bindReminderSwitch() {
        dataBinding.root.findViewById<Switch?>(R.id.switch_monthly_report_reminder)?.setOnCheckedChangeListener(::onReminderToggled)
    }

    private fun onReminderToggled(view: CompoundButton?, checked: Boolean) {
        // Only user-driven changes reach the view model; programmatic ones set by
        // onReminderChanged are dropped here.
        if (isUpdatingSwitch) return
        viewModel.setNotifyEnabled(checked)
    }

    private fun bindMonthPicker() {
        dataBinding.root.findViewById<View?>(R.id.ll_monthly_report_month_picker)?.setOnClickListener(::onMonthPickerClicked)
    }

    private fun onMonthPickerClicked(view: View) {
        openMonthPicker()
    }

    private fun bindAbnormalCards() {
        val root = dataBinding.root
        // Each card maps to one RhythmType, and all four go through openCategory.
        root.findViewById<View?>(R.id.monthly_abnormal_card_sinus)?.setOnClickListener(::onSinusClicked)
        root.findViewById<View?>(R.id.monthly_abnormal_card_atrial)?.setOnClickListener(::onAtrialClicked)
        root.findViewById<View?>(R.id.monthly_abnormal_card_ventricular)?.setOnClickListener(::onVentricularClicked)
        root.findViewById<View?>(R.id.monthly_abnormal_card_other)?.setOnClickListener(::onOtherClicked)
    }

    private fun onSinusClicked(view: View) {
        openCategory(RhythmType.SINUS)
    }

    private fun onAtrialClicked(view: View) {
        openCategory(RhythmType.ATRIAL)
    }

    private fun onVentricularClicked(view: View) {
        openCategory(RhythmType.VENTRICULAR)
    }

    private fun onOtherClicked(view: View) {
        openCategory(RhythmType.OTHER)
    }

    // endregion

    // region navigation

    private fun openStandards() {
        ActivityNavigator.startActivity(this, MonthlyReportStandardsActivity::class.java)
    }

    private fun openMonthPicker() {
        // The dialog opens on the view model's default year and month, and the chosen pair goes to
        // loadMonth, whose result arrives through the monthlyReport observer.
        val (defaultYear, defaultMonth) = viewModel.getDefaultMonth()
        MonthPickerDialog().show(defaultYear, defaultMonth, { selectedYear, selectedMonth ->
            viewModel.loadMonth(selectedYear, selectedMonth)
        })
    }

    private fun openCategory(category: RhythmType) {
        // The month label is taken from the text currently shown, and is empty if the view or its
        // text is missing.
        val monthLabel = dataBinding.root.findViewById<TextView?>(R.id.tv_monthly_report_month)
            ?.text?.toString().orEmpty()
        // A null or blank name from the view model falls back to the local string, so a name of "
        // " shows the title from getCategoryTitle.
        val title = viewModel.getArrhythmiaName(category)
            ?.takeIf { it.isNotBlank() }
            ?: getCategoryTitle(category)
        val items = viewModel.getDiseaseItems(category)
        // The sheet is shown after the current event finishes, because post queues it on the root
        // view; title, month and items are captured now.
        dataBinding.root.post { this.showCategory(category, title, monthLabel, items) }
    }

    private fun showCategory(
        category: RhythmType,
        title: String,
        month: String,
        items: List<MonthlyReportAbnormalDetailItem>,
    ) {
        // The first call here creates the builder, since it is created lazily.
        adapter.show(category, title, month, items)
    }

    // endregion

    // region rendering

    private fun renderReport() {
        // The report may be null, and a null state is drawn as GENERATED.
        MonthlyReportBinder.bindReport(
            dataBinding.root,
            viewModel.monthlyReport.getValue(),
            viewModel.reportState.getValue() ?: ReportGenerateStatus.GENERATED,
            this,
        )
    }

    /** 调整 header 背景高度: 状态栏高度 + body 高度 */
    private fun adjustHeaderHeight() {
        val view = dataBinding.root.findViewById<ImageView>(R.id.iv_monthly_report_header_bg) ?: return
        val bodyHeight = resources.getDimensionPixelSize(R.dimen.monthly_report_personal_bg_body_height)
        val statusBarHeight = StatusBarUtils.getStatusBarHeight(this)
        val params = view.layoutParams
        // For example, a 72 px status bar and a 480 px body dimension give a 552 px header.
        params.height = statusBarHeight + bodyHeight
        // Setting the params back makes the view request a new layout with the new height.
        view.layoutParams = params
    }

    /**
     * 从 [RhythmType] 映射本地化标题.
     */
    private fun getCategoryTitle(category: RhythmType): String = when (category) {
        // Because when is used as an expression, it must cover every RhythmType, so each category
        // gets one of the four strings.
        RhythmType.SINUS -> getString(R.string.monthly_report_hr_abnormal_1)
        RhythmType.ATRIAL -> getString(R.string.monthly_report_hr_abnormal_2)
        RhythmType.VENTRICULAR -> getString(R.string.monthly_report_hr_abnormal_3)
        RhythmType.OTHER -> getString(R.string.monthly_report_hr_abnormal_4)
    }

    // endregion

    companion object
}

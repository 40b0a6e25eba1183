/*
 * Central singleton for showing dialogs. Most functions build one dialog class or a DialogX
 * dialog, wire the caller's lambdas into its confirm and cancel slots, and show it. It also runs
 * the offline sync flow. startOfflineSync either shows an AutoSyncDialog chooser or goes straight
 * to OfflineSyncPanel. updateCacheProgress keeps the latest progress in fields so
 * resumeOfflineSync can repaint the mini panel later. dismissSyncDialog tears the flow down and
 * clears that cache through resetAll. Several functions are second names that only forward to
 * another helper here.
 */
package com.gartaria.live.view

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.Html
import android.text.InputFilter
import android.text.InputType
import android.text.Spanned
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.gartaria.live.bean.entity.DeviceListEntity
import com.gartaria.live.bean.entity.OTAResponse
import com.gartaria.live.bean.entity.PushResponse
import com.gartaria.live.bean.entity.WarningPushResponse
import com.gartaria.live.bean.entity.device.ArrhythmicAnalysis
import com.gartaria.live.bean.entity.health.AnalysisDailyEntity
import com.gartaria.live.bean.entity.homepage.DeviceEntity
import com.gartaria.live.databinding.ViewDialogWithCloseBinding
import com.gartaria.live.ecg.ecgmanager.EcgManager
import com.gartaria.live.ecg.offline.OfflineSyncPanel
import com.gartaria.live.ecgview.BaseEcgView
import com.gartaria.live.symptom.SymptomCheckLaunch
import com.gartaria.live.symptom.SymptomOptionCatalog
import com.gartaria.live.symptom.SymptomRecordReporter
import com.gartaria.live.ui.BaseApplication
import com.gartaria.live.utils.DateUtils
import com.gartaria.live.view.dialog.xdialog.XInterestsDialog
import com.gartaria.live.view.dialog.xdialog.XIndexDesDialog
import com.gartaria.live.view.dialog.xdialog.XHeartAgeDialog
import com.gartaria.live.view.dialog.xdialog.XCheckDialog
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.view.dialog.xdialog.AgeConfirmDialog
import com.gartaria.live.view.dialog.xdialog.ArrhythmicDialog
import com.gartaria.live.view.dialog.xdialog.AutoSyncDialog
import com.gartaria.live.view.dialog.xdialog.BirthDatePickerDialog
import com.gartaria.live.view.dialog.xdialog.BirthDatePickerDialog2
import com.gartaria.live.view.dialog.xdialog.CalendarDialog
import com.gartaria.live.view.dialog.xdialog.DateRateDialog
import com.gartaria.live.view.dialog.xdialog.DateTimeRangeDialog
import com.gartaria.live.view.dialog.xdialog.XSelectPhoneDialog
import com.gartaria.live.view.dialog.xdialog.DeviceSelectDialog
import com.gartaria.live.view.dialog.xdialog.DeviceStatusDialog
import com.gartaria.live.view.dialog.xdialog.EquityDialog
import com.gartaria.live.view.dialog.xdialog.FeedbackDialog
import com.gartaria.live.view.dialog.xdialog.FormDialog
import com.gartaria.live.view.dialog.xdialog.GenderPickDialog
import com.gartaria.live.view.dialog.xdialog.HeartRateDialog
import com.gartaria.live.view.dialog.xdialog.HeightDialog
import com.gartaria.live.view.dialog.xdialog.MinutePickerDialog
import com.gartaria.live.view.dialog.xdialog.MotionSelectDialog
import com.gartaria.live.view.dialog.xdialog.NumberPickerDialog
import com.gartaria.live.view.dialog.xdialog.NumberPickerDialog2
import com.gartaria.live.view.dialog.xdialog.OptionPickerDialog
import com.gartaria.live.view.dialog.xdialog.OptionPickerDialog2
import com.gartaria.live.view.dialog.xdialog.OtaDownloadDialog
import com.gartaria.live.view.dialog.xdialog.PayDialog
import com.gartaria.live.view.dialog.xdialog.RangeInputDialog
import com.gartaria.live.view.dialog.xdialog.RemindDialog
import com.gartaria.live.view.dialog.xdialog.SymptomCheckDialog
import com.gartaria.live.view.dialog.xdialog.TimePickDialog
import com.gartaria.live.view.dialog.xdialog.TimePointDialog
import com.gartaria.live.view.dialog.xdialog.WarningRenewDialog
import com.gartaria.live.view.dialog.xdialog.WeightDialog
import com.gartaria.live.view.dialog.xdialog.WeightPickDialog
import com.whoyx.health.app.device.R
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.dialogs.InputDialog
import com.kongzue.dialogx.dialogs.BottomMenu
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.PopNotification
import com.kongzue.dialogx.util.InputInfo
import com.kongzue.dialogx.util.TextInfo
import java.util.Date
import com.gartaria.live.utils.ToastUtils
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.kongzue.dialogx.interfaces.OnBindView

/**
 * Because this is an object, its sync fields are process-wide: every caller shares one sync
 * dialog, one progress cache and one pair of sync callbacks.
 */
object DialogUtil {

    /**
     * Readable from outside but written only by showSyncDialog, which stores the FeedbackDialog it
     * has just shown.
     */
    var currentDialog: FeedbackDialog? = null
        private set
    val instance: DialogUtil get() = this
    /**
     * True while the AutoSyncDialog chooser is considered on screen; within this object it is read
     * only by the progress log in updateCacheProgress.
     */
    private var selectDialogShown = false
    private var syncDialog: AutoSyncDialog? = null
    /**
     * Last progress passed to updateCacheProgress, kept so resumeOfflineSync can repaint the mini
     * panel with it; all three at zero means nothing is cached.
     */
    private var cacheProgress = 0f
    private var cacheTotal = 0
    private var currentPackage = 0
    /**
     * Callbacks from the latest setSyncCallbacks call; the same pair is also handed to
     * OfflineSyncPanel.
     */
    private var onSyncFlowCancel: (() -> Unit)? = null
    private var onSyncFlowComplete: () -> Unit = {}

    /**
     * Ends the sync flow on every layer. It closes the chooser if one is held, drops the
     * reference, clears the shown flag, hides the panel, and resets both the local cache and the
     * panel's state. When syncDialog is already null, the safe call skips the dismiss and the rest
     * still runs.
     */
    fun dismissSyncDialog() {
        syncDialog?.dismiss()
        syncDialog = null
        selectDialogShown = false
        OfflineSyncPanel.hide()
        resetAll()
    }

    /**
     * Errors are shown on the panel rather than in a separate dialog.
     */
    fun sendOfflineMessage(message: String) {
        OfflineSyncPanel.showError(message)
    }

    /**
     * The answer comes straight from OfflineSyncPanel.completeSync(); no field of this object is
     * consulted.
     */
    fun isSyncing(): Boolean {
        return OfflineSyncPanel.completeSync()
    }

    /**
     * Callbacks are registered first, so both branches below see them. With enableAutoSync the
     * chooser is skipped: the panel starts in auto mode, cached progress is replayed, and
     * onStartSync runs at once. Otherwise the chooser decides what happens.
     */
    fun startOfflineSync(
        context: Context,
        layoutId: Int,
        offlineDataSize: Int = 0,
        enableAutoSync: Boolean = false,
        onStartSync: () -> Unit = {},
        onNotNow: () -> Unit = {},
        onCancelSync: () -> Unit = {},
        onSyncFlowComplete: () -> Unit = {},
        onCancel: (() -> Unit)? = null
    ) {
        setSyncCallbacks(onSyncFlowComplete, onCancel)

        if (enableAutoSync) {
            OfflineSyncPanel.start(offlineDataSize, true)
            resumeOfflineSync()
            onStartSync()
            return
        }

        // The chooser's first action starts the panel in manual mode (false) before calling
        // onStartSync. onNotNow is passed through untouched. The third action clears
        // selectDialogShown and moves to the mini panel with any cached progress.
        syncDialog =
            AutoSyncDialog(
                layoutId,
                offlineDataSize
            ).also {
                it.show({
                    OfflineSyncPanel.start(offlineDataSize, false)
                    onStartSync()
                    selectDialogShown = true
                }, onNotNow, {
                    selectDialogShown = false
                    resumeOfflineSync()
                })
            }
        // Set right after show() and before any button is pressed; the start action sets it true
        // again and the third action clears it.
        selectDialogShown = true
    }

    /**
     * Reuses AutoSyncDialog with a fixed layout, a fixed size argument and three no-op actions. It
     * is stored in syncDialog so dismissSyncDialog can close it like the regular chooser.
     */
    fun showEcgSyncDialog(context: Context) {
        syncDialog = AutoSyncDialog(R.layout.dialog_ecg_sync, 65320).also {
            it.show({}, {}, {})
        }
    }

    /**
     * Always shows the mini panel, but repaints progress only when a cached value is above zero or
     * EcgManager reports a sync in progress. For example, after dismissSyncDialog all three fields
     * are 0, so with no running sync the panel appears without a progress update.
     */
    fun resumeOfflineSync() {
        OfflineSyncPanel.showMini()
        if (cacheProgress > 0f || cacheTotal > 0 || EcgManager.isSyncInProgress()) {
            OfflineSyncPanel.updateProgress(cacheProgress, cacheTotal, currentPackage)
        }
    }

    /**
     * Caches progress, package count and current package before forwarding, so a later
     * resumeOfflineSync can restore them; totalEntrys is forwarded to the panel but not cached.
     */
    fun updateCacheProgress(
        progress: Float,
        totalPackages: Int,
        packageNum: Int,
        totalEntrys: Long
    ) {
        cacheProgress = progress
        cacheTotal = totalPackages
        currentPackage = packageNum
        Log.d(
            "DialogUtil",
            "更新进度(缓存): $progress/$totalPackages, 当前包: $packageNum, 选择弹窗: $selectDialogShown"
        )
        OfflineSyncPanel.updateProgress(progress, totalPackages, packageNum, totalEntrys)
    }

    /**
     * Only replaces the reference; it does not dismiss the old dialog. SyncResetAction uses this
     * to forget the dialog.
     */
    @JvmStatic
    fun setSyncDialog(dialog: AutoSyncDialog?) {
        syncDialog = dialog
    }

    /**
     * Keeps both callbacks here and mirrors them into OfflineSyncPanel so both sides hold the same
     * pair; a null cancelListener is stored as null on both.
     */
    fun setSyncCallbacks(onSyncFlowComplete: () -> Unit, cancelListener: (() -> Unit)?) {
        this.onSyncFlowComplete = onSyncFlowComplete
        onSyncFlowCancel = cancelListener
        OfflineSyncPanel.setSyncCallbacks(onSyncFlowComplete, cancelListener)
    }

    @JvmStatic
    fun setSelectDialogShown(shown: Boolean) {
        selectDialogShown = shown
    }

    /**
     * With all three zeroed, resumeOfflineSync skips its replay unless EcgManager reports a
     * running sync.
     */
    fun resetSyncProgressCache() {
        cacheProgress = 0f
        cacheTotal = 0
        currentPackage = 0
    }

    fun resetCache() = resetSyncProgressCache()

    /**
     * Clears the local cache first, then the panel's own state; dismissSyncDialog calls this as
     * its last step.
     */
    fun resetAll() {
        resetSyncProgressCache()
        OfflineSyncPanel.reset()
    }

    /**
     * Options are built from the launch's code and label lists. On submit the chosen codes are
     * reported with launch.taskId. The caller's onDismiss goes in as the dialog's last callback,
     * and the slot before it is a no-op.
     */
    fun showSymptomCheck(
        context: Context,
        launch: SymptomCheckLaunch,
        onDismiss: () -> Unit
    ) {
        val options = SymptomOptionCatalog.buildOptions(
            context,
            launch.optionCodes,
            launch.optionLabels
        )
        SymptomCheckDialog(context, R.layout.dialog_symptom_check).show(launch.title, options, { codes ->
            SymptomRecordReporter.submitRecord(codes, launch.taskId)
        }, {}, onDismiss)
    }

    fun showCalendarDialog(
        layoutId: Int,
        date: String,
        dataSelect: List<AnalysisDailyEntity>,
        onOk: (String, Boolean, Calendar, CalendarView) -> Unit,
        onCancle: () -> Unit,
        onYearMonthChange: ((Int, Int, CalendarView) -> Unit)? = null,
        onClick: ((CalendarView) -> Unit)? = null
    ) {
        // The event and status labels are read from the application context. The onOk wrapper
        // forwards the selected text, the checked flag, the Calendar and the CalendarView
        // unchanged.
        val mCalendarDialog = CalendarDialog(layoutId)
        val context = BaseApplication.getAppContext()
        mCalendarDialog.show(
            date,
            dataSelect,
            context.getString(R.string.event),
            context.getString(R.string.status_false),
            { selected, isChecked, calendar, calendarView ->
                onOk.invoke(selected, isChecked, calendar, calendarView)
            },
            onCancle, onYearMonthChange, onClick
        )

    }

    fun showPushPrompt(
        context: Context,
        pushEntity: PushResponse,
        callId: Int,
        onOk: () -> Unit,
        onCancel: () -> Unit
    ) {
        // callId is RemindDialog's constructor argument; its ok and cancel lambdas forward one to
        // one to the caller's.
        RemindDialog(callId).show(context, pushEntity, {
            onOk.invoke()
        }) {
            onCancel.invoke()
        }
    }

    fun showWarningPush(
        context: Context,
        data: WarningPushResponse,
        resLayoutId: Int,
        onConfirm: () -> Unit,
        onCancel: () -> Unit
    ) {
        // Same shape as showPushPrompt, but WarningRenewDialog takes the layout id and renders a
        // WarningPushResponse.
        WarningRenewDialog(resLayoutId).show(context, data, {
            onConfirm.invoke()
        }) {
            onCancel.invoke()
        }
    }

    fun showWarningPushDialog(context: Context, pushBean: WarningPushResponse, callId: Int, onOk: () -> Unit, onCancel: () -> Unit) =
        showWarningPush(context, pushBean, callId, onOk, onCancel)

    fun showPushToast(
        mdialog: PopNotification,
        pushConnect: PushResponse,
        callId: Int,
        onOk: () -> Unit,
        onCancle: () -> Unit
    ) {
        // The notification is shown first and then given its custom view. It fades in over 1500 ms
        // and closes itself after 5000 ms without user action.
        mdialog.show()
            .setCustomView(
                VipExpireDialogBinder(
                    callId,
                    pushConnect
                )
            ).setBackgroundColor(
                Color.parseColor("#E6F7F1")
            ).setEnterAnimDuration(1500L)
            .autoDismiss(5000L)
    }

    /**
     * Inflates the frame layout, hides the title row when title is empty, puts contentView into
     * ll_content and shows a non-cancelable AlertDialog. contentView must not already have a
     * parent, because addView throws IllegalStateException for a view that has one.
     */
    fun showFrameDialog(
        context: Context,
        title: String,
        contentView: View,
        onOk: (() -> Unit)?
    ) {
        val inflater = LayoutInflater.from(context)
        val dialogView = inflater.inflate(R.layout.dialog_frame, null, false)
        val dialog = AlertDialog.Builder(context).create()

        // Back presses and outside taps do nothing, so btn_ok is the only way to close this
        // dialog.
        dialog.setCancelable(false)

        // A transparent window background leaves only the inflated layout's own background
        // visible.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        dialogView.findViewById<TextView>(R.id.tv_title).apply {
            text = title
            visibility = if (title.isEmpty()) View.GONE else View.VISIBLE
        }

        val contentContainer = dialogView.findViewById<LinearLayout>(R.id.ll_content)
        contentContainer.addView(contentView)

        dialog.setView(dialogView)
        dialog.show()

        // The listener is attached after show(); the ok callback, if any, runs before the dialog
        // is dismissed.
        dialogView.findViewById<Button>(R.id.btn_ok).setOnClickListener {
            onOk?.invoke() // 调用传入的回调
            dialog.dismiss() // 关闭弹窗
        }
    }

    /// **********************************以下是包含关闭按钮的弹窗****************************************************************/

    fun showCloseableDialog(activity: Activity, contentView: View, closeBtn: Boolean): AlertDialog {
        // Builds the same kind of non-cancelable AlertDialog, but contentView replaces whatever
        // llRoot held. When closeBtn is false there is no built-in exit, so the caller must keep
        // the returned dialog to dismiss it.
        val dialog = AlertDialog.Builder(activity).create()
        dialog.setCancelable(false)
        val binding = ViewDialogWithCloseBinding.inflate(LayoutInflater.from(activity), null, false)
        dialog.setView(binding.root)

        // Clears any children from the binding layout so contentView ends up as the only child of
        // llRoot.
        binding.llRoot.removeAllViews()
        binding.llRoot.addView(contentView)

        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        if (closeBtn) {
            binding.ivClose.visibility = View.VISIBLE
            binding.ivClose.setOnClickListener {
                dialog.dismiss()
            }
        } else {
            binding.ivClose.visibility = View.GONE
        }

        dialog.show()
        return dialog
    }

    fun showDialogWithClose(activity: Activity, contentView: View): AlertDialog {
        return showCloseableDialog(activity, contentView, true)
    }

    /**
     * Another name for showDialogWithClose, which passes closeBtn = true.
     */
    fun showCloseableDialogDefault(activity: Activity, contentView: View): AlertDialog = showDialogWithClose(activity, contentView)

    /**
     * Parses the string resource as HTML into a plain TextView and shows it in the frame dialog
     * with no ok callback, so the button only closes it.
     */
    fun showHtmlDialog(context: Context, title: String, htmlResId: Int) {
        val textView = TextView(context).apply {
            val htmlContent = context.resources.getString(htmlResId)
            text = Html.fromHtml(htmlContent)
        }
        showContentDialog(context, title, textView)
    }

    /**
     * A null onOk makes the frame dialog's button just dismiss.
     */
    fun showContentDialog(context: Context, title: String, contentView: View) {
        showFrameDialog(context, title, contentView, null)
    }

    /// **********************************调用的对话框****************************************************************/
    fun showTitleSelector(
        title: String,
        callId: Int,
        onOk: (Int, String) -> Unit,
        onCancle: () -> Unit
    ) {
        // callId is the constructor argument of XSelectPhoneDialog. A selection arrives as (index,
        // text) and is forwarded unchanged, while the dialog's cancel slot gets an empty lambda.
        XSelectPhoneDialog(callId).show(title, { index: Int, text: String ->
            onOk.invoke(
                index,
                text
            )
        }) {}
    }

    fun showOptionDialog(
        context: Context,
        callId: Int,
        onOk: (Int, String) -> Unit,
        onCancle: () -> Unit
    ) {
        // Same forwarding as showTitleSelector, backed by MotionSelectDialog, which also receives
        // the context.
        MotionSelectDialog(context, callId).show({ index: Int, text: String ->
            onOk.invoke(
                index,
                text
            )
        }, {})
    }

    fun showDatePickerWithDate(
        selectedDate: String,
        callId: Int,
        onOk: (Int, Int, Int) -> Unit,
        onCancle: () -> Unit
    ) {
        // Unlike showDatePicker, this opens on selectedDate through showWithSeconds with true as
        // the last argument; both pass onCancle through to the picker.
        TimePickDialog(callId).showWithSeconds(onOk, onCancle, selectedDate, true)
    }

    fun showDatePicker(
        callId: Int,
        onOk: (Int, Int, Int) -> Unit,
        onCancle: () -> Unit
    ) {
        TimePickDialog(callId).show(onOk, onCancle)
    }

    /** A date that does not parse (null) opens the picker on today. */
    fun showBirthDatePicker(
        birth: Date?,
        callId: Int,
        onOk: (Int, Int, Int) -> Unit,
        onCancle: () -> Unit
    ) {
        BirthDatePickerDialog(callId).show(birth ?: Date(), { year: Int, month: Int, day: Int ->
            onOk.invoke(year, month, day)
        }) {}
    }

    fun showHeartRateDialog(
        callId: Int,
        onOk: (Int, Int, Int) -> Unit,
        onCancle: () -> Unit
    ) {
        // Opens BirthDatePickerDialog2 with no initial value and forwards its three ints in the
        // order received.
        BirthDatePickerDialog2(callId).show({ first: Int, second: Int, third: Int ->
            onOk.invoke(first, second, third)
        }) {}
    }

    fun showNumberSelector(
        callId: Int,
        defaultValue: Int,
        onOk: (Int, Number) -> Unit,
        onCancle: () -> Unit
    ) {
        // defaultValue seeds NumberPickerDialog2; the picker reports an index and a Number, both
        // forwarded.
        NumberPickerDialog2(callId).show(defaultValue, { index: Int, value: Number ->
            onOk.invoke(
                index,
                value
            )
        }) {}
    }

    fun showWeightSelector(
        callId: Int,
        defaultValue: Int,
        onOk: (Int, Number) -> Unit,
        onCancle: () -> Unit
    ) {
        // Same shape as showNumberSelector, but backed by NumberPickerDialog.
        NumberPickerDialog(callId).show(defaultValue, { index: Int, value: Number ->
            onOk.invoke(
                index,
                value
            )
        }) {}
    }

    fun showDialogWithTitle(
        context: Context,
        title: String,
        callId: Int,
        defaultValue: Int,
        onOk: (Int, String) -> Unit,
        onCancle: () -> Unit
    ) {
        // GenderPickDialog gets the context, title and defaultValue; the chosen (index, text) is
        // forwarded.
        GenderPickDialog(callId).show(context, title, defaultValue, { i: Int, text: String ->
            onOk.invoke(
                i,
                text
            )
        }) {}
    }

    fun showAddPopup(
        mdialog: CustomDialog,
        layoutId: Int,
        view: View,
        onAddDevice: () -> Unit,
        onAddFamily: () -> Unit
    ) {

        // The same CustomDialog instance is also handed to AddChoiceDialog. The popup is placed
        // below the anchor view, aligned to its start edge, with a top margin of 15.
        mdialog.show()
            .setCustomView(
                AddChoiceDialog(layoutId, onAddDevice, mdialog, onAddFamily)
            ).setAlignBaseViewGravity(view, Gravity.BOTTOM or Gravity.START, 0, 15, 0, 0)

    }

    fun showAnchoredPopup(
        anchorView: View,
        onAlertClick: () -> Unit,
        onMessageClick: () -> Unit
    ) {
        // Builds a fresh CustomDialog on each call instead of taking one, and anchors
        // FeedMorePopup the same way showAddPopup does.
        CustomDialog.build().show()
            .setCustomView(
                FeedMorePopup(onAlertClick, onMessageClick)
            ).setAlignBaseViewGravity(anchorView, Gravity.BOTTOM or Gravity.START, 0, 15, 0, 0)
    }

    fun showNotificationMenu(anchorView: View, onRiskNotification: () -> Unit, onDeviceNotification: () -> Unit) =
        showAnchoredPopup(anchorView, onRiskNotification, onDeviceNotification)

    /**
     * When no dialog is given, the default argument builds a new BottomDialog with an empty title
     * and message for this call.
     */
    fun showCustomDialog(
        mdialog: BottomDialog = BottomDialog("", ""),
        layoutId: Int,
        onOk: () -> Unit,
        onCancle: () -> Unit
    ) {
        // NoPushBinder receives the dialog it is shown in along with onOk.
        mdialog.show()
            .setCustomView(
                NoPushBinder(
                    layoutId,
                    onOk,
                    mdialog
                )
            )
            .setAllowInterceptTouch(true).setBottomNonSafetyAreaBySelf(false)
    }

    fun showCustomDialogSimple(
        mdialog: BottomDialog,
        layoutId: Int,
        onOk: () -> Unit,
        onCancle: () -> Unit
    ) {
        // Like showCustomDialog, but the binder is StartCheckDialog, whose arguments come in the
        // order layout, dialog, callback.
        mdialog.show()
            .setCustomView(
                StartCheckDialog(
                    layoutId,
                    mdialog,
                    onOk
                )
            )
            .setAllowInterceptTouch(true).setBottomNonSafetyAreaBySelf(false)
    }

    fun showDeviceDialog(
        context: Context,
        callId: Int,
        unionId: String,
        deviceName: String,
        onOk: (DeviceEntity) -> Unit,
        onCancel: () -> Unit
    ) {
        // One of the helpers that forwards cancel as well: DeviceSelectDialog gets both the chosen
        // DeviceEntity callback and onCancel.
        DeviceSelectDialog(callId).show(
            context,
            unionId,
            deviceName,
            { dev: DeviceEntity -> onOk.invoke(dev) }) { onCancel.invoke() }
    }

    fun showTitledIntPicker(
        context: Context,
        title: String,
        callId: Int,
        defaultValue: Int,
        onOk: (Int, String) -> Unit,
        onCancle: () -> Unit
    ) {
        // This picker is opened through showPicker rather than show; the chosen (index, text) is
        // forwarded.
        OptionPickerDialog(callId).showPicker(context, title, defaultValue, { i: Int, text: String ->
            onOk.invoke(
                i,
                text
            )
        }) {}
    }

    fun showTitledNumberDialog(
        context: Context,
        title: String,
        callId: Int,
        defaultValue: Int,
        onOk: (Int, Int) -> Unit,
        onCancel: () -> Unit
    ) {
        // MinutePickerDialog reports two ints, which reach onOk in the same order.
        MinutePickerDialog(callId).show(context, title, defaultValue, { first: Int, second: Int ->
            onOk.invoke(
                first,
                second
            )
        }) {}
    }

    fun showDateInputDialog(
        context: Context,
        callId: Int,
        date: String,
        onOk: (String, String) -> Unit,
        onCancle: () -> Unit
    ) {
        // Backed by WeightDialog; the date string seeds it, and the two strings it returns are
        // forwarded in order.
        WeightDialog(callId).show(context, date, { year: String, data: String ->
            onOk.invoke(
                year,
                data
            )
        }) {}
    }

    fun showTimedDialog(
        title: String,
        callId: Int,
        defineHeight: Int,
        onOk: (Int, String) -> Unit,
        onCancel: () -> Unit
    ) {
        // Named arguments bind the picker's ok and cancel slots; defineHeight goes in as the
        // second positional argument.
        HeightDialog(callId).show(
            title,
            defineHeight,
            onOk = { value: Int, text: String ->
                onOk.invoke(
                    value,
                    text
                )
            },
            onCancel = {}
        )
    }

    fun showTimedDialogAlt(
        title: String,
        callId: Int,
        defineHeight: Int,
        onOk: (Int, String) -> Unit,
        onCancel: () -> Unit
    ) {
        // Same call shape as showTimedDialog, backed by WeightPickDialog instead of HeightDialog.
        WeightPickDialog(callId).show(
            title,
            defineHeight,
            onOk = { value: Int, text: String ->
                onOk.invoke(
                    value,
                    text
                )
            },
            onCancel = {}
        )
    }

    fun showTitleDialog(
        context: Context,
        title: String,
        callId: Int,
        onOk: (Int, String) -> Unit,
        onCancle: () -> Unit
    ) {
        // TimePointDialog gets the context and title; its (index, text) result is forwarded.
        TimePointDialog(callId).show(context, title, { i: Int, text: String ->
            onOk.invoke(
                i,
                text
            )
        }) {}
    }

    fun showPriceDialog(
        context: Context,
        price: String,
        callId: Int,
        onOk: (String) -> Unit,
        onCancel: () -> Unit
    ) {
        // The price string seeds PayDialog; the result arrives as a String id, and onCancel is
        // forwarded too.
        PayDialog(callId).show(context, price, { id: String -> onOk.invoke(id) }) { onCancel.invoke() }

    }

    fun showTitledPicker(
        context: Context,
        title: String,
        callId: Int,
        defaultValue: Int,
        onOk: (Int, Int) -> Unit,
        onCancel: () -> Unit
    ) {
        // OptionPickerDialog2 reports two ints, forwarded in order as (id, price).
        OptionPickerDialog2(callId).show(context, title, defaultValue, { id: Int, price: Int ->
            onOk.invoke(
                id,
                price
            )
        }) {}
    }

    fun showWarningTips(
        mdialog: BottomDialog = BottomDialog("", ""),
        layoutId: Int,
        onOk: () -> Unit,
        onCancle: () -> Unit
    ) {
        // Uses the same NoPushBinder as showCustomDialog, but leaves setAllowInterceptTouch at the
        // dialog's default.
        mdialog.show()
            .setCustomView(
                NoPushBinder(
                    layoutId,
                    onOk,
                    mdialog
                )
            )
            .setBottomNonSafetyAreaBySelf(false)
    }

    fun showBaseDialog(mdialog: BottomDialog = BottomDialog("", ""), layoutId: Int, onOk: () -> Unit, onCancle: () -> Unit) =
        showWarningTips(mdialog, layoutId, onOk, onCancle)

    fun showGainDialog(
        mdialog: CustomDialog,
        callId: Int,
        view: View,
        onCheckGain: (BaseEcgView.GridScale) -> Unit
    ) {
        // The chosen GridScale goes to onCheckGain. The popup is centered horizontally below the
        // anchor with a top margin of 10.
        mdialog.show()
            .setCustomView(
                GainSelectDialog(callId, onCheckGain, mdialog)
            ).setAlignBaseViewGravity(view, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 10, 0, 0)
    }

    fun showGainSelector(mdialog: CustomDialog, callId: Int, view: View, onCheckGain: (BaseEcgView.GridScale) -> Unit) =
        showGainDialog(mdialog, callId, view, onCheckGain)

    fun showSpeedDialog(
        mdialog: CustomDialog,
        callId: Int,
        view: View,
        onCheckSpeed: (BaseEcgView.SpeedSetting) -> Unit
    ) {
        // Same placement as showGainDialog; the binder reports a SpeedSetting instead of a
        // GridScale.
        mdialog.show()
            .setCustomView(
                SpeedSelectDialog(callId, onCheckSpeed, mdialog)
            ).setAlignBaseViewGravity(view, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 10, 0, 0)
    }

    fun showNameInputDialog(
        context: Context,
        mdialog: BottomDialog,
        name: String,
        callId: Int,
        onOk: (String) -> Unit,
        onCancle: () -> Unit
    ) {
        // EditPhoneBinder is prefilled with name and holds the dialog, so the entered string
        // reaches onOk from inside the binder.
        mdialog.show()
            .setCustomView(
                EditPhoneBinder(callId, name, mdialog, onOk)
            )
            .setAllowInterceptTouch(true)
            .setBottomNonSafetyAreaBySelf(false)
    }

    fun showTargetDialog(
        targetObj: TargetCard.LabelValues,
        callId: Int,
        onOk: (String, String) -> Unit,
        onCancle: () -> Unit
    ) {
        // RangeInputDialog reports its two strings as (max, min), and onOk receives them in that
        // order.
        RangeInputDialog(callId).show(targetObj, { max: String, min: String ->
            onOk.invoke(
                max,
                min
            )
        }) {}
    }

    fun showMultiInputDialog(
        label1: String?,
        value1: String?,
        label2: String?,
        value2: String?,
        label3: String?,
        value3: String?,
        label4: String?,
        value4: String?,
        labelUnit: String?,
        valueUnit: String?,
        label4Filter: String?,
        callId: Int,
        onOk: (List<String>) -> Unit,
        onCancle: () -> Unit
    ) {
        // Takes four label/value pairs, a unit pair and a filter for the fourth field, any of them
        // nullable, and passes them positionally to FormDialog; the result is one list of strings.
        FormDialog(callId).show(
            label1,
            value1,
            label2,
            value2,
            label3,
            value3,
            label4,
            value4,
            labelUnit,
            valueUnit,
            label4Filter,
            { data: List<String> ->
                onOk.invoke(
                    data
                )
            }) {}
    }

    fun showBigTextDialog(
        mdialog: BottomDialog,
        layoutId: Int,
        onOk: (String) -> Unit,
        onCancle: () -> Unit
    ) {
        // Rounded corners of 28 and a semi-transparent black mask. NoOpDialog gets only the layout
        // id, so the callbacks are not wired to it.
        mdialog.show()
            .setRadius(28f)
            .setMaskColor(Color.parseColor("#6f000000"))
            .setCustomView(
                NoOpDialog(
                    layoutId
                )
            )
            .setAllowInterceptTouch(true)
            .setBottomNonSafetyAreaBySelf(false)
    }

    fun showColoredTextDialog(
        mdialog: BottomDialog,
        layoutId: Int,
        onOk: (String) -> Unit,
        onCancle: () -> Unit
    ) {
        // Same styling as showBigTextDialog, with SilentDialog as the binder.
        mdialog.show()
            .setRadius(28f)
            .setMaskColor(Color.parseColor("#6f000000"))
            .setCustomView(SilentDialog(layoutId))
            .setAllowInterceptTouch(true)
            .setBottomNonSafetyAreaBySelf(false)
    }

    fun showContentConfirmDialog(
        mdialog: MessageDialog,
        content: String,
        layoutId: Int,
        onOk: () -> Unit,
        onCancle: () -> Unit
    ) {
        // ConfirmDialog shows content and receives onOk and the dialog it lives in.
        mdialog.show()
            .setCustomView(
                ConfirmDialog(
                    layoutId,
                    content,
                    onOk,
                    mdialog
                )
            )
    }

    fun showNoticeDialog(
        mdialog: MessageDialog,
        layoutId: Int,
        onOk: () -> Unit,
        onCancle: () -> Unit
    ) {
        // KnowDialog gets only the layout and the dialog, so onOk and onCancle do not reach it.
        mdialog.show()
            .setCustomView(
                KnowDialog(
                    layoutId,
                    mdialog
                )
            )

    }

    fun showConfirmNotice(
        mdialog: MessageDialog,
        layoutId: Int,
        onOk: () -> Unit,
        onCancle: () -> Unit
    ) {
        // Same as showNoticeDialog, with KnowDialog2 as the binder.
        mdialog.show()
            .setCustomView(
                KnowDialog2(
                    layoutId,
                    mdialog
                )
            )

    }

    fun showTitleConfirmDialog(
        title: String,
        oktext: String = "",
        canceltext: String = "",
        layoutId: Int,
        onOk: () -> Unit,
        onCancel: () -> Unit
    ) {
        // A new MessageDialog is built per call. Since it can't be cancelled, only the binder's
        // buttons can close it.
        val dialog = MessageDialog("", "", "")
        dialog.show()
            .setCustomView(
                PushMsgBinder(oktext, canceltext, title, layoutId, onCancel, dialog, onOk)
            )
            .setCancelable(false)
    }

    /**
     * The default context is the top activity when BaseActivity has one, otherwise the application
     * context. The dialog is returned so the caller can close it later.
     */
    fun showDeviceStatusDialog(
        context: Context = BaseActivity.getTopActivity() ?: BaseApplication.getAppContext(),
        layoutId: Int,
        onConfirm: () -> Unit,
        onCancel: () -> Unit
    ): DeviceStatusDialog {
        val dialog = DeviceStatusDialog(context, layoutId)
        dialog.showStatusDialog(onConfirm, onCancel)
        return dialog
    }

    fun createSelectorDialog(context: Context, layoutId: Int, onOk: () -> Unit, onCancle: () -> Unit): DeviceStatusDialog =
        showDeviceStatusDialog(context, layoutId, onOk, onCancle)

    fun showSyncDialog(
        context: Context,
        layoutId: Int,
        onOk: (String) -> Unit,
        onCancle: () -> Unit,
        permissionRequestCallback: ((Boolean, () -> Unit) -> Unit)?
    ): FeedbackDialog {

        // The permission callback is installed before showInputDialog and show(). The value is
        // forwarded with height.toString(), so a null from the dialog reaches onOk as the text
        // "null". The instance is recorded in currentDialog after it is shown.
        return FeedbackDialog(context, layoutId).apply {
            permissionRequestCallback?.let { permissionRequest = it }
            showInputDialog({ height: String? ->
                onOk.invoke(
                    height.toString()
                )
            }) { onCancle.invoke() }
            show()
            currentDialog = this
        }
    }

    fun showConfirmWithButtons(
        dialog: MessageDialog,
        onOk: () -> Unit,
        onCancle: () -> Unit
    ) {
        // The dark font color is applied to both buttons, and the 16 sp size is applied to title
        // and message.
        val cancelTextStyle = TextInfo().apply {
            setFontColor(Color.parseColor("#121212"))
        }

        val confirmTextStyle = TextInfo().apply {
            setFontSize(16)
        }

        // In DialogX, returning false from a button listener lets the dialog close after the
        // callback; returning true would keep it open.
        dialog.show()
            .setTitleTextInfo(confirmTextStyle)
            .setMessageTextInfo(confirmTextStyle)
            .setOkTextInfo(cancelTextStyle)
            .setCancelTextInfo(cancelTextStyle)
            .setCancelable(true)
            .setOkButtonClickListener { dialog: MessageDialog, v: View ->
                onOk.invoke()
                false
            }.setCancelButtonClickListener { dialog: MessageDialog, v: View ->
                onCancle.invoke()
                false
            }
    }


    fun showMessageWithButtons(
        cancelable: Boolean = true,
        title: String,
        message: String,
        cancelText: String,
        okText: String,
        onOk: () -> Unit,
        onCancle: () -> Unit,
        cancelDismiss: Boolean = true
    ) {
        val cancelTextStyle = TextInfo().apply {
            setFontColor(Color.parseColor("#121212"))
        }

        val confirmTextStyle = TextInfo().apply {
            setFontSize(16)
        }

        // MessageDialog.show takes the ok text before the cancel text, which is why okText is the
        // third argument.
        val dialog = MessageDialog.show(
            title,
            message,
            okText,
            cancelText
        ).setTitleTextInfo(confirmTextStyle)
            .setMessageTextInfo(confirmTextStyle)
            .setOkTextInfo(cancelTextStyle)
            .setCancelTextInfo(cancelTextStyle)
            .setCancelable(cancelable)
            .setOkButtonClickListener { dialog: MessageDialog, v: View ->
                onOk.invoke()
                false
            }.setCancelButtonClickListener { dialog: MessageDialog, v: View ->
                onCancle.invoke()
                false
            }
        if (!cancelDismiss) {
            dialog.setOtherButtonClickListener { dialog: MessageDialog, v: View ->
                true
            }
        }
    }

    fun showDateSelectDialog(
        callId: Int,
        date: String,
        onOk: (String, Int) -> Unit,
        onCancle: () -> Unit
    ) {
        val dialog = DateRateDialog(callId)
        // DateRateDialog is seeded with date; its (String, Int) result is forwarded in order.
        dialog.show(date, { year: String, type: Int ->
            onOk.invoke(
                year,
                type
            )
        }) {}
    }

    fun showDateTextDialog(
        callId: Int,
        date: String,
        onOk: (String, String) -> Unit,
        onCancle: () -> Unit
    ) {
        // DateTimeRangeDialog reports a start and an end string, forwarded in that order.
        DateTimeRangeDialog(callId).show(date, { start: String, end: String -> onOk.invoke(start, end) }, {})
    }

    fun showDateRangeDialog(
        callId: Int,
        date: String,
        onOk: (String, String) -> Unit,
        onCancle: () -> Unit
    ) {
        // Same (start, end) forwarding as showDateTextDialog, backed by HeartRateDialog.
        HeartRateDialog(callId).show(date, { start: String, end: String -> onOk.invoke(start, end) }, {})
    }

    fun showOfflineProbeFailed(
        context: Context,
        onRetry: () -> Unit
    ) {
        // All four texts come from string resources; retry maps to the ok button and later maps to
        // the cancel button.
        val title = context.getString(R.string.offline_probe_failed_title)
        val message = context.getString(R.string.offline_probe_failed_message)
        val btnCancel = context.getString(R.string.offline_probe_btn_later)
        val btnConfirm = context.getString(R.string.offline_probe_btn_retry)
        showMessageWithButtons(
            cancelable = true,
            title = title,
            message = message,
            cancelText = btnCancel,
            okText = btnConfirm,
            onOk = onRetry,
            onCancle = {}, // 稍后再说，暂时不执行任何操作
            cancelDismiss = false
        )
    }

    fun showDeviceListDialog(
        context: Context,
        pushEntity: DeviceListEntity,
        callId: Int,
        onOk: () -> Unit,
        onCancel: () -> Unit
    ) {
        // EquityDialog renders the DeviceListEntity; ok and cancel forward one to one.
        EquityDialog(callId).show(context, pushEntity, {
            onOk.invoke()
        }) {
            onCancel.invoke()
        }
    }

    fun showFilteredInputDialog(
        title: String,
        message: String,
        cancelText: String,
        okText: String,
        onOk: (String) -> Unit
    ) {
        // The same dark font style is used for both buttons.
        val cancelTextStyle = TextInfo().apply {
            setFontColor(Color.parseColor("#121212"))
        }

        // Built on every call but attached to the dialog only for matching titles, below; other
        // titles keep InputDialog's default input.
        val inputsStr = InputInfo().apply {
            setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
            // Under the InputFilter contract, returning null keeps the edit as typed and returning
            // "" drops the inserted text. The filter rebuilds the text the field would hold after
            // this edit and checks it as a whole. With "33." typing "5" gives "33.5", which is
            // accepted. Typing "5" after "3" gives "35", which is rejected. "1.234" fails the
            // pattern.
            setInputFilters(arrayOf(InputFilter { source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int ->
                // 只允许 0~34 之间、最多两位小数的数值
                val currentText = dest.toString()
                val inputText = source.subSequence(start, end).toString()
                val newText =
                    currentText.substring(0, dstart) + inputText + dest.toString().substring(dend)
                // Digits, at most one dot, at most two digits after it; an empty result also
                // matches, so clearing the field is allowed.
                val regex = "^\\d*\\.?\\d{0,2}$".toRegex()
                if (!regex.matches(newText)) {
                    return@InputFilter ""
                }
                if (newText.isNotEmpty()) {
                    try {
                        // A lone "." passes the pattern but fails toFloat, so the catch rejects it
                        // and a digit must come before the dot.
                        val value = newText.toFloat()
                        if (value < 0 || value > 34) {
                            return@InputFilter ""
                        }
                    } catch (e: NumberFormatException) {
                        return@InputFilter ""
                    }
                }
                null
            }))
        }

        // The dialog starts with an empty input. Returning false lets it close once onOk has the
        // text.
        val input = InputDialog(
            title,
            message,
            okText,
            cancelText,
            ""
        )
            .setCancelable(true)
            .setOkTextInfo(cancelTextStyle)
            .setCancelTextInfo(cancelTextStyle)
            .setOkButtonClickListener { input: InputDialog, v: View, inputStr: String ->
                onOk.invoke(inputStr)
                false
            }

        // The numeric keyboard and the range filter apply only when the title contains 血糖.
        if (title.contains("血糖")) {
            input.setInputInfo(inputsStr)
        }
        input.show()
    }


    fun showTextDialog(
        context: Context,
        mdialog: BottomDialog,
        layoutId: Int,
        onOk: (String) -> Unit,
        onCancle: () -> Unit
    ) {
        // viewClickBinder binds nothing, so the layout is shown as inflated with no listeners
        // attached.
        mdialog.show()
            .setCustomView(
                viewClickBinder(
                    layoutId
                )
            ).setAllowInterceptTouch(true).setBottomNonSafetyAreaBySelf(false)

    }


    fun showTextInputDialog(
        title: String,
        message: String,
        cancelText: String,
        okText: String,
        inputText: String,
        onOk: (String) -> Unit,
        onDismiss: () -> Unit = {}
    ) {

        val cancelTextStyle = TextInfo().apply {
            setFontColor(Color.parseColor("#121212"))
        }

        // Prefilled with inputText. Because onDismiss hangs on the lifecycle callback, it runs on
        // every close: after ok, after cancel, or on a back press.
        InputDialog(title, message, okText, cancelText, inputText).setCancelable(true)
            .setOkTextInfo(cancelTextStyle)
            .setCancelTextInfo(cancelTextStyle)
            .setOkButtonClickListener { input: InputDialog, v: View, inputStr: String ->
                onOk.invoke(inputStr)
                false
            }
            .setDialogLifecycleCallback(object : DialogLifecycleCallback<MessageDialog>() {
                override fun onDismiss(dialog: MessageDialog?) {
                    onDismiss.invoke()
                }
            })
            .show()
    }

    fun showListDialog(
        title: String,
        list: List<String>,
        onSelect: (Int) -> Unit,
        onDismiss: () -> Unit
    ) {
        // index is the tapped item's position in list. Returning false lets the menu close, so a
        // tap runs onSelect and then the lifecycle's onDismiss.
        BottomMenu.show(list).setTitle(title)
            .setOnMenuItemClickListener { dialog, text, index ->
                onSelect.invoke(index)
                false
            }
            .setDialogLifecycleCallback(object : DialogLifecycleCallback<BottomDialog>() {
                override fun onDismiss(dialog: BottomDialog?) {
                    onDismiss.invoke()
                }
            })
    }

    fun createSelectDialog(
        context: Context,
        layoutId: Int,
        onOk: () -> Unit,
        onCancle: () -> Unit
    ): AgeConfirmDialog {

        // The AgeConfirmDialog is returned after show() so the caller can dismiss it later.
        val dialog = AgeConfirmDialog(
            context, layoutId
        )
        dialog.show({
            onOk.invoke()
        }) {
            onCancle.invoke()
        }
        return dialog
    }

    fun createArrhythmicDialog(
        context: Context, type: ArrhythmicAnalysis,
        layoutId: Int,
        onOk: () -> Unit,
        onCancle: () -> Unit
    ): ArrhythmicDialog {

        val dialog = ArrhythmicDialog(
            context, layoutId
        )
        // The ArrhythmicAnalysis is passed to show() along with the two callbacks, and the dialog
        // is returned.
        dialog.show(type, { onOk.invoke() }) { onCancle.invoke() }
        return dialog
    }

    fun showFormDialog(
        context: Context,
        mdialog: BottomDialog,
        layoutId: Int,
        onOk: (String) -> Unit,
        onCancle: () -> Unit
    ) {
        // PhoneTagDialog gets the context and its own dialog, and delivers the entered string to
        // onOk.
        mdialog.show()
            .setCustomView(
                PhoneTagDialog(layoutId, context, mdialog, onOk)
            )
            .setAllowInterceptTouch(true)
            .setBottomNonSafetyAreaBySelf(false)
    }


    fun showPhoneDialog(
        mdialog: MessageDialog,
        layoutId: Int,
        phone: String,
        onOk: () -> Unit,
        onCancle: () -> Unit
    ) {
        // ShareAgreeDialog shows phone and holds the dialog and onOk.
        mdialog.show()
            .setCustomView(
                ShareAgreeDialog(
                    layoutId,
                    phone,
                    mdialog,
                    onOk
                )
            )
    }

    /**
     * updateType 2 is the forced case: it skips the daily check, leaves the skip text empty, uses
     * the force label and makes the dialog non-cancelable. Any other type shows at most once a
     * day: the first call records today, and later calls that day return before anything is built.
     */
    fun showUpdateDialog(
        context: Context,
        title: String,
        message: String,
        updateType: Int,
        onOk: () -> Unit,
        onCancel: () -> Unit
    ) {

        if (updateType != 2 && DateUtils.isUpdatePromptToday()) {
            return
        }

        if (updateType != 2) {
            // Recorded before the dialog is built, so today counts as prompted even if the user
            // never taps a button.
            DateUtils.markUpdatePromptToday()
        }

        val cancelStr = if (updateType == 2) "" else context.getString(R.string.update_skip)
        val confirmStr =
            if (updateType == 2) context.getString(R.string.update_force) else context.getString(R.string.update_normal)

        val cancelTextStyle = TextInfo().apply {
            setFontColor(Color.parseColor("#999999"))
        }

        val confirmTextStyle = TextInfo().apply {
            setFontColor(Color.parseColor("#c25d54"))
        }

        // The skip text sits in the ok slot and the update text in the cancel slot. So the ok
        // listener calls onCancel, the cancel listener calls onOk, and each style follows its
        // text.
        MessageDialog.show(title, message, cancelStr, confirmStr)
            .setOkTextInfo(cancelTextStyle)
            .setCancelTextInfo(confirmTextStyle)
            .setCancelable(updateType != 2)
            .setOkButtonClickListener { dialog: MessageDialog, v: View ->
                onCancel.invoke()
                false
            }
            .setCancelButtonClickListener { dialog: MessageDialog, v: View ->
                onOk.invoke()
                false
            }
    }

    fun showOtaDialog(
        otaRespose: OTAResponse?, context: Context,
        layoutId: Int,
        onOk: () -> Unit,
        onCancle: () -> Unit,
    ) {
        // otaRespose may be null and is passed to OtaDownloadDialog as is.
        val dialog = OtaDownloadDialog(
            otaRespose, context, layoutId
        )
        dialog.show({
            onOk.invoke()
        }) {}
    }

    /**
     * EmptyAction2 and the three objects below it are identical singleton no-op callbacks, so
     * passing one allocates nothing new.
     */
    object EmptyAction2 : () -> kotlin.Unit {
        override fun invoke() {}
    }

    object EmptyAction : () -> kotlin.Unit {
        override fun invoke() {}
    }

    object EmptyAction3 : () -> kotlin.Unit {
        override fun invoke() {}
    }

    object EmptyAction4 : () -> kotlin.Unit {
        override fun invoke() {}
    }



    /**
     * Only forgets the held sync dialog. Unlike dismissSyncDialog, it neither dismisses it nor
     * touches the panel or the cache.
     */
    object SyncResetAction : () -> Unit {
        override fun invoke() {
            setSyncDialog(null)
        }
    }



    /**
     * A binder whose onBind does nothing: OnBindView inflates layoutRes and the view is shown
     * without any listeners.
     */
    fun viewClickBinder(layoutRes: Int): OnBindView<BottomDialog> = object : OnBindView<BottomDialog>(layoutRes) {

        override fun onBind(dialog: BottomDialog?, v: View) {

        }
    }

    /**
     * Wraps a (String) -> Unit in a named class; invoke hands the string straight to onOk.
     */
    class PositionCallbackAdapter(
        private val onOk: (String) -> Unit
    ) : (String) -> kotlin.Unit {
        override fun invoke(position: String) { onOk(position) }
    }

    /**
     * Each invoke passes the given callback on to EcgManager.DeviceConfig.registerCallback.
     */
    object CallbackRegistrar : (Function1<Int, Unit>) -> Unit {
        override fun invoke(cb: Function1<Int, Unit>) {
            EcgManager.DeviceConfig.registerCallback(cb)
        }
    }

    /**
     * Shows a toast and nothing else; no sync is started.
     */
    object PreviewUiOnlyAction : (Int) -> Unit {
        override fun invoke(index: Int) { ToastUtils.showMessage("预览：仅 UI，未发起同步") }
    }


    /**
     * Toast-only no-argument counterpart of PreviewUiOnlyAction.
     */
    object PreviewNotSyncAction : (() -> Unit) {
        override fun invoke() { ToastUtils.showMessage("预览：暂不同步") }
    }




    /**
     * invoke and dispatch do the same thing: both pass (low, high) to onOk in that order.
     */
    class ResultDispatcher(
        private val onOk: (String, String) -> Unit
    ) : (String, String) -> Unit {
        override fun invoke(low: String, high: String) { dispatch(low, high) }
        fun dispatch(low: String, high: String) { onOk(low, high) }
    }

    /** Push message with an image and up to two buttons; an empty okbutton leaves only cancel. */
    fun showPushMsgDialog(
        message: String,
        okbutton: String = "",
        cancelbutton: String,
        drawableId: Int,
        okClick: () -> Unit,
        cancelClick: () -> Unit
    ) {
        val dialog = MessageDialog("", "", "")
        // Built fresh on each call; setCancelable(false) leaves the binder's buttons as the only
        // way to close it.
        dialog.show()
            .setCustomView(DialogUtilShowPushMsgDialog1(okbutton, cancelbutton, message, drawableId, cancelClick, dialog, okClick))
            .setCancelable(false)
    }

    /** The one-button form: btnText closes it, running confirm then dismiss. */
    fun showPushMsgDialog(title: String, btnText: String, imgRes: Int, dismiss: () -> Unit, confirm: () -> Unit) =
        showPushMsgDialog(title, "", btnText, imgRes, {}, { confirm(); dismiss() })

    fun showDeviceActivate(layoutId: Int, confirm: () -> Unit, cancel: () -> Unit) {
        // A new non-cancelable bottom dialog per call; DeviceActivateDialog receives confirm and
        // the dialog itself.
        val dialog = BottomDialog("", "")
        dialog.show()
            .setCustomView(DeviceActivateDialog(layoutId, confirm, dialog))
            .setCancelable(false)
    }

    /**
     * Parameter order differs from the call: show receives onChange first, then onCancel; the
     * XCheckDialog is returned.
     */
    fun showHomeStatusDialog(context: Context, layoutId: Int, onCancel: () -> Unit, onChange: () -> Unit): XCheckDialog =
        XCheckDialog(context, layoutId).also { it.show(onChange, onCancel) }

    /**
     * Result of XHeartAgeDialog.show is returned as is.
     */
    fun showHeartAgeDialog(context: Context, layoutId: Int, onOk: () -> Unit, onCancel: () -> Unit) =
        XHeartAgeDialog(context, layoutId).show(onOk, onCancel)

    /**
     * The ArrhythmicAnalysis goes to XIndexDesDialog.show together with both callbacks.
     */
    fun showIndexDescription(context: Context, data: ArrhythmicAnalysis, layoutId: Int, onOk: () -> Unit, onCancel: () -> Unit) =
        XIndexDesDialog(context, layoutId).show(data, onOk, onCancel)

    /**
     * XInterestsDialog is built with only the layout; context and entity go to show.
     */
    fun showInterestsDialog(context: Context, pushEntity: DeviceListEntity, layoutId: Int, onOk: () -> Unit, onCancel: () -> Unit) =
        XInterestsDialog(layoutId).show(context, pushEntity, onOk, onCancel)

    fun showLogcatDialog(mdialog: BottomDialog, layoutId: Int, onOk: () -> Unit, onCancel: () -> Unit) {
        // Allows touch interception but, unlike the other bottom-sheet helpers, does not change
        // the bottom safe-area setting.
        mdialog.show().setCustomView(LogcatDialogBind(layoutId)).setAllowInterceptTouch(true)
    }

    /** One-line text input of at most maxLength characters, prefilled with text. */
    fun showStringEditDialog(context: Context, title: String, text: String, maxLength: Int, onOk: (String) -> Unit) {
        // Buttons use the app's ok and cancel strings. The returned false lets the dialog close
        // after onOk receives the text.
        InputDialog(title, "", context.getString(R.string.ok), context.getString(R.string.cancel), text)
            .setInputInfo(InputInfo().setMAX_LENGTH(maxLength))
            .setOkButtonClickListener { _: InputDialog, _: View, inputStr: String ->
                onOk.invoke(inputStr)
                false
            }
            .show()
    }
}

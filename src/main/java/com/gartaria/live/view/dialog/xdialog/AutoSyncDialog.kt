/*
 * Shows a bottom sheet asking whether to start an offline sync now, and starts the sync on its own
 * when a 15-second countdown on the Start button runs out. show() stores three callbacks and
 * builds the sheet; the bound view reads the saved "auto sync next" choice, and Start, Not Now or
 * the timer each save that choice, stop the timer and then close the sheet. Before starting, Start
 * and the timer ask refreshPendingTotal for a fresh packet count and pass it to onStartSync. Every
 * close path ends in notifyDialogClosed, which reports the close to the caller at most once.
 */
package com.gartaria.live.view.dialog.xdialog

import android.content.Context
import android.os.CountDownTimer
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import com.gartaria.live.ecg.offline.SyncEstimateFormatter
import com.gartaria.live.utils.DevicePrefs
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.kongzue.dialogx.interfaces.OnBindView
import com.whoyx.health.app.device.R
import com.kongzue.dialogx.dialogs.BottomDialog

/**
 * 「是否开始同步」对话框，15 秒内未操作则自动开始同步。
 */
class AutoSyncDialog(
    private val layoutRes: Int,
    private var pendingTotalPackets: Int,
    private val refreshPendingTotal: ((Int) -> Unit) -> Unit = { it(pendingTotalPackets) }
) {
    // Set by show(); notifyDialogClosed resets it to null, so null means no sheet is on screen.
    private var dialog: BottomDialog? = null

    // Holds the running countdown so stopCountdown can cancel it before it fires a second start.
    private var countDownTimer: CountDownTimer? = null
    // These three callbacks are set by show() and read later by the bound view and the close
    // handling.
    private var onStartSync: ((Int) -> Unit)? = null
    private var onNotNow: (() -> Unit)? = null
    private var onDialogClosed: (() -> Unit)? = null

    private fun stopCountdown() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    private fun dismissDialog() {
        // When dialog is null, the ?. chain gives null and the close is reported here directly;
        // otherwise it is reported through the lifecycle onDismiss.
        dialog?.dismiss() ?: notifyDialogClosed()
    }

    private fun notifyDialogClosed() {
        dialog = null
        // The callback is cleared before it runs, so onDialogClosed fires only once even if
        // several close paths reach this method.
        onDialogClosed?.also { onDialogClosed = null }?.invoke()
    }

    private fun handleNotNow() {
        // Only reports the close; onNotNow is called from the Not Now button handler, not from
        // here.
        notifyDialogClosed()
    }

    private fun startCountdown(button: Button?, onFinish: () -> Unit) {
        // Cancelling first keeps two timers from running at once; with no button, no countdown
        // starts at all.
        stopCountdown()
        val view = button ?: return
        val context = view.context ?: return
        countDownTimer = SyncCountdownTimer(view, context, onFinish, 15_000L).start()
    }

    fun dismiss() {
        // The timer is stopped first so that onFinish cannot start a sync after the sheet was
        // closed from outside.
        stopCountdown()
        dismissDialog()
    }

    fun show(onStartSync: (Int) -> Unit, onNotNow: () -> Unit, onDialogClosed: () -> Unit) {
        this.onStartSync = onStartSync
        this.onNotNow = onNotNow
        this.onDialogClosed = onDialogClosed
        dialog = BottomDialog("", "")
            .setDialogLifecycleCallback(object : DialogLifecycleCallback<BottomDialog>() {
                // Every dismissal ends here, whether it came from Start, Not Now or dismiss(), so
                // the timer is always cancelled and the close is reported.
                override fun onDismiss(baseDialog: BottomDialog?) {
                    super.onDismiss(baseDialog)
                    stopCountdown()
                    handleNotNow()
                }
            })
            .setCustomView(object : OnBindView<BottomDialog>(layoutRes) {
                private fun bindEstimate(estimate: TextView?, root: View, total: Int) {
                    estimate?.text = SyncEstimateFormatter.formatPacketEstimate(root.context, total)
                }

                private fun saveAutoSyncChoice(box: CheckBox?) {
                    DevicePrefs.putGlobalBoolean("ecg_ble_silent_auto_sync_next", box != null && box.isChecked)
                }

                // The steps inside the refresh callback run only when refreshPendingTotal calls
                // back; the default does this at once with the stored count. If it never calls
                // back, no sync starts and the sheet stays open.
                private fun startSyncFlow(autoSync: AutoSyncDialog, box: CheckBox?, estimate: TextView?, root: View) {
                    saveAutoSyncChoice(box)
                    autoSync.stopCountdown()
                    autoSync.refreshPendingTotal.invoke { total ->
                        autoSync.pendingTotalPackets = total
                        bindEstimate(estimate, root, total)
                        autoSync.onStartSync?.invoke(total)
                        autoSync.dismissDialog()
                    }
                }

                override fun onBind(baseDialog: BottomDialog?, v: View) {
                    val cb = v.findViewById<CheckBox?>(R.id.cbAutoSyncNext)
                    val btnStart = v.findViewById<Button?>(R.id.btnStartSync)
                    val btnLater = v.findViewById<Button?>(R.id.btnNotNow)
                    val titleView = v.findViewById<TextView?>(R.id.tvTitle)
                    val estimate = v.findViewById<TextView?>(R.id.tvEstimate)
                    val optionsCard = v.findViewById<View?>(R.id.cardSyncOptions)
                    val syncThisTime = v.findViewById<CheckBox?>(R.id.cbSyncThisTime)
                    optionsCard?.visibility = View.GONE
                    syncThisTime?.visibility = View.GONE
                    titleView?.setText(v.context.getString(R.string.ecg_sync_title_offline))
                    bindEstimate(estimate, v, pendingTotalPackets)
                    // Reads the same preference key that saveAutoSyncChoice writes, so the box
                    // shows the last saved choice.
                    cb?.isChecked = DevicePrefs.getGlobalBoolean("ecg_ble_silent_auto_sync_next", false)
                    btnStart?.setOnClickListener { startSyncFlow(this@AutoSyncDialog, cb, estimate, v) }
                    btnLater?.setOnClickListener {
                        saveAutoSyncChoice(cb)
                        this@AutoSyncDialog.stopCountdown()
                        this@AutoSyncDialog.onNotNow?.invoke()
                        this@AutoSyncDialog.dismissDialog()
                    }
                    // When the countdown ends, it takes the same path as tapping Start.
                    startCountdown(btnStart) {
                        startSyncFlow(this@AutoSyncDialog, cb, estimate, v)
                    }
                }
            })
            .setCancelable(false)
            .apply { setAllowInterceptTouch(false) }
            .show()
    }

    private class SyncCountdownTimer(
        private val button: Button,
        private val context: Context,
        private val finishAction: () -> Unit,
        millisInFuture: Long
    ) : CountDownTimer(millisInFuture, 1000L) {
        override fun onTick(millisUntilFinished: Long) {
            // Whole seconds are cut off, not rounded: 9_980 ms shows 9.
            val secondsLeft = (millisUntilFinished / 1000L).toInt().coerceAtLeast(0)
            button.text = context.getString(R.string.ecg_sync_btn_start_countdown, secondsLeft)
        }

        override fun onFinish() {
            // The plain label is restored before the action runs, because the action closes the
            // sheet.
            button.text = context.getString(R.string.ecg_sync_btn_start)
            finishAction.invoke()
        }
    }

    companion object
}

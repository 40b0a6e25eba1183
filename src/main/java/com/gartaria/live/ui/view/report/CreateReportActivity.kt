/*
 * Runs the report-creation screen, whose one button action depends on a state worked out from the
 * fetched report status and the saved devices. Each resume asks the view model for the status. The
 * status observer then sets reportState, clickable, clickMessage and the primary label. A click on
 * llButtons is routed by reportState, and a reportCreated emission triggers another fetch, so the
 * state is recomputed after each creation request.
 */
package com.gartaria.live.ui.view.report

import android.os.Bundle
import com.gartaria.live.databinding.ActivityCreateReportBinding
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.ui.view.device.DeviceAddActivity
import com.gartaria.live.utils.DevicePrefs
import com.gartaria.live.utils.ToastUtils
import com.gartaria.live.view.DialogUtil
import com.gartaria.live.viewmodel.ReportViewModel
import com.whoyx.health.app.device.R
import com.kongzue.dialogx.dialogs.BottomDialog

class CreateReportActivity : BaseActivity<ActivityCreateReportBinding, ReportViewModel>() {
    /**
     * Stays GET_REPORT until the first status arrives, so a click before then opens the
     * connect-device dialog.
     */
    private var reportState = ReportState.GET_REPORT
    /**
     * Copied from isOnClick; it gates the three analysis states, and clickMessage is toasted when
     * it is false.
     */
    private var clickable = false
    private var clickMessage = ""

    enum class ReportState {
        GET_REPORT,
        VIP_REPORT,
        ANALYZE_NOW,
        GENERATING,
        CLICKABLE
    }

    override fun getLayoutId() = R.layout.activity_create_report

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding.handler = this
        hideHeader()
    }

    override fun onResume() {
        super.onResume()
        // Fetching here recomputes the state whenever the screen returns to the foreground,
        // including after DeviceAddActivity, because the observer rereads DevicePrefs each time.
        viewModel.fetchReportStatus()
    }

    override fun initListeners() {
        super.initListeners()
        viewModel.reportStatus.observe(this) { entity ->
            clickMessage = entity.onClickMsg
            clickable = entity.isOnClick
            val devices = DevicePrefs.getDevices()
            val deviceCount = devices.size
            val firstDevice = devices.firstOrNull()
            // Branches are tested in order: an empty device list wins, only the first saved
            // device's leave value counts, and any other leave value (including null) falls back
            // to GET_REPORT.
            when {
                deviceCount == 0 -> {
                    dataBinding.tvPrimary.text = ""
                    reportState = ReportState.GET_REPORT
                }

                firstDevice?.leave == 0 -> {
                    dataBinding.tvPrimary.text = "开通VIP 获取报告"
                    reportState = ReportState.VIP_REPORT
                }

                firstDevice?.leave == 1 -> {
                    when (entity.reportStatus) {
                        // For example, reportStatus 1 gives ANALYZE_NOW and 2 gives GENERATING,
                        // while 3 gives CLICKABLE and leaves the label as it was.
                        0, 1 -> {
                            dataBinding.tvPrimary.text = ""
                            reportState = ReportState.ANALYZE_NOW
                        }

                        2 -> {
                            dataBinding.tvPrimary.text = ""
                            reportState = ReportState.GENERATING
                        }

                        else -> reportState = ReportState.CLICKABLE
                    }
                }

                else -> reportState = ReportState.GET_REPORT
            }
        }

        dataBinding.llButtons.setOnClickListener {
            onButtonClicked()
        }
        viewModel.reportCreated.observe(this) { created ->
            onRefreshSignal(created)
        }
    }

    private fun onButtonClicked() {
        // VIP_REPORT matches only the empty branch, so a click in that state does nothing.
        when (reportState) {
            ReportState.GET_REPORT -> {
                showConnectDeviceDialog()
            }

            ReportState.ANALYZE_NOW,
            ReportState.GENERATING,
            ReportState.CLICKABLE -> {
                // When the status says the button is not clickable, the server's message is shown
                // and no report is requested.
                if (clickable.not()) {
                    ToastUtils.showMessage(clickMessage)
                    return
                }
                // The info dialog opens before the create request is sent, and both of its
                // callbacks are empty.
                showReportMessageDialog()
                viewModel.createReport()
            }

            else -> {}
        }
    }

    fun showReportMessageDialog() {
        DialogUtil.showCustomDialogSimple(
            BottomDialog("", ""),
            R.layout.dialog_report_msg,
            { },
            { }
        )
    }

    private fun onRefreshSignal(created: Boolean?) {
        // The emitted value is ignored; any emission refetches the status, which re-runs the
        // status observer.
        viewModel.fetchReportStatus()
    }

    fun showConnectDeviceDialog() {
        // the first and last flags are left at their defaults
        DialogUtil.showMessageWithButtons(
            title = "",
            message = "请先连接设备进行心电监测\n在获取分析报告",
            cancelText = getString(R.string.cancel),
            okText = getString(R.string.ok),
            onOk = {
                DeviceAddActivity.start(this, "")
            },
            onCancle = {

            }
        )
    }
}

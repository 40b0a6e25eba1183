/*
 * Shows a heart-rate screen with a date-driven chart and two ECG summary cards: a resting card and
 * a morning-pulse (sports) card. Picking a date on the date picker stores the range in the view
 * model and requests chart data, and the view model's response LiveData is drawn into the main
 * chart. The two cards are filled from a statistics API call that runs in initData and again when
 * EventBus reports that a countdown has finished. For a card that has an ECG file, the file is
 * downloaded, parsed on the IO dispatcher, turned into float series and drawn on the main thread,
 * and the temporary file is then deleted. EventBus is registered in onCreate and unregistered in
 * onDestroy, and the hasRestingData and hasSportsData flags set while filling the cards decide
 * what a tap on each card does.
 */
package com.gartaria.live.ui.view.home.heartrate

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.gartaria.live.bean.entity.heartrate.EcgVo
import com.gartaria.live.bean.entity.heartrate.HeartRateResponse
import com.gartaria.live.bean.entity.heartrate.HeartStatisticsResponse
import com.gartaria.live.databinding.ActivityHeartRateBinding
import com.gartaria.live.ecg.sdkbridge.WhSdkBridge
import com.gartaria.live.ecgview.ECGShowView
import com.gartaria.live.manager.EcgCacheManager
import com.gartaria.live.repository.api.API
import com.gartaria.live.repository.api.HeartRateApiService
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.ui.view.device.DeviceAddActivity
import com.gartaria.live.ui.view.device.DeviceAnalysisActivity
import com.gartaria.live.ui.view.home.auth.HuaweiAuthActivity
import com.gartaria.live.utils.FileLogger
import com.gartaria.live.utils.OssUploadUtils
import com.gartaria.live.view.DialogUtil
import com.gartaria.live.view.date.DatePickerView
import com.gartaria.live.viewmodel.HeartRateViewModel
import com.whoyx.health.app.device.R
import com.kongzue.dialogx.dialogs.BottomDialog
import app.diet.MessageEvent
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.io.File

class HeartRateActivity : BaseActivity<ActivityHeartRateBinding, HeartRateViewModel>() {

    /**
     * Starts as the DEVICE_PRE_DATE extra and is replaced by every date picked. onResume puts the
     * picker back to it, and the add-record dialog uses it as its starting date.
     */
    var preDate: String = ""
    /**
     * An empty value shows the add button and llRoot. A non-empty value hides llRoot and is passed
     * to chart requests and to the analysis screen.
     */
    var unionId: String = ""
    /**
     * Both ids are set from the last successful statistics call, and become an empty string when
     * the response has no ecgId.
     */
    var sportsEcgId: String = ""
    var restingEcgId: String = ""
    /**
     * Written only by showEcgData. Read by the card click handlers to choose between the report,
     * the device screen, or nothing.
     */
    private var hasRestingData = false
    private var hasSportsData = false

    companion object Launcher {
        /**
         * The extra keys must match the ones read in onCreate. ISOPENADDDATA is not set here, so
         * the add dialog only auto-opens for callers that add that extra themselves.
         */
        fun start(context: Context, date: String, type: Int, unionId: String) {
            val intent = Intent(context, HeartRateActivity::class.java)
            intent.putExtra("DEVICE_PRE_DATE", date)
            intent.putExtra("DEVICE_TYPE", type)
            intent.putExtra("UNIONID", unionId)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_heart_rate
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText(getString(R.string.heart_rate))

        dataBinding.viewModel = mViewModel
        dataBinding.handler = this

        // EventBus throws if the same subscriber is registered twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        preDate = intent.getStringExtra("DEVICE_PRE_DATE") ?: ""
        unionId = intent.getStringExtra("UNIONID") ?: ""

        // Ties the chart to this activity's lifecycle.
        dataBinding.cvMain.setLifecycleOwner(this)

        // Sets the initial text of both "generating" labels from the current device connection.
        // The count_down events in onEvent update these labels later.
        if (WhSdkBridge.instance.isConnected()) {
            dataBinding.tvGeneratingSoon.text = getString(R.string.generating_soon)
            dataBinding.tvGeneratingSoon24.text = getString(R.string.generating_soon)
        } else {
            dataBinding.tvGeneratingSoon.text = getString(R.string.start_monitoring)
            dataBinding.tvGeneratingSoon24.text = getString(R.string.start_monitoring)
        }

        HuaweiAuthActivity.launch(this)

        // The add-data entry is only offered when no unionId was passed in.
        if (unionId.isEmpty()) {
            addRightTextView(
                getString(R.string.add_data),
                Color.parseColor("#26C6AC"),
                listener = {
                    openAddRecordDialog()
                })
            dataBinding.llRoot.visibility = View.VISIBLE
        } else {
            dataBinding.llRoot.visibility = View.GONE
        }

        // Each new response re-applies the stored date type and range before the data is set, so
        // the chart axes match the request.
        mViewModel.response.observe(this) { response ->
            renderHeartRateResponse(response)
        }

        dataBinding.dpvDate.setDateChangeListener(object : DatePickerView.DateChangeListener {

            // For example, picking a week stores its type and the labels [start, end] and shows
            // the week/month section instead of the day section. It then requests the chart for
            // that range and keeps the start value in preDate.
            override fun onDateChanged(type: Int, value: String, endTime: String?) {

                mViewModel.status.value = type
                mViewModel.labels.value = arrayOf(value, endTime)
                dataBinding.cvMain.setDateType(type)

                if (type == DatePickerView.DAY) {
                    dataBinding.llDay.visibility = View.VISIBLE
                    dataBinding.llWeekOrMonth.visibility = View.GONE
                } else {
                    dataBinding.llDay.visibility = View.GONE
                    dataBinding.llWeekOrMonth.visibility = View.VISIBLE
                }

                dataBinding.llDayTime.visibility = if (type == DatePickerView.DAY) View.VISIBLE else View.GONE
                dataBinding.cvMain.setTimeRange(arrayOf(value, endTime))
                // The chart request includes unionId, so the chart shows that user's data when one
                // was passed in.
                mViewModel.requestChart(type, value, endTime, unionId)

                // Saved so that onResume can put the picker back on this date after the activity
                // comes back to the front.
                preDate = value
            }
        })

        // Opens the add dialog right away when the intent asks for it.
        val isOpenAddData = intent.getBooleanExtra("ISOPENADDDATA", false)
        if (isOpenAddData) {
            openAddRecordDialog()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(event: Any) {
        // Plain string events for "connect" and "dis_connect" both set the labels to
        // start_monitoring. Any other string is ignored.
        if (event is String) {
            if ("connect" == event) {
                dataBinding.tvGeneratingSoon.text = getString(R.string.start_monitoring)
                dataBinding.tvGeneratingSoon24.text = getString(R.string.start_monitoring)
            } else if ("dis_connect" == event) {
                dataBinding.tvGeneratingSoon.text = getString(R.string.start_monitoring)
                dataBinding.tvGeneratingSoon24.text = getString(R.string.start_monitoring)
            }
        } else if (event is MessageEvent) {
            // count_down updates the 30-minute timer and count_down2 updates the 2-hour timer. The
            // data is cast with as?, so a non-String payload sets the text to null. Both finish
            // events reload the card statistics.
            when (event.type) {
                "count_down" -> {
                    dataBinding.tvTimeCount.text = event.data as? String
                    if (WhSdkBridge.instance.isConnected()) {
                        dataBinding.tvGeneratingSoon.text = getString(R.string.generating_soon)
                        dataBinding.tvGeneratingSoon24.text = getString(R.string.generating_soon)
                    } else {
                        dataBinding.tvGeneratingSoon.text = getString(R.string.start_monitoring)
                        dataBinding.tvGeneratingSoon24.text = getString(R.string.start_monitoring)
                    }
                }

                "count_down2" -> {
                    dataBinding.tvTimeCount2h.text = event.data as? String
                    if (WhSdkBridge.instance.isConnected()) {
                        dataBinding.tvGeneratingSoon.text = getString(R.string.generating_soon)
                        dataBinding.tvGeneratingSoon24.text = getString(R.string.generating_soon)
                    } else {
                        dataBinding.tvGeneratingSoon.text = getString(R.string.start_monitoring)
                        dataBinding.tvGeneratingSoon24.text = getString(R.string.start_monitoring)
                    }
                }

                "count_down_FINISH" -> loadHeartStatistics()
                "count_down_FINISH2" -> loadHeartStatistics()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // With a saved date, the date is handed back to the picker. Without one, the view model
        // loads its default chart.
        if (!TextUtils.isEmpty(preDate)) {
            dataBinding.dpvDate.setDate(preDate)
        } else {
            mViewModel.loadChart()
        }
    }

    override fun initData() {
        super.initData()
        // Fills both summary cards once the activity's data setup runs.
        loadHeartStatistics()
    }

    override fun initListeners() {
        super.initListeners()
        dataBinding.ll30minRoot.setOnClickListener { onRestingCardClick(it) }
        dataBinding.ll2hRoot.setOnClickListener { onSportsCardClick(it) }
        dataBinding.tvBaseHeartRate.setOnClickListener { onBaseHeartRateClick(it) }
    }

    /**
     * The dialog passes back a time and a heart-rate string. toIntOrNull turns text that is not a
     * number, such as "7a", into null. If heartRate.value is null, the assignment is skipped.
     * After addHeartRate completes, its callback reloads the chart.
     */
    fun openAddRecordDialog() {
        DialogUtil.showDateRangeDialog(
            R.layout.activity_heart_rate_add_layout,
            preDate,
            { time, heartRate ->
                mViewModel.updateRecordTime(time)
                mViewModel.heartRate.value?.heartRate = heartRate.toIntOrNull()
                mViewModel.addHeartRate {
                    mViewModel.loadChart()
                }
            },
            {

            }
        )
    }

    /**
     * Passes the analysis and reference from the latest response. Both are null if no response has
     * arrived yet.
     */
    fun showAnalysisReport() {
        HeartRateAnalysisActivity.launch(
            this,
            mViewModel.response.value?.heartRateAnalysis,
            mViewModel.response.value?.heartRateReference
        )
    }

    /**
     * With data, the report opens. When the device is connected but there is no data,
     * openEcgAnalysis is called with false. When the device is not connected, the device-add
     * screen opens.
     */
    private fun onRestingCardClick(view: View) {
        if (hasRestingData) {
            openEcgAnalysis(restingEcgId, true)
        } else if (WhSdkBridge.instance.isConnected()) {
            openEcgAnalysis(restingEcgId, false)
        } else {
            DeviceAddActivity.start(this, "")
        }
    }

    private fun onSportsCardClick(view: View) {
        if (hasSportsData) {
            openEcgAnalysis(sportsEcgId, true)
        } else if (WhSdkBridge.instance.isConnected()) {
            openEcgAnalysis(sportsEcgId, false)
        } else {
            DeviceAddActivity.start(this, "")
        }
    }

    /**
     * Shows the heart-rate info bottom sheet. Both dialog callbacks are empty.
     */
    private fun onBaseHeartRateClick(view: View) {
        DialogUtil.showTextDialog(
            this,
            BottomDialog("", ""),
            R.layout.dialog_heart_msg,
            { newName ->

            },
            {

            })
    }

    /**
     * The analysis screen is started only when isShowReport is true.
     */
    fun openEcgAnalysis(ecgId: String, isShowReport: Boolean) {
        if (isShowReport) {
            DeviceAnalysisActivity.startWithFamilyUser(
                this,
                ecgId,
                unionId,
                isShowReport
            )
        }
    }

    fun loadHeartStatistics() {
        // A new service is created on every call.
        val apiService = API.instance.createService(HeartRateApiService::class.java)
        apiService.fetchHeart().enqueue(object : API.BaseResponseCallback<HeartStatisticsResponse>() {
            override fun onSuccess(data: HeartStatisticsResponse) {
                // A null quietVo or sportsVo leaves that card as it was. The final "" passed to
                // showEcgData only appears in its log text.
                data.quietVo?.let { quiet ->
                    restingEcgId = quiet.ecgId ?: ""
                    showEcgData(
                        dataBinding.rl30min,
                        dataBinding.rlEcg30min,
                        dataBinding.ecgHistory30min,
                        dataBinding.tvHeartRate30,
                        dataBinding.tvRestingHeartRate,
                        dataBinding.tvDesc30,
                        dataBinding.tvTime30,
                        quiet,
                        getString(R.string.resting_heart_rate),
                        ""
                    )
                }

                data.sportsVo?.let { sports ->
                    sportsEcgId = sports.ecgId ?: ""
                    showEcgData(
                        dataBinding.rl2h,
                        dataBinding.rlEcg2h,
                        dataBinding.ecgHistory2h,
                        dataBinding.tvHeartRate2h,
                        dataBinding.tvMorningPulse,
                        dataBinding.tvDesc2h,
                        dataBinding.tvTime2h,
                        sports,
                        getString(R.string.morning_pulse),
                        ""
                    )
                }
            }

            // Any failure puts both cards back to placeholders before the base callback runs.
            override fun onFailed(code: Int, message: String) {
                Log.e("loadHeart", "API failed: $code - $message")
                resetHeartRateViews()
                super.onFailed(code, message)
            }
        })
    }

    /**
     * Uses the stored status and labels when they are set, then hands the response's dataList to
     * the chart.
     */
    private fun renderHeartRateResponse(response: HeartRateResponse) {
        mViewModel.status.value?.let { dataBinding.cvMain.setDateType(it) }
        mViewModel.labels.value?.let { dataBinding.cvMain.setTimeRange(it) }
        dataBinding.cvMain.setChartData(response.dataList)
    }

    /**
     * The objectKey is the card's ecgFileUrl. A failed download only logs, so the chart stays
     * empty.
     */
    fun downloadEcgFile(ecgView: ECGShowView, objectKey: String) {
        OssUploadUtils.downloadArchivedFile(
            objectKey,
            callback = object : OssUploadUtils.DownloadCallback {
                override fun onDownloaded(objectKey: String, file: File) {
                    this@HeartRateActivity.lifecycleScope
                        .launch(start = CoroutineStart.ATOMIC) {
                            try {
                                val result =
                                    withContext(Dispatchers.IO) {
                                        EcgCacheManager.readGzipRequest(file)
                                    }

                                // A null parse result is only logged, and nothing is drawn.
                                if (result == null) {
                                    Log.e("downloadFileToTempFile", "无法解析缓存文件: ${file.name}")
                                } else {
                                    Log.d("downloadFileToTempFile", "文件解析成功: $result")
                                    // Only lead II from the parsed file is drawn.
                                    showEcgChart(
                                        ecgView,
                                        null,
                                        result.ecgDataII,
                                        null
                                    )
                                }
                            } catch (e: Exception) {
                                Log.e("downloadFileToTempFile", "文件处理异常: ${e.message}")
                            } finally {
                                // 确保文件被删除
                                withContext(NonCancellable + Dispatchers.IO) {
                                    // NonCancellable lets the deletion finish even if the
                                    // lifecycle scope is cancelled, for example by onDestroy,
                                    // while the file is being parsed.
                                    try {
                                        if (file.exists()) {
                                            file.delete()
                                            Log.d("downloadFileToTempFile", "已清理临时文件: ${file.name}")
                                        }else{
                                            Log.d("downloadFileToTempFile", "${file.name}")
                                        }
                                    } catch (e: Exception) {
                                        Log.e("downloadFileToTempFile", "删除临时文件失败: ${e.message}")
                                    }
                                }
                            }
                        }
                }

                override fun onFailure(objectKey: String, client: ClientException?, service: ServiceException?) {
                    Log.e("downloadFileToTempFile",
                        "文件下载失败: $objectKey, client: ${client?.message}, service: ${service?.message}")
                }
            }
        )
    }

    /**
     * The series are built on the IO dispatcher. An exception is logged and makes the method
     * return without touching the view. Drawing happens on Main because the view must be changed
     * on the UI thread.
     */
    suspend fun showEcgChart(
        ecgView: ECGShowView,
        ecgI: List<Double>?,
        ecgII: List<Double>?,
        ecgIII: List<Double>?
    ) {
        // 在IO线程准备数据
        val data = withContext(Dispatchers.IO) {
            try {
                buildEcgSeries(ecgI, ecgII, ecgIII)
            } catch (e: Exception) {
                FileLogger.logError(
                    "心电数据转换异常",
                    e.toString()
                )
                null
            }
        } ?: return // 如果数据准备失败直接返回
        // 在主线程展示数据
        withContext(Dispatchers.Main) {
            try {
                // Replaces all leads on the view with the built series, then resets its scroll
                // with fling(0f).
                ecgView.replaceLeadsData(data)
                ecgView.setOnSingleTapListener(
                    object : ECGShowView.OnSingleTapListener {
                        override fun onSingleTap(x: Float, y: Float) {
                        }
                    })
                ecgView.fling(0f)
            } catch (e: Exception) {
                FileLogger.logError(
                    "",
                    e.toString()
                )
            }
        }
    }

    /**
     * Adds the leads in the order I, II, III and skips any that are null or empty. With only lead
     * II given as [0.5, 1.25], the result is [[0.5f, 1.25f]], so index 0 holds lead II.
     */
    fun buildEcgSeries(
        serverData: List<Double>?,
        serverDataII: List<Double>?,
        serverDataIII: List<Double>?
    ): List<List<Float>> = mutableListOf<List<Float>>().apply {
        toFloatList(serverData)?.let { add(it) }
        toFloatList(serverDataII)?.let { add(it) }
        toFloatList(serverDataIII)?.let { add(it) }
    }

    /**
     * Returns null for both null and empty input, which is why buildEcgSeries skips the lead in
     * either case.
     */
    private fun toFloatList(data: List<Double>?): List<Float>? {
        return data?.takeIf { it.isNotEmpty() }
            ?.map { it.toFloat() }
    }
    /**
     * Fills one card. The card is identified by comparing statusLayout with rl30min or rl2h, and
     * the matching data flag is set from whether ecgFileUrl is present.
     */
    private fun showEcgData(
        statusLayout: RelativeLayout,
        dataLayout: RelativeLayout,
        ecgChart: ECGShowView,
        tvHeartRate: TextView,
        tvAvgHr: TextView,
        tvStatusDesc: TextView,
        tvStatusTime: TextView,
        ecgVo: EcgVo,
        unit: String,
        ecgId: String
    ) {
        // Without a file, the status layout is shown with "--" placeholders and the card's
        // countdown prompt.
        if (ecgVo.ecgFileUrl.isNullOrEmpty()) {
            Log.d("handleEcgData", "$ecgId ECG data not available")
            statusLayout.visibility = View.VISIBLE
            dataLayout.visibility = View.GONE

            tvStatusTime.visibility = View.GONE

            tvHeartRate.text = "--"
            tvStatusTime.text = ""
            // For example, this gives "--" plus the times-per-minute text, then a new line and the
            // card's unit label.
            tvAvgHr.text = "--" + getString(R.string.times_per_minute) + "\n" + unit

            if (statusLayout == dataBinding.rl30min) {
                hasRestingData = false
                tvStatusDesc.text = getString(R.string.resting_heart_rate_countdown)
            } else if (statusLayout == dataBinding.rl2h) {
                hasSportsData = false
                tvStatusDesc.text = getString(R.string.exercise_heart_rate_countdown)
            }
        } else {
            Log.d("handleEcgData", "$ecgId ECG data available")
            statusLayout.visibility = View.GONE
            dataLayout.visibility = View.VISIBLE

            tvStatusTime.visibility = View.VISIBLE

            tvHeartRate.text = ecgVo.avgHr
            // For example, an avgHr of "72" gives "72" plus the times-per-minute text, then a new
            // line and the unit followed by a space. A null avgHr shows "--" here, while
            // tvHeartRate shows null.
            tvAvgHr.text = (ecgVo.avgHr ?: "--") + getString(R.string.times_per_minute) + "\n" + unit + " "
            tvStatusDesc.text = getString(R.string.continue_monitoring_prompt)
            tvStatusTime.text = ecgVo.startTime

            if (statusLayout == dataBinding.rl30min) {
                hasRestingData = true
            } else if (statusLayout == dataBinding.rl2h) {
                hasSportsData = true
            }

            // Load ECG graph
            if (ecgVo.ecgFileUrl.isNullOrEmpty()) {
                lifecycleScope
                    .launch {
                        showEcgChart(
                            ecgChart,
                            null,
                            ecgVo.ecgDataII,
                            null
                        )
                    }
            } else {
                // The URL value is used as the download object key.
                ecgVo.ecgFileUrl?.let { downloadEcgFile(ecgChart, it) }
            }
        }
    }

    /**
     * Shows both status layouts, hides both ECG charts and writes "--" placeholders with each
     * card's unit label.
     */
    private fun resetHeartRateViews() {
        dataBinding.rl30min.visibility = View.VISIBLE
        dataBinding.ecgHistory30min.visibility = View.GONE

        dataBinding.tvHeartRate30.text = "--"
        dataBinding.tvRestingHeartRate.text = "--" + getString(R.string.times_per_minute) + "\n" + getString(R.string.resting_heart_rate)

        dataBinding.rl2h.visibility = View.VISIBLE
        dataBinding.ecgHistory2h.visibility = View.GONE

        dataBinding.tvHeartRate2h.text = "--"
        dataBinding.tvMorningPulse.text = "--" + getString(R.string.times_per_minute) + "\n" + getString(R.string.morning_pulse)
    }

}

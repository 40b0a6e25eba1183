/*
 * Shows the blood-oxygen screen: a date picker drives chart requests on SaO2ViewModel, the
 * response fills the analysis cards, and a tap on a chart column selects one record. preDate
 * carries the last chosen start date between the picker, the add dialog and onResume. Adding a
 * reading goes through a dialog whose save callback shows a toast and reloads the chart.
 * openAnalysisDetail opens the detail screen with the currently selected record and reference.
 */
package com.gartaria.live.ui.view.home.saO2

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import app.language.LanguageUtils
import com.gartaria.live.bean.entity.sao2.SaO2Entity
import com.gartaria.live.bean.entity.sao2.SaO2Response
import com.gartaria.live.databinding.ActivityHomepageSao2LayoutBinding
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.ui.view.home.auth.HuaweiAuthActivity
import com.gartaria.live.utils.DateUtils
import com.gartaria.live.utils.ToastUtils
import com.gartaria.live.view.DialogUtil
import com.gartaria.live.view.date.DatePickerView
import com.gartaria.live.view.echarts.base.BaseEChartView
import com.gartaria.live.viewmodel.SaO2ViewModel
import com.whoyx.health.app.device.R

class SaO2Activity : BaseActivity<ActivityHomepageSao2LayoutBinding, SaO2ViewModel>() {

    companion object

    /**
     * Start date of the current range. It starts from the DEVICE_PRE_DATE extra, is replaced on
     * every picker change, is the add dialog's initial date and is restored in onResume. Empty
     * means no range has been chosen yet.
     */
    var preDate = ""

    private fun onAddClick(
        @Suppress("UNUSED_PARAMETER") view: View
    ) {
        showAddDialog()
    }

    private fun showAnalysis(response: SaO2Response) {
        // Only the last record's analysis is shown: with three records, index 2 is read. An empty
        // list or a null analysis leaves both cards as they were.
        if (response.dataList.isNotEmpty()) {
            val analysisEntity =
                response.dataList[response.dataList.size - 1].bloodOxygenAnalysis
            if (analysisEntity != null) {
                // The day card and the general card get the same text, using the English fields
                // when the app language is English.
                viewModel.analysis.value = analysisEntity
                dataBinding.infoCardDay.setTips(if (LanguageUtils.isEnglish(this)) analysisEntity.analysisContentEng else analysisEntity.analysisContent)
                dataBinding.infoCardDay.setTitle(if (LanguageUtils.isEnglish(this)) analysisEntity.analysisResultEng else analysisEntity.analysisResult)

                dataBinding.infoCard.setTips(if (LanguageUtils.isEnglish(this)) analysisEntity.analysisContentEng else analysisEntity.analysisContent)
                dataBinding.infoCard.setTitle(if (LanguageUtils.isEnglish(this)) analysisEntity.analysisResultEng else analysisEntity.analysisResult)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_homepage_sao2_layout
    }

    private fun onAddSuccess() {
        ToastUtils.showMessage(getString(R.string.add_success))
        viewModel.loadChartData()
    }

    fun showAddDialog() {
        DialogUtil.showDateSelectDialog(
            R.layout.activity_sao2_add_layout,
            preDate,
            { time, bloodOx ->
                if (bloodOx == 0) {
                    ToastUtils.showMessage("请添加正确的血氧数据")
                } else {
                    viewModel.saveSao2Data(time, bloodOx) {
                        // The success steps are posted to the main looper 100 ms later, so the
                        // toast and chart reload run on the UI thread whatever thread invokes the
                        // save callback.
                        Handler(Looper.getMainLooper()).postDelayed({ onAddSuccess() }, 100)
                    }
                }
            },
            {

            })
    }

    fun openAnalysisDetail() {
        Sao2AnalysisDetailActivity.start(
            this,
            viewModel.dataEntity.value,
            viewModel.reference.value
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding.viewModel = viewModel
        dataBinding.handler = this
        setTitleText(getString(R.string.blood_oxygen))
        HuaweiAuthActivity.launch(this)
        preDate = intent.getStringExtra("DEVICE_PRE_DATE") ?: ""
        addRightTextView(
            getString(R.string.add_data),
            Color.parseColor("#26C6AC")
        ) { view -> onAddClick(view) }
        dataBinding.dpvDate.setDateChangeListener(object : DatePickerView.DateChangeListener {
            override fun onDateChanged(type: Int, startDate: String, endDate: String?) {
                // Each range change updates the view model's tab and labels, then the chart's mode
                // and range, then requests data. The day-time row is shown only for DAY.
                viewModel.tabIndex.value = type
                viewModel.labels.value = arrayOf(startDate, endDate)

                dataBinding.cvMain.setDateType(type)

                dataBinding.llDayTime.visibility = if (type == DatePickerView.DAY) View.VISIBLE else View.GONE

                dataBinding.cvMain.setTimeRange(arrayOf(startDate, endDate))
                viewModel.requestChart(type, startDate, endDate)

                preDate = startDate
            }
        })
        viewModel.response.observe(this) { response -> showAnalysis(response) }
        dataBinding.cvMain.setChartListener(object : BaseEChartView.ChartListener {
            override fun onChartColumnsClick(columns: String) {
                // Maps the tapped column label back to a record by formatting each record's time
                // the way the chart labels it. For example, on the day tab a record time ending
                // 08:30:00 matches column 08:30. Only the first match counts, and no match changes
                // nothing.
                var entity: SaO2Entity? = null
                // 0 = day, 1 = week, anything else = month
                when (viewModel.tabIndex.value) {
                    0 -> {
                        entity = viewModel.response.value?.dataList?.firstOrNull {
                            DateUtils.convertDateFormat(it.recordTime, "HH:mm", "yyyy-MM-dd HH:mm:ss") == columns
                        }
                    }
                    1 -> {
                        entity = viewModel.response.value?.dataList?.firstOrNull {
                            DateUtils.reformatDate(it.recordDate, "EEE") == columns
                        }
                    }
                    else -> {
                        entity = viewModel.response.value?.dataList?.firstOrNull {
                            DateUtils.reformatDate(it.recordDate, "dd日") == columns
                        }
                    }
                }
                // postValue hands the selection to the main thread, which updates the bound detail
                // and analysis views.
                entity?.let {
                    viewModel.dataEntity.postValue(it)
                    viewModel.analysis.postValue(it.bloodOxygenAnalysis)
                }
            }
        })
        if (intent.getBooleanExtra("ISOPENADDDATA", false)) {
            showAddDialog()
        }
    }

    override fun onResume() {
        super.onResume()
        // On returning to the screen, the saved start date is reapplied to the picker. With none
        // saved, the view model's default chart load runs instead.
        if (!TextUtils.isEmpty(preDate)) {
            dataBinding.dpvDate.setDate(preDate)
        } else {
            viewModel.loadChartData()
        }

    }
}

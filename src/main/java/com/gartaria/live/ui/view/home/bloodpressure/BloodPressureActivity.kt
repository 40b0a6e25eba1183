/*
 * Main blood pressure screen. A date picker drives a chart, and clicks on chart columns select a
 * record and its analysis. A toolbar action and a menu lead to adding data, the plan dialog,
 * reminder settings and the record list. preDate holds the last picked date: it is read from the
 * intent, updated on each date change and passed to the add screen. On resume it is either
 * re-applied to the picker or, when empty, loadChart is called instead. analysisLive feeds the two
 * analysis views, and clicks on type 0 charts update it.
 */
package com.gartaria.live.ui.view.home.bloodpressure

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.MutableLiveData
import navigation.ActivityNavigator
import com.gartaria.live.bean.entity.AnalysisEntity
import com.gartaria.live.bean.entity.bloodpressure.BloodPressureEntity
import com.gartaria.live.databinding.ActivityBloodPressureBinding
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.ui.view.home.auth.HuaweiAuthActivity
import com.gartaria.live.utils.DateUtils
import com.gartaria.live.view.DialogUtil
import com.gartaria.live.view.date.DatePickerView
import com.gartaria.live.view.echarts.base.BaseEChartView
import com.gartaria.live.view.echarts.base.EchartOptionUtil
import com.gartaria.live.viewmodel.BloodPressureViewModel
import app.language.LanguageUtils
import com.whoyx.health.app.device.R

class BloodPressureActivity : BaseActivity<ActivityBloodPressureBinding, BloodPressureViewModel>() {
    /**
     * An empty value means no date has been chosen yet, which onResume checks.
     */
    var preDate = ""

    companion object

    /**
     * Passes the current date under DEVICE_PRE_DATE so the add screen receives it.
     */
    fun openAddData() {
        val bundle = Bundle()
        bundle.putString("DEVICE_PRE_DATE", preDate)
        ActivityNavigator.navigateToWithBundle(this, BloodPressureAddActivity::class.java, bundle)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_blood_pressure
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText(getString(R.string.blood_pressure))
        dataBinding.handler = this
        dataBinding.viewModel = viewModel
        HuaweiAuthActivity.launch(this)
        val intent = intent
        // A missing extra becomes empty, so the first onResume loads the chart instead of setting
        // a date.
        preDate = intent.getStringExtra("DEVICE_PRE_DATE") ?: ""
        addRightTextView(getString(R.string.add_data), Color.parseColor("#26C6AC")) { view: View ->
            onAddClick(this, view)
        }
        addMoreMenu(R.menu.menu_blood_pressure) { item ->
            onMenuItemSelected(this, item)
        }
        dataBinding.etvMain.setChartListener(object : BaseEChartView.ChartListener {
            override fun onChartColumnsClick(columns: String) {
                viewModel.findAnalysis(columns)
            }
        })

        dataBinding.dtpvDate.setDateChangeListener(object : DatePickerView.DateChangeListener {
            override fun onDateChanged(type: Int, value: String, end: String?) {
                // The type and range go into both the view model and the chart view before the
                // request, so the column matching below uses the same chart type the chart was
                // drawn with.
                viewModel.chartTypeLive.value = type
                viewModel.dateArrayLive.value = arrayOf(value, end)
                dataBinding.etvMain.type = type
                dataBinding.etvMain.setTimeRange(arrayOf(value, end))
                dataBinding.llDayTime.visibility =
                        if (type == DatePickerView.DAY) View.VISIBLE else View.GONE

                // The reference panel is shown only for the DAY type, the same as the day-time row
                // above.
                if (type == DatePickerView.DAY) {
                    dataBinding.icBloodRef.visibility = View.VISIBLE
                } else {
                    dataBinding.icBloodRef.visibility = View.GONE
                }

                viewModel.setChartRequest(type, value, end)
                // Stored after the request so that a later onResume restores this date.
                preDate = value
            }
        })

        viewModel.analysisLive.observe(this) {
            showAnalysis(it)
        }

        dataBinding.etvMain.setChartListener(object : BaseEChartView.ChartListener {
            override fun onChartColumnsClick(columns: String) {
                // A column is matched by formatting each record's date the same way as the column
                // labels. Type 0 formats recordTime with the formatter for the chart type, type 1
                // formats recordData as a short weekday name, and any other type uses the day of
                // the month with a suffix. Only the first match is used.
                var selectData: Any? = null
                // Find the first record whose formatted date matches the clicked column
                when (viewModel.chartTypeLive.value) {
                    0 -> {
                        selectData = viewModel.analysisResponseLive.value?.dataList?.firstOrNull {
                            val hour = DateUtils.convertDateFormat(
                                it.recordTime,
                                EchartOptionUtil.getDateTypeFormatter(viewModel.chartTypeLive.value),
                                "yyyy-MM-dd HH:mm:ss")

                            hour == columns
                        }
                    }
                    1 -> {
                        selectData = viewModel.analysisResponseLive.value?.dataList?.firstOrNull {
                            val week = DateUtils.reformatDate(it.recordData, "EEE")
                            week == columns
                        }
                    }
                    else -> {
                        selectData = viewModel.analysisResponseLive.value?.dataList?.firstOrNull {
                            val week = DateUtils.reformatDate(it.recordData, "dd日")
                            week == columns
                        }
                    }
                }

                // When nothing matches, latestLive keeps its current record.
                if (selectData != null) {
                    (viewModel.latestLive as MutableLiveData<Any?>).postValue(selectData)
                }
                // Only type 0 swaps the shown analysis; other chart types keep the current one.
                if (viewModel.chartTypeLive.value == 0) {
                    if (selectData != null) {
                        viewModel.analysisLive.postValue(
                            selectData.bloodPressureAnalysis)
                    }
                }
            }
        })

        // When ISOPENADDDATA is true, the add screen opens straight after setup.
        val openType = intent.getBooleanExtra("ISOPENADDDATA", false)
        if (openType) {
            openAddData()
        }
    }

    override fun onResume() {
        super.onResume()
        // With a saved date the picker is set to it; otherwise the chart is loaded directly.
        if (!TextUtils.isEmpty(preDate)) {
            dataBinding.dtpvDate.setDate(preDate)
        } else {
            viewModel.loadChart()
        }
    }

    private fun onAddClick(activity: BloodPressureActivity, view: View) {
        activity.openAddData()
    }

    /**
     * Every path returns true, including mn3 and unknown ids, so the item is always reported as
     * handled.
     */
    private fun onMenuItemSelected(activity: BloodPressureActivity, item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.mn1 -> {
                DialogUtil.showHtmlDialog(
                    activity,
                    activity.getString(R.string.monitoring_plan),
                    R.string.plan_blood_pressure_waring)
                return true
            }

            R.id.mn2 -> {
                ActivityNavigator.navigateTo(activity,
                    BloodPressureNotifySettingActivity::class.java)
                return true
            }

            R.id.mn3 -> {
                ActivityNavigator.navigateTo(activity, BloodPressureRecordActivity::class.java)
            }
        }
        return true
    }

    /**
     * In English all three texts use analysisResultEng. Otherwise both tips take analysisContent
     * and the detail title takes analysisResult.
     */
    private fun showAnalysis(analysisEntity: AnalysisEntity?) {
        dataBinding.bloodPressureAnalysis.setTips(
            if (LanguageUtils.isEnglish(this)) analysisEntity?.analysisResultEng else analysisEntity?.analysisContent)
        dataBinding.bloodPressureAnalysisDetail.setTitle(
            if (LanguageUtils.isEnglish(this)) analysisEntity?.analysisResultEng else analysisEntity?.analysisResult)
        dataBinding.bloodPressureAnalysisDetail.setTips(
            if (LanguageUtils.isEnglish(this)) analysisEntity?.analysisResultEng else analysisEntity?.analysisContent)
    }

    /**
     * The reference comes from the latest analysis response and is null until a response has
     * arrived.
     */
    fun openAnalysis(latest: BloodPressureEntity?) {
        val result =
            viewModel.analysisResponseLive.value
        BloodPressureAnalysisActivity
            .start(this, latest, result?.bloodPressureReference)
    }
}

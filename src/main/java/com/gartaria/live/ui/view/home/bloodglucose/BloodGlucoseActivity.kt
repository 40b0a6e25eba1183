/*
 * Blood glucose overview screen. The date picker sets the chart type, the time range and the view
 * model's chart request. The view model's LiveData fill the tip panels and the per-record
 * analysis. preDate holds the last chosen start date. It is passed to the add screen, and on
 * resume it is put back into the picker; without it, the view model loads chart data directly.
 * Tapping a chart column picks the record whose time matches and stores it as the latest record,
 * which openAnalysis later reads. Menu entries open an explanation dialog or related screens.
 */
package com.gartaria.live.ui.view.home.bloodglucose

import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.language.LanguageUtils
import navigation.ActivityNavigator
import com.gartaria.live.databinding.ActivityBloodGlucoseBinding
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.ui.view.home.auth.HuaweiAuthActivity
import com.gartaria.live.utils.DateUtils
import com.gartaria.live.view.date.DatePickerView
import com.gartaria.live.view.echarts.base.BaseEChartView
import com.gartaria.live.viewmodel.BloodGlucoseViewModel
import com.whoyx.health.app.device.R

class BloodGlucoseActivity : BaseActivity<ActivityBloodGlucoseBinding, BloodGlucoseViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_blood_glucose
    }

    /**
     * Empty until a date arrives in the DEVICE_PRE_DATE extra or is chosen in the picker. Each
     * date change overwrites it with the new start date.
     */
    var preDate = ""
    companion object {
    }
    /**
     * The add screen reads the same DEVICE_PRE_DATE key, so it opens on the day being viewed. An
     * empty preDate leaves that screen on its own default.
     */
    fun openAddData() {
        ActivityNavigator.startWithBundle(this, BloodGlucoseAddActivity::class.java, Bundle().apply{
            putString("DEVICE_PRE_DATE", preDate)
        })
    }

    override fun onResume() {
        super.onResume()
        // With a stored date the picker is reset to it, so the chart follows the picker; only when
        // none is stored does the view model load chart data itself.
        when {
            !TextUtils.isEmpty(preDate)
                -> dataBinding.cpvDate.setDate(preDate)
            else ->viewModel.loadChartData()
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setTitleText(getString(R.string.blood_glucose))
        dataBinding.handler = this
        dataBinding.viewModel = viewModel
        HuaweiAuthActivity.launch(this)

        // Read here, and onResume runs after onCreate, so the first resume already sees this
        // value; a missing extra gives "".
        preDate = intent.getStringExtra("DEVICE_PRE_DATE") ?: ""

        this.addRightTextView(getString(R.string.add_data), Color.parseColor("#26C6AC")) {
            openAddData()
        }
        // The lambda returns true for every item, so a click counts as handled even for ids not
        // listed here.
        addMoreMenu(R.menu.menu_bloodglucose) { item ->
            when (item.itemId) {
                R.id.mn1 -> {
                    // The dialog body is built by hand: title text, the testing plan as HTML in an
                    // added TextView, and an OK button.
                    val view = LayoutInflater.from(this).inflate(R.layout.dialog_frame, null, false)
                    val builder = AlertDialog.Builder(this)
                    (view.findViewById(R.id.tv_title) as TextView).text =
                        getString(R.string.monitoring_method)
                    val layout = view.findViewById<LinearLayout>(R.id.ll_content)
                    layout.addView(TextView(this).apply {
                        text = Html.fromHtml(resources.getString(R.string.blood_glucose_testing_plan))
                    })
                    builder.setView(view)
                    // The button is wired after show(), because its listener needs the dialog
                    // instance that show() returns.
                    val dialog = builder.show()
                    (view.findViewById(R.id.btn_ok) as Button).apply {
                        text = getString(R.string.got_it)
                        setOnClickListener {
                            dialog.dismiss()
                        }
                    }
                }
                R.id.mn2 -> ActivityNavigator.start(this, BloodGlucoseTestingPlanActivity::class.java)
                R.id.mn3 -> ActivityNavigator.start(this, BloodGlucoseNotifySettingActivity::class.java)
                R.id.mn4 -> ActivityNavigator.start(this, BloodGlucoseRecordListActivity::class.java)
            }
            true
        }
        dataBinding.cpvDate.setDateChangeListener(object : DatePickerView.DateChangeListener{
            override fun onDateChanged(
                type: Int,
                startDate: String,
                endDate: String?
            ) {
                // Count and dates go to the view model first, then the chart gets the same type
                // and range. The request is sent last, after the panels are switched.
                viewModel.getCount().value = type
                viewModel.getDates().value = arrayOf(startDate, endDate)
                dataBinding.cvMain.setDateType(type)
                dataBinding.cvMain.setTimeRange(arrayOf(startDate, endDate))
                when(type) {
                    // Day view shows the time-of-day row, the reference and the per-record
                    // analysis. Every other type hides those and shows the week or month block.
                    DatePickerView.DAY -> {
                        dataBinding.llDayTime.visibility = View.VISIBLE
                        dataBinding.icRef.visibility = View.VISIBLE
                        dataBinding.icDayAnalysis.visibility = View.VISIBLE
                        dataBinding.llWeekOrMonth.visibility = View.GONE
                    }
                    else -> {
                        dataBinding.llDayTime.visibility = View.GONE
                        dataBinding.icRef.visibility = View.GONE
                        dataBinding.llWeekOrMonth.visibility = View.VISIBLE
                        dataBinding.icDayAnalysis.visibility = View.GONE
                    }
                }
                viewModel.setChartRequest(type, startDate, endDate)
                preDate = startDate
            }
        })
        // 监测面板
        viewModel.getResponse().observe(this){
            // An English locale selects the Eng field. A null response or analysis passes null to
            // setTips.
            dataBinding.tvBloodGlucosePbgTips.setTips(if (LanguageUtils.isEnglish(this))
                it?.pbgAnalysis?.analysisContentEng else it?.pbgAnalysis?.analysisContent)
            dataBinding.tvBloodGlucoseDbgTips.setTips(if (LanguageUtils.isEnglish(this))
                it?.dbgAnalysis?.analysisContentEng else it?.dbgAnalysis?.analysisContent)
        }
        // 详细分析
        viewModel.getAnalysis().observe(this){
            dataBinding.icDayAnalysis.setTitle(if (LanguageUtils.isEnglish(this))
                it?.analysisResultEng else it?.analysisResult)
            dataBinding.icDayAnalysis.setTips(if (LanguageUtils.isEnglish(this))
                it?.analysisContentEng else it?.analysisContent)
        }
        dataBinding.cvMain.setChartListener(object : BaseEChartView.ChartListener {
            override fun onChartColumnsClick(columns: String) {
                // Each recordTime in yyyy-MM-dd HH:mm:ss is cut to HH:mm before comparing. A
                // record whose time part is 08:30:00 matches column 08:30. If two records share a
                // minute, the first one wins.
                val listItem = viewModel.getResponse().value?.dataList?.firstOrNull {
                    DateUtils.convertDateFormat(
                        it.recordTime,
                        "HH:mm",
                        "yyyy-MM-dd HH:mm:ss"
                    ) ==
                            columns
                }
                // A column with no matching record leaves the latest record and the analysis
                // unchanged.
                if (listItem != null) {
                    // Both values change together, so the analysis panel and openAnalysis reflect
                    // the tapped record.
                    viewModel.getLatestRecord().postValue(listItem)
                    viewModel.getAnalysis().postValue(listItem.bloodGlucoseAnalysis)
                }
            }
        })

        // Runs after all listeners are set, so the add screen opens over a fully built screen.
        if(intent.getBooleanExtra("ISOPENADDDATA", false)){
            openAddData()
        }
    }

    /**
     * Any part missing because no record or response has arrived yet is passed on as null.
     */
    fun openAnalysis() {
        BloodGlucoseAnalysisActivity.start(this,
            viewModel.getLatestRecord().value?.glucoseStatus,
            viewModel.getLatestRecord().value?.glucose,
            viewModel.getLatestRecord().value?.bloodGlucoseAnalysis,
            viewModel.getResponse().value?.bloodGlucoseReference,
        )
    }

}

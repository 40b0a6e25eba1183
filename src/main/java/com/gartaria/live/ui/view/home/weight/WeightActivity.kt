/*
 * Drives the weight screen: a date picker selects a range, which is pushed into the view model and
 * the chart view, and the view model's weight response is observed to refresh the target panel.
 * Tapping a chart column maps its label back to a record, which becomes the latest weight.
 * devicePreDate is shared state: it is read from the launching intent, replaced by each picked
 * start date, seeds the add-weight dialog and decides in onResume whether to restore the picker or
 * load the default chart.
 */
package com.gartaria.live.ui.view.home.weight

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.huawei.hms.hihealth.SettingController
import com.gartaria.live.bean.entity.homepage.HomePageHealthTarget
import com.gartaria.live.bean.entity.homepage.WeightTarget
import com.gartaria.live.bean.entity.weight.WeightEntity
import com.gartaria.live.bean.entity.weight.WeightResponse
import com.gartaria.live.databinding.ActivityHomepageWeightLayoutBinding
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.ui.view.home.auth.HuaweiAuthActivity
import com.gartaria.live.utils.DateUtils
import com.gartaria.live.utils.HealthAuthHandler
import com.gartaria.live.utils.ToastUtils
import com.gartaria.live.view.DialogUtil
import com.gartaria.live.view.date.DatePickerView
import com.gartaria.live.view.echarts.base.BaseEChartView
import com.gartaria.live.view.echarts.base.EchartOptionUtil
import com.gartaria.live.viewmodel.WeightViewModel
import com.whoyx.health.app.device.R

import navigation.ActivityNavigator

class WeightActivity : BaseActivity<ActivityHomepageWeightLayoutBinding, WeightViewModel>() {
    var devicePreDate: String = "" // 从设备跳转
    var mSettingController: SettingController? = null

    private fun onRecordClick(view: View) {
        ActivityNavigator.startActivity(this, WeightRecordActivity::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_homepage_weight_layout
    }

    /**
     * Builds a fresh HomePageHealthTarget from the response's weightTarget, wrapped in a
     * WeightTarget for the main view; missing target values stay null, and the first setDates call
     * falls back to empty strings for missing dates.
     */
    private fun bindWeightTarget(response: WeightResponse) {
        val target = HomePageHealthTarget()
        val weightTarget = WeightTarget(target)
        dataBinding.tvMain.setDates(
            response?.weightTarget?.initialWeightDate ?: "",
            response?.weightTarget?.targetWeightDate ?: ""
        )
        target.initialValue = response?.weightTarget?.initialWeight
        target.currentValue = response?.weightTarget?.currentWeight
        target.targetValue = response?.weightTarget?.targetWeight
        dataBinding.tvMain.setDates(
            response?.weightTarget?.initialWeightDate,
            response?.weightTarget?.targetWeightDate
        )
        dataBinding.tvMain.setData(weightTarget)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val title = (getString(R.string.weight))
        setTitleText(title)
        dataBinding.handler = this
        dataBinding.viewModel = viewModel

        // The Huawei authorization screen is launched on every creation, before the intent extras
        // are read.
        HuaweiAuthActivity.launch(this)

        // A missing extra becomes an empty string, which onResume and the dialog treat as no
        // preset date.
        devicePreDate = intent.getStringExtra("DEVICE_PRE_DATE") ?: ""
        addRightText(getString(R.string.record)) {
            onRecordClick(it)
        }

        // type is the picker's range kind and value/endDate are its bounds; the pair is stored as
        // labels and given to the chart view before the view model reloads the chart, and the
        // day-only layout is shown only for DatePickerView.DAY.
        dataBinding.dpvDate.setDateChangeListener { type, value, endDate ->
            viewModel.tabIndex.value = type
            viewModel.labels.value = arrayOf(value, endDate)
            dataBinding.wcvMain.setDateType(type)
            dataBinding.wcvMain.setTimeRange(arrayOf(value, endDate))
            dataBinding.llDay.visibility = if (type == DatePickerView.DAY) View.VISIBLE else View.GONE
            viewModel.updateChart(type, value, endDate)
            // The chosen start date becomes the preset date, so the add dialog starts from it
            // and onResume restores it.
            devicePreDate = value
        }

        dataBinding.wcvMain.setChartListener(object : BaseEChartView.ChartListener {
            override fun onChartColumnsClick(columns: String) {
                // Finds the record whose formatted date matches the clicked column label
                val item: WeightEntity? = when (viewModel.tabIndex.value) {
                    // Tab 0: each recordTime is reformatted with the tab's chart formatter and the
                    // full timestamp pattern, so it compares directly against the column label.
                    0 -> viewModel.weightResponse.value?.dataList?.firstOrNull {
                        DateUtils.convertDateFormat(
                            it.recordTime,
                            EchartOptionUtil.getDateTypeFormatter(viewModel.tabIndex.value),
                            "yyyy-MM-dd HH:mm:ss"
                        ) == columns
                    }

                    // Tab 1 matches a record by the abbreviated weekday name of its recordDate.
                    1 -> viewModel.weightResponse.value?.dataList?.firstOrNull {
                        DateUtils.reformatDate(
                            it.recordDate,
                            "EEE"
                        ) == columns
                    }

                    else -> {
                        // Any other tab matches by day of month, so a record dated on the 5th
                        // gives "05日" and matches column "05日"; the first match in dataList wins.
                        viewModel.weightResponse.value?.dataList?.firstOrNull {
                            DateUtils.reformatDate(
                                it.recordDate,
                                "dd日"
                            ) == columns
                        }
                    }
                }
                // No match leaves latestWeight unchanged; postValue hands the match to observers
                // on the main thread.
                if (item != null) {
                    viewModel.latestWeight.postValue(item)
                }
            }
        })

        // Each new response rebuilds the target panel from scratch.
        viewModel.weightResponse.observe(this) {
            bindWeightTarget(it)
        }

        // Opening the dialog here, after devicePreDate has been read, lets it start from the
        // preset date.
        if (intent.getBooleanExtra("ISOPENADDDATA", false)) {
            showAddWeightDialog()
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The auth result is forwarded together with the current mSettingController; the
        // completion callback does nothing.
        HealthAuthHandler.handleAuthResult(
            requestCode,
            resultCode,
            data,
            mSettingController
        ) {

        }
    }

    /**
     * Opens the weight ruler dialog seeded with devicePreDate; whether or not a preset exists, the
     * dialog's date and weight are saved and a success toast follows, and the cancel callback is
     * empty.
     */
    fun showAddWeightDialog() {
        DialogUtil.showDateInputDialog(
            this,
            R.layout.view_weight_ruler_dialog,
            devicePreDate?:"",
            { date, weight ->
                if (devicePreDate.isEmpty()) {
                    // The date picked in the dialog is saved; the preset date only seeds the
                    // dialog.
                    viewModel.saveWeight(
                        date,
                        weight
                    ) {
                        ToastUtils.showMessage(getString(R.string.record_success))
                    }
                } else {
                    viewModel.saveWeight(
                        date,
                        weight
                    ) {
                        ToastUtils.showMessage(getString(R.string.record_success))
                    }
                }
            },
            {}
        )
    }

    override fun onResume() {
        super.onResume()
        // With a preset date the picker is moved back to it, restoring the last chosen range; with
        // none, the view model loads its default chart.
        if (!TextUtils.isEmpty(devicePreDate)) {
            dataBinding.dpvDate.setDate(devicePreDate)
        } else {
            viewModel.loadChart()
        }
    }

    companion object
}

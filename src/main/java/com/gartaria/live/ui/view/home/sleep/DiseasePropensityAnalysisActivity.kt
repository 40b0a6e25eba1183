/*
 * Shows the symptom findings of an EcgSleepAnalysis as two lists, plus a sleep dial. start() puts
 * four extras into the intent: an analysis, a date string, a sleep flag and a family user id. On
 * each onResume, a passed analysis goes straight into the view model's deviceEcgAnalysisEntity;
 * without one, the view model is asked for a 24-hour summary by date. The observer registered in
 * onCreate sends every new value to bindAnalysis, which fills the adapters built in initViews and
 * sets the dial.
 */
package com.gartaria.live.ui.view.home.sleep

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gartaria.live.bean.entity.sleep.EcgSleepAnalysis
import com.gartaria.live.bean.entity.sleep.SymptomAbnormal
import com.gartaria.live.bean.entity.sleep.SymptomAnalysis
import com.gartaria.live.databinding.ActivityDiseasePropensityAnalysisBinding
import com.gartaria.live.databinding.ItemSymptomAbnormalListItemBinding
import com.gartaria.live.databinding.ItemSymptomAnalysisListItemBinding
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.utils.DateUtils
import com.gartaria.live.utils.MedicalTermResolver
import com.gartaria.live.viewmodel.sleep.DiseasePropensityAnalysisViewModel
import recycler.SimpleBindingAdapter
import com.whoyx.health.app.device.R

class DiseasePropensityAnalysisActivity : BaseActivity<ActivityDiseasePropensityAnalysisBinding, DiseasePropensityAnalysisViewModel>() {
    /**
     * Read in onCreate; onResume asserts it non-null whenever no analysis extra was passed.
     */
    private var familyUserId: String? = null // 家庭成员 UserId
    /**
     * Built in initViews; bindAnalysis dereferences both adapters with !!, so they must exist
     * before the observer delivers its first value.
     */
    private var abnormalAdapter:
            SimpleBindingAdapter<ItemSymptomAbnormalListItemBinding, SymptomAbnormal>? = null
    private var analysisAdapter:
            SimpleBindingAdapter<ItemSymptomAnalysisListItemBinding, SymptomAnalysis>? = null

    override fun getLayoutId(): Int = R.layout.activity_disease_propensity_analysis

    override fun initViews() {
        super.initViews()

        // 使用 SimpleBindingAdapter 的简洁写法
        abnormalAdapter = SimpleBindingAdapter(
            SymptomAbnormalInflater,
            SymptomAbnormalBinder()
        )
        dataBinding.recyclerView.adapter = abnormalAdapter

        // 使用 SimpleBindingAdapter 的简洁写法
        analysisAdapter = SimpleBindingAdapter(
            SymptomAnalysisInflater,
            SymptomAnalysisBinder()
        )
        dataBinding.recyclerView1.adapter = analysisAdapter

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText(getString(R.string.disease_propensity_analysis))
        dataBinding.handler = this
        dataBinding.viewModel = viewModel
        familyUserId = intent.getStringExtra(FAMILY_USER_ID_KEY)
        dataBinding.recyclerView.isNestedScrollingEnabled = false
        dataBinding.recyclerView1.isNestedScrollingEnabled = false

        val home = this
        // The observer is tied to this activity's lifecycle, and each emitted value rebinds both
        // lists and the dial.
        viewModel.deviceEcgAnalysisEntity.observe(this) {
            home.bindAnalysis(home, it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the dial's animation once the activity is torn down.
        dataBinding.dialSleepView.stopAnimation()
    }

    override fun onResume() {
        super.onResume()

        // This runs on every return to the foreground. Without an analysis extra the summary is
        // requested again each time; with one, the same object is posted again and the views are
        // rebound.
        if (intent.getSerializableExtra(ECG_ANALYSIS_KEY) == null) {
            val dataString: String = intent.getSerializableExtra(DATA_KEY) as String
            // A longer value is cut to its first 10 characters, so a "yyyy-MM-dd HH:mm:ss" string
            // keeps only its "yyyy-MM-dd" part.
            if (dataString.length > 10) {
                val toDateString = dataString.substring(0, 10)
                viewModel.ecg24hParamSummary(toDateString, familyUserId!!)
            } else {
                viewModel.ecg24hParamSummary(dataString, familyUserId!!)
            }
        } else {
            // Setting the value directly on the main thread makes the observer call bindAnalysis.
            viewModel.deviceEcgAnalysisEntity.value = intent.getSerializableExtra(ECG_ANALYSIS_KEY) as EcgSleepAnalysis
        }
    }

    /**
     * 绑定数据
     */
    private fun bindAnalysis(home: DiseasePropensityAnalysisActivity, it: EcgSleepAnalysis) {
        // A null or empty list shows the placeholder and hides the list. setItems is skipped in
        // that case, so the adapter keeps any earlier items while hidden.
        if (it.symptomAbnormalList.isNullOrEmpty()) {
            home.dataBinding.viewInclude.llNullView.visibility = View.VISIBLE
            home.dataBinding.recyclerView.visibility = View.GONE
        } else {
            home.dataBinding.viewInclude.llNullView.visibility = View.GONE
            home.dataBinding.recyclerView.visibility = View.VISIBLE
            home.abnormalAdapter!!.setItems(it.symptomAbnormalList)
        }
        if (it.symptomAnalysisList.isNullOrEmpty()) {
            home.dataBinding.view1.root.visibility = View.VISIBLE
            home.dataBinding.recyclerView1.visibility = View.GONE
        } else {
            home.dataBinding.view1.root.visibility = View.GONE
            home.dataBinding.recyclerView1.visibility = View.VISIBLE
            home.analysisAdapter!!.setItems(it.symptomAnalysisList)
        }

        // For example, a start of 23:30:00 and an end of 07:00:45 the next day give startHour 23.
        // The 27,045,000 ms difference becomes 27045 s and then 450 min through integer division,
        // and 450 / 60f gives 7.5. Leftover seconds are dropped before the float step.
        if (home.intent.getBooleanExtra(IS_SLEEP_KEY, false)) {
            val convertDateFormat = DateUtils.convertDateFormat(it.startTime, "HH", "yyyy-MM-dd HH:mm:ss")
            val startHour = Integer.parseInt(convertDateFormat)
            val endTime = DateUtils.parseToMillis(it.endTime, "yyyy-MM-dd HH:mm:ss")
            val startTime = DateUtils.parseToMillis(it.startTime, "yyyy-MM-dd HH:mm:ss")
            val sleepHours = (endTime - startTime) / 1000 / 60 / 60f
            home.dataBinding.dialSleepView.setSleepRange(startHour, sleepHours)
        } else {
            // Without the sleep flag the dial gets the fixed values 8 and 40.
            home.dataBinding.dialSleepView.setTime(8, 40)
        }
    }

    // 内部 Binder
    private inner class SymptomAbnormalBinder : (ItemSymptomAbnormalListItemBinding, SymptomAbnormal, Int) -> Unit {
        /**
         * item.name must be non-null, otherwise the !! throws while the row is bound.
         */
        override fun invoke(
            binding: ItemSymptomAbnormalListItemBinding,
            item: SymptomAbnormal,
            position: Int
        ) {
            binding.data = item
            binding.tvExceptionName.text =
                MedicalTermResolver
                    .translate(this@DiseasePropensityAnalysisActivity,item.name!!)
            // Shows the count followed by the localized unit string.
            binding.tvExceptionCount.text = "${item.times}${getString(R.string.num)}"


        }
    }


    // 内部 Binder
    private inner class SymptomAnalysisBinder : (ItemSymptomAnalysisListItemBinding, SymptomAnalysis, Int) -> Unit {
        override fun invoke(
            binding: ItemSymptomAnalysisListItemBinding,
            item: SymptomAnalysis,
            position: Int
        ) {
            binding.data = item
            binding.analysisItem.text = MedicalTermResolver
                .translate(this@DiseasePropensityAnalysisActivity,item.name!!)
            // Only status "1" is shown as abnormal; any other value, null included, shows no
            // abnormality.
            binding.analysisResult.text = if (item.status == "1") getString(R.string.abnormal) else getString(R.string.no_abnormality_found)
            binding.analysisTime.text = item.analysisTime
        }
    }

    /**
     * Inflates without attaching (false), so the RecyclerView adds the row view itself.
     */
    private object SymptomAbnormalInflater : (LayoutInflater, ViewGroup) -> ItemSymptomAbnormalListItemBinding {
        override fun invoke(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): ItemSymptomAbnormalListItemBinding {
            return ItemSymptomAbnormalListItemBinding.inflate(
                inflater, parent, false
            )
        }
    }

    private object SymptomAnalysisInflater : (LayoutInflater, ViewGroup) -> ItemSymptomAnalysisListItemBinding {
        override fun invoke(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): ItemSymptomAnalysisListItemBinding {
            return ItemSymptomAnalysisListItemBinding.inflate(
                inflater, parent, false
            )
        }
    }

    /**
     * Intent extra keys shared by start() and the lifecycle methods that read them back.
     */
    companion object {
        val ECG_ANALYSIS_KEY = "DATA_ECGSLEEPANALYSIS"
        val DATA_KEY = "DATA"
        val IS_SLEEP_KEY = "IS_SLEAP"
        val FAMILY_USER_ID_KEY = "FAMILY_USER_ID"
        /**
         * ecgSleepAnalysis may be null, in which case onResume falls back to data as the date.
         * unionId is stored under FAMILY_USER_ID_KEY and ends up in familyUserId.
         */
        fun start(
            requireContext: Context, ecgSleepAnalysis: EcgSleepAnalysis?, data: String,
            isSleep: Boolean, unionId: String
        ) {
            val intent = Intent(requireContext, DiseasePropensityAnalysisActivity::class.java)
            intent.putExtra(ECG_ANALYSIS_KEY, ecgSleepAnalysis)
            intent.putExtra(DATA_KEY, data)
            intent.putExtra(IS_SLEEP_KEY, isSleep)
            intent.putExtra(FAMILY_USER_ID_KEY, unionId)
            requireContext.startActivity(intent)
        }
    }
}

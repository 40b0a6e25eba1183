/*
 * Shows a heart rate analysis with its reference values, taken either straight from the starting
 * intent or from a record the view model loads by id. Either way the data ends up in the view
 * model's analysis and reference LiveData, which the layout reads through the bound viewModel.
 */
package com.gartaria.live.ui.view.home.heartrate

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.gartaria.live.bean.entity.AnalysisEntity
import com.gartaria.live.bean.entity.heartrate.HeartRateRecordEntity
import com.gartaria.live.bean.entity.heartrate.HeartRateReference
import com.gartaria.live.databinding.ActivityHeartRateAnalysisBinding
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.viewmodel.HeartRateViewModel
import com.whoyx.health.app.device.R

class HeartRateAnalysisActivity :
    BaseActivity<ActivityHeartRateAnalysisBinding, HeartRateViewModel>() {

    companion object launcher {
        /**
         * Puts only the analysis and reference extras, so a screen started here never takes the
         * target id path in onCreate.
         */
        fun launch(context: Context, analysis: AnalysisEntity?, reference: HeartRateReference?) {
            val intent = Intent(context, HeartRateAnalysisActivity::class.java)
            intent.putExtra("INTENT_HEART_RATE", analysis)
            intent.putExtra("INTENT_HEART_RATE_REF", reference)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_heart_rate_analysis

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText("心率分析")
        dataBinding.viewModel = viewModel
        val analysis = intent.getSerializableExtra("INTENT_HEART_RATE") as? AnalysisEntity
        val reference = intent.getSerializableExtra("INTENT_HEART_RATE_REF") as? HeartRateReference
        // Read only when no analysis was passed. When it is absent as well, no record is loaded.
        val targetId = intent.getStringExtra("INTENT_TARGET_ID")
        // A passed analysis wins over a target id, and reference is assigned even when it is null.
        if (analysis != null) {
            viewModel.analysis.value = analysis
            viewModel.reference.value = reference
        } else if (targetId != null) {
            viewModel.loadRecord(targetId)
            // Observed after loadRecord is called; each record value delivered then overwrites
            // both analysis and reference.
            viewModel.record.observe(this) { applyRecord(it) }
        }
    }

    private fun applyRecord(entity: HeartRateRecordEntity) {
        viewModel.analysis.value = entity.heartRateAnalysis
        viewModel.reference.value = entity.heartRateReference
    }
}

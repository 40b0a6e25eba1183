/*
 * Shows a blood glucose analysis screen: a title made from the result and standard text, plus HTML
 * content in a web view, with the text chosen by whether the app language is English. Callers use
 * start to pack the status, reading, analysis and reference into the intent. onCreate either
 * copies those extras straight into the view model's LiveData or, when no analysis was passed,
 * loads one by target id and copies fields from the observed glucose record. In both cases the
 * analysis LiveData, observed in initListeners, drives what is rendered.
 */
package com.gartaria.live.ui.view.home.bloodglucose

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.language.LanguageUtils
import com.gartaria.live.bean.entity.AnalysisEntity
import com.gartaria.live.bean.entity.bloodglucose.BloodGlucoseEntity
import com.gartaria.live.bean.entity.bloodglucose.BloodGlucoseReference
import com.gartaria.live.databinding.ActivityBloodGlucoseAnalysisBinding
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.viewmodel.BloodGlucoseViewModel
import com.whoyx.health.app.device.R

class BloodGlucoseAnalysisActivity
    : BaseActivity<ActivityBloodGlucoseAnalysisBinding, BloodGlucoseViewModel>() {

    companion object {
        /**
         * Status and glucose are nullable here; when onCreate reads them back, a missing value
         * falls back to -1 and 0f.
         */
        fun start(context: Context, glucoseStatus: Int?, bloodGlucose: Float?,
                  analysis: AnalysisEntity?,
                  ref: BloodGlucoseReference?) {
            val intent = Intent(context, BloodGlucoseAnalysisActivity::class.java)
            intent.putExtra("INTENT_BLOOD_GLUCOSE_STATUS", glucoseStatus)
            intent.putExtra("INTENT_BLOOD_GLUCOSE_ANALYSIS", analysis)
            intent.putExtra("INTENT_BLOOD_GLUCOSE", bloodGlucose)
            intent.putExtra("INTENT_BLOOD_GLUCOSE_REF", ref)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_blood_glucose_analysis
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText(getString(R.string.blood_glucose_analysis))
        dataBinding.viewModel = viewModel

        // -1 stands for a status that was not supplied.
        val status = intent.getIntExtra("INTENT_BLOOD_GLUCOSE_STATUS", -1)
        val analysis = (intent.getSerializableExtra("INTENT_BLOOD_GLUCOSE_ANALYSIS")
                as? AnalysisEntity)
        val bg = intent.getFloatExtra("INTENT_BLOOD_GLUCOSE", 0f)
        val reference =
                (intent.getSerializableExtra("INTENT_BLOOD_GLUCOSE_REF") as? BloodGlucoseReference)
        val targetId = intent.getStringExtra("INTENT_TARGET_ID")
        // A passed analysis takes priority: the reading, reference and status are set directly and
        // nothing is loaded.
        if (analysis != null) {
            viewModel.getAnalysis().value = analysis
            viewModel.getAverage().value = bg
            viewModel.getReference().value = reference
            dataBinding.glucoseStatus = status
        } else {
            // No analysis passed in: load it by the target id when one is given
            targetId?.let { viewModel.loadAnalysis(it) }
            // This observer is registered only on the loading branch, and a null glucose value is
            // ignored rather than clearing the screen.
            viewModel.getGlucose().observe(this) {
                bindGlucoseData(it ?: return@observe)
            }
        }
    }

    override fun initListeners() {
        super.initListeners()
        // Every value set on the analysis LiveData is rendered here, whether it came from the
        // extras branch of onCreate or from bindGlucoseData.
        viewModel.getAnalysis().observe(this) {
            showAnalysis(it)
        }
    }

    // The title joins the result and the standard with no separator. A null entity puts the
    // literal text null into the title, and orEmpty makes the web view load an empty page.
    private fun showAnalysis(analysisEntity: AnalysisEntity?) {
        if (LanguageUtils.isEnglish(this)) {
            dataBinding.tvTitle.text =
                    "${analysisEntity?.analysisResultEng}${analysisEntity?.analysisStandard}"
            // With a null base URL, relative links inside the HTML have nothing to resolve
            // against.
            dataBinding.webViewBloodGlucoseAnalysis.loadDataWithBaseURL(
                    null,
                    analysisEntity?.analysisContentEng.orEmpty(),
                    "text/html",
                    "UTF-8",
                    null
            );
        }
        else {
            dataBinding.tvTitle.text =
                    "${analysisEntity?.analysisResult}${analysisEntity?.analysisStandard}"
            dataBinding.webViewBloodGlucoseAnalysis.loadDataWithBaseURL(
                    null, analysisEntity?.analysisContent.orEmpty(),
                    "text/html",
                    "UTF-8",
                    null
            );
        }
    }

    // Fills the same LiveData that the extras branch fills, so both paths produce the same
    // display.
    private fun bindGlucoseData(entity: BloodGlucoseEntity) {
        viewModel.getAverage().value = entity.glucose
        viewModel.getAnalysis().value = entity.bloodGlucoseAnalysis
        viewModel.getReference().value = entity.bloodGlucoseReference
        dataBinding.glucoseStatus = entity.glucoseStatus
    }
}

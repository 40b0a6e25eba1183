/*
 * Shows the analysis for one blood-oxygen record. start packs the record and its reference range
 * as Serializable extras, and onCreate unpacks them into the view model. The observer added in
 * initListeners calls showDetail whenever dataEntity changes, filling the title and rendering the
 * analysis HTML in a WebView.
 */
package com.gartaria.live.ui.view.home.saO2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.language.LanguageUtils
import com.gartaria.live.bean.entity.sao2.BloodOxygenReference
import com.gartaria.live.bean.entity.sao2.SaO2Entity
import com.gartaria.live.databinding.ActivitySao2AnalysisDetailBinding
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.viewmodel.SaO2ViewModel
import com.whoyx.health.app.device.R
import java.io.Serializable

class Sao2AnalysisDetailActivity :
    BaseActivity<ActivitySao2AnalysisDetailBinding, SaO2ViewModel>() {

    companion object {
        fun start(context: Context, data: SaO2Entity?, ref: BloodOxygenReference?) {
            Intent(context, Sao2AnalysisDetailActivity::class.java).apply {
                // Either value may be null; the receiver's safe casts then yield null.
                putExtra("INTENT_ANALYSIS", data as Serializable?)
                putExtra("INTENT_ANALYSIS_REF", ref as Serializable?)
                context.startActivity(this)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_sao2_analysis_detail
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //设置标题
        setTitleText(getString(R.string.blood_oxygen_analysis))
        dataBinding.viewModel = viewModel
        var data = intent.getSerializableExtra("INTENT_ANALYSIS") as? SaO2Entity
        var reference = intent.getSerializableExtra("INTENT_ANALYSIS_REF") as? BloodOxygenReference
        // The reference is stored only when a record arrived, so without a record neither value is
        // set and nothing is shown.
        if(data != null){
            viewModel.dataEntity.value = data
            viewModel.reference.value = reference
        }
    }

    private fun showDetail(entity: SaO2Entity) {
        if (LanguageUtils.isEnglish(this)) {
            // The title is the analysis result followed by the reading: a reading of 95 ends the
            // title with 95%.
            dataBinding.tvTitle.text =
                "${entity.bloodOxygenAnalysis?.analysisResultEng}${entity.bloodOxygen}%"
            // The content is rendered as HTML with no base URL, and missing content loads an empty
            // page.
            dataBinding.webViewSao2Analysis.loadDataWithBaseURL(null, entity.bloodOxygenAnalysis?.analysisContentEng?:"", "text/html", "UTF-8", null)
        } else {
            dataBinding.tvTitle.text =
                "${entity.bloodOxygenAnalysis?.analysisResult}${entity.bloodOxygen}%"
            dataBinding.webViewSao2Analysis.loadDataWithBaseURL(null, entity.bloodOxygenAnalysis?.analysisContent?:"", "text/html", "UTF-8", null)
        }
    }

    override fun initListeners() {
        super.initListeners()
        viewModel.dataEntity.observe(this){ entity ->
            showDetail(entity)
        }
    }
}

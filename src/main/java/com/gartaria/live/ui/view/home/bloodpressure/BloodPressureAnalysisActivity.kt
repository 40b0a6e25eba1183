/*
 * Shows the analysis of one blood pressure record: a title, the recording time, an HTML analysis
 * body in a WebView, and a reference block. The record comes either as a serialized extra set by
 * start() or from viewModel.loadDetail by id. Both paths end in detailLive, whose observer from
 * initListeners renders the content. The reference comes from the parcelable extra when a record
 * was passed, and otherwise from the loaded record.
 */
package com.gartaria.live.ui.view.home.bloodpressure

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import app.language.LanguageUtils
import com.gartaria.live.bean.entity.bloodpressure.BloodPressureEntity
import com.gartaria.live.bean.entity.bloodpressure.BloodPressureReference
import com.gartaria.live.databinding.ActivityBloodPressureAnalysisLayoutBinding
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.viewmodel.BloodPressureViewModel
import com.whoyx.health.app.device.R

class BloodPressureAnalysisActivity : BaseActivity<ActivityBloodPressureAnalysisLayoutBinding, BloodPressureViewModel>() {

    companion object {
        fun start(context: Context, item: BloodPressureEntity?, reference: BloodPressureReference?) {
            // Both extras are written even when null, and onCreate treats a null record as the
            // signal to load by id instead.
            context.startActivity(Intent(context, BloodPressureAnalysisActivity::class.java).apply {
                putExtra("INTENT_BLOOD_PRESSURE", item)
                putExtra("INTENT_BLOOD_PRESSURE_REF", reference)
            })
        }
    }

    /**
     * English locales use the Eng fields, and every other language uses the default fields. A
     * missing analysis gives a null title and an empty HTML page rather than an error.
     */
    private fun updateContent(item: BloodPressureEntity) {
        dataBinding.tvTime.text = item.recordTime
        if (LanguageUtils.isEnglish(this)) {
            dataBinding.tvTitle.text = item.bloodPressureAnalysis?.analysisResultEng
            dataBinding.webViewBloodPressureAnalysis.loadDataWithBaseURL(null, item.bloodPressureAnalysis?.analysisContentEng
                ?: "", "text/html", "UTF-8", null)
        } else {
            dataBinding.tvTitle.text = item.bloodPressureAnalysis?.analysisResult
            dataBinding.webViewBloodPressureAnalysis.loadDataWithBaseURL(null, item.bloodPressureAnalysis?.analysisContent
                ?: "", "text/html", "UTF-8", null)
        }
    }

    private fun updateReference(t: BloodPressureEntity) {
        dataBinding.ref = t.bloodPressureReference
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitleText(getString(R.string.blood_pressure_analysis))

        dataBinding.viewModel = viewModel

        // 判断是否是选择历史数据
        val item = intent.getSerializableExtra("INTENT_BLOOD_PRESSURE") as? BloodPressureEntity
        val ref = intent.getParcelableExtra<BloodPressureReference>("INTENT_BLOOD_PRESSURE_REF")
        val intentTargetId = intent.getStringExtra("INTENT_TARGET_ID")

        if (item != null) {
            // Putting the passed record into detailLive lets the observer that renders loaded
            // records render this one as well.
            viewModel.detailLive.value = item
            dataBinding.ref = ref
        } else {
            // start() never sets INTENT_TARGET_ID, so a launch with a null item loads nothing
            // unless a caller supplies the id.
            intentTargetId?.let { viewModel.loadDetail(it) }
            // Only on the loading path does the reference follow the record. A passed record keeps
            // the separate reference extra.
            viewModel.detailLive.observe(this, Observer {
                updateReference(it)
            })
        }
    }

    override fun initListeners() {
        super.initListeners()
        viewModel.detailLive.observe(this, Observer {
            updateContent(it)
        })
    }

    override fun getLayoutId(): Int = R.layout.activity_blood_pressure_analysis_layout
}

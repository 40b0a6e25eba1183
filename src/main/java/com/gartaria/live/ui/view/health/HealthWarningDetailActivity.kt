/*
 * Shows a health-risk detail screen built around a question view, a counter label and two picker
 * dialogs. onCreate registers the activity as the layout's handler and adds a right-side title
 * action that opens the history picker. It also attaches a question-change listener before calling
 * refreshQuestion, so any change that call reports also updates the counter.
 */
package com.gartaria.live.ui.view.health

import android.os.Bundle
import com.gartaria.live.databinding.ActivityHealthWarningDetailLayoutBinding
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.view.HealthWarningAssessmentView
import com.gartaria.live.view.pickerview.HealthInfoPicker
import com.gartaria.live.view.pickerview.HealthInfoResultPicker
import com.gartaria.live.viewmodel.EcgViewModel
import com.whoyx.health.app.device.R
import com.gartaria.live.ex.TextViewEx

class HealthWarningDetailActivity : BaseActivity<ActivityHealthWarningDetailLayoutBinding, EcgViewModel>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding.handler = this
        setTitleText("健康风险详情")
        addRightText("历史风险查询") { showPickerDialog() }
        dataBinding.hwavQuestion.callback = (object : HealthWarningAssessmentView.QuestionChangeListener {
            override fun onQuestionChanged(questionIndex: Int) {
                // The question index is 0-based and the label shows the 1-based position against a
                // total of 8. For example, index 2 passes "3" with the suffix "/8".
                TextViewEx.setValue(dataBinding.tvQuestionDisplay, "${questionIndex + 1}", null, "/8", "#FF24C7AC", null)
            }
        })
        dataBinding.hwavQuestion.refreshQuestion()
    }

    override fun getLayoutId() = R.layout.activity_health_warning_detail_layout

    fun showPickerDialog() {
        // Opens the history results picker and is reached from the right-side title action.
        HealthInfoResultPicker(this).show()
    }

    fun showAssessmentDialog() {
        HealthInfoPicker(this).show()
    }
}

/*
 * Shows the weight detail screen: BaseActivity inflates activity_weight_analysis with a
 * WeightViewModel, and onCreate only sets a fixed title, loading no data itself.
 */
package com.gartaria.live.ui.view.home.weight

import android.os.Bundle

import com.gartaria.live.databinding.ActivityWeightAnalysisBinding
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.viewmodel.WeightViewModel
import com.whoyx.health.app.device.R

class WeightAnalysisActivity : BaseActivity<ActivityWeightAnalysisBinding, WeightViewModel>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText("体重详情")
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_weight_analysis
    }

    companion object
}

/*
 * Supplies only the blood glucose trend layout and a plain BaseViewModel, and adds no behaviour
 * beyond what BaseActivity does with them.
 */
package com.gartaria.live.ui.view.home.bloodglucose

import androidx.lifecycle.ViewModelProvider
import com.gartaria.live.databinding.ActivityBloodGlucoseTrendBinding
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.viewmodel.BaseViewModel
import com.whoyx.health.app.device.R

class BloodGlucoseTrendActivity
    : BaseActivity<ActivityBloodGlucoseTrendBinding, BaseViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_blood_glucose_trend
    }

    override fun createViewModel(provider: ViewModelProvider): BaseViewModel {
        return provider.get(BaseViewModel::class.java)
    }

}

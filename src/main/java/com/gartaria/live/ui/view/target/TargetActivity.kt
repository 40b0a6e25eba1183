/*
 * Shows the user's health targets, loading them through the view model on create and sending them
 * to its update call when the activity is destroyed. The edit methods change the shared object in
 * viewModel.target.value in place and then call refreshTarget. If that value is null, the safe
 * calls make every edit do nothing.
 */
package com.gartaria.live.ui.view.target

import android.os.Bundle
import com.gartaria.live.bean.entity.BloodGlucoseTarget
import com.gartaria.live.bean.entity.BloodLipidTarget
import com.gartaria.live.bean.entity.BloodPressureTarget
import com.gartaria.live.databinding.ActivityHomepageTargetBinding
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.view.DialogUtil
import com.gartaria.live.view.TargetCard
import com.gartaria.live.viewmodel.UserViewModel
import com.whoyx.health.app.device.R

class TargetActivity : BaseActivity<ActivityHomepageTargetBinding, UserViewModel>() {

    override
    fun getLayoutId(): Int {
        return R.layout.activity_homepage_target
    }

    override
    fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText(getString(com.whoyx.health.app.device.R.string.my_goals))
        dataBinding.viewModel = viewModel
        // Passes this activity to the binding as its handler, so the layout can call the public
        // edit methods below.
        dataBinding.setHandler(this)
        viewModel.fetchTarget()

    }

    override
    fun onDestroy() {
        super.onDestroy()
        // Runs after teardown starts, so edits made on this screen are handed to the view model
        // only once, at this point.
        viewModel.updateTarget()
    }

    fun openTargetPicker(targetObj: TargetCard.LabelValues) {
        // Joins both picked values into one string; for example, "60" and "120" become "60-120".
        val callback: (String, String) -> Unit = { newValue, exerciseValue ->
            val target = viewModel.target.value
            target?.heartTarget = "$newValue-$exerciseValue"
            viewModel.refreshTarget()
        }
        // The second action does nothing
        DialogUtil.showTargetDialog(
            targetObj,
            R.layout.view_heart_rate_target_picker,
            callback,
            {}
        )
    }

    fun updateBloodGlucose(value: List<String?>) {
        // Creates a zeroed target so the writes below have an object to set. The list needs at
        // least three entries, and text that does not parse becomes null.
        if (viewModel.target.value?.bloodGlucose == null) {
            viewModel.target.value?.bloodGlucose =
                BloodGlucoseTarget(0.0f, 0.0f, 0.0f)
        }
        viewModel.target.value?.bloodGlucose?.fbgTarget = value[0]?.toFloatOrNull()
        viewModel.target.value?.bloodGlucose?.pbgTarget = value[1]?.toFloatOrNull()
        viewModel.target.value?.bloodGlucose?.hbA1cTarget = value[2]?.toFloatOrNull()
        viewModel.refreshTarget()
    }

    fun updateBloodPressure(value: List<String?>) {
        if (viewModel.target.value?.bloodPressure == null) {
            viewModel.target.value?.bloodPressure =
                BloodPressureTarget(0, 0)
        }
        // Unlike glucose and lipids, a null or non-integer entry here throws instead of storing
        // null.
        viewModel.target.value?.bloodPressure?.sbpTarget = value[0]!!.toInt()
        viewModel.target.value?.bloodPressure?.dbpTarget = value[1]!!.toInt()
        viewModel.refreshTarget()
    }

    fun updateBloodLipids(value: List<String?>) {
        // Needs four entries, read in the order tg, tc, hdl, ldl.
        if (viewModel.target.value?.bloodLipids == null) {
            viewModel.target.value?.bloodLipids =
                BloodLipidTarget(0.0f, 0.0f, 0.0f, 0.0f)
        }
        viewModel.target.value?.bloodLipids?.tgTarget = value[0]?.toFloatOrNull()
        viewModel.target.value?.bloodLipids?.tcTarget = value[1]?.toFloatOrNull()
        viewModel.target.value?.bloodLipids?.hdlTarget = value[2]?.toFloatOrNull()
        viewModel.target.value?.bloodLipids?.ldlTarget = value[3]?.toFloatOrNull()
        viewModel.refreshTarget()
    }

    fun updateBloodUricAcid(value: List<String?>) {
        // A plain field, so no wrapper is created, but a null or non-numeric first entry throws.
        viewModel.target.value?.bloodUricAcid = value[0]!!.toFloat()
        viewModel.refreshTarget()
    }

    fun updateLossWeightTarget(value: List<String?>) {
        viewModel.target.value?.lossWeightTarget = value[0]!!.toFloat()
        viewModel.refreshTarget()
    }
}

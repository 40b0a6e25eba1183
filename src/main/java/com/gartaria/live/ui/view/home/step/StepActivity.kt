/*
 * Hosts the step screen. It binds the view model, switches between the day fragment and the
 * week-or-month fragment when the date picker changes, and drives PhoneStepCounter through the
 * activity lifecycle. Counting starts once activity-recognition permission is confirmed, either
 * right away, from the permission callback or on a resume, and listening stops in onStop. Each
 * count published by PhoneStepCounter is forwarded to the view model through addSteps.
 */
package com.gartaria.live.ui.view.home.step

import android.os.Bundle
import androidx.navigation.Navigation
import com.gartaria.live.databinding.ActivityStepBinding
import com.gartaria.live.permission.PermissionManager
import com.gartaria.live.permission.PermissionScene
import com.gartaria.live.permission.PermissionType
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.ui.view.home.auth.HuaweiAuthActivity
import com.gartaria.live.utils.ToastUtils
import com.gartaria.live.view.DialogUtil
import com.gartaria.live.view.date.DatePickerView
import com.gartaria.live.viewmodel.StepViewModel
import com.whoyx.health.app.device.R

/**
 * 步数Fragment宿主
 *
 */
class StepActivity : BaseActivity<ActivityStepBinding, StepViewModel>(){

    override fun getLayoutId(): Int = R.layout.activity_step

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the observer below is attached, so stepsLiveData already holds today's
        // persisted count when observation begins.
        PhoneStepCounter.initialize(this)
        setTitleText(getString(R.string.step_count))

        HuaweiAuthActivity.launch(this)

        dataBinding.handler = this
        dataBinding.viewModel = viewModel

        PhoneStepCounter.stepsLiveData.observe(this) { steps -> viewModel.addSteps(steps) }

        dataBinding.dpvDate.setDateChangeListener(object : DatePickerView.DateChangeListener {
            override fun onDateChanged(type: Int, startDate: String, endDate: String?) {
                viewModel.fetchSteps(type, startDate, endDate)
                viewModel.stepStatus.postValue(type)
                viewModel.dateLabelsLive.postValue(arrayOf(startDate, endDate))

                // 切换子页面
                val controller = Navigation.findNavController(this@StepActivity, R.id.fg_nav_fragment)
                // DAY shows the single-day fragment, and every other picker type shares the
                // week-or-month fragment.
                if (type == DatePickerView.DAY) {
                    controller.navigate(R.id.stepDayFragment)
                } else {
                    controller.navigate(R.id.stepWeekOrMonthFragment)
                }
            }
        })
        requestActivityPermission()
    }

    override fun onResume() {
        super.onResume()
        // Starting again on each resume does not register twice, because registerListener returns
        // early while already listening.
        if (PermissionManager.isPermissionTypeGranted(this, PermissionType.ACTIVITY_RECOGNITION)) {
            startStepCounting()
        }
    }

    override fun onStop() {
        super.onStop()
        // 页面不可见时停止监听
        PhoneStepCounter.stopListening()
    }

    private fun requestActivityPermission() {
        if (PermissionManager.isPermissionTypeGranted(this, PermissionType.ACTIVITY_RECOGNITION)) {
            startStepCounting()
        } else {
            // On denial only a message is shown. Counting can still begin on a later resume if the
            // permission is granted afterwards.
            PermissionManager.requestPermissionType(this, PermissionType.ACTIVITY_RECOGNITION, PermissionScene.STEP_COUNT) { granted, _ ->
                if (granted) {
                    startStepCounting()
                } else {
                    ToastUtils.showMessage(getString(R.string.step_permission_denied))
                }
            }
        }
    }

    /**
     * 启动步数计数器并同步初始值到ViewModel
     */
    private fun startStepCounting() {
        // This call also sets up the sensor lookup. It returns false on devices without a step
        // counter, and start is then skipped.
        if (!PhoneStepCounter.isStepSensorAvailable(this)) {
            ToastUtils.showMessage(getString(R.string.step_sensor_unavailable))
            return
        }
        PhoneStepCounter.start(this)
        // Pushes the current count directly as well as through the observer, so the view model
        // receives it even when the value has not changed.
        PhoneStepCounter.stepsLiveData.value?.let { viewModel.addSteps(it) }
    }

    fun showTargetStepPicker() {
        // Does nothing until the view model holds step data with a target value.
        val value = viewModel.stepEntityLive.value ?: return
        val targetSteps = value.targetSteps ?: return
        DialogUtil.showNumberSelector(R.layout.view_number_picker_dialog, targetSteps, { _, item ->
            viewModel.editTargetSteps(item.toInt()) {
                // Once the new target is saved, step data is fetched again for the range the date
                // picker currently shows.
                val ofType: Int = dataBinding.dpvDate.currentType
                val date1: String = dataBinding.dpvDate.date1 ?: ""
                val date2: String? = dataBinding.dpvDate.date2
                viewModel.fetchSteps(ofType, date1, date2)
            }
        }, {})
    }
}

/*
 * Shows one exercise record, either as a new entry or as an existing one. onCreate picks the mode
 * from whether an entity came in the intent. isCreating then decides whether the duration and
 * action pickers respond. Edits change the selectedMotion entity in place and rebind viewModel so
 * the layout shows them. Saving and deleting are done by the view model, and the activity finishes
 * from their completion callbacks.
 */
package com.gartaria.live.ui.view.home.motion

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.diet.HomeConfig
import com.gartaria.live.bean.entity.motion.MotionEntity
import com.gartaria.live.databinding.ActivityMotionDetailBinding
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.utils.DateUtils
import com.gartaria.live.view.DialogUtil
import com.gartaria.live.viewmodel.MotionViewModel
import com.whoyx.health.app.device.R

class MotionDetailActivity: BaseActivity<ActivityMotionDetailBinding, MotionViewModel>() {

    companion object {
        /**
         * The entity is sent as an extra and read back with getParcelableExtra, so MotionEntity
         * must be Parcelable.
         */
        fun launch(context: Context, motion: MotionEntity) {
            val intent = Intent(context, MotionDetailActivity::class.java)
            intent.putExtra("INTENT_MOTION", motion)
            context.startActivity(intent)
        }
    }

    /**
     * This is true only when no entity extra arrived. In that case duration and action can be
     * changed.
     */
    private var isCreating = false

    override fun getLayoutId(): Int {
        return R.layout.activity_motion_detail
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        dataBinding.handler = this

        viewModel.selectedMotion.value = intent.getParcelableExtra("INTENT_MOTION")

        if (viewModel.selectedMotion.value == null) {
            setTitleText(getString(R.string.record_exercise))
            // The default record has a null first field, the current time, action -1, the name
            // stored under key -1 (or empty), and a duration of 30.
            val entity = MotionEntity(
                    null,
                    DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"),
                    -1,
                    HomeConfig.motionNames[-1] ?: "",
                    30)
            viewModel.selectedMotion.value = entity
            dataBinding.isEdit = false
            isCreating = true
        } else {
            setTitleText("数据明细")
            dataBinding.isEdit = true
            isCreating = false
        }

        dataBinding.viewModel = viewModel
    }

    fun editDuration() {
        if (isCreating) {
            // The picker starts at the current duration. The picked value is stored as an Int, and
            // viewModel is reassigned to the binding so the layout reads the changed entity again.
            DialogUtil.showWeightSelector(R.layout.view_motion_number_picker_dialog, viewModel.selectedMotion.value?.duration!!, { picker, value ->
                viewModel.selectedMotion.value?.duration = value.toInt()
                dataBinding.viewModel = viewModel
            }, {})
        }
    }

    fun confirmDelete() {
        val cancel = getString(R.string.cancel)
        val ok = getString(R.string.ok)
        // Confirming runs deleteMotion, and the screen closes only from its completion callback.
        // Cancelling does nothing.
        DialogUtil.showMessageWithButtons(true, "运动记录删除后不可恢复，确定要删除吗？", "", cancel, ok, { viewModel.deleteMotion { finish() } }, {})
    }

    fun editAction() {
        if (isCreating) {
            // The picker returns the action key as v and its display name as value, and both are
            // written to the entity.
            DialogUtil.showOptionDialog(this, R.layout.view_motion_action_picker_view, { v, value ->
                viewModel.selectedMotion.value?.action = v
                viewModel.selectedMotion.value?.actionName = value
                dataBinding.viewModel = viewModel
            }, {})
        }
    }

    fun saveAndExit() {
        // The record's time comes from the date-time picker's current value, not from the time
        // string set in onCreate.
        viewModel.saveMotion(dataBinding.dtpvDate.getCurrentDateTime()) { finish() }
    }
}

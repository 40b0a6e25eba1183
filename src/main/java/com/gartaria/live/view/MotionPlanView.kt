package com.gartaria.live.view

import android.view.LayoutInflater
import android.widget.LinearLayout
import com.gartaria.live.bean.entity.motion.MotionPlan
import com.gartaria.live.databinding.ItemMotionPlanImageBinding

/**
 * The pictures of an exercise plan: one item_motion_plan_image row per action.
 */
object MotionPlanView {
    /**
     * Adds the rows of [plan] to [group]; with [clear] the group is emptied first.
     */
    fun renderImages(clear: Boolean, group: LinearLayout, plan: MotionPlan?) {
        if (clear) group.removeAllViews()
        plan?.actionList?.forEach {
            ItemMotionPlanImageBinding.inflate(LayoutInflater.from(group.context), group, true).item = it
        }
    }
}

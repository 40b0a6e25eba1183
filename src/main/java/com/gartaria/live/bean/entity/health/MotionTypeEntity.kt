/*
 * Bundles aerobic and resistance MotionPlan values with an exerciseAttention text; Java
 * serialization works only if MotionPlan is serializable too.
 */
package com.gartaria.live.bean.entity.health

import com.gartaria.live.bean.entity.motion.MotionPlan
import java.io.Serializable

class MotionTypeEntity(
    val aerobicExercise: MotionPlan,
    val resistanceExercise: MotionPlan,
    val exerciseAttention: String
) : Serializable

/*
 * Pairs the aerobic and resistance exercise plans, either of which may be null.
 */
package com.gartaria.live.bean.entity.motion

class MotionPlanEntity {
    var aerobicExercise //有氧运动
            : MotionPlan? = null
    var resistanceExercise //抗阻运动
            : MotionPlan? = null
}

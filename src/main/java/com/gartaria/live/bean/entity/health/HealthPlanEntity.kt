/*
 * Pairs a required diet plan with a required exercise type and plan.
 */
package com.gartaria.live.bean.entity.health

import com.gartaria.live.bean.entity.diet.DietPlanEntity

class HealthPlanEntity(
    // 餐食计划
    val dietPlan: DietPlanEntity,
    // 运动类别和计划
    val exercisePlan: MotionTypeEntity,
)

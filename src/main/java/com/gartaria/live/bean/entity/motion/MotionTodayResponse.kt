/*
 * Wraps today's exercise records together with a plan that starts null and has a private setter.
 */
package com.gartaria.live.bean.entity.motion

class MotionTodayResponse constructor(dataList: List<MotionEntity>) {
    val dataList: List<MotionEntity>
    var exercisePlan: MotionPlanEntity? = null
        private set



    init {
        this.dataList = dataList
    }
}

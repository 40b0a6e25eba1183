/*
 * Holds one day's step record plus summary figures (average, maximum, finished days) and a nested
 * list of records, all nullable, with no logic.
 */
package com.gartaria.live.bean.entity.step

class StepEntity {
    var steps: Int? = null
    /**
     * Private setters let outside code read these values but never assign them.
     */
    var distance: Int? = null
        private set
    var kcal: Int? = null
        private set
    var targetSteps: Int? = null
    var recordDate: String? = null
    var source: Int? = null  // 数据来源

    var avgSteps: Int? = null
        private set
    var maxSteps: Int? = null
        private set
    var finishDays: Int? = null
        private set
    var dataList: List<StepEntity>? = null
        private set
}

/*
 * Groups a reference range, an analysis result and a list of blood-pressure readings into one
 * response object.
 */
package com.gartaria.live.bean.entity.bloodpressure

import com.gartaria.live.bean.entity.AnalysisEntity

/**
 * @desc :对应递给UI层的数据实体
 */
class BloodPressureAnalysisResponse {
    var bloodPressureReference: BloodPressureReference? = null
    var bloodPressureAnalysis: AnalysisEntity? = null
        private set
    var dataList: List<BloodPressureEntity>? = null
}

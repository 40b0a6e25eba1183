/*
 * Carries one blood-pressure reading (record time, systolic and diastolic values, heart rate) plus
 * day and night figures, statuses and an optional analysis. It is Serializable, so whole instances
 * can be passed as serialized objects.
 */
package com.gartaria.live.bean.entity.bloodpressure

import com.gartaria.live.bean.entity.AnalysisEntity
import java.io.Serializable

/**
 * @desc : 添加血压数据时使用
 */
open class BloodPressureEntity(
    val recordTime: String?, val sbp: Int?,
    val dbp: Int?, val heartRate: Int
) : Serializable {

    var bloodPressureReference: BloodPressureReference? = null
        private set
    var bloodPressureAnalysis: AnalysisEntity? = null
    var recordData: String? = null
        private set
    var dbpNight: Int? = null
        private set
    var sbpNight: Int? = null
        private set
    var sbpDaytime: Int? = null
        private set
    var dbpDaytime: Int? = null
        private set
    var source: Int? = null
        private set
    var sbpNightStatus: Int? = null
        private set
    var dbpNightStatus: Int? = null
        private set
    var sbpDaytimeStatus: Int? = null
        private set
    var dbpDaytimeStatus: Int? = null
        private set
    /**
     * These three statuses are fixed at 1 for every instance and cannot be changed.
     */
    val sbpStatus = 1
    val dbpStatus = 1
    val heartRateStatus = 1
    var hour: Int? = null// 选中的小时
    var status: Int? = null// 点击状态

    /**
     * The day and night values, their statuses, hour and status are not included in this text.
     */
    override fun toString(): String {
        return "BloodPressureEntity(recordTime=$recordTime, sbp=$sbp, dbp=$dbp, heartRate=$heartRate, recordData=$recordData, sbpStatus=$sbpStatus, dbpStatus=$dbpStatus, heartRateStatus=$heartRateStatus, bloodPressureAnalysis=$bloodPressureAnalysis, source=$source)"
    }
}

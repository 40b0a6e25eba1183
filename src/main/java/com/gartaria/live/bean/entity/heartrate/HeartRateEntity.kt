/*
 * Carries one heart-rate reading or period as nullable fields. It keeps the highest and lowest
 * rate next to the single value.
 */
package com.gartaria.live.bean.entity.heartrate

class HeartRateEntity {

    var recordTime : String? = null //记录时间 yyyy-MM-dd HH:ss:mm
    var recordDate : String? = null //文本日期，yyyy-MM-dd
    var startDate : String? = null //开始时间，yyyy-MM-dd HH:ss:mm
    var endDate : String? = null //结束时间，yyyy-MM-dd HH:ss:mm
    var heartRate : Int? = null //心率
    var status : Int? = null //状态，0：正常 1：偏高
    var maxHeartRate: Int? = null
    var minHeartRate: Int? = null


    /**
     * Prints every field for logging, and a null field shows as "null".
     */
    override fun toString(): String {
        return "HeartRateEntity(recordTime=$recordTime, recordDate=$recordDate, startDate=$startDate, endDate=$endDate, heartRate=$heartRate, status=$status, maxHeartRate=$maxHeartRate, minHeartRate=$minHeartRate)"
    }
}

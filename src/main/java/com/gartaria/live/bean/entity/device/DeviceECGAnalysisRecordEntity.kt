/*
 * Describes one ECG analysis record: its id, start and end time, channel, abnormal count, error
 * list, signal fields and an optional doctor interpretation. Gson fills isLineReport from either
 * the key isLineReport or is_line_report.
 */
package com.gartaria.live.bean.entity.device

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class DeviceECGAnalysisRecordEntity(
    val abnormalCount: Long,
    val avgHeartRate: Int? = null,
    val ecgId: String,
    val endTime: String,
    val startTime: String,//心电的起始时刻
    val dataType: Int,
    val errorArray: ArrayList<String>,
    val channel: Int,

    var SignalQuantity: Int,
    var isHaveFlag: Boolean,
    @SerializedName(value = "isLineReport", alternate = ["is_line_report"]) var isLineReport: Int, //0不展示 1展示

    val doctorInterpretationVo: DoctorInterpretationVo? = null,
) {

    /**
     * Builds JSON-like text by hand from the id, times, count and average rate only; ecgData is
     * fixed text, not a field.
     */
    override fun toString(): String {
        return "{\"abnormalCount\":$abnormalCount,\"avgHeartRate\":$avgHeartRate,\"ecgId\":$ecgId,\"endTime\":$endTime,\"startTime\":$startTime,\"ecgData\":\"心电数据暂不打印\"}"
    }

}

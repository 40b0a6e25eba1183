/*
 * Describes one blood-oxygen record, with its time and value set in the constructor. Date, hour,
 * status, oxygen and analysis default to null, and only status and oxygen can be reassigned.
 * toString prints every field.
 */
package com.gartaria.live.bean.entity.sao2

import com.gartaria.live.bean.entity.AnalysisEntity

import java.io.Serializable

/**
 * description 实体
 */
class SaO2Entity(
    val recordTime: String,
    /** 血氧值 */
    val bloodOxygen: Int?) : Serializable {
    val recordDate: String? = null
    var status: Int? = null
    var oxygen: Int? = null
    val hour: Int? = null
    val bloodOxygenAnalysis: AnalysisEntity? = null


    override fun toString(): String {
        return "SaO2Entity(recordTime='$recordTime', bloodOxygen=$bloodOxygen, recordDate=$recordDate, status=$status, oxygen=$oxygen, hour=$hour, bloodOxygenAnalysis=$bloodOxygenAnalysis)"
    }


}

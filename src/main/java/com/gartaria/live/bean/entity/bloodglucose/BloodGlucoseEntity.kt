/*
 * Holds one blood glucose reading, or a group of readings, and is Serializable. Type, glucose
 * values, status, hour and remark can be set from outside. Analysis, fbg, pbg and dataList have
 * private setters, so outside code can only read them.
 */
package com.gartaria.live.bean.entity.bloodglucose

import com.gartaria.live.bean.entity.AnalysisEntity
import java.io.Serializable

class BloodGlucoseEntity : Serializable {
    var recordTime: String? = null
    var recordDate: String? = null
    var type = 0
    var glucose: Float? = null
    var glucoseStatus: Int? = null
    var hour: Int? = null
    var bloodGlucoseAnalysis: AnalysisEntity? = null
        private set
    var bloodGlucoseReference: BloodGlucoseReference? = null
    var fbg: Float? = null
        private set
    var pbg: Float? = null
        private set
    var status: Int? = null

    /**
     * Holds entities of this same class, so one value can nest readings to any depth.
     */
    var dataList: List<BloodGlucoseEntity>? = null
        private set

    var remark: String? = null

    /**
     * Prints every field, and nested dataList entries print through this same method.
     */
    override fun toString(): String {
        return "BloodGlucoseEntity(recordTime=$recordTime, recordDate=$recordDate, type=$type, glucose=$glucose, glucoseStatus=$glucoseStatus, hour=$hour, bloodGlucoseAnalysis=$bloodGlucoseAnalysis, fbg=$fbg, pbg=$pbg, status=$status, remark=$remark, dataList=$dataList, bloodGlucoseReference=$bloodGlucoseReference)"
    }
}

/*
 * Represents one hourly heart-rate record. Its reference range is the only field that can change,
 * and only from inside the class.
 */
package com.gartaria.live.bean.entity.heartrate

import com.gartaria.live.bean.entity.AnalysisEntity

class HeartRateRecordEntity(

    val heartRate: Int, /*心率值*/

    val heartRateAnalysis: AnalysisEntity? = null,

    val recordID : Int,

    val recordTime: String, /*记录时间，以小时为单位*/

    val status: Int /*测量值状态，0表示在范围内，1表示高，2表示低*/
){
    var heartRateReference: HeartRateReference? = null //参考值，根据age字段确定
        private set
}

/*
 * Summarises warnings for one ECG: count, colour, warning texts and times, guard days and like
 * count, with colour counts and diagnoses defaulting to empty lists.
 */
package com.gartaria.live.bean.entity.bloodpressure

class ForewarningCountResponse(
    var ecgId: String,//心电ID
    val count: Int,
    val color: String?,
    val generate: Boolean,
    val warningList: List<String>,
    val warningTime: String,
    val warningDesc: String,
    val riskTime:String,
    val guardDays:String,//护心天数
    val optionCount:Int,//点赞数
    val colorCounts: List<ColorCountsEntity>? = mutableListOf(),
    val diangnoseList:List<DiangnoseList> = mutableListOf()

)

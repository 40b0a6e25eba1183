/*
 * Holds one ECG result: heart age, the record id and its analysis list.
 */
package com.gartaria.live.bean.entity.homepage

import com.gartaria.live.bean.entity.device.ArrhythmicAnalysis

class ECGEntity(
    //心脏年龄
    val heartAge:Int?,
    //心电图ID
    val ecgDataId:String,
    //心电图结果列表列表
    val arrhythmicAnalysis: Array<ArrhythmicAnalysis>
)

package com.gartaria.live.bean.entity.bloodpressure

/**
 * @desc : 添加血压数据请求类
 */
class BloodPressureAddRequest(recordTime: String, sbp: Int, dbp: Int, heartRate: Int) :
    BloodPressureEntity(recordTime, sbp, dbp, heartRate)

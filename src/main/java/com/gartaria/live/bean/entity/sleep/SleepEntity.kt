package com.gartaria.live.bean.entity.sleep

/**
 * Every field but the detail list starts null. The list starts empty and is typed non-null, so it
 * can be iterated without a null check.
 */
class SleepEntity {
    var startTime: String? = null //入睡时间
    var endTime: String? = null //起床时间
    var lightSleepTime: Int? = null//浅睡时长
    var deepSleepTime: Int? = null //深睡时长
    var awakeTime: Int? = null //清醒时长
    var totalSleepTime: Int? = null// 睡眠总时长
    var recordDate: String? = null //记录日期
    var avgHr: Int? = null //平均心率
    var avgApnea: Int? = null//平均呼吸暂停
    var remSleepTime: Int? = null //REM睡眠时长
    var status: Int? = null//状态
    var sleepDataDetailList: ArrayList<SleepDataDetail> = arrayListOf()//睡眠数据明细
}

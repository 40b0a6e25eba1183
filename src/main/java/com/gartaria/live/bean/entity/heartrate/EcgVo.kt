/*
 * Holds one ECG measurement as nullable fields. Average heart rate and the flags arrive as
 * strings, not numbers.
 */
package com.gartaria.live.bean.entity.heartrate

import java.util.ArrayList

class EcgVo {


    var startTime : String? = null//测量时间,yyyy-MM-dd HH:mm:ss
    var ecgId  : String? = null
    var avgHr  : String? = null//平均心率
    var aiUse  : String? = null//AI标记,0--无意义 1--有意义
    var motionFlag  : String? = null//运动标记,0--非运动 1--运动
    var ecgFileUrl  : String? = null//心电图
    var signalQuantity  : String? = null//信号等级
    /**
     * Other code can read these sample lists, but only this class can assign them.
     */
    var ecgData: ArrayList<Double>? = null
        private set

    var ecgDataII: ArrayList<Double>? = null
        private set

    var ecgDataIII : ArrayList<Double>? = null
        private set
}

/*
 * Mutable holder for three nullable strings: time point, remark and blood glucose value.
 */
package com.gartaria.live.bean.model

class BloodGlucoseModel {
    var timePoint:String?=null
    var remark:String?=null
    //血糖值
    var bloodGlucose:String?=null
}

/*
 * Holds one weight reading: the constructor sets recordTime and the starting weight, and the other
 * fields start as null.
 */
package com.gartaria.live.bean.entity.weight

 class WeightEntity(recordTime:String,weight:Float) {

   var recordDate: String? = null     //日期：yyyy-MM-dd
       private set

  var hour: Int? = null             // 时间

  var weight: Float = weight             // 体重

  var source: Int? = null            // 数据来源：0-直接新增，1-通过连接设备新增，2-蓝牙自动同步

  var status: Int? = null            // 状态：1-正常，0-过期

   /**
    * Fixed at construction, unlike weight, which callers may reassign.
    */
   val recordTime:String=recordTime

}

/*
 * A weight goal: the initial and target values are required, while lossWeight and currentWeight
 * may be null.
 */
package com.gartaria.live.bean.entity.weight

class WeightTargetEntity (
  val lossWeight:Float?,      // 减轻体重
  val initialWeight:Float,           // 初始体重
  val initialWeightDate:String,       // 初始记录时间
  val currentWeight:Float?,    // 当前体重
  val targetWeight:Float,           // 目标体重
  val targetWeightDate:String,            // 目标完成时间
  val remindContent:String               // 后台，提示内容
)

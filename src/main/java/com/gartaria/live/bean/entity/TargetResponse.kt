/*
 * Mutable health targets where lipid and pressure default to all-zero target objects rather than
 * null, while every other field defaults to null.
 */
package com.gartaria.live.bean.entity

class TargetResponse(
   var bloodGlucose:BloodGlucoseTarget ?=null,//血糖目标
   var  bloodLipids: BloodLipidTarget = BloodLipidTarget(0f, 0f, 0f, 0f),//血脂目标
   var    bloodPressure:BloodPressureTarget = BloodPressureTarget(0, 0),//血压目标
   var bloodUricAcid:Float ?= null,//血尿酸目标
   var heartTarget:String?= null,//心率目标
   var currentWeight :Float ?= null,//当前体重
   var  lossWeightTarget :Float ?= null,//减重目标
)

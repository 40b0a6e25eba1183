/*
 * An immutable weight record that is Serializable as a whole; only bmi may be null.
 */
package com.gartaria.live.bean.entity.weight

import java.io.Serializable

class WeightRecordEntity (
    val recordTime:String,
    val weight:Float,
    val bmi:Float?,
    val source:Int,   // 数据来源     0-直接新增，1-通过连接设备新增，2-蓝牙自动同步
    val dataAnalysis:Int   //数据分析 0-没有 1-有
) : Serializable

/*
 * Plain holder of an ECG diagnosis. It is not a data class, so equality is by reference. Only
 * errorArrayEx and diagnoseList have defaults, each a new mutable list.
 */
package com.gartaria.live.bean.entity.device

class EcgDoctorDiagnoseVo(
    val ecgId: String,
    val doctorResultCode: String,
    val avgHeartRate: String,
    val doctorName: String,
    val createTime: String,
    val resultText: String,
    val avgHeartRateGrayFlag: Boolean,
    val signalQuantity: Boolean,
    val errorArrayEx: MutableList<ErrorEx> = java.util.ArrayList(),
    val isSameAI: Boolean,
    val isNoise: Boolean,
    val diagnoseList: MutableList<Diagnose> = java.util.ArrayList()
)

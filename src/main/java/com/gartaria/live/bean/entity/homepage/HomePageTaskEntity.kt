/*
 * Bundles one optional record per measurement kind (glucose, oxygen, pressure, diet, exercise,
 * heart rate, medication, sleep, steps, weight and ECG) with two required counts, reportStatus and
 * warningNums. Each record defaults to null, so callers must null-check it before reading.
 */
package com.gartaria.live.bean.entity.homepage

import com.gartaria.live.bean.entity.bloodglucose.BloodGlucoseEntity
import com.gartaria.live.bean.entity.bloodpressure.BloodPressureEntity
import com.gartaria.live.bean.entity.diet.DietEntity
import com.gartaria.live.bean.entity.heartrate.HeartRateEntity
import com.gartaria.live.bean.entity.motion.MotionEntity
import com.gartaria.live.bean.entity.sao2.SaO2Entity
import com.gartaria.live.bean.entity.sleep.SleepEntity
import com.gartaria.live.bean.entity.step.StepEntity
import com.gartaria.live.bean.entity.weight.WeightEntity

class HomePageTaskEntity(
    val bloodGlucose: BloodGlucoseEntity? = null,
    val bloodOxygen: SaO2Entity? = null,
    val bloodPressure: BloodPressureEntity? = null,
    val diet: DietEntity? = null,
    val exercise: MotionEntity? = null,
    val heartRate: HeartRateEntity? = null,
    val medicationUsed: HomePageMedicationUsed? = null,
    val reportStatus: Int,
    val sleeping: SleepEntity? = null,
    val steps: StepEntity? = null,
    val warningNums: Int,
    val weight: WeightEntity? = null,
    val ecg: ECGEntity? = null
) {
    /**
     * The only mutable field; it is not a constructor parameter, so it starts null and must be
     * assigned after creation.
     */
    var status: Int? = null
}

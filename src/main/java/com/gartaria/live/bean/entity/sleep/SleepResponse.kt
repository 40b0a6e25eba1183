/*
 * Bundles everything for one sleep query: raw data, its reading, analysis, reference range, hourly
 * apnea risk, ECG and arrhythmia analyses, and report entries. Most fields default to empty
 * objects or lists, but sleepingAnalysis and sleepingReference default to null.
 */
package com.gartaria.live.bean.entity.sleep

import com.gartaria.live.bean.entity.AnalysisEntity
import com.gartaria.live.bean.entity.device.ArrhythmicAnalysis

class SleepResponse(
        val sleepingData: SleepEntity? = SleepEntity(),
        val dataInterpret: SleepExplainEntity? = SleepExplainEntity(),
        val sleepingAnalysis: AnalysisEntity? = null,
        val sleepingReference: SleepingReference? = null,
        val sleepApneaRiskPerHourList: List<SleepApneaRiskPerHour>? = emptyList(),
        val ecgSleepAnalysis: EcgSleepAnalysis = EcgSleepAnalysis(),
        val healthDataAnalysis: MutableList<ArrhythmicAnalysis> = arrayListOf(),
        val userSleepReportAppVoList: List<UserSleepReportAppVoList> = arrayListOf()
)

/*
 * Requests a one-day ECG health analysis summary for a given date and user, and publishes the
 * result through deviceEcgAnalysisEntity.
 */
package com.gartaria.live.viewmodel.sleep

import androidx.lifecycle.MutableLiveData

import com.gartaria.live.bean.entity.base.QueryDailyEntity
import com.gartaria.live.bean.entity.sleep.EcgSleepAnalysis
import com.gartaria.live.bean.entity.toQueryMap
import com.gartaria.live.repository.api.API
import com.gartaria.live.repository.api.SleepApiService
import com.gartaria.live.viewmodel.BaseViewModel

/**
 * 疾病倾向分析
 *
 */
class DiseasePropensityAnalysisViewModel : BaseViewModel() {
    val api = API.create(SleepApiService::class.java)
    // 心电健康分析结果
    var deviceEcgAnalysisEntity  = MutableLiveData<EcgSleepAnalysis>()

    /**
     * 心电健康分析汇总
     *
     * @param data 日期
     * @param unionId 查询的用户
     *
     */
    fun ecg24hParamSummary(data:String, unionId:String) {
        // The parameter is copied to a local first because the anonymous QueryDailyEntity declares
        // its own unionId property, and inside it that name would refer to the property, not the
        // parameter.
        val queryUnionId = unionId
        api.ecg24hParamSummary(object : QueryDailyEntity {
            override var recordDate: String = data
            override var unionId: String = queryUnionId
        }.toQueryMap())
            .enqueue(object :API.BaseResponseCallback<EcgSleepAnalysis>(){
                override fun onSuccess(data: EcgSleepAnalysis) {
                    deviceEcgAnalysisEntity.value = data
                }

            })

    }
}

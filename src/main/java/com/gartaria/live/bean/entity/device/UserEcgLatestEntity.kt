/*
 * Latest ECG entry for a user, read with Gson; each annotated field accepts either its camelCase
 * or its snake_case JSON key.
 */
package com.gartaria.live.bean.entity.device

import com.google.gson.annotations.SerializedName

/**
 * The symptoms field has no SerializedName, so it maps only from a key named symptoms, separately
 * from symptomList.
 */
data class UserEcgLatestEntity(
    @SerializedName(value = "ecgDataId", alternate = ["ecg_data_id"]) val ecgDataId: Long? = null,
    @SerializedName(value = "startTime", alternate = ["start_time"]) val startTime: String? = null,
    @SerializedName(value = "aiAnalyzed", alternate = ["ai_analyzed"]) val aiAnalyzed: Int? = null,
    @SerializedName(value = "reportStatus", alternate = ["report_status"]) val reportStatus: Boolean? = null,
    val symptoms: List<EcgSymptomVo>? = null,
    @SerializedName(value = "symptomList", alternate = ["symptom_list"]) val symptomList: List<EcgSymptomVo>? = null,
)

package com.gartaria.live.bean.entity.forewarning

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.gartaria.live.utils.ForewarningReferenceListAdapter
import java.io.Serializable

/**
 * Same key aliases and list adapter as DiseaseCount, so expert_reference is not read; like
 * DiseaseCount, this is Serializable.
 */
data class ForewarningSymptom(
    val symptomName: String? = null,
    val color: String? = null,
    @SerializedName(value = "reference", alternate = ["expertReference", "basis"])
    val reference: String? = null,
    @SerializedName(value = "referenceList", alternate = ["references", "basisList", "reference_list"])
    @JsonAdapter(ForewarningReferenceListAdapter::class)
    val referenceList: List<String>? = null,
) : Serializable

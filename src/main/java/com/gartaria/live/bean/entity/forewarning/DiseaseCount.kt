/*
 * Holds one disease entry of a forewarning, with its count and color plus reference text and a
 * reference list that Gson reads from several alternate JSON keys.
 */
package com.gartaria.live.bean.entity.forewarning

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.gartaria.live.utils.ForewarningReferenceListAdapter
import java.io.Serializable

/**
 * Unlike ForewarningListEntity, reference here does not accept expert_reference.
 */
data class DiseaseCount(
    val disease: String? = null,
    val diseaseName: String? = null,
    val count: Int? = null,
    val color: String? = null,
    @SerializedName(value = "reference", alternate = ["expertReference", "basis"])
    val reference: String? = null,
    @SerializedName(value = "referenceList", alternate = ["references", "basisList", "reference_list"])
    @JsonAdapter(ForewarningReferenceListAdapter::class)
    val referenceList: List<String>? = null,
) : Serializable

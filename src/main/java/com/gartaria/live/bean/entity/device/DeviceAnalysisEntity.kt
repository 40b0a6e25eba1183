/*
 * Pairs a status string with a suggestion that defaults to an empty string.
 */
package com.gartaria.live.bean.entity.device

data class DeviceAnalysisEntity(
    val status: String,
    val suggestion: String = ""
){
    override fun toString(): String {
        return "DeviceAnalysisEntity(status=$status, suggestion='$suggestion')"
    }
}

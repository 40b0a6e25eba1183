/*
 * Carries a symptom-check request's task id, option codes, title and per-code labels.
 */
package com.gartaria.live.symptom

data class SymptomCheckLaunch(
    val taskId: Long? = null,
    val optionCodes: List<Int>? = null,
    val title: String? = null,
    val optionLabels: Map<Int, String>? = null,
) {
    companion object
}

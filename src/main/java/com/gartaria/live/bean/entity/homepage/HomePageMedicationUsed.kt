/*
 * Carries a list of drug names plus a nullable status that is set after construction.
 */
package com.gartaria.live.bean.entity.homepage

class HomePageMedicationUsed(
    val drugList: List<String>
) {
    var status: Int? = null
}

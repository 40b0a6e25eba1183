/*
 * Serializable count of warnings for one disease, keyed by disease and diseaseName.
 */
package com.gartaria.live.bean.entity.forewarning

import java.io.Serializable

class WarningsTypeEntity : Serializable {

    var count: Int? = null
    var disease: String? = null
    var diseaseName: String? = null
    var sfxz: Boolean? = false
}

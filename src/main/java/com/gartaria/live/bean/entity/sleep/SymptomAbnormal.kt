/*
 * Symptom name and times text, both read-only outside this class.
 */
package com.gartaria.live.bean.entity.sleep

import java.io.Serializable

class SymptomAbnormal : Serializable {
    var times: String? = null
        private set
    var name: String? = null
        private set
}

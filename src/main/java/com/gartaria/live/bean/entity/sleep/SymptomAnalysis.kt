/*
 * Read-only symptom name, status and analysis time, starting as empty text and status "0".
 */
package com.gartaria.live.bean.entity.sleep

import java.io.Serializable

class SymptomAnalysis : Serializable {
    val name = ""
    val status = "0"
    val analysisTime = ""
}

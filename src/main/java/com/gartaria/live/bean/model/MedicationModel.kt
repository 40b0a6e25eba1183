/*
 * Mutable, serializable medication entry with a name, a notify flag and time-cycle strings.
 */
package com.gartaria.live.bean.model

import java.io.Serializable

class MedicationModel:Serializable {
    var id: Long = 0
   var  notify:Boolean=true
    var medicationName: String=""
    var medicationTimeCycle:List<String> =  arrayListOf()
}

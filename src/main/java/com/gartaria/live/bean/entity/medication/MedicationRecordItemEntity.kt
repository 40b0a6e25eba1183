/*
 * One drug dose record for a date; takeStatus is its only mutable field, so the status can be
 * updated in place after loading.
 */
package com.gartaria.live.bean.entity.medication

class MedicationRecordItemEntity (
        val drugRecordId: Int,
        val drugName: String,
        val takeTime: String,
        var takeStatus: Int,
        val takeQuantity: Float,
        val unit: String
){
        override fun toString(): String {
                return "MedicationRecordItemEntity(drugRecordId=$drugRecordId, drugName='$drugName', takeTime='$takeTime', takeStatus=$takeStatus, takeQuantity=$takeQuantity, unit='$unit')"
        }
}

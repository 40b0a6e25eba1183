/*
 * Medication records grouped under one record date string.
 */
package com.gartaria.live.bean.entity.medication

class MedicationRecordEntity(
        val recordDate: String,
        val drugList: List<MedicationRecordItemEntity>
)

/*
 * One day's record date paired with an integer take status.
 */
package com.gartaria.live.bean.entity.medication

class MedicationRecordMonthItemEntity(
        val recordDate: String,
        val takeStatus: Int
)

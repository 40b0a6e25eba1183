/*
 * Per-day take statuses collected under one record month string.
 */
package com.gartaria.live.bean.entity.medication

class MedicationRecordMonthEntity(
        val recordMonth: String,
        val drugTaskList: List<MedicationRecordMonthItemEntity>
)

/*
 * One reminder dose: take time, float quantity and its unit.
 */
package com.gartaria.live.bean.entity.medication

class MedicationEntity (
        val remindId: Int,
        val takeTime: String,
        val takeQuantity: Float,
        val unit: String
)

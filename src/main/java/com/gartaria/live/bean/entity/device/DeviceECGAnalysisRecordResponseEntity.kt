/*
 * Wraps one page of ECG records with its page number, size and total count, and the list defaults
 * to empty.
 */
package com.gartaria.live.bean.entity.device

import com.google.gson.Gson

class DeviceECGAnalysisRecordResponseEntity(
    val list: List<DeviceECGAnalysisRecordEntity> = emptyList(),
    val page: Int,
    val size: Int,
    val total: Int,
) {
    override fun toString(): String {
        // Gson turns the records' fields into JSON here, so their own toString is not used.
        return "{\"list\":${Gson().toJson(list)},\"page\":$page,\"size\":$size,\"total\":$total}"
    }
}

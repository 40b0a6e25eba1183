/*
 * A page of dated medication records, with page, size and total from IPageResponse.
 */
package com.gartaria.live.bean.entity.medication

import com.gartaria.live.bean.entity.IPageResponse

class MedicationRecordResponse (
        override val page: Int,
        override val size: Int,
        override val total: Int,
        val list: List<MedicationRecordEntity>
) : IPageResponse

/*
 * Carries the page, page size and device number for the device order list query.
 */
package com.gartaria.live.viewmodel

import com.gartaria.live.bean.entity.IVIPRecordPage

class DeviceOrderPage(
    override val page: Int,
    override val pageSize: Int,
    override val deviceNo: String
) : IVIPRecordPage {
}

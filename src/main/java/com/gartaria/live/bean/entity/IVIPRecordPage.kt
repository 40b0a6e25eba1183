/*
 * Paging contract tied to one device, identified by a device number string, plus a page and a page
 * size.
 */
package com.gartaria.live.bean.entity

interface IVIPRecordPage {
    val deviceNo: String
    val page: Int
    val pageSize: Int
}

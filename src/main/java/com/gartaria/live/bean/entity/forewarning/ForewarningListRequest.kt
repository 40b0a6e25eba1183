/*
 * Starts at page 1 with 10 items per page. Every filter field stays null until it is set.
 */
package com.gartaria.live.bean.entity.forewarning

/**
 * Filter and page of warning/page.
 */
class ForewarningListRequest {
    var page: Int = 1
    var size: Int = 10
    var color: String? = null
    var disease: String? = null
    var startTime: String? = null
    var unionId: String? = null
}

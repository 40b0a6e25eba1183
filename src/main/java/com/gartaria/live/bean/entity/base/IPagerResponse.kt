package com.gartaria.live.bean.entity.base

import com.gartaria.live.bean.entity.IPageResponse

/**
 * One page of a record list: the records of this page, with the paging of IPageResponse.
 */
class IPagerResponse<T> : IPageResponse {
    override var page: Int = 0
    override var size: Int = 0
    override var total: Int = 0
    var list: List<T>? = null
}

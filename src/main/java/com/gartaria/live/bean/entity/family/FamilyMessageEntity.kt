/*
 * One page of FamilyMessageList rows; total is an Int, while the paging values are strings.
 */
package com.gartaria.live.bean.entity.family

class FamilyMessageEntity {
    var total: Int? = 0
    var totalPage: String? = null
    var page: String? = null
    var pageSize: String? = null
    var data: List<FamilyMessageList>? = null
}

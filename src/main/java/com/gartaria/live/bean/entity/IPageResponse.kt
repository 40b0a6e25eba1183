/*
 * Paged result contract that adds a total item count to the page and size it inherits.
 */
package com.gartaria.live.bean.entity

interface IPageResponse : IPage {

    /**
     * 集合数据总数
     */
    val total: Int
}

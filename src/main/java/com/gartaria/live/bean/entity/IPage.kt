/*
 * Read-only paging contract where implementers supply the current page and the items per page.
 */
package com.gartaria.live.bean.entity

interface IPage {

    /**
     * 当前页
     */
    val page: Int

    /**
     * 每页显示条数
     */
    val size: Int
}

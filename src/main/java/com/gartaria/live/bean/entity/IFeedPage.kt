/*
 * Read-only paging contract where implementers supply a page number and a page size.
 */
package com.gartaria.live.bean.entity

interface IFeedPage {

    val page: Int

    val pageSize: Int
}

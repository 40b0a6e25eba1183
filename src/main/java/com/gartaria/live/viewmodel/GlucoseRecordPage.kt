/*
 * Carries the page number and page size for the glucose record list query.
 */
package com.gartaria.live.viewmodel

import com.gartaria.live.bean.entity.IPage

class GlucoseRecordPage(page: Int, size: Int) : IPage {
    override val page: Int = page

    override val size: Int = size
}

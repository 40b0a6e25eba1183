/*
 * Carries two nullable lists of Int codes, one for shown items and one for hidden items.
 */
package com.gartaria.live.bean.entity.homepage

class HomePageUpdateRequest (
    val showList: List<Int>?,
    val unShowList: List<Int>?
)

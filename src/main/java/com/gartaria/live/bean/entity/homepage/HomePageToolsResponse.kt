/*
 * Splits tool entries into two lists, the shown ones and the hidden ones.
 */
package com.gartaria.live.bean.entity.homepage

class HomePageToolsResponse (
    val showList: List<HomePageToolEntity>,
    val unShowList: List<HomePageToolEntity>
)

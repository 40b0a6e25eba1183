package com.gartaria.live.bean.entity

/**
 * One tag of a multiple-choice grid and whether it is selected.
 */
class GridMultipleEntity {
    var text: String? = null
    var select: Boolean = false
}

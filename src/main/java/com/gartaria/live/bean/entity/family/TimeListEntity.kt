package com.gartaria.live.bean.entity.family

/**
 * One data range a family member may see: its label, the value sent back, and the check mark.
 */
class TimeListEntity {
    var name: String? = null
    var value: String? = null
    var checked: Boolean? = false
}

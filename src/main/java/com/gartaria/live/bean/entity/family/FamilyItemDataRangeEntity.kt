/*
 * Pairs a date string, empty by default, with a nullable check flag that starts false.
 */
package com.gartaria.live.bean.entity.family

class FamilyItemDataRangeEntity {
    var date: String = ""
    var check: Boolean? = false
}

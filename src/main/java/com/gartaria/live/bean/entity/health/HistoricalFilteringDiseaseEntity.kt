package com.gartaria.live.bean.entity.health

/**
 * One filter tag of the history screen: its dictionary name and value, and whether it is picked.
 */
class HistoricalFilteringDiseaseEntity {
    var itemName: String? = null
    var itemValue: String? = null
    var checkOrNot: Boolean? = false
}

/*
 * Holds one reported risk as nullable fields for its type, content, time, location, phone and
 * related ids.
 */
package com.gartaria.live.bean.entity.homepage

class UserRiskEntity {
    var address: String? = null
        private set
    var ecgId: String? = null
        private set
    /**
     * Unlike most fields, isRecalled and sosId have public setters, so callers can change them
     * after the object is filled.
     */
    var isRecalled: Int? = null
    var latitude: String? = null
        private set
    var longitude: String? = null
        private set
    var phone: String? = null
        private set
    var riskContent: String? = null
        private set
    var riskTime: String? = null
        private set
    var riskType: Int? = null
        private set
    var sosId: String? = null
    var unionId: String? = null
        private set
}

/*
 * Mutable holder for one bind record, with each field nullable and unset until assigned.
 */
package com.gartaria.live.bean.entity.family

class FamilyBindEntity {
    var bindId: String? = null
    var phone: String? = null
    var unionId: String? = null
    var headUrl: String? = null
    var nikeName: String? = null
    var expTime: String? = null
    /**
     * Starts at 0 rather than null, though null can still be assigned.
     */
    var bindNum: Int? = 0
    var timeTypeValue: String? = null
    var dataTypeText: String? = null
}

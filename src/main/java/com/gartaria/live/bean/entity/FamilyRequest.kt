/*
 * Mutable request body holding one phone number, which stays null until assigned.
 */
package com.gartaria.live.bean.entity

class FamilyRequest {

    /**
     * 手机号码
     */
    var bindPhone: String? = null
}

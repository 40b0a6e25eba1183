/*
 * Holds one bind item; bindStatus is a non-null Int defaulting to 0, and every other field is
 * nullable.
 */
package com.gartaria.live.bean.entity.family

class FamilyItemEntity {
    var id: String? = null
    var unionId: String? = null
    var phone: String? = null
    var bindStatus = 0
    var bindTime: String? = null
    var bindPhone: String? = null
}

/*
 * Holds one bound member row; FamilyMemberNavArgs.fromBindList reads its unionId, headUrl,
 * nikeName, deviceVo and myBindFlag.
 */
package com.gartaria.live.bean.entity.family

class FamilyBindListEntity {
    var unionId: String? = null
    var headUrl: String? = null
    var nikeName: String? = null
    var subTitle: String? = null
    var phone: String? = null
    var bindTime: String? = null
    var deviceVo: UserDeviceVo? = null
    var myBindFlag: Boolean? = null
}

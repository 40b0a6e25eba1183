/*
 * One message row; it is Serializable, as is its UserDeviceVo field, so it can be put in an Intent
 * extra.
 */
package com.gartaria.live.bean.entity.family

import java.io.Serializable

class FamilyMessageList : Serializable {
    var createTime: String? = null
    var createTimeText: String? = null
    var nikeName: String? = null
    var headUrl: String? = null
    var mesSubTitle: String? = null
    var mesSubTitleEng: String? = null
    var targetBindId: String? = null
    var phone: String? = null
    var mesType: Int? = 0
    /**
     * Null by default; fromMessageList treats null as false.
     */
    var onLine: Boolean? = null
    var deviceVo: UserDeviceVo? = null
}

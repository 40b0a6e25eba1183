/*
 * Serializable device info; deviceLevel starts at 0, and the nav-args factories turn null into -1.
 */
package com.gartaria.live.bean.entity.family

import java.io.Serializable

class UserDeviceVo : Serializable {
    var deviceLevel: Int? = 0
}

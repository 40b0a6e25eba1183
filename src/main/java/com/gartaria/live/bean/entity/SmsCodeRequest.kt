package com.gartaria.live.bean.entity

import java.io.Serializable

/**
 * Phone, SMS code and, for a password reset, the new password. countryCode starts as mainland China.
 */
class SmsCodeRequest : Serializable {
    var phone: String? = null
    var code: String? = null
    var password: String? = null
    var countryCode: String? = "+86"
}

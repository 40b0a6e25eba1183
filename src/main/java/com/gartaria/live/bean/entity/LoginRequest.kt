package com.gartaria.live.bean.entity

/**
 * Account and password login.
 */
class LoginRequest {
    var userAccount: String? = null
    var password: String? = null
}

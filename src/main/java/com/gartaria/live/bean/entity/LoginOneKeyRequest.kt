package com.gartaria.live.bean.entity

/**
 * One-key login: the token that the carrier's number authentication hands the app.
 */
class LoginOneKeyRequest {
    var loginToken: String? = null
}

/*
 * Holds a single nullable reqUrl string that defaults to null.
 */
package com.gartaria.live.bean.entity.auth

class AuthEntity (
    val reqUrl: String? = null
)

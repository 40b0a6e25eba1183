/*
 * Request that pairs an app source with encrypted content, both non-null strings.
 */
package com.gartaria.live.bean.entity

class AppJumpContentRequest(
    val appSource : String,
    val encryptContent : String
)

package com.gartaria.live.bean.entity

/**
 * Upload token from app/upload/qiniu/token.
 */
class OssResponse {
    var token: String? = null
}

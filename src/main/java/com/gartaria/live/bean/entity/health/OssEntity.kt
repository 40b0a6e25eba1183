/*
 * Mutable holder for expiration, access key id and secret, request id and token.
 */
package com.gartaria.live.bean.entity.health

class OssEntity {
    var expiration = 0L
    var accessKeyId = ""
    var accessKeySecret = ""
    var requestId = ""
    var token = ""
}

/*
 * Mutable holder of share and bind fields, each nullable; beside the ShareWxEntity fields it adds
 * miniPath and expirationTime, and its shareId is a String.
 */
package com.gartaria.live.bean.entity.family

class JumpMiniBindEntity {
    var unionId: String? = null
    var phone: String? = null
    var qrcodeUrl: String? = null
    var ftitle: String? = null
    var fdescription: String? = null
    var fuserName: String? = null
    var fpath: String? = null
    var fwebpageURL: String? = null
    var miniPath: String? = null
    var expirationTime: String? = null
    var shareId: String? = null
}

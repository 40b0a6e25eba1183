/*
 * Mutable holder of share fields, each nullable and unset until assigned.
 */
package com.gartaria.live.bean.entity.family

class ShareWxEntity {
    var unionId: String? = null
    var phone: String? = null
    var qrcodeUrl: String? = null
    var ftitle: String? = null
    var fdescription: String? = null
    var fuserName: String? = null
    var fpath: String? = null
    var fwebpageURL: String? = null
    /**
     * A nullable Boolean here, unlike the String shareId in JumpMiniBindEntity.
     */
    var shareId: Boolean? = null
}

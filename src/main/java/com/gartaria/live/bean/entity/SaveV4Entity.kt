/*
 * Two nullable Boolean flags, both null until set, so null differs from false.
 */
package com.gartaria.live.bean.entity

class SaveV4Entity {
    var uploadFlag: Boolean? =null
    var offFlag: Boolean? = null
}

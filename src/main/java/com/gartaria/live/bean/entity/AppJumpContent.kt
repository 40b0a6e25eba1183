/*
 * Holds the jump address for an app jump, which may be null.
 */
package com.gartaria.live.bean.entity

class AppJumpContent(
    /**
     * 跳转地址
     */
    val jumpContent : String ?
)

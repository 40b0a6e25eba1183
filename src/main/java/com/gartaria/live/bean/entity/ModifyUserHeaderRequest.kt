/*
 * Request body carrying one required, non-null avatar address string.
 */
package com.gartaria.live.bean.entity

data class ModifyUserHeaderRequest(
    val avatarUrl: String
)

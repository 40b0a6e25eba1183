/*
 * Pairs a non-null list of scope entries with a separate nullable overall status.
 */
package com.gartaria.live.bean.entity.auth

class HuaweiAuthResponse (
    val authScopeList: List<HuaweiAuthEntity>,
    val hwHealthKitAuthStatus: Int?
)

/*
 * Update-check request for a package, where version and versionCode may be null.
 */
package com.gartaria.live.bean.entity

class AppUpdateRequest(
    val packageName: String,
    val version: String?,
    val versionCode: Int?
){
    /**
     * Always 2, because callers cannot set it.
     */
    val platform = 2 //安卓
}

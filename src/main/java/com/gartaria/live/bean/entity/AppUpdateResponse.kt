/*
 * Update details: title, content, download URL, package, platform, update type, and version name
 * and code.
 */
package com.gartaria.live.bean.entity

class AppUpdateResponse(
    val content : String,
    val downloadUrl : String,
    val packageName : String,
    val platform : Int,
    val title : String,
    val updateType : Int,
    val version : String,
    val versionCode : Int
)

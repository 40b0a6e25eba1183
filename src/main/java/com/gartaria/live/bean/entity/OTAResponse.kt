/*
 * Immutable firmware update record holding identity, version, release notes, download location and
 * size, all as required Strings.
 */
package com.gartaria.live.bean.entity

class OTAResponse(
    val firmwareId: String,
    val systemType: String,
    val versionCode: String,
    val versionName: String,
    val updateContent: String,
    val baseUrl: String,
    val downloadUrl: String,
    val firmwareName: String,
    val firmwareSize: String,
)

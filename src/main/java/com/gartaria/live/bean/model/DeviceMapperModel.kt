/*
 * Pairs two non-null strings, name and devicePreName, which cannot change after construction.
 */
package com.gartaria.live.bean.model

class DeviceMapperModel(
    val name:String,
    val devicePreName: String
)

/*
 * Immutable set of six required String link and identifier fields.
 */
package com.gartaria.live.bean.entity

class VideoDoctorResponse (
    val link:String,
    val path:String,
    val appId:String,
    val originalId:String,
    val h5DoctorUrl:String,
    val serviceLink:String
)

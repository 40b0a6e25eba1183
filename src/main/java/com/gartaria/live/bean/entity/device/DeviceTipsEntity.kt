/*
 * Parcelable tip holding a title, optional leave text and a mutable hasAnimated flag that is false
 * by default.
 */
package com.gartaria.live.bean.entity.device

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DeviceTipsEntity(
    val title:String,
    val leave:String?=null ,
    var hasAnimated: Boolean = false,
) : Parcelable

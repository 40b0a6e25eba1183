/*
 * Pairs a list of GravityEntity values with an integer flag.
 */
package com.gartaria.live.ecg.bean

import com.gartaria.live.bean.GravityEntity

data class GravityResult(
    val gravityList: ArrayList<GravityEntity>,
    val flag: Int
)

/*
 * Value type whose equality compares type, name and count, with count kept as a String.
 */
package com.gartaria.live.bean.entity

data class RiskData(
    val type:String,
    val name:String,
    val count:String
)

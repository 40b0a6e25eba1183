/*
 * Reminder payload in which only appRemind is mutable and nullable, defaulting to null.
 */
package com.gartaria.live.bean.entity

class PushResponse (
    val snNo:String,
    val remindType:String,
    val remindContent:String,
    val jumpUrl:String,
    val remindTimeType:String,
    var appRemind:AppRemind? = null
)

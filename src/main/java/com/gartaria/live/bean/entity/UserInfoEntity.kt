/*
 * Immutable user profile combining identity, binding statuses, purchase state and risk flags. Only
 * gender can be reassigned after construction, and headUrl is the sole parameter with a default,
 * an empty string.
 */
package com.gartaria.live.bean.entity

/**
 * warn is the only nullable field. lovePhones and loveUnionIdList are MutableLists, so their
 * contents can still change even though the references are val.
 */
class UserInfoEntity (
                       val headUrl:String ="",
                       val userName:String,
                       val nickName:String,
                       var gender:Int,
                       val warn:String?,
                       val phone:String,
                       val serviceStatus:Int,
                       val hwHealthKitAuthStatus:Int,
                       val wxBindStatus:Int,
                       val loveBindStatus:Int,
                       val lovePhones:MutableList<String>,
                       val loveUnionIdList:MutableList<String>,
                       val buyFlag:Boolean,
                       val endDate:String,
                       val link:String,
                       val path:String,
                       val appId:String,
                       val originalId:String,
                       val alternatePhone:String,
                       val alternateName:String,
                       val bindNum:Int,
                       val riskFlag:Boolean,
                       val loveRiskFlag:Boolean,
)

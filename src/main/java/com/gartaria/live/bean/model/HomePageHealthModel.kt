/*
 * Describes one home-page health card. Only title is in the constructor, so the generated equals,
 * hashCode, toString and copy ignore every property declared in the body.
 */
package com.gartaria.live.bean.model

/**
 * 首页
 */
data class HomePageHealthModel(
    var title: String
) {
    var id: Long = 0
    var bgResId: Int? = null
    var backgroundResId: Int = 0
    var primaryText:String?=null
    var secondText:String?=null
    var state:Int=0
    var stateDesc:String?=null
    var isHomePageDisplay:Boolean=true
}

/*
 * Serializable holder for a user's open id, union id, avatar image URL and nickname.
 */
package com.gartaria.live.bean.model

import java.io.Serializable

class WXUserInfo(val wxOpenId: String, val wxUnionId: String, val headImgUrl: String, val nickName : String):
    Serializable

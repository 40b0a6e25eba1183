/*
 * Serializable pre-login result with uid, token, expire, wxBindStatus and wxUserInfo. An optional
 * organisation list is set after construction.
 */
package com.gartaria.live.bean.model

import java.io.Serializable

class PreLoginModel(
        val uid: String,
        val token: String,
        val expire: Int,
        val wxBindStatus: String,
        val wxUserInfo: WXUserInfo
) : Serializable {

    /**
     * Nullable and absent from the constructor; it stays null until assigned.
     */
    var orgList:List<OriModel>?=null
    override fun toString(): String {
        return "UserInfoModel(uid='$uid', token=$token, expire=$expire"+",wxbindstatus="+wxBindStatus+", orgList=$orgList)"
    }

}

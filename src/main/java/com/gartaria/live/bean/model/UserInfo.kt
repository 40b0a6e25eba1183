package com.gartaria.live.bean.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The signed-in user, as login/user/confirm returns it and as the UserInfo table keeps it (one row).
 * tokenName is the name of the header that carries token on every request.
 */
@Entity
class UserInfo {
    @PrimaryKey(autoGenerate = true)
    var _id: Long = 0
    var unionId: String? = null
    var userAccount: String? = null
    var tokenName: String? = null
    var userId: String? = null
    var token: String? = null
    var nickName: String? = null
    var orgId: Int = 0
    var orgName: String? = null
    var mid: String? = null
    var serviceStatus: Int = 0
    var group: String? = null
    var loveBindStatus: Int? = null
}

/*
 * Holds WeChat login data as a Serializable data class. Only code is public; every other property
 * is private, and toString writes all of them out.
 */
package wechat

import java.io.Serializable

data class WxLoginResponse(
    var code: String? = null,
    private var access_token: String? = null,
    private var expires_in: String? = null,
    private var openid: String? = null,
    private var refresh_token: String? = null,
    private var scope: String? = null,
    private var unionid: String? = null,
    private var timeStamp: String? = null,
    private var nickname: String? = null,
    private var headimgurl: String? = null,
    private var phone: String? = null,
    private var smsCode: String? = null
) : Serializable {
    /**
     * Replaces the generated toString. It prints every field, private ones included, under the
     * label WXLoginResponseBean instead of the class name.
     */
    override fun toString(): String {
        return "WXLoginResponseBean(code=$code, access_token=$access_token, expires_in=$expires_in, openid=$openid, refresh_token=$refresh_token, " +
                "scope=$scope, unionid=$unionid, timeStamp=$timeStamp, nickname=$nickname, headimgurl=$headimgurl, phone=$phone, smsCode=$smsCode)"
    }
}

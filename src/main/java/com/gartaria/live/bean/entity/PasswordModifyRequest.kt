/*
 * Three nullable password fields that start null and are assigned individually after construction.
 */
package com.gartaria.live.bean.entity

class PasswordModifyRequest {
    var oldPwd: String? = null
    var newPwd: String? = null
    var newPwdCheck: String? = null
}

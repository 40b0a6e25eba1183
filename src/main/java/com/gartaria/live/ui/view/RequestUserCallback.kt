/*
 * Response callback that passes each successful UserInfoEntity to the supplied function. When the
 * request ends, it only runs the base class handling.
 */
package com.gartaria.live.ui.view

import com.gartaria.live.bean.entity.UserInfoEntity
import com.gartaria.live.repository.api.API

class RequestUserCallback(val onSuccessCallback: (UserInfoEntity) -> Unit) :
    API.BaseResponseCallback<UserInfoEntity>() {
    override fun onSuccess(data: UserInfoEntity) {
        onSuccessCallback(data)
    }

    override fun onRequestFinished() {
        super.onRequestFinished()

    }
}

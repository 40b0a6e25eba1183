/*
 * Keeps private title and user-info LiveData, seeded with an empty string and a default UserInfo.
 */
package com.gartaria.live.viewmodel

import androidx.lifecycle.MutableLiveData
import com.gartaria.live.bean.model.UserInfo

class UserInfoViewModel : BaseViewModel() {
    private val titleLive: MutableLiveData<String> = MutableLiveData("")
    private val userInfoLive: MutableLiveData<UserInfo> = MutableLiveData(UserInfo())
}

/*
 * Loads user info from the local database into userInfo LiveData whenever getLoginUserInfo is
 * called.
 */
package com.gartaria.live.viewmodel

import androidx.lifecycle.MutableLiveData
import com.gartaria.live.bean.model.UserInfo
import com.gartaria.live.repository.dao.UserDataDao
import dao.impl.DatabaseHolder

class PersonalInfoViewModel : BaseViewModel() {

    val userInfo = MutableLiveData<UserInfo>()

    val dao: UserDataDao = DatabaseHolder.database.getUserInfoDao()

    fun getLoginUserInfo() {
        // The query runs synchronously on the calling thread.
        userInfo.value =dao.queryUserInfo()
    }
}

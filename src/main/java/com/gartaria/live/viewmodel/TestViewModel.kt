/*
 * Exposes user fields as LiveData, and fetchData replaces userInfo with a fixed sample after a
 * delay.
 */
package com.gartaria.live.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gartaria.live.bean.model.UserInfo
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TestViewModel : BaseViewModel() {
    val userName = MutableLiveData("")
    val userInfo = MutableLiveData(UserInfo())

    fun fetchData() {
        viewModelScope.launch {
            // Waits 3000 ms without blocking; clearing the ViewModel cancels this before userInfo
            // changes.
            delay(3000)
            val data = UserInfo().apply { nickName = "test2" }
            userInfo.value = data
        }
    }
}

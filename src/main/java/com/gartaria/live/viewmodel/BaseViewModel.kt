/*
 * Gives every screen ViewModel an integer load state in LiveData. It also runs coroutine requests
 * whose BaseResponse is sent to a success or error callback by its code. A shared complete
 * callback then runs after either branch.
 */
package com.gartaria.live.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.gartaria.live.bean.entity.BaseResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Activity 与 Fragment 之间共享ViewModel：
 * 在ViewModel中定义一个 LiveData 对象来存储需要共享的数据。
 * 在ViewModel中定义一个方法来获取共享的 LiveData 对象。
 * 在Fragment中使用 by activityViewModels 委托获取ViewModel的实例。
 * 使用 ViewModelProvider 获取ViewModel的实例，然后通过观察 LiveData 对象来获取和更新共享的数据。
 */
open class BaseViewModel : ViewModel() {
    /**
     * Starts at IDLE. The setters below write value directly, so they must be called on the main
     * thread.
     */
    val loadState = MutableLiveData<Int>(LoadState.IDLE)
    fun setStatusError() {
        loadState.value = LoadState.ERROR
    }

    fun setStatusLoading() {
        loadState.value = LoadState.LOADING
    }

    fun setStatusIdle() {
        loadState.value = LoadState.IDLE
    }

    fun loading() = setStatusLoading()

    fun loadingComplete() = setStatusIdle()

    /**
     * Because the companion is named, callers can write LoadState.IDLE or BaseViewModel.IDLE.
     * ERROR is 10 rather than 2, so observers must compare against these constants.
     */
    companion object LoadState {
        const val IDLE = 0 // 无状态
        const val LOADING = 1
        const val ERROR = 10 // 加载异常
    }

    fun <T> launchRequest(
        block: suspend CoroutineScope.() -> BaseResponse<T>,
        success: (data: T) -> Unit,
        error: (code: Int, message: String) -> Unit,
        complete: () -> Unit
    ) {
        // Runs in viewModelScope, so clearing the ViewModel cancels the coroutine and none of the
        // callbacks run afterwards.
        viewModelScope.launch {
            val baseResponse = block.invoke(this)
            when (baseResponse.code) {
                // Only code 200 counts as success. The data is force-unwrapped, so a 200 response
                // with null data throws instead of reaching error.
                200 -> success.invoke(baseResponse.data!!)
                else -> error.invoke(baseResponse.code, baseResponse.message)
            }
            // Runs after either branch. If block throws, nothing here catches it and complete is
            // skipped.
            complete.invoke()
        }
    }
}

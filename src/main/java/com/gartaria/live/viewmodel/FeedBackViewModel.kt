/*
 * Loads the paged history of submitted feedback and sends a new feedback entry. The draft lives in
 * the feedBackRequest LiveData, which starts out holding an empty FeedBackRequest that the screen
 * fills in. submitFeedBack reads that value at the moment it is called and reports success only
 * through the lambda the caller passes in.
 */
package com.gartaria.live.viewmodel

import androidx.lifecycle.MutableLiveData
import com.gartaria.live.bean.entity.FeedBackListRequest
import com.gartaria.live.bean.entity.FeedBackRequest
import com.gartaria.live.bean.entity.IFeedPage
import com.gartaria.live.bean.entity.toQueryMap
import com.gartaria.live.bean.entity.toRequestBody
import com.gartaria.live.repository.api.API
import com.gartaria.live.repository.api.AppSettingApiService
import com.gartaria.live.utils.ToastUtils

class FeedBackViewModel : BaseViewModel() {

    //日志回调
    val feedBackContent = MutableLiveData<String>()

    //日志上传回调
    val feedBackRequest = MutableLiveData(FeedBackRequest())

    //历史回调
    var feedBackList = MutableLiveData<FeedBackListRequest>()
    /**
     * Only ever set to true, from the finish hook of loadFeedBackList.
     */
    val listLoading = MutableLiveData<Boolean>()

    //历史问题

    class FeedBackListQuery(override val page: Int, override val pageSize: Int) : IFeedPage
    /**
     * IFeedPage names the size pageSize, and the query map is copied with toMutableMap before it
     * is passed to getFeedBackList.
     */
    fun loadFeedBackList(page: Int, size: Int) {
        val request = FeedBackListQuery(page, size)
        API.createService(AppSettingApiService::class.java)
                .getFeedBackList(request.toQueryMap().toMutableMap())
                .enqueue(object : API.BaseResponseCallback<FeedBackListRequest>() {
                    override fun onSuccess(data: FeedBackListRequest) {
                        // Each page replaces the previous feedBackList value instead of being
                        // merged into it.
                        feedBackList.value = data
                    }

                    override fun onFailed(code: Int, message: String) {
                        super.onFailed(code, message)
                        ToastUtils.showMessage(message)
                    }

                    override fun onRequestFinished() {
                        super.onRequestFinished()
                        listLoading.value = true
                    }
                })
    }

    //提交反馈

    class FeedBackSubmitCallback(private val success: () -> Unit) : API.BaseResponseCallback<Any>() {
        override fun onFailed(code: Int, message: String) {
            super.onFailed(code, message)
            ToastUtils.showMessage(message)
        }

        override fun onRequestFinished() {
            super.onRequestFinished()

        }

        override fun onSuccess(data: Any) {
            // The caller's lambda runs only here, so a failed submit shows a toast and never calls
            // it.
            success.invoke()
        }
    }

    fun submitFeedBack(success: () -> Unit) {
        // If the LiveData has been set to null, the method returns without sending anything and
        // success is never invoked.
        val request = feedBackRequest.value ?: return
        API.createService(AppSettingApiService::class.java)
                .submitFeedBack(request.toRequestBody())
                .enqueue(FeedBackSubmitCallback(success))
    }

}

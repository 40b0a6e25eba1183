/*
 * Loads a video's details and a paged list of other recommended videos, and submits user feedback.
 * fetchVideoDetail brackets its request with loading() and loadingComplete(). requestVideoList
 * reports its outcome through isSuccess alongside otherVideoListResult. submitFeedBack sends
 * whatever FeedBackRequest currently sits in feedBackRequest, so the screen fills that object
 * before calling it.
 */
package com.gartaria.live.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.gartaria.live.bean.entity.FeedBackRequest
import com.gartaria.live.bean.entity.entryInterpretation.VideoEntity
import com.gartaria.live.bean.entity.entryInterpretation.VideoRespDtosEntity
import com.gartaria.live.bean.entity.toRequestBody
import com.gartaria.live.repository.api.API
import com.gartaria.live.repository.api.AppSettingApiService
import com.gartaria.live.repository.api.EntryInterpretationApiService
import com.gartaria.live.utils.ToastUtil

class VideoDetailsViewModel : BaseViewModel() {
    var page = 1
    val videoEntityResult = MutableLiveData<VideoEntity>()//视频详情
    val otherVideoListResult = MutableLiveData<VideoRespDtosEntity>()//其他视频推荐
    /**
     * True after a successful recommendation fetch and false after a failed one. It is set before
     * otherVideoListResult, so an active observer of isSuccess runs before the new list is
     * published.
     */
    val isSuccess = MutableLiveData<Boolean>()//其他视频推荐

    //提交意见接口
    val feedBackContent = MutableLiveData<String>()
    /**
     * Starts with a fresh FeedBackRequest, so submitFeedBack has a value to send; if the value is
     * set to null, submitFeedBack does nothing.
     */
    val feedBackRequest = MutableLiveData(FeedBackRequest())

    fun submitFeedBack(success:()->Unit) {
        feedBackRequest.value?.let {
            API.create(AppSettingApiService::class.java).submitFeedBack(it.toRequestBody())
                .enqueue(object : API.BaseResponseCallback<Any>() {
                    override fun onSuccess(data: Any) {
                        success.invoke()
                    }

                    override fun onFailed(code: Int, message: String) {
                        super.onFailed(code, message)
                        ToastUtil.toast(message)
                    }

                    override fun onRequestFinished() {
                        super.onRequestFinished()
                    }
                })
        }

    }

    /**
     * 获取视频详情
     */
    fun fetchVideoDetail(vid: String?) {
        // Null or empty ids return before loading() is called, so no loading state is opened. This
        // check is also what makes the vid!! below hold.
        if (TextUtils.isEmpty(vid)) return
        loading()
        API.create(EntryInterpretationApiService::class.java).getVideoDetails(vid!!)
            .enqueue(object : API.BaseResponseCallback<VideoEntity>() {
                override fun onSuccess(data: VideoEntity) {
                    videoEntityResult.value = data
                }

                override fun onRequestFinished() {
                    super.onRequestFinished()
                    loadingComplete()
                }
            })
    }

    /**
     * 其他视频接口查询
     */
    fun requestVideoList(vid: String?,page: Int) {
        val map = HashMap<String, String>()
        map["vid"] = vid!!
        // Asks for 10 items per page; page comes from the caller, so page 2 sends size "10" and
        // page "2", both as strings.
        map["size"] = "10"
        map["page"] = "$page"
        API.create(EntryInterpretationApiService::class.java).getOtherVideo(map.toRequestBody())
            .enqueue(object : API.BaseResponseCallback<VideoRespDtosEntity>() {
                override fun onSuccess(data: VideoRespDtosEntity) {
                    isSuccess.value = true
                    otherVideoListResult.value = data
                }

                override fun onFailed(code: Int, message: String) {
                    isSuccess.value = false
                }
            })
    }
}

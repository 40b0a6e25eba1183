/*
 * Loads one video's details and a page of related videos, and sends user feedback, each as an
 * enqueued network call whose result lands in LiveData or a callback. Only the details load drives
 * the loading and idle status from BaseViewModel. Related videos report their outcome through a
 * separate Boolean flag. Feedback sends whatever request feedBackRequest currently holds.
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
import com.gartaria.live.utils.ToastUtils

class EntryInterpretationViewModel : BaseViewModel() {

    val videoDetails = MutableLiveData<VideoEntity>()
    val otherVideos = MutableLiveData<VideoRespDtosEntity>()
    /**
     * Set to true with each delivered page and to false on failure; otherVideos keeps its previous
     * value when a request fails.
     */
    val otherVideosLoaded = MutableLiveData<Boolean>()

    val message = MutableLiveData<String>()
    val feedBackRequest = MutableLiveData(FeedBackRequest())

    private var page: Int = 1

    fun loadVideoDetails(vid: String?) {
        // A null or empty id returns before the status changes, which also keeps the vid!! below
        // from throwing.
        if (TextUtils.isEmpty(vid)) {
            return
        }
        setStatusLoading()
        API.instance.createService(EntryInterpretationApiService::class.java).getVideoDetails(vid = vid!!)
            .enqueue(object : API.BaseResponseCallback<VideoEntity>() {
                override fun onSuccess(data: VideoEntity) {
                    videoDetails.value = data
                }

                // Puts the status back to idle once the request finishes, undoing
                // setStatusLoading.
                override fun onRequestFinished() {
                    super.onRequestFinished()
                    setStatusIdle()
                }
            })
    }

    fun loadOtherVideos(vid: String?, page: Int) {
        val params = HashMap<String, String>().apply {
            // There is no null check here, so a null vid throws before any request is made.
            put("vid", vid!!)
            // The page size is fixed at 10, and the page number is sent as given, so the caller
            // decides which page to fetch.
            put("size", "10")
            put("page", page.toString())
        }
        API.instance
            .createService(EntryInterpretationApiService::class.java)
            .getOtherVideo(params.toRequestBody())
            .enqueue(object : API.BaseResponseCallback<VideoRespDtosEntity>() {
                override fun onSuccess(data: VideoRespDtosEntity) {
                    otherVideosLoaded.value = true
                    otherVideos.value = data
                }

                override fun onFailed(code: Int, message: String) {
                    otherVideosLoaded.value = false
                }
            })
    }

    fun submitFeedBack(success: () -> Unit) {
        // If no request is held, nothing is sent and success is never called.
        val request = feedBackRequest.value ?: return
        API.instance.createService(AppSettingApiService::class.java)
            .submitFeedBack(request.toRequestBody())
            .enqueue(object : API.BaseResponseCallback<Any>() {
                override fun onSuccess(data: Any) {
                    success.invoke()
                }

                override fun onFailed(code: Int, message: String) {
                    super.onFailed(code, message)
                    // On failure the server's message is shown as a toast, and success is not
                    // invoked.
                    ToastUtils.showMessage(message)
                }

                override fun onRequestFinished() {
                    super.onRequestFinished()
                }
            })
    }

}

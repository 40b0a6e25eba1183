/*
 * Requests one page of entry interpretations for a word name and splits the response into a word
 * result and a video result, each in its own LiveData. isSuccess signals that the request has
 * finished.
 */
package com.gartaria.live.viewmodel

import androidx.lifecycle.MutableLiveData
import com.gartaria.live.bean.entity.entryInterpretation.EntryInterpretationResponse
import com.gartaria.live.bean.entity.entryInterpretation.VideoRespDtosEntity
import com.gartaria.live.bean.entity.entryInterpretation.WordRespDtoEntity
import com.gartaria.live.bean.entity.toRequestBody
import com.gartaria.live.repository.api.API
import com.gartaria.live.repository.api.EntryInterpretationApiService

class EntryViewModel : BaseViewModel() {
    val wordRespDtoResult: MutableLiveData<WordRespDtoEntity> = MutableLiveData()
    val videoRespDtosResult: MutableLiveData<VideoRespDtosEntity> = MutableLiveData()

    val isSuccess =MutableLiveData<Boolean>()

    fun requestNextPage(name: String, page:Int) {
        // Page size is fixed at 10. Both size and page are sent as strings, so page 2 becomes "2".
        val requestBodyMap: HashMap<String, Any> = hashMapOf(
            "wordName" to name,
            "size" to "10",
            "page" to "$page"
        )

       val entryInterpretationApiService =
            API.create(EntryInterpretationApiService::class.java)
        entryInterpretationApiService.getByName(requestBodyMap.toRequestBody()).enqueue(object :API.BaseResponseCallback<EntryInterpretationResponse>(){
            override fun onSuccess(data: EntryInterpretationResponse) {
                wordRespDtoResult.value = data.wordRespDto
                videoRespDtosResult.value = data.videoRespDtos

            }

            override fun onRequestFinished() {
                super.onRequestFinished()
                isSuccess.value =true
            }

            // Failures are swallowed with no toast and no base handling, so both results keep
            // their previous values while isSuccess is still set on finish.
            override fun onFailed(code: Int, message: String) {
            }
        })
    }
}

/*
 * Looks up an entry by name, one page at a time, and publishes the result through three LiveData
 * fields. On success, word and videos receive the two parts of the response. finished becomes true
 * when the request ends, whether it succeeded or failed. Failures leave word and videos unchanged
 * and show nothing to the user. Each call builds a new request body from wordName, size and page.
 */
package com.gartaria.live.viewmodel

import androidx.lifecycle.MutableLiveData
import com.gartaria.live.bean.entity.entryInterpretation.EntryInterpretationResponse
import com.gartaria.live.bean.entity.entryInterpretation.VideoRespDtosEntity
import com.gartaria.live.bean.entity.entryInterpretation.WordRespDtoEntity
import com.gartaria.live.bean.entity.toRequestBody
import com.gartaria.live.repository.api.API
import com.gartaria.live.repository.api.EntryInterpretationApiService

class EntryInterpretationViewModel2 : BaseViewModel() {
    val word = MutableLiveData<WordRespDtoEntity>()
    val videos = MutableLiveData<VideoRespDtosEntity>()
    val finished = MutableLiveData<Boolean>()

    fun fetchInterpretation(name: String, page: Int) {
        val entity = HashMap<String, String>()
        entity["wordName"] = name
        // The page size is fixed at ten and is sent as the string "10".
        entity["size"] = 10.toString()
        entity["page"] = page.toString()
        val service = API.instance.createService(EntryInterpretationApiService::class.java)
        service.getByName(entity.toRequestBody())
                .enqueue(object : API.BaseResponseCallback<EntryInterpretationResponse>() {
                    override fun onSuccess(data: EntryInterpretationResponse) {
                        // value is assigned directly, so this callback must run on the main
                        // thread.
                        word.value = data.wordRespDto
                        videos.value = data.videoRespDtos
                    }

                    override fun onFailed(code: Int, message: String) {
                        // 失败时不做处理
                    }

                    override fun onRequestFinished() {
                        super.onRequestFinished()
                        finished.value = true
                    }
                })
    }
}

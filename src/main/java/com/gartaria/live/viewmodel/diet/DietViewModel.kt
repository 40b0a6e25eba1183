/*
 * Loads diet data for a day, food categories, and records between two dates from DietApiService,
 * and submits new diet entries. Day data goes into two LiveData fields and categories into a
 * third. Record queries and adds report back through lambdas that the caller supplies. Calls that
 * show progress pair loading() with loadingComplete() in onRequestFinished.
 */
package com.gartaria.live.viewmodel.diet

import androidx.lifecycle.MutableLiveData
import com.gartaria.live.bean.entity.diet.DietAddRequest
import com.gartaria.live.bean.entity.diet.DietAnalysisEntity
import com.gartaria.live.bean.entity.diet.DietAnalysisResponse
import com.gartaria.live.bean.entity.diet.DietCategoryEntity
import com.gartaria.live.bean.entity.diet.DietEntity
import com.gartaria.live.bean.entity.diet.DietRecordResponse
import com.gartaria.live.bean.entity.toRequestBody
import com.gartaria.live.repository.api.API
import com.gartaria.live.repository.api.DietApiService
import com.gartaria.live.ui.frame.recyclerView.LoadMoreHandler
import com.gartaria.live.utils.ToastUtil
import com.gartaria.live.viewmodel.BaseViewModel

class DietViewModel : BaseViewModel() {
    val api = API.create(DietApiService::class.java)
    val dietResp = MutableLiveData<DietAnalysisResponse>()
    val dietCategoryData = MutableLiveData<List<DietCategoryEntity>>()
    val dietAnalysis = MutableLiveData<DietAnalysisEntity>()

    fun updateDietInfo(date: String) {
        loading()
        val call = api.fetchDietForDay(date)
        call.enqueue(object : API.BaseResponseCallback<DietAnalysisResponse>() {
            override fun onSuccess(data: DietAnalysisResponse) {
                // The whole response and its dietAnalysis part are published separately, so views
                // can observe just the analysis.
                dietResp.value = data
                dietAnalysis.value = data.dietAnalysis
            }

            override fun onFailed(code: Int, message: String) {
                super.onFailed(code, message)
                ToastUtil.toast(message)
            }

            override fun onRequestFinished() {
                super.onRequestFinished()
                loadingComplete()
            }
        })
    }

    fun updateDietCategoryData() {
        val call = api.fetchDietCategory()
        // No loading indicator and no failure handling here beyond the base callback.
        call.enqueue(object : API.BaseResponseCallback<List<DietCategoryEntity>>() {
            override fun onSuccess(data: List<DietCategoryEntity>) {
                dietCategoryData.value = data
            }
        })
    }

    fun updateDietRecordData(date1: String, date2: String, call: (reocrd: DietRecordResponse) -> Unit) {
        // date1 and date2 are passed through unchanged. The result goes only to the call lambda,
        // which is invoked only from onSuccess.
        api.fetchDietRecordData(date1, date2).enqueue(object : API.BaseResponseCallback<DietRecordResponse>() {
            override fun onSuccess(data: DietRecordResponse) {
                call(data)
            }
        })
    }

    fun fetchDietRecordData(handler: LoadMoreHandler<DietEntity>, page: Int, size: Int) {
        // 空实现
    }

    fun addDiet(data: DietAddRequest, success: () -> Unit, failed: () -> Unit) {
        loading()
        // Each food's kcal becomes quantity times kcal, e.g. quantity 2 and kcal 150 sends 300.
        // The request is changed in place; the original values are put back if the request fails,
        // so the same object can be sent again.
        val originalKcal = data.foodList.map { it.kcal }
        // originalKcal was captured before this loop, so it holds the per-unit values that
        // onFailed puts back.
        data.foodList.forEach {
            it.kcal = it.quantity * it.kcal
        }
        api.addDiet(data.toRequestBody())
            .enqueue(object : API.BaseResponseCallback<Any>() {
                // Here data is the response body, which shadows the request. Inside onFailed,
                // which has no such parameter, data again means the DietAddRequest.
                override fun onSuccess(data: Any) {
                    ToastUtil.toast("完成记录")
                    success.invoke()
                }

                override fun onFailed(code: Int, message: String) {
                    super.onFailed(code, message)
                    // Restores by index, which relies on foodList keeping the same size and order
                    // while the request is in flight. After a success, the multiplied values stay
                    // in the request object.
                    data.foodList.forEachIndexed { i, food -> food.kcal = originalKcal[i] }
                    failed.invoke()
                }

                override fun onRequestFinished() {
                    super.onRequestFinished()
                    loadingComplete()
                }
            })
    }
}

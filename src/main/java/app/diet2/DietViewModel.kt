/*
 * Loads and records diet data through an API service and hands results to LiveData or to caller
 * callbacks. Each request is enqueued, so it runs asynchronously. addDietRecord and
 * fetchDietForDay set the base loading status first and set it back to idle in their callbacks'
 * onRequestFinished. The category and record fetches leave the status alone. A successful day
 * fetch fills two LiveData fields at once: the whole response and its analysis part.
 */
package app.diet2

import androidx.lifecycle.MutableLiveData
import com.gartaria.live.bean.entity.diet.DietAddRequest
import com.gartaria.live.bean.entity.diet.DietAnalysisEntity
import com.gartaria.live.bean.entity.diet.DietAnalysisResponse
import com.gartaria.live.bean.entity.diet.DietCategoryEntity
import com.gartaria.live.bean.entity.diet.DietRecordResponse
import com.gartaria.live.bean.entity.toRequestBody
import com.gartaria.live.repository.api.API
import com.gartaria.live.repository.api.DietApiService
import com.gartaria.live.utils.ToastUtils
import com.gartaria.live.viewmodel.BaseViewModel
import kotlin.Function0
import kotlin.Function1

class DietViewModel : BaseViewModel() {

    /**
     * One service instance per view model, created from the shared API instance.
     */
    private val apiService: DietApiService = API.instance.createService(DietApiService::class.java)

    /**
     * Set in the same callback as analysisLiveData, so observers of either one see the same day's
     * response.
     */
    val analysisResponseLiveData: MutableLiveData<DietAnalysisResponse> = MutableLiveData()
    val categoryListLiveData: MutableLiveData<List<DietCategoryEntity>> = MutableLiveData()
    val analysisLiveData: MutableLiveData<DietAnalysisEntity> = MutableLiveData()

    fun addDietRecord(data: DietAddRequest, success: Function0<Unit>, failed: Function0<Unit>) {
        setStatusLoading()
        // Each kcal becomes a line total before sending, e.g. 120 × 2 = 240. The caller's values
        // are put back once the body is built.
        val originalKcal = data.foodList.map { it.kcal }
        for (entity in data.foodList) {
            entity.kcal = entity.kcal * entity.quantity
        }
        val body = data.toRequestBody()
        // Restores by index, so foodList must keep its size and order between the snapshot and
        // this step.
        data.foodList.forEachIndexed { index, entity -> entity.kcal = originalKcal[index] }
        apiService.addDiet(body).enqueue(AddDietCallback(success, failed))
    }

    fun fetchDietCategories() {
        // No loading status is set here; on failure nothing is published and the list keeps its
        // last value.
        apiService.fetchDietCategory().enqueue(object : API.BaseResponseCallback<List<DietCategoryEntity>>() {
            override fun onSuccess(data: List<DietCategoryEntity>) {
                categoryListLiveData.setValue(data)
            }
        })
    }

    fun fetchDietForDay(date: String) {
        setStatusLoading()
        apiService.fetchDietForDay(date).enqueue(object : API.BaseResponseCallback<DietAnalysisResponse>() {
            override fun onSuccess(data: DietAnalysisResponse) {
                analysisResponseLiveData.setValue(data)
                analysisLiveData.setValue(data.dietAnalysis)
            }

            override fun onFailed(code: Int, message: String) {
                super.onFailed(code, message)
                ToastUtils.showMessage(message)
            }

            override fun onRequestFinished() {
                super.onRequestFinished()
                setStatusIdle()
            }
        })
    }

    /**
     * Results go to the given callback instead of LiveData; failures reach only the base
     * callback's own handling.
     */
    fun fetchDietRecords(startDate: String, endDate: String, call: Function1<in DietRecordResponse, Unit>) {
        apiService.fetchDietRecordData(startDate, endDate).enqueue(FetchRecordCallback(call))
    }

    /**
     * Inner so it can reset the view model's status. The caller's failed hook runs after the base
     * failure handling, and success runs after the toast.
     */
    inner class AddDietCallback(
        private val success: Function0<Unit>,
        private val failed: Function0<Unit>
    ) : API.BaseResponseCallback<Any>() {
        override fun onFailed(code: Int, message: String) {
            super.onFailed(code, message)
            failed()
        }

        override fun onRequestFinished() {
            super.onRequestFinished()
            setStatusIdle()
        }

        override fun onSuccess(data: Any) {
            ToastUtils.showMessage("完成记录")
            success()
        }
    }

    /**
     * Nested rather than inner: it holds no view model reference and only forwards successful
     * data.
     */
    class FetchRecordCallback(
        private val callback: Function1<in DietRecordResponse, Unit>
    ) : API.BaseResponseCallback<DietRecordResponse>() {
        override fun onSuccess(data: DietRecordResponse) {
            callback(data)
        }
    }
}

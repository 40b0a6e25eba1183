/*
 * Loads step statistics for a day, a 7-day range or a 30-day range and publishes them to
 * stepEntityLive. For today, the phone's step counter can raise the count that is shown.
 * fetchSteps remembers the requested day, picks the endpoint by code type and merges phone steps
 * into the result before posting it. addSteps merges later counter updates into the current
 * entity. Both merges apply only when stepStatus is 0 and the last daily query was for today, so a
 * code 0 fetch must come first.
 */
package com.gartaria.live.viewmodel

import androidx.lifecycle.MutableLiveData
import com.gartaria.live.bean.entity.base.QueryDailyEntity
import com.gartaria.live.bean.entity.base.QueryMonthlyEntity
import com.gartaria.live.bean.entity.base.QueryWeeklyEntity
import com.gartaria.live.bean.entity.step.StepEntity
import com.gartaria.live.bean.entity.toQueryMap
import com.gartaria.live.bean.entity.toRequestBody
import com.gartaria.live.repository.api.API
import com.gartaria.live.repository.api.StepApiService
import com.gartaria.live.ui.view.home.step.PhoneStepCounter
import com.gartaria.live.utils.DateUtils
import com.gartaria.live.utils.ToastUtils

/**
 * 步数数据
 */
class StepViewModel : BaseViewModel() {
    private val stepApi = API.instance.createService(StepApiService::class.java)
    val stepEntityLive = MutableLiveData<StepEntity>()
    /**
     * Only daily queries set this; weekly and monthly fetches leave the last day unchanged.
     */
    private var selectedDate: String? = null

    val stepStatus = MutableLiveData<Int>()

    /**
     * A null stepStatus, or no daily fetch yet, gives false.
     */
    private fun isCurrentUser(): Boolean =
        stepStatus.value == 0 && selectedDate == DateUtils.todayString()

    private fun applyMinimumSteps(entity: StepEntity) {
        if (!isCurrentUser()) return
        val phoneSteps = PhoneStepCounter.stepsLiveData.value ?: 0
        if (phoneSteps > 0) {
            // Keeps the larger count: server 3000 and phone 4200 gives 4200. A null server count
            // is treated as 0.
            entity.steps = maxOf(entity.steps ?: 0, phoneSteps)
        }
    }

    fun addSteps(count: Int) {
        if (!isCurrentUser()) return
        val entity = stepEntityLive.value ?: StepEntity()
        // Negative counts are clamped to 0, and the stored count never drops: with 5000 stored,
        // addSteps(4000) keeps 5000. The entity is reassigned so observers are notified.
        entity.steps = maxOf(count.coerceAtLeast(0), entity.steps ?: 0)
        stepEntityLive.value = entity
    }

    /**
     * 目标步数
     */
    fun editTargetSteps(target: Int, success: () -> Unit) {
        // Only targetSteps is set on a fresh entity before it is turned into the request body.
        val stepEntity = StepEntity()
        stepEntity.targetSteps = target
        stepApi
            .editTargetStep(
                body = stepEntity.toRequestBody()
            )
            .enqueue(object : API.BaseResponseCallback<Any>() {
                override fun onSuccess(data: Any) {
                    success.invoke()
                }
            })
    }

    /**
     * code类型， 0：今日，1：近7天，2：近30天
     */
    fun fetchSteps(codeType: Int, startDate: String, endDate: String?) {
        if (codeType == 0) selectedDate = startDate
        setStatusLoading()
        // Any codeType other than 0, 1 or 2 returns here after the state has already been set to
        // loading.
        val call = when (codeType) {
            0 -> stepApi.fetchDateByDay(DailyQuery(startDate).toQueryMap())
            // WeeklyQuery and MonthlyQuery assert endDate is non-null, so passing null for codes 1
            // or 2 throws here.
            1 -> stepApi.fetchDateByWeek(WeeklyQuery(startDate, endDate).toQueryMap())
            2 -> stepApi.fetchDateByMonth(MonthlyQuery(startDate, endDate).toQueryMap())
            else -> return
        }
        call.enqueue(object : API.BaseResponseCallback<StepEntity>() {
            override fun onSuccess(data: StepEntity) {
                applyMinimumSteps(data)
                stepEntityLive.value = data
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

    // 查询参数
    class DailyQuery(recordDate: String) : QueryDailyEntity {
        override var recordDate: String = recordDate
        override var unionId: String = ""
    }

    class WeeklyQuery(startDate: String, endDate: String?) : QueryWeeklyEntity {
        override var startDate: String = startDate
        override var endDate: String = endDate!!
        override var unionId: String = ""
    }

    class MonthlyQuery(startDate: String, endDate: String?) : QueryMonthlyEntity {
        override var startDate: String = startDate
        override var endDate: String = endDate!!
        override var unionId: String = ""
    }

    /**
     * Starts as an empty array; nothing in this class writes to it.
     */
    val dateLabelsLive = MutableLiveData<Array<String?>>(arrayOf())
}

/*
 * Holds the exercise screen's state as LiveData and fills it from MotionApiService requests sent
 * with enqueue. fetchTodayMotion stores today's response and uses it to fill motionList and the
 * running totals. On the first load it also sets the default plan, and selectPlan later switches
 * plans from that same stored response, so a fetch must succeed first. saveMotion and deleteMotion
 * both act on selectedMotion, which the screen must set beforehand, and they report success only
 * through the lambda passed in. fetchMotionRecords loads one page of history into recordList.
 */
package com.gartaria.live.viewmodel

import androidx.lifecycle.MutableLiveData
import com.gartaria.live.bean.entity.IPage
import com.gartaria.live.bean.entity.base.IPagerResponse
import com.gartaria.live.bean.entity.motion.MotionEntity
import com.gartaria.live.bean.entity.motion.MotionPlan
import com.gartaria.live.bean.entity.motion.MotionRecordEntity
import com.gartaria.live.bean.entity.motion.MotionTodayResponse
import com.gartaria.live.bean.entity.toQueryMap
import com.gartaria.live.bean.entity.toRequestBody
import com.gartaria.live.repository.api.API
import com.gartaria.live.repository.api.MotionApiService
import com.gartaria.live.utils.ToastUtils

class MotionViewModel : BaseViewModel() {

    /**
     * One service instance is built per view model and shared by the save, delete, today and
     * record requests.
     */
    private val apiService = API.instance.createService(MotionApiService::class.java)

    val motionList = MutableLiveData<ArrayList<MotionEntity>>(ArrayList())

    //运动计划
    val motionPlan = MutableLiveData<MotionPlan>()

    //今日运动信息
    var todayResponse = MutableLiveData<MotionTodayResponse>()
        private set

    //选择的运动数据
    var selectedMotion = MutableLiveData<MotionEntity>()
        private set

    //运动记录数据
    val recordList = MutableLiveData<List<MotionRecordEntity>>()

    val loading = MutableLiveData<Boolean>()

    //运动总时长
    val totalDuration = MutableLiveData<Int>(0)

    //运动总卡路里
    val totalKcal = MutableLiveData<Int>(0)

    /**
     * Reads from todayResponse, so before fetchTodayMotion succeeds either branch sets motionPlan
     * to null. Example: type 1, or any other nonzero value, picks resistanceExercise.
     */
    fun selectPlan(type: Int) {
        //0有氧运动，其他为力量运动
        if (type == 0)
            motionPlan.value = todayResponse.value?.exercisePlan?.aerobicExercise
        else
            motionPlan.value = todayResponse.value?.exercisePlan?.resistanceExercise
    }

    /**
     * 删除某个运动
     */
    fun deleteMotion(success: () -> Unit) {
        // Does nothing when no motion is selected; deletion sets no loading status, and only a
        // failure raises a toast.
        selectedMotion.value?.let {
            apiService.deleteMotionData(it.toRequestBody())
                .enqueue(DeleteCallback(success))
        }
    }

    /**
     * 保存/编辑某个运动
     */
    fun saveMotion(time: String, success: () -> Unit) {
        // An empty action name is checked before a zero duration; either check returns from
        // saveMotion before loading starts, so no request is sent.
        selectedMotion.value?.let {
            if (selectedMotion.value?.actionName == "") {
                ToastUtils.showMessage("请选择运动方式")
                return
            }
            if (selectedMotion.value?.duration == 0) {
                ToastUtils.showMessage("运动时间不能为0")
                return
            }
            setStatusLoading()
            // Appends a seconds field to the caller's time, e.g. 08:30 becomes 08:30:00, and
            // changes the selected entity in place before it is serialized on the next line.
            selectedMotion.value?.recordTime = "$time:00"
            apiService.saveMotiionData(it.toRequestBody())
                .enqueue(SaveCallback(success,this))
        }
    }

    /**
     * 拉取今日运动数据
     */
    fun fetchTodayMotion() {
        setStatusLoading()
        apiService.fetchMotionForToday().enqueue(object : API.BaseResponseCallback<MotionTodayResponse>() {
            override fun onSuccess(data: MotionTodayResponse) {

                todayResponse.value = data
                motionList.value = data.dataList as ArrayList<MotionEntity>
                // Only a load that finds no plan picks the aerobic one, so later refreshes keep
                // whatever selectPlan chose.
                if (motionPlan.value == null) {
                    val motion = data.exercisePlan?.aerobicExercise
                    motionPlan.value = motion
                }

                // Totals are rebuilt from zero on each load. Example: durations 20 and 15 with
                // kcal 100 and null give 35 and 100, since a null kcal counts as zero.
                var duration = 0
                var kcal = 0
                data.dataList.forEach { motion ->
                    duration += motion.duration
                    kcal += motion.kcal?.toInt() ?: 0
                }
                totalDuration.value = duration
                totalKcal.value = kcal
            }

            // Clears the loading status set at the start of fetchTodayMotion.
            override fun onRequestFinished() {
                super.onRequestFinished()
                setStatusIdle()
            }
        })
    }

    /**
     * Carries page and size in the IPage shape, which toQueryMap turns into the query for
     * fetchMotionRecordData.
     */
    class PageQuery(
        override val page: Int,
        override val size: Int
    ) : IPage

    /**
     * 拉取运动记录
     */
    fun fetchMotionRecords(page: Int, size: Int) {
        val pageQuery = PageQuery(page, size);
        apiService.fetchMotionRecordData(pageQuery.toQueryMap())
            .enqueue(object : API.BaseResponseCallback<IPagerResponse<MotionRecordEntity>>() {
                override fun onSuccess(data: IPagerResponse<MotionRecordEntity>) {
                    // Replaces recordList with just this page, so earlier pages are not kept here.
                    recordList.value = data.list
                }

                override fun onFailed(code: Int, message: String) {
                    super.onFailed(code, message)
                }

                override fun onRequestFinished() {
                    super.onRequestFinished()
                    // Sets loading to false when the request ends; this view model never sets it
                    // to true itself.
                    loading.value = false
                }
            })
    }

    /**
     * Holds the view model so that the end of the request can clear the loading status saveMotion
     * set; failures show the server message as a toast.
     */
    class SaveCallback(
        private val success: () -> Unit,
        private val viewModel: MotionViewModel,
    ) : API.BaseResponseCallback<Any>() {
        override fun onFailed(code: Int, message: String) {
            super.onFailed(code, message)
            ToastUtils.showMessage(message)
        }

        override fun onRequestFinished() {
            super.onRequestFinished()
            viewModel.setStatusIdle()
        }

        override fun onSuccess(data: Any) {
            success.invoke()
        }
    }

    /**
     * Unlike SaveCallback, it changes no view-model status, which matches deleteMotion never
     * setting loading.
     */
    class DeleteCallback(private val success: () -> Unit) : API.BaseResponseCallback<Any>() {
        override fun onFailed(code: Int, message: String) {
            super.onFailed(code, message)
            ToastUtils.showMessage(message)
        }

        override fun onSuccess(data: Any) {
            success.invoke()
        }
    }
}

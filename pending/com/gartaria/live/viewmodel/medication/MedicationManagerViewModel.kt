/*
 * Holds the state behind the medication reminder screens and fills it from MedicationApiService
 * calls. Each request is started with enqueue, and its callback writes the result into one of the
 * MutableLiveData fields that observers read. Edits to the reminder being built, such as toggling
 * its status or adding a dose, change medicationNotifyDetail in place and then assign it back so
 * observers are told. Adding, updating and editing a record wrap the call in loading() and
 * loadingComplete(), while the list and paged queries do not. The day and month record queries
 * send a page and size, and report that they ended through isSuccess and isMonthSuccess.
 */
package com.gartaria.live.viewmodel.medication

import androidx.lifecycle.MutableLiveData
import com.gartaria.live.bean.entity.IPage
import com.gartaria.live.bean.entity.base.IPagerResponse
import com.gartaria.live.bean.entity.medication.MedicationNotifyEntity
import com.gartaria.live.bean.entity.medication.MedicationRecordEntity
import com.gartaria.live.bean.entity.medication.MedicationRecordItemEntity
import com.gartaria.live.bean.entity.medication.MedicationRecordMonthEntity
import com.gartaria.live.bean.entity.medication.MedicationTakeEntity
import com.gartaria.live.bean.entity.toQueryMap
import com.gartaria.live.bean.entity.toRequestBody
import com.gartaria.live.repository.api.API
import com.gartaria.live.repository.api.MedicationApiService
import com.gartaria.live.utils.ToastUtil
import com.gartaria.live.viewmodel.BaseViewModel

class MedicationManagerViewModel : BaseViewModel() {
    /**
     * Built once per view model, and every request below goes through this service.
     */
    val api = API.create(MedicationApiService::class.java)

    val medicationName = MutableLiveData<String>()
    val medicationNotifyDetail = MutableLiveData<MedicationNotifyEntity>()
    /**
     * Starts as an empty list, so observers see a non-null value before the first fetch returns.
     */
    val medicationNotifyData = MutableLiveData<ArrayList<MedicationNotifyEntity>>(arrayListOf())
    val medicationRecordForToday = MutableLiveData<List<MedicationRecordItemEntity>>()
    /**
     * Starts disabled, and only updateMedicationNotifySaveBtnStatus changes it.
     */
    val medicationNotifyBtnEnable = MutableLiveData(false)
    val medicationRecordEntity = MutableLiveData<List<MedicationRecordEntity>>()

    val isSuccess = MutableLiveData<Boolean>()


    val medicationMonthRecordEntity = MutableLiveData<List<MedicationRecordMonthEntity>>()
    val isMonthSuccess = MutableLiveData<Boolean>()

    /**
     * Shared by add and update. On success finish() is called, and a failure shows the server
     * message as a toast. loadingComplete() closes the loading() that the calling method opened.
     */
    private val addOrUpdateMedicationCallback = object : API.BaseResponseCallback<Any>() {
        override fun onSuccess(data: Any) {
            finish()
        }

        override fun onFailed(code: Int, message: String) {
            super.onFailed(code, message)
            ToastUtil.toast(message)
        }

        override fun onRequestFinished() {
            super.onRequestFinished()
            loadingComplete()
        }
    }

    /**
     * 刷新数据
     */
    fun updateData() {
        queryMedicationNotifyData()
    }

    /**
     * 查询服药提醒数据和今日服药记录
     */
    fun queryMedicationNotifyData() {
        // The two requests are independent and may return in either order, and each writes only
        // its own LiveData field.
        api.fetchNotifyData()
            .enqueue(object : API.BaseResponseCallback<Any>() {
                override fun onSuccess(data: Any) {
                    // The body arrives untyped and is cast to the list type before being stored.
                    onSuccess(data as List<MedicationNotifyEntity>)
                }

                private fun onSuccess(data: List<MedicationNotifyEntity>) {
                    medicationNotifyData.value = data as ArrayList<MedicationNotifyEntity>?
                }
            })
        api.fetchMedicationForToday()
            .enqueue(object : API.BaseResponseCallback<Any>() {
                override fun onSuccess(data: Any) {
                    onSuccess(data as List<MedicationRecordItemEntity>)
                }

                private fun onSuccess(data: List<MedicationRecordItemEntity>) {
                    medicationRecordForToday.value = data
                }
            })
    }

    /**
     * 添加服药信息
     */
    fun addMedicationNotifyData(entity: MedicationNotifyEntity) {
        loading()
        api.addNotifyDetail(entity.toRequestBody()).enqueue(addOrUpdateMedicationCallback)
    }

    /**
     * 更新药物详情
     */
    fun updateMedicationNotifyData(entity: MedicationNotifyEntity) {
        loading()
        api.updateNotifyDetail(entity.toRequestBody()).enqueue(addOrUpdateMedicationCallback)
    }

    /**
     * 空实现
     */
    fun updateMedicationNotifyData() {
    }

    fun updateNotifyStatus() {
        medicationNotifyDetail.value?.apply {
            // Toggles between 1 and 0: a status of 1 becomes 0, and 0 or any other value becomes
            // 1. Nothing happens when no detail is loaded.
            remindStatus = if (medicationNotifyDetail.value?.remindStatus == 1) 0 else 1
        }
        // Assigning the same object back makes LiveData notify observers of the change made in
        // place.
        medicationNotifyDetail.value = medicationNotifyDetail.value
    }

    fun deleteMedicationNotifyByItem(it: MedicationNotifyEntity) {
        api.deleteMedicationNotify(it.toRequestBody())
            .enqueue(object : API.BaseResponseCallback<Any>() {
                override fun onSuccess(data: Any) {
                    // A successful delete reloads both the reminder list and today's records.
                    updateData()
                }
            })
    }

    fun addMedicationTimeAndQuantity(time: String, quantity: Float, unit: String) {
        // When the detail exists but has no dosageList, a new list is made and attached. When
        // there is no detail at all, the new entry is dropped and observers are handed null.
        val list =
            medicationNotifyDetail.value?.dosageList ?: mutableListOf()
        list.add(MedicationTakeEntity(time, quantity, unit))
        medicationNotifyDetail.value?.dosageList = list
        medicationNotifyDetail.value = medicationNotifyDetail.value
    }

    /**
     * 拉取提醒详情
     */
    fun updateMedicationNotifyDetail(id: String?) {
        // A null id makes no request and never calls loading().
        id?.let {
            loading()
            api.fetchNotifyDetail(it)
                .enqueue(object : API.BaseResponseCallback<MedicationNotifyEntity>() {
                    override fun onSuccess(entity: MedicationNotifyEntity) {
                        medicationNotifyDetail.value = entity
                    }

                    override fun onRequestFinished() {
                        super.onRequestFinished()
                        loadingComplete()
                    }
                })

        }
    }

    //更新服药记录加载天
    fun updateRecordForDay(page: Int, size: Int) {
        // Page and size are wrapped in an anonymous IPage so that toQueryMap can turn them into
        // query parameters.
        api.fetchRecordForDay(object : IPage {
            override val page: Int = page
            override val size: Int = size
        }.toQueryMap())
            .enqueue(object :
                API.BaseResponseCallback<IPagerResponse<MedicationRecordEntity>>() {
                override fun onSuccess(response: IPagerResponse<MedicationRecordEntity>) {
                    // Replaces the list rather than appending, so each page overwrites the one
                    // before it.
                    medicationRecordEntity.value = response.list

                }

                override fun onFailed(code: Int, message: String) {
                    super.onFailed(code, message)
                }

                override fun onRequestFinished() {
                    super.onRequestFinished()
                    // Set from onRequestFinished rather than onSuccess, so observers can get true
                    // even when onSuccess did not run.
                    isSuccess.value = true
                }
            })
    }

    //编辑药物使用情况
    fun editMedicationUsed(item: MedicationRecordItemEntity, success:()->Unit){
        loading()
        api.editMedicationUsed(item.toRequestBody())
            .enqueue(object : API.BaseResponseCallback<Any>() {
                override fun onSuccess(data: Any) {
                    // The caller decides what follows a successful edit, and nothing in this view
                    // model is refreshed.
                    success()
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

    fun fetchMedicationMonthData(page: Int, size: Int) {
        api.fetchRecordForMonth(object : IPage {
            override val page: Int = page
            override val size: Int = size
        }.toQueryMap())
            .enqueue(object :
                API.BaseResponseCallback<IPagerResponse<MedicationRecordMonthEntity>>() {
                override fun onSuccess(response: IPagerResponse<MedicationRecordMonthEntity>) {
                    medicationMonthRecordEntity.value = response.list
                }

                override fun onFailed(code: Int, message: String) {
                    super.onFailed(code, message)
                }

                override fun onRequestFinished() {
                    super.onRequestFinished()
                    // Follows the same pattern as isSuccess, for the month query.
                    isMonthSuccess.value = true
                }
            })
    }

    fun updateMedicationNotifySaveBtnStatus() {
        val data = medicationNotifyDetail.value
        // Enabled only when a detail exists with a non-empty medicationCycle and at least one
        // dose. For example, a cycle that is set with an empty dosageList gives false.
        medicationNotifyBtnEnable.value =
            !(data == null || data.medicationCycle.isNullOrEmpty() || data.dosageList.isNullOrEmpty())
    }
}

/*
 * Backs the medication screens: it edits one reminder held in notifyDetail, lists reminders and
 * today's doses, and pages through daily and monthly records. Each loader enqueues a call on
 * MedicationApiService and writes the reply into a MutableLiveData that the UI observes. Calls
 * that block the screen wrap the request in setStatusLoading and setStatusIdle. The edit helpers
 * change the entity inside notifyDetail in place and then reassign it, because LiveData notifies
 * observers only when a value is set. deleteNotify chains into refresh, which reruns loadAll.
 */
package app.medication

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
import com.gartaria.live.utils.ToastUtils
import com.gartaria.live.viewmodel.BaseViewModel

class MedicationViewModel : BaseViewModel() {

    //<editor-fold defaultstate="collapsed" desc="服务接口">

    companion object {
        /**
         * Page number and size for the per-day record query; toQueryMap turns an instance into the
         * request's query parameters.
         */
        class DayPageQuery(override val page: Int, override val size: Int) : IPage

        /**
         * Same shape as DayPageQuery, used only for the per-month record query.
         */
        class MonthPageQuery(override val page: Int, override val size: Int) : IPage
    }

    private val medicationApi: MedicationApiService = API.instance.createService(MedicationApiService::class.java)

    /**
     * Shared by updateNotify and addNotify, which both call setStatusLoading first. Failures show
     * the server message as a toast, and onRequestFinished returns the status to idle.
     */
    private val medicationCallback = object : API.BaseResponseCallback<Any>() {
        override fun onSuccess(data: Any) {
            setStatusError()
        }

        override fun onFailed(code: Int, message: String) {
            super.onFailed(code, message)
            ToastUtils.showMessage(message)
        }

        override fun onRequestFinished() {
            super.onRequestFinished()
            setStatusIdle()
        }
    }

    fun updateNotify(data: MedicationNotifyEntity) {
        setStatusLoading()
        medicationApi.updateNotifyDetail(data.toRequestBody()).enqueue(medicationCallback)
    }

    //用药提醒数据
    fun loadNotifyDetail(notifyId: String?) {
        // A null id does nothing: no loading status is set and notifyDetail keeps its current
        // value.
        notifyId?.let {
            setStatusLoading()
            medicationApi.fetchNotifyDetail(notifyId).enqueue(object : API.BaseResponseCallback<MedicationNotifyEntity>() {
                override fun onSuccess(data: MedicationNotifyEntity) {
                    notifyDetail.value = data
                }

                override fun onRequestFinished() {
                    super.onRequestFinished()
                    setStatusIdle()
                }
            })
        }
    }

    fun addNotify(data: MedicationNotifyEntity) {
        setStatusLoading()
        medicationApi.addNotifyDetail(data.toRequestBody()).enqueue(medicationCallback)
    }

    /**
     * Unlike add and update, this sets no loading status. On success, refresh reloads both the
     * reminder list and today's doses.
     */
    fun deleteNotify(data: MedicationNotifyEntity) {
        medicationApi.deleteMedicationNotify(data.toRequestBody()).enqueue(object : API.BaseResponseCallback<Any>() {
            override fun onSuccess(data: Any) {
                refresh()
            }
        })
    }

    //今日用药
    //获取今日用药
    fun loadAll() {
        // The two requests run independently, so notifyList and todayItems may update in either
        // order.
        medicationApi.fetchNotifyData().enqueue(object : API.BaseResponseCallback<List<MedicationNotifyEntity>>() {
            override fun onSuccess(data: List<MedicationNotifyEntity>) {
                notifyList.value = data as ArrayList<MedicationNotifyEntity>
            }
        })
        medicationApi.fetchMedicationForToday().enqueue(object : API.BaseResponseCallback<List<MedicationRecordItemEntity>>() {
            override fun onSuccess(data: List<MedicationRecordItemEntity>) {
                todayItems.value = data
            }
        })
    }

    /**
     * success is called only from onSuccess, after the server accepts the change; the status
     * returns to idle in onRequestFinished whether the edit succeeded or not.
     */
    fun editUsed(item: MedicationRecordItemEntity, success: () -> Unit) {
        setStatusLoading()
        medicationApi.editMedicationUsed(item.toRequestBody()).enqueue(EditUsedCallback(success))
    }

    /**
     * Declared inner so it can reach the view model's setStatusIdle.
     */
    private inner class EditUsedCallback(private val success: () -> Unit) : API.BaseResponseCallback<Any>() {
        override fun onSuccess(data: Any) {
            success.invoke()
        }

        override fun onFailed(code: Int, message: String) {
            super.onFailed(code, message)
            ToastUtils.showMessage(message)
        }

        override fun onRequestFinished() {
            super.onRequestFinished()
            setStatusIdle()
        }
    }


    //分页用药记录
    fun loadDayRecords(page: Int, size: Int) {
        // No loading status is set here. Each page replaces dayRecords rather than being appended,
        // and onRequestFinished sets dayFinished to true.
        medicationApi.fetchRecordForDay(DayPageQuery(page, size).toQueryMap())
                .enqueue(object : API.BaseResponseCallback<IPagerResponse<MedicationRecordEntity>>() {

                    override fun onSuccess(data: IPagerResponse<MedicationRecordEntity>) {
                        dayRecords.value = data.list
                    }

                    override fun onFailed(code: Int, message: String) {
                        super.onFailed(code, message)
                    }

                    override fun onRequestFinished() {
                        super.onRequestFinished()
                        dayFinished.value = true
                    }

                })
    }

    /**
     * Mirrors loadDayRecords for months, writing monthRecords and monthFinished instead.
     */
    fun loadMonthRecords(page: Int, size: Int) {
        medicationApi.fetchRecordForMonth(MonthPageQuery(page, size).toQueryMap())
                .enqueue(object : API.BaseResponseCallback<IPagerResponse<MedicationRecordMonthEntity>>() {

                    override fun onSuccess(data: IPagerResponse<MedicationRecordMonthEntity>) {
                        monthRecords.value = data.list
                    }

                    override fun onFailed(code: Int, message: String) {
                        super.onFailed(code, message)
                    }

                    override fun onRequestFinished() {
                        super.onRequestFinished()
                        monthFinished.value = true
                    }
                })
    }

    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="上下文数据定义">
    //标题文本
    val title = MutableLiveData<String>()
    //用药周期和服药剂量是否都已填写
    val canSave = MutableLiveData(false)
    //修改用药提醒数据
    val notifyDetail = MutableLiveData<MedicationNotifyEntity>()

    //用药提醒数据
    val notifyList = MutableLiveData<ArrayList<MedicationNotifyEntity>>(arrayListOf())
    //今日用药记录
    val todayItems = MutableLiveData<List<MedicationRecordItemEntity>>()
    //分日用药记录
    val dayRecords = MutableLiveData<List<MedicationRecordEntity>>()
    //分月用药记录
    val monthRecords = MutableLiveData<List<MedicationRecordMonthEntity>>()

    //查询用药分页记录
    val dayFinished = MutableLiveData<Boolean>()
    val monthFinished = MutableLiveData<Boolean>()
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="操作方法">
    fun reset() {

    }

    fun refresh() {
        loadAll()
    }

    /**
     * True only when notifyDetail is set and both medicationCycle and dosageList are non-empty.
     * For example, a null detail makes both ?. calls yield null, so isNullOrEmpty is true and
     * canSave becomes false.
     */
    fun updateCanSave() {
        val detail = notifyDetail.value
        canSave.value = !detail?.medicationCycle.isNullOrEmpty() && !detail?.dosageList.isNullOrEmpty()
    }

    fun toggleRemindStatus() {
        // 1 becomes 0, and any other value, such as 0 or null, becomes 1. If notifyDetail is null,
        // nothing is assigned.
        notifyDetail.value?.remindStatus = if (notifyDetail.value?.remindStatus == 1) {
            0
        } else {
            1
        }
        // Setting the same object again makes LiveData dispatch to observers; changing a field
        // alone would not.
        notifyDetail.value = notifyDetail.value
    }

    fun addDosage(time: String, dose: Float, unit: String) {
        // A null dosageList is replaced by a new list, which the next assignment stores back. With
        // no notifyDetail, the added dose is lost.
        val list = notifyDetail.value?.dosageList ?: arrayListOf()
        list.add(MedicationTakeEntity(time, dose, unit))
        notifyDetail.value?.dosageList = list
        notifyDetail.value = notifyDetail.value
    }
    //</editor-fold>
}

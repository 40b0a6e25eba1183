/*
 * Drives the main warning screen. It fetches the warning list page by page, per-disease counts,
 * warning totals, the day's report, a progress list and an ECG analysis, and it posts
 * click-tracking events. Most methods enqueue one call and publish the result into their own
 * LiveData field, which the screen observes. fetchVideoDoctorUrlData and fetchWarningsNumber
 * instead hand the data to a caller-supplied lambda and wrap the call in loading() and
 * loadingComplete(). The methods share no state besides these fields, so they may be called in any
 * order; for repeated calls to one method, the last reply to arrive wins.
 */
package com.gartaria.live.viewmodel

import androidx.lifecycle.MutableLiveData
import com.gartaria.live.bean.entity.VideoDoctorResponse
import com.gartaria.live.bean.entity.WarningsNumberResponse
import com.gartaria.live.bean.entity.bloodpressure.ForewarningCountResponse
import com.gartaria.live.bean.entity.bloodpressure.ForewarningResponse
import com.gartaria.live.bean.entity.device.DeviceEcgAnalysisResultEntity
import com.gartaria.live.bean.entity.forewarning.ForewarningListEntity
import com.gartaria.live.bean.entity.forewarning.ForewarningListRequest
import com.gartaria.live.bean.entity.forewarning.WarningsTypeEntity
import com.gartaria.live.bean.entity.health.WarningProEntity
import com.gartaria.live.bean.entity.homepage.DeviceEntity
import com.gartaria.live.bean.entity.toRequestBody
import com.gartaria.live.repository.api.API
import com.gartaria.live.repository.api.DeviceApiService
import com.gartaria.live.repository.api.ForewarningApiService
import com.gartaria.live.repository.api.HealthInfoApiService
import com.gartaria.live.repository.api.HomePageApiService
import com.gartaria.live.utils.PublicEnum
import com.gartaria.live.utils.ToastUtil

/**
 * 预警主界面 ViewModel
 */
class ForewarningWarnViewModel : BaseViewModel() {

    //预警疾病分类统计
    val warningsTypeEntityResult = MutableLiveData<List<WarningsTypeEntity>>()

    /**
     * This is the same tracking request as on the settings screen: a single clickLabel entry from
     * PublicEnum.getParam, with the reply discarded.
     */
    fun httpBurialpoint(mBurialPointEnum: PublicEnum.BurialPointEnum) {
        val data = HashMap<String, Any>()
        data["clickLabel"] = PublicEnum.getParam(mBurialPointEnum)
        val service = API.create(ForewarningApiService::class.java)
        service.burialPoint(data.toRequestBody())
                .enqueue(object : API.BaseResponseCallback<String>() {
                    override fun onFailed(code: Int, message: String) {
                    }

                    override fun onSuccess(data: String) {

                    }
                })
    }

    //预警数据
    val forewarningEntity = MutableLiveData<List<ForewarningListEntity>?>()
    /**
     * It is set in onRequestFinished rather than onSuccess, so it is not tied to a successful
     * reply. Nothing in this class ever sets it to false.
     */
    val isSuccess = MutableLiveData<Boolean>()
    /**
     * The caller owns paging: page and size are copied into the request as given. Each reply
     * replaces forewarningEntity rather than appending to it, so any accumulation across pages has
     * to happen in the observer.
     */
    fun requestNextPage(page: Int, size: Int, disease: String, unionId: String?, date: String?, colorParm: PublicEnum.ForewarningColorParamEnum) {
        //获取color对应参数
        val colorParam: String = PublicEnum.getColorParam(colorParm)
        val entity = ForewarningListRequest()
        entity.page = page
        entity.size = size
        entity.color = colorParam
        entity.disease = disease
        // The date is sent as startTime and may be null, as may unionId; both are passed through
        // unchecked.
        entity.startTime = date
        entity.unionId = unionId
        val service = API.create(ForewarningApiService::class.java)
        service.getForewarningList(entity.toRequestBody())
                .enqueue(object : API.BaseResponseCallback<ForewarningResponse>() {
                    override fun onFailed(code: Int, message: String) {
                        // A failed page shows the server message as a toast, and forewarningEntity
                        // keeps its previous list.
                        ToastUtil.toast(message)
                    }

                    override fun onSuccess(data: ForewarningResponse) {
                        // The inner list may be null, which the nullable LiveData type allows, so
                        // observers have to handle null as well as an empty list.
                        forewarningEntity.value = data.data
                    }

                    override fun onRequestFinished() {
                        super.onRequestFinished()
                        isSuccess.value = true
                    }
                })
    }

    //问诊
    fun fetchVideoDoctorUrlData(success: (data:VideoDoctorResponse) -> Unit) {
        // loading() is paired with loadingComplete() in onRequestFinished, outside the success
        // branch, so hiding the indicator does not depend on success.
        loading()
        val service = API.create(HomePageApiService::class.java)
        service.fetchVideoDoctorUrl().enqueue(object : API.BaseResponseCallback<VideoDoctorResponse> (){
            override fun onSuccess(data: VideoDoctorResponse) {
                success(data)
            }

            override fun onRequestFinished() {
                super.onRequestFinished()
                loadingComplete()
            }
        })
    }


    //预警数量
    fun fetchWarningsNumber(success: (data: WarningsNumberResponse) -> Unit) {
        // This uses the same loading pairing as fetchVideoDoctorUrlData. The count goes to the
        // lambda and not to any LiveData field, so only this caller receives it.
        loading()
        val service = API.create(HomePageApiService::class.java)
        service.fetchWarningCount().enqueue(object : API.BaseResponseCallback<WarningsNumberResponse> (){
            override fun onSuccess(data: WarningsNumberResponse) {
                success(data)
            }

            override fun onRequestFinished() {
                super.onRequestFinished()
                loadingComplete()
            }
        })
    }


    //今日总评分接口
    val forewarningCountResponse = MutableLiveData<ForewarningCountResponse>()
    val warningProEntity = MutableLiveData<List<WarningProEntity>>()
    val ecgAnalysisResult=MutableLiveData<DeviceEcgAnalysisResultEntity>()

    var userDeviceList= MutableLiveData<List<DeviceEntity>>()
    fun httpDiseaseCount(color: String, date: String, unionId: String) {
        val entity=HashMap<String,String>()
        // The color is a raw string compared against the enum name. Passing
        // PublicEnum.ForewarningColorParamEnum.ALL.name sends an empty color, while any other
        // string is sent unchanged.
        entity["color"]= if(color==PublicEnum.ForewarningColorParamEnum.ALL.name){""}else{color}
        entity["startTime"]=date
        entity["unionId"]=unionId
        val service = API.create(ForewarningApiService::class.java)
        // The result overwrites warningsTypeEntityResult; a failed request leaves the previous
        // counts in place.
        service.diseaseCount(entity.toRequestBody()).enqueue(object : API.BaseResponseCallback<List<WarningsTypeEntity>>() {
            override fun onSuccess(data: List<WarningsTypeEntity>) {
                warningsTypeEntityResult.value = data
            }

            override fun onFailed(code: Int, message: String) {
            }
        })
    }

    /**
     * 首页获取当天的预警情况
     * @param date 日期
     * @param unionId 健康账号unionId
     */
    fun getTodayReport(date: String, unionId: String) {
        val healthInfoApiService = API.create(HealthInfoApiService::class.java)
        // The date and unionId are sent as separate arguments rather than in a request body.
        healthInfoApiService.homefetchAnalysisForDay(date, unionId).enqueue(object : API.BaseResponseCallback<ForewarningCountResponse>() {
            override fun onSuccess(datatemp: ForewarningCountResponse) {
                forewarningCountResponse.value = datatemp
            }
            override fun onFailed(code: Int, message: String) {
                // The base failure handling runs first, then the server message is shown as a
                // toast; forewarningCountResponse is left unchanged.
                super.onFailed(code, message)
                ToastUtil.toast(message)
            }
        })
    }

    /**
     * 获取进度条
     *
     */
    fun getWarningProgress() {
        val healthInfoApiService = API.create(HealthInfoApiService::class.java)
        // No arguments are sent; the returned list replaces warningProEntity as a whole.
        healthInfoApiService.warningProgress().enqueue(object : API.BaseResponseCallback<List<WarningProEntity>>() {
            override fun onSuccess(datatemp: List<WarningProEntity>) {
               warningProEntity.value=datatemp

            }
            override fun onFailed(code: Int, message: String) {
                super.onFailed(code, message)
                ToastUtil.toast(message)
            }
        })
    }

    /**
     * isReal defaults to 0 and is forwarded unchanged with ecgId and unionId. The parsed result
     * replaces ecgAnalysisResult, and on failure the message is toasted after the base handling.
     */
    fun getAnalysisList(ecgId:String,unionId:String,isReal:Int=0)
    {
        val apiService=API.create(DeviceApiService::class.java)
       apiService.getFetchEcgAnalysis(ecgId,unionId,isReal).enqueue(object :API.BaseResponseCallback<DeviceEcgAnalysisResultEntity>(){
           override fun onSuccess(data: DeviceEcgAnalysisResultEntity) {
                ecgAnalysisResult.value=data
           }
           override fun onFailed(code: Int, message: String) {
              super.onFailed(code, message)
              ToastUtil.toast(message)
           }
       })
    }



}

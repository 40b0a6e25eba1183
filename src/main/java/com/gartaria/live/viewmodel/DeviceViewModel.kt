/*
 * Keeps device state as LiveData for the UI: a list of scanned BLE devices with no repeated MAC
 * addresses, the device list saved on the phone, and the results of several network calls. Each
 * fetch method queues a request on a DeviceApiService or HealthInfoApiService and writes the
 * decoded result into its own LiveData on success. Some fetches also show the server message as a
 * toast on failure. When getDeviceList succeeds, it saves the backend list locally and then calls
 * fetchAllConnectDevices. That call reloads deviceConnectList from preferences and replaces
 * deviceList with the peripherals that rxBleClient currently reports as connected.
 */
package com.gartaria.live.viewmodel

import androidx.lifecycle.MutableLiveData
import com.gartaria.live.bean.entity.IPage
import com.gartaria.live.bean.entity.device.DeviceECGAnalysisRecordResponseEntity
import com.gartaria.live.bean.entity.device.DeviceEcgAnalysisResultEntity
import com.gartaria.live.bean.entity.device.DeviceEntity
import com.gartaria.live.bean.entity.device.DeviceObject
import com.gartaria.live.bean.entity.health.ChannelEntity
import com.gartaria.live.bean.entity.health.HistoricalFilteringEntity
import com.gartaria.live.bean.entity.health.WarningProEntity
import com.gartaria.live.bean.entity.toQueryMap
import com.gartaria.live.repository.api.API
import com.gartaria.live.repository.api.DeviceApiService
import com.gartaria.live.repository.api.HealthInfoApiService
import com.gartaria.live.ui.BaseApplication
import com.gartaria.live.utils.SharedPreferencesUtil
import com.gartaria.live.utils.ToastUtil
import com.polidea.rxandroidble2.RxBleDevice

class DeviceViewModel : BaseViewModel() {

    //蓝牙设备列表
    val deviceList: MutableLiveData<ArrayList<RxBleDevice>> = MutableLiveData(arrayListOf())
    //历史过滤数据
    val mHistoricalFilteringEntity = MutableLiveData<HistoricalFilteringEntity>()

    //已连接的设备
    val deviceConnectList: MutableLiveData<ArrayList<DeviceEntity?>> =
        MutableLiveData(arrayListOf())

    val ecgAnalysisResult = MutableLiveData<DeviceEcgAnalysisResultEntity>()

    val isSuccess = MutableLiveData<Boolean>()

    val ecgRecordData = MutableLiveData<DeviceECGAnalysisRecordResponseEntity>()

    val api =
        API.create(DeviceApiService::class.java)


    /**
     * A null device is ignored, and a device is added only when no entry already has its MAC
     * address. Scanning "AA:BB" twice therefore leaves a single entry.
     */
    fun addDevice(bleDevice: RxBleDevice?) {
        if (bleDevice != null) {
            // any(...).not() is true only when no match exists. If deviceList.value is null the
            // chain yields null and nothing is added.
            deviceList.value?.any { it.macAddress == bleDevice.macAddress }?.not()?.let {
                if (it) {
                    deviceList.value?.add(bleDevice)
                    // Adding to the list in place does not notify observers. Assigning the same
                    // list back is what publishes the change.
                    deviceList.value = deviceList.value
                }
            }
        }
    }

    /**
     * With isFilter true only the saved list is refreshed, and the scanned deviceList stays as it
     * is.
     */
    fun fetchAllConnectDevices(isFilter: Boolean=false) {
        deviceConnectList.value = SharedPreferencesUtil.getDeviceInfo()
        val connectDevices = BaseApplication.rxBleClient.connectedPeripherals
        if (!isFilter)
            // This replaces the scan results with a copy of the connected peripherals, so devices
            // that were scanned but are not connected drop out.
            deviceList.value = ArrayList(connectDevices)
    }

    /**
     * 获取过滤数据
     */
    fun getFilter() {
        // The request asks for the dictionaries under the codes "disease" and "heart_rate", sent
        // as dictCodes.
        val hashMap = HashMap<String, List<String>>()
        val disease = arrayListOf<String>()
        disease.add("disease")
        disease.add("heart_rate")
        hashMap["dictCodes"] = disease
        api.historicalFiltering(hashMap).enqueue(object : API.BaseResponseCallback<HistoricalFilteringEntity>() {
                override fun onSuccess(data: HistoricalFilteringEntity) {
                    mHistoricalFilteringEntity.value = data
                }

                override fun onFailed(code: Int, message: String) {
                    // Only the base handling runs here, so mHistoricalFilteringEntity keeps its
                    // previous value.
                    super.onFailed(code, message)
                }
            })
    }

    /**
     * 获取心电分析记录
     */
    fun fetchECGAnalysisRecordData(
      page: Int,size: Int,paramCatgeory: Int,paramData: ArrayList<String>,phone :String
    ) {

        // IPage supplies the page and size query entries. The map is made mutable so the filters
        // and phone can be added to it.
        val queryMapping = (object : IPage {
            override val page: Int = page
            override val size: Int = size
        }).toQueryMap().toMutableMap()
        // Category 1 sends only the first value as heartRateType. Category 2 joins every value, so
        // ["a","b"] becomes diseases="a,b". Any other category, or an empty list, adds no filter.
        when (paramCatgeory) {
            1-> if (paramData.size > 0) { queryMapping["heartRateType"] = paramData[0] }
            2-> if (paramData.size > 0) { queryMapping["diseases"] = paramData.joinToString(",") }
        }

        queryMapping["phone"] = phone

        api.fetchECGRecord(queryMapping).enqueue(
            object : API.BaseResponseCallback<DeviceECGAnalysisRecordResponseEntity>() {
                override fun onSuccess(data: DeviceECGAnalysisRecordResponseEntity) {
                    ecgRecordData.value= data
                }

                override fun onFailed(code: Int, message: String) {
                    super.onFailed(code, message)
                    ToastUtil.toast(message)
                }

                // isSuccess is set in onRequestFinished rather than in onSuccess, so observers
                // should read it as the request having finished, not as it having succeeded.
                override fun onRequestFinished() {
                    super.onRequestFinished()
                    isSuccess.value=true
                }
            })
    }


    /**
     * Only the first saved entry whose address matches is removed. Nothing is written if no entry
     * matches, and deviceConnectList is not refreshed here.
     */
    fun removeDevice(macAddress: String) {
        val deviceList = SharedPreferencesUtil.getDeviceInfo()?:return
        val deviceToRemove = deviceList.firstOrNull { it?.address == macAddress }
        deviceToRemove?.let {
            deviceList.remove(it)
            updateDeviceListInPreferences(deviceList)
        }
    }

    /**
     * The list is wrapped in DeviceObject and saved under the key "device_list".
     */
    private fun updateDeviceListInPreferences(deviceList: ArrayList<DeviceEntity?>) {
        val deviceObject = DeviceObject(deviceList)
        SharedPreferencesUtil.saveBean("device_list", deviceObject)
    }

    /**
     * On success the analysis for this ecgId and unionId goes to ecgAnalysisResult. On failure the
     * message is shown as a toast.
     */
    fun getAnalysisList(ecgId: String, unionId: String) {
        API.create(DeviceApiService::class.java).getFetchEcgAnalysis(ecgId, unionId).enqueue(object :API.BaseResponseCallback<DeviceEcgAnalysisResultEntity>() {
            override fun onSuccess(data: DeviceEcgAnalysisResultEntity) {
                ecgAnalysisResult.value = data
            }

            override fun onFailed(code: Int, message: String) {
                super.onFailed(code, message)
                ToastUtil.toast(message)
            }

        })
    }

    /**
     * 预警进度
     */
    val warningProEntity = MutableLiveData<List<WarningProEntity>>()

    fun getWarningProgress() {
       val healthInfoApiService =
            API.create(HealthInfoApiService::class.java)
        healthInfoApiService.warningProgress().enqueue(object:API.BaseResponseCallback<List<WarningProEntity>>(){
            override fun onSuccess(datatemp: List<WarningProEntity>) {
                warningProEntity.value= datatemp
            }

            override fun onFailed(code: Int, message: String) {
                super.onFailed(code, message)
                ToastUtil.toast(message)
            }
        })
    }

//检测设备
    val channelEntity =MutableLiveData<ChannelEntity>()
    /**
     * The device is looked up by its sn. On failure there is no toast, and channelEntity keeps its
     * old value.
     */
    fun getCheckDevice(sn:String){
        API.create(HealthInfoApiService::class.java).getCheckDevice(sn).enqueue(object :API.BaseResponseCallback<ChannelEntity>(){
            override fun onSuccess(entity: ChannelEntity) {
                this@DeviceViewModel.channelEntity.value=entity
            }

            override fun onFailed(code: Int, message: String) {
                super.onFailed(code, message)
            }

        })
    }
    //获取后台设备列表
    var userDeviceList=MutableLiveData<List<com.gartaria.live.bean.entity.homepage.DeviceEntity>>()
    /**
     * unionId defaults to an empty string, which is passed to the service unchanged.
     */
    fun getDeviceList(unionId:String=""){
        val healthInfoApiService =
            API.create(HealthInfoApiService::class.java)
        healthInfoApiService.getDeviceList(unionId).enqueue(object :API.BaseResponseCallback<List<com.gartaria.live.bean.entity.homepage.DeviceEntity>>(){
            override fun onSuccess(list: List<com.gartaria.live.bean.entity.homepage.DeviceEntity>) {
                userDeviceList.value=list
                //存储后台设备数据
                SharedPreferencesUtil.updateLocalDeviceList(list)
                // This runs after the local update, so deviceConnectList is reloaded from
                // preferences after the write. Because isFilter is false here, deviceList is also
                // replaced with the connected peripherals.
                fetchAllConnectDevices()
            }

            override fun onFailed(code: Int, message: String) {
                super.onFailed(code, message)
            }
        })
    }

}

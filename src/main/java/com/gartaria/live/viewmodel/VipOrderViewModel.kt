/*
 * Loads VIP data for the UI: the devices bound to a user, VIP products, a device's order list, and
 * a newly created order. Each method builds a service from API.instance, enqueues one call, and in
 * onSuccess writes the result into its own MutableLiveData, which the UI reads through the get
 * methods. Each failure handler here only calls the base handler. loadingFinished is set only by
 * loadOrderStatus.
 */
package com.gartaria.live.viewmodel

import androidx.lifecycle.MutableLiveData
import com.gartaria.live.bean.entity.CreateOrderRequest
import com.gartaria.live.bean.entity.toQueryMap
import com.gartaria.live.bean.entity.toRequestBody
import com.gartaria.live.bean.entity.device.DeviceEntity
import com.gartaria.live.bean.entity.vip.OrderEntity
import com.gartaria.live.bean.entity.vip.OrderStatusEntity
import com.gartaria.live.bean.entity.vip.OrderStatusListEntity
import com.gartaria.live.bean.entity.vip.VipEntity
import com.gartaria.live.repository.api.API
import com.gartaria.live.repository.api.HealthInfoApiService
import com.gartaria.live.repository.api.VIPApiService
import com.gartaria.live.utils.DevicePrefs

class VipOrderViewModel : BaseViewModel() {
    private val devices = MutableLiveData<ArrayList<DeviceEntity>>(ArrayList())
    private val vipList = MutableLiveData<List<VipEntity>?>()
    private val orderStatusList = MutableLiveData<List<OrderStatusEntity>?>()
    private val loadingFinished = MutableLiveData<Boolean?>()
    /**
     * Typed with the homepage DeviceEntity, a different class from the imported device
     * DeviceEntity. This is the list that loadDevices fills.
     */
    private var deviceList = MutableLiveData<List<com.gartaria.live.bean.entity.homepage.DeviceEntity>?>()
    private val order = MutableLiveData<OrderEntity?>()

    fun createOrder(deviceNo: String, productId: String, productType: String) {
        // Maps deviceNo to snNo and productType to payType. On success, the created order replaces
        // the value in order.
        val obj = CreateOrderRequest().apply {
            snNo = deviceNo
            this.productId = productId
            payType = productType
        }
        API.instance.createService(VIPApiService::class.java).createOrder(obj.toRequestBody())
            .enqueue(object : API.BaseResponseCallback<OrderEntity>() {
                override fun onSuccess(data: OrderEntity) {
                    order.value = data
                }

                override fun onFailed(code: Int, message: String) {
                    super.onFailed(code, message)
                }
            })
    }

    fun getDeviceList(): MutableLiveData<List<com.gartaria.live.bean.entity.homepage.DeviceEntity>?> {
        return deviceList
    }

    fun getOrder(): MutableLiveData<OrderEntity?> {
        return order
    }

    fun loadDevices(unionId: String) {
        API.instance.createService(HealthInfoApiService::class.java).getDeviceList(unionId)
            .enqueue(object :
                API.BaseResponseCallback<List<com.gartaria.live.bean.entity.homepage.DeviceEntity>>() {
                override fun onSuccess(data: List<com.gartaria.live.bean.entity.homepage.DeviceEntity>) {
                    // Publishes the list first, then passes the same list to
                    // DevicePrefs.syncRemoteDevices.
                    deviceList.value = data
                    DevicePrefs.syncRemoteDevices(data)
                }

                override fun onFailed(code: Int, message: String) {
                    super.onFailed(code, message)
                }
            })
    }

    fun getLoadingFinished(): MutableLiveData<Boolean?> {
        return loadingFinished
    }

    /**
     * DeviceOrderPage takes the page, the size and then the device number, which is a different
     * order from this method's parameters. On success, data.data is read with !!, so a response
     * without a data list throws instead of updating orderStatusList.
     */
    fun loadOrderStatus(deviceNo: String, pageNumber: Int, pageSize: Int) {
        API.instance.createService(VIPApiService::class.java)
            .selectDeviceOrderList(DeviceOrderPage(pageNumber, pageSize, deviceNo).toQueryMap())
            .enqueue(object : API.BaseResponseCallback<OrderStatusListEntity>() {
                override fun onSuccess(data: OrderStatusListEntity) {
                    orderStatusList.value = data.data!!
                }

                override fun onFailed(code: Int, message: String) {
                    super.onFailed(code, message)
                }

                override fun onRequestFinished() {
                    super.onRequestFinished()
                    // Set in onRequestFinished rather than onSuccess, and only ever to true.
                    loadingFinished.value = true
                }
            })
    }

    /**
     * Sends id to getProductList, and the returned products replace vipList.
     */
    fun loadVipProducts(id: Int) {
        API.instance.createService(VIPApiService::class.java).getProductList(id)
            .enqueue(object : API.BaseResponseCallback<List<VipEntity>>() {
                override fun onSuccess(data: List<VipEntity>) {
                    vipList.value = data
                }

                override fun onFailed(code: Int, message: String) {
                    super.onFailed(code, message)
                }
            })
    }

    fun getVipList(): MutableLiveData<List<VipEntity>?> {
        return vipList
    }

    fun getOrderStatusList(): MutableLiveData<List<OrderStatusEntity>?> {
        return orderStatusList
    }
}

/*
 * Backs the VIP purchase screens. Each method sends one asynchronous request through API.create
 * and, on success, writes the result into a MutableLiveData that the UI observes. Device data has
 * two sources: the server list from getDeviceList, which is also saved through
 * SharedPreferencesUtil, and the stored list read by fetchAllConnectDevices. The shown failure
 * handlers only pass to the base callback's onFailed, so each LiveData keeps its previous value.
 * Values are set with .value, which LiveData allows only on the main thread.
 */
package com.gartaria.live.viewmodel

import androidx.lifecycle.MutableLiveData
import com.gartaria.live.bean.entity.CreateOrderRequest
import com.gartaria.live.bean.entity.IVIPRecordPage
import com.gartaria.live.bean.entity.device.DeviceEntity
import com.gartaria.live.bean.entity.toQueryMap
import com.gartaria.live.bean.entity.toRequestBody
import com.gartaria.live.bean.entity.vip.OrderEntity
import com.gartaria.live.bean.entity.vip.OrderStatusEntity
import com.gartaria.live.bean.entity.vip.OrderStatusListEntity
import com.gartaria.live.bean.entity.vip.VipEntity
import com.gartaria.live.repository.api.API
import com.gartaria.live.repository.api.HealthInfoApiService
import com.gartaria.live.repository.api.VIPApiService
import com.gartaria.live.utils.SharedPreferencesUtil

class VIPViewModel : BaseViewModel() {
    /**
     * vip商品信息
     */
    val vipEntity = MutableLiveData<List<VipEntity>>()
    //查询订单状态
    val orderStatusEntity = MutableLiveData<List<OrderStatusEntity>>()
    /**
     * Set to true in getOrderList's onRequestFinished, so it marks that the order-list request
     * ended, not that orderStatusEntity changed; nothing here sets it back to false.
     */
    val isOrderSuccess = MutableLiveData<Boolean>()
    /**
     * 设备信息
     */
    val deviceConnectList = MutableLiveData<ArrayList<DeviceEntity?>>(arrayListOf())//设备列表
    /**
     * Holds the homepage DeviceEntity type, which is a different class from the device
     * DeviceEntity in deviceConnectList.
     */
    var userDeviceList = MutableLiveData<List<com.gartaria.live.bean.entity.homepage.DeviceEntity>>()

    /**
     * An empty unionId is the default and is passed on unchanged; on success the list is published
     * and also saved with updateLocalDeviceList, so later local reads see it.
     */
    fun getDeviceList(unionId: String = "") {
        API.create(HealthInfoApiService::class.java).getDeviceList(unionId)
            .enqueue(object :
                API.BaseResponseCallback<List<com.gartaria.live.bean.entity.homepage.DeviceEntity>>() {
                override fun onSuccess(data: List<com.gartaria.live.bean.entity.homepage.DeviceEntity>) {
                    userDeviceList.value = data
                    SharedPreferencesUtil.updateLocalDeviceList(data)
                }

                override fun onFailed(code: Int, message: String) {
                    super.onFailed(code, message)
                }
            })
    }

    fun fetchAllConnectDevices() {
        // Reads stored data synchronously, with no network call.
        deviceConnectList.value = SharedPreferencesUtil.getDeviceInfo()
    }

    fun getProductList(productType: Int) {
        API.create(VIPApiService::class.java).getProductList(productType)
            .enqueue(object : API.BaseResponseCallback<List<VipEntity>>() {
                override fun onSuccess(data: List<VipEntity>) {
                    vipEntity.value = data
                }

                override fun onFailed(code: Int, message: String) {
                    super.onFailed(code, message)
                }
            })
    }

    fun getOrderList(deviceNo: String, page: Int, pageSize: Int) {
        // The arguments are wrapped in an anonymous IVIPRecordPage and turned into query
        // parameters by toQueryMap.
        API.create(VIPApiService::class.java).selectDeviceOrderList(object : IVIPRecordPage {
            override val page: Int = page
            override val pageSize: Int = pageSize
            override val deviceNo: String = deviceNo
        }.toQueryMap())
            .enqueue(object : API.BaseResponseCallback<OrderStatusListEntity>() {
                override fun onSuccess(data: OrderStatusListEntity) {
                    // Publishes only the inner data list, not the OrderStatusListEntity wrapper.
                    orderStatusEntity.value = data.data!!
                }

                override fun onFailed(code: Int, message: String) {
                    super.onFailed(code, message)
                }

                override fun onRequestFinished() {
                    super.onRequestFinished()
                    isOrderSuccess.value = true
                }
            })
    }

    //生成订单,获取订单信息
    val orderEntity = MutableLiveData<OrderEntity>()
    /**
     * deviceNo is sent as snNo, productId as productId and productType as payType; the returned
     * OrderEntity goes to orderEntity.
     */
    fun createOrder(deviceNo: String, productId: String, productType: String) {
        val request = CreateOrderRequest()
        request.snNo = deviceNo
        request.productId = productId
        request.payType = productType
        API.create(VIPApiService::class.java).createOrder(request.toRequestBody())
            .enqueue(object : API.BaseResponseCallback<OrderEntity>() {
                override fun onSuccess(data: OrderEntity) {
                    orderEntity.value = data
                }

                override fun onFailed(code: Int, message: String) {
                    super.onFailed(code, message)
                }
            })
    }

    //查询订单状态
    fun selectOrderStatus(orderNo: String) {
        API.create(VIPApiService::class.java).selectOrderStatus(orderNo)
            .enqueue(object : API.BaseResponseCallback<OrderStatusEntity>() {
                override fun onSuccess(data: OrderStatusEntity) {
                }

                override fun onFailed(code: Int, message: String) {
                    super.onFailed(code, message)
                }
            })
    }


    //查询商品详情
    fun getProductDetails(productId:Int){
        API.create(VIPApiService::class.java).getProductsDetails(productId)
            .enqueue(object : API.BaseResponseCallback<OrderEntity>() {
                override fun onSuccess(data: OrderEntity) {
                }

                override fun onFailed(code: Int, message: String) {
                    super.onFailed(code, message)
                }
            })
    }
}

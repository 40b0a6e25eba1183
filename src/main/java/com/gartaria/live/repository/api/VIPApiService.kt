/*
 * Declares the Retrofit calls for paid products: listing products by type, reading one product,
 * creating an order, checking an order by number, and paging through orders.
 */
package com.gartaria.live.repository.api

import com.gartaria.live.bean.entity.BaseResponse
import com.gartaria.live.bean.entity.vip.OrderEntity
import com.gartaria.live.bean.entity.vip.OrderStatusEntity
import com.gartaria.live.bean.entity.vip.OrderStatusListEntity
import com.gartaria.live.bean.entity.vip.VipEntity

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface VIPApiService {

    @GET("payment/products")
    fun getProductList(@Query("productType") productType: Int): Call<BaseResponse<List<VipEntity>>>

    /**
     * Shares the payment/products path with getProductList. The productId key and the OrderEntity
     * reply are what set the two apart.
     */
    @GET("payment/products")
    fun getProductsDetails(@Query("productId") productId: Int): Call<BaseResponse<OrderEntity>>


    /**
     * Order details travel in the caller-built body, and the reply reuses OrderEntity.
     */
    @POST("payment/createOrder")
    fun createOrder(@Body body: RequestBody): Call<BaseResponse<OrderEntity>>

    @GET("payment/order")
    fun selectOrderStatus(@Query("orderNo") orderNo: String): Call<BaseResponse<OrderStatusEntity>>


    @GET("payment/orders")
    fun selectDeviceOrderList(@QueryMap data: Map<String, String>): Call<BaseResponse<OrderStatusListEntity>>
}

/*
 * Declares the Retrofit calls for health report files: asking the server to create one, reading
 * its status, and paging through report files.
 */
package com.gartaria.live.repository.api

import com.gartaria.live.bean.entity.BaseResponse
import com.gartaria.live.ui.view.report.entity.ReportDataList
import com.gartaria.live.ui.view.report.entity.ReportStatusEntity

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface ReportApiService {

    @GET("indicator/user/createReportFile")
    fun createReport(): Call<BaseResponse<Boolean>>

    @GET("indicator/user/getReportStatus")
    fun getReportStatus(): Call<BaseResponse<ReportStatusEntity>>

    /**
     * For page 2 and size 10, Retrofit appends page=2, size=10 and reportType as separate query
     * parameters. Whether pages start at 0 or 1 is up to the server.
     */
    @GET("indicator/user/getReportFileList")
    fun getReportFileList(
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("reportType") reportType: String
    ): Call<BaseResponse<ReportDataList>>
}

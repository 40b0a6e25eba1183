/*
 * Loads report data from the report and health info services and publishes each result on its own
 * LiveData for the UI to observe. Each method builds a service, enqueues one request and writes
 * the result on success. The list and PDF requests also set a finished flag from
 * onRequestFinished, and only the PDF request shows a toast when it fails.
 */
package com.gartaria.live.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.language.LanguageUtils
import com.gartaria.live.repository.api.API
import com.gartaria.live.repository.api.HealthInfoApiService
import com.gartaria.live.repository.api.ReportApiService
import com.gartaria.live.ui.view.pdf.entity.PDFDataEntity
import com.gartaria.live.ui.view.pdf.entity.ReportFileDataEntity
import com.gartaria.live.ui.view.report.entity.ReportDataList
import com.gartaria.live.ui.view.report.entity.ReportStatusEntity
import com.gartaria.live.utils.ToastUtils

class ReportViewModel : BaseViewModel() {

    val reportFiles = MutableLiveData<List<ReportFileDataEntity>>()
    val reportListFinished = MutableLiveData<Boolean>()
    val pdfData = MutableLiveData<PDFDataEntity>()
    val pdfFinished = MutableLiveData<Boolean>()
    val reportStatus = MutableLiveData<ReportStatusEntity>()
    val reportCreated = MutableLiveData<Boolean>()


    fun createReport() {
        val api = API.createService(ReportApiService::class.java)
        api.createReport().enqueue(object : API.BaseResponseCallback<Boolean>() {
            override fun onSuccess(data: Boolean) {
                reportCreated.value = data
            }

            // The body is empty and the base handler is not called, so a failed creation leaves
            // reportCreated unchanged.
            override fun onFailed(status: Int, message: String) {

            }
        })
    }
    fun fetchReportFiles(
        pageNum: Int,
        pageSize: Int,
        reportType: String,
    ) {
        val api = API.createService(ReportApiService::class.java)
        api.getReportFileList(pageNum, pageSize, reportType).enqueue(object : API.BaseResponseCallback<ReportDataList>() {
            override fun onSuccess(datatemp: ReportDataList) {
                reportFiles.value = datatemp.data
            }

            // Only the base handling runs here, and no toast is shown for a failed list load.
            override fun onFailed(status: Int, message: String) {
                super.onFailed(status, message)
            }

            // The flag is set here rather than in onSuccess, so it does not depend on onSuccess
            // being reached.
            override fun onRequestFinished() {
                super.onRequestFinished()
                reportListFinished.value = true
            }
        })
    }

    fun fetchPdf(context: Context, pdfId: String?) {
        val api = API.createService(HealthInfoApiService::class.java)
        // The language code is "en" when the context is English and "zh" otherwise, and a null
        // pdfId is sent as an empty string.
        api.getPDF(if (LanguageUtils.isEnglish(context)) "en" else "zh", pdfId.orEmpty()).enqueue(object : API.BaseResponseCallback<PDFDataEntity>() {
            override fun onSuccess(datatemp: PDFDataEntity) {
                pdfData.value = datatemp
            }

            override fun onFailed(status: Int, message: String) {
                super.onFailed(status, message)
                ToastUtils.showMessage(message)
            }

            override fun onRequestFinished() {
                super.onRequestFinished()
                pdfFinished.value = true
            }
        })
    }

    fun fetchReportStatus() {
        val api = API.createService(ReportApiService::class.java)
        api.getReportStatus().enqueue(object : API.BaseResponseCallback<ReportStatusEntity>() {
            override fun onSuccess(data: ReportStatusEntity) {
                reportStatus.value = data
            }

            // This is empty and skips the base handler, so a failed status request leaves
            // reportStatus unchanged.
            override fun onFailed(status: Int, message: String) {
            }
        })
    }

}

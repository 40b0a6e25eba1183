/*
 * Downloads a report PDF from object storage, shows it, and lets the user save a copy or share it.
 * start puts the object key in the intent, and initData passes that key to downloadReport. On
 * success, the download callback stores the file in pdfFile, builds shareUri through the
 * FileProvider and renders the file. The title bar's share icon opens a two-item menu that leads
 * to saveReport or shareReportFile. Both rely on state from a finished download and only show a
 * toast if that state is missing.
 */
package com.gartaria.live.ui.view.pdf

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.github.barteksc.pdfviewer.util.FitPolicy
import com.gartaria.live.databinding.ActivityPdfactivityBinding
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.ui.view.report.ReportFileNameHelper
import com.gartaria.live.utils.DateUtils
import com.gartaria.live.utils.DensityUtils
import com.gartaria.live.utils.OssUploadUtils
import com.gartaria.live.utils.ToastUtils
import com.gartaria.live.view.DialogUtil
import com.gartaria.live.viewmodel.ReportViewModel
import com.whoyx.health.app.device.R

import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope

import java.io.File
import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PDFActivity :
    BaseActivity<ActivityPdfactivityBinding, ReportViewModel>() {

    /**
     * Replaced on each save with a timestamped name, so saves made at different milliseconds go to
     * separate files.
     */
    private var reportFileName: String = "cached_report.pdf"  // 默认名称
    /**
     * Stays null until a download is processed successfully; shareReportFile checks it.
     */
    private var shareUri: Uri? = null // 用于分享
    /**
     * Lazy, so the intent extra is read on first use. The value serves as both the screen title
     * and the action dialog title.
     */
    private val recordUrl: String by lazy { ReportFileNameHelper.getDisplayNameOrDefault(
        intent.getStringExtra("INTENT_RECORD_URL"),
            getReportTitle()
    ) }

    private fun getReportTitle(): String {
        return getString(R.string.hour_electrocardiogram_report)
    }

    /**
     * Set only by the download success callback; saveReport refuses to copy while it is null.
     */
    private var pdfFile: File? = null

    override fun getLayoutId(): Int = R.layout.activity_pdfactivity


    private fun loadPdf(uri: Uri) {
        binding.pdfView.fromUri(uri)
            .defaultPage(0)
            .enableSwipe(true)
            .swipeHorizontal(false) // 垂直滚动
            .enableDoubletap(true) // 开启双击放大
            .enableAntialiasing(true) // 抗锯齿
            .pageFitPolicy(FitPolicy.BOTH) // 自适应宽+高
            .load()

        // Hidden as soon as loading is requested, whatever the viewer later does with the file.
        binding.llEmpty.visibility = View.GONE

    }

    private fun saveReport() {
        if (pdfFile == null) {
            ToastUtils.showMessage("文件未下载 保存失败")
            return
        }

        reportFileName = "cached_report_${DateUtils.nowWithMillis()}.pdf"
        // Lands in the app-specific external files directory; copyTo with overwrite true replaces
        // an existing file of the same name.
        val targetFile = File(getExternalFilesDir(null), reportFileName)

        try {
            pdfFile?.let { source ->
                source.copyTo(targetFile, true)
            }

            ToastUtils.showMessage("24小时心电报告 已保存到: ${targetFile.absolutePath}")
        } catch (e: IOException) {
            ToastUtils.showMessage("保存失败: ${e.message}")
        }
    }

    /**
     * Sends the FileProvider content URI and grants the receiving app read access; the MIME type
     * is left as a wildcard.
     */
    private fun shareReportFile() {
        shareUri?.let {
            val sendIntent = Intent(Intent.ACTION_SEND).apply {
                type = "*/*"
                putExtra(Intent.EXTRA_STREAM, it)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            startActivity(Intent.createChooser(sendIntent, "分享 24小时心电报告 文件"))
        } ?: ToastUtils.showMessage("无法分享，24小时心电报告 文件不存在")
    }

    override fun initViews() {
        super.initViews()
        setTitleText(recordUrl)
        addRightView(ImageView(this).apply {
            setBackgroundResource(R.mipmap.icon_share)
            layoutParams = ViewGroup.MarginLayoutParams(DensityUtils.dp2px(15f), DensityUtils.dp2px(15f))
        }, View.OnClickListener {
            showActionMenu()
        })

    }

    /**
     * Marks the view model as loading. Both callbacks switch to the main dispatcher before
     * resetting it to idle and touching views.
     */
    fun downloadReport(objectKey: String) {
        viewModel.setStatusLoading()
        OssUploadUtils.downloadArchivedFile(objectKey, callback = object : OssUploadUtils.DownloadCallback {
            override fun onDownloaded(objectKey: String, file: File) {
                lifecycleScope.launch(Dispatchers.Main) {
                    viewModel.setStatusIdle()
                    lifecycleScope.launch {
                        try {
                            Log.d("downloadFileToTempFile", "onSuccess: ${file.name} 下载成功，开始解析文件...")
                            pdfFile = file
                            // If getUriForFile throws because the file is outside the provider's
                            // paths, the catch below logs it. pdfFile is then already set, so
                            // saving still works, but shareUri stays null and the PDF is not
                            // shown.
                            shareUri = FileProvider.getUriForFile(
                                this@PDFActivity,
                                "$packageName.provider", file
                            )

                            // The viewer reads a plain file URI, while sharing uses the content
                            // URI built above.
                            loadPdf(Uri.fromFile(file))
                        } catch (error: Exception) {
                            Log.e("downloadFileToTempFile", "文件处理异常: ${error.message}")
                        }
                    }
                }
            }

            override fun onFailure(objectKey: String, client: ClientException?, service: ServiceException?) {
                Log.e("downloadFileToTempFile", "文件下载失败: $objectKey, client: ${client?.message}, service: ${service?.message}")
                lifecycleScope.launch(Dispatchers.Main) {
                    viewModel.setStatusIdle()
                    ToastUtils.showMessage("24小时心电报告 下载失败")
                }
            }
        })
    }

    // 弹出保存/分享菜单
    fun showActionMenu() {
        val menuList = listOf(
            getString(R.string.save_locally),
            getString(R.string.share),
        )
        // Indices 0 and 1 follow the order of menuList; any other index does nothing.
        DialogUtil.showListDialog(
            title = recordUrl,
            list = menuList,
            onSelect = { index ->
                when (index) {
                    0 -> saveReport()
                    1 -> shareReportFile()
                }
            },
            onDismiss = {}
        )
    }

    override fun initData() {
        super.initData()
        // A missing extra becomes an empty key, which is still passed to the download.
        downloadReport(intent.getStringExtra("INTENT_RECORD_URL").orEmpty())

    }

    companion object {
        /**
         * Stores url under the key that recordUrl and initData both read back.
         */
        fun start(context: Context, url: String) {
            val intent =
                Intent(context, PDFActivity::class.java).apply {
                    putExtra("INTENT_RECORD_URL", url)
                }

            context.startActivity(intent)
        }
    }
}

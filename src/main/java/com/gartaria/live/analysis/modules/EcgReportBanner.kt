/*
 * Shows the pro ECG report banner. The edition title, icons, interval text and time range are set
 * at once. A lifecycle coroutine then loads ECG lead segments and shows or hides the waveform
 * view. Loading prefers downloading the file named by ecgFileUrl from OSS, reading it as gzip and
 * slicing it by the latest segment report, and falls back to slicing the inline ecgDataII. The
 * downloaded file is deleted once it has been read, or if the waiting coroutine is cancelled
 * first.
 */
package com.gartaria.live.analysis.modules

import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.gartaria.live.bean.entity.device.DeviceEcgAnalysisResultEntity
import com.gartaria.live.manager.EcgCacheManager
import com.gartaria.live.utils.OssUploadUtils
import com.gartaria.live.utils.SegmentSlicer
import com.whoyx.health.app.device.R
import java.io.File
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import analysis.report.EcgReportConfig

object EcgReportBanner {

    fun bindReportBanner(
        data: DeviceEcgAnalysisResultEntity,
        deps: EcgReportConfig,
        showBannerForEdition: Boolean,
    ) {
        // Nothing is touched in history mode or when the banner is disabled for this edition, and
        // that includes the async load.
        if (deps.historyMode || !showBannerForEdition) return
        val binding = deps.views.proBannerBinding
        val isEnhanced = isEnhancedEdition(data)
        // Edition type 2 picks the enhanced title and interval text and shows both icons; any
        // other value gets the plain pro texts with the icons hidden.
        val editionTitle = if (data.resolvedReportEditionType() == 2) {
            R.string.pro_enhanced_analysis_report
        } else {
            R.string.pro_analysis_report
        }
        binding.tvReportTypeTitle.setText(editionTitle)
        binding.ivIconShandian.isVisible = isEnhanced
        binding.ivIconJisu.isVisible = isEnhanced
        binding.tvReportBannerInterval.setText(
            if (isEnhanced) R.string.report_banner_interval_pro_enhanced else R.string.report_banner_interval_pro
        )
        val (startTime, endTime) = resolveTimeRange(data)
        // Null or blank ends are dropped before joining. A start of 08:00 with a blank end gives
        // 08:00, while both ends give 08:00 ~ 09:00, which is shown as 08:00~09:00.
        val range = listOfNotNull(startTime?.takeIf { it.isNotBlank() }, endTime?.takeIf { it.isNotBlank() })
            .joinToString(" ~ ")
        if (range.isNotBlank()) {
            binding.tvReportTypeTime.isVisible = true
            binding.tvReportTypeTime.setText(range.replace(" ~ ", "~"))
        } else {
            binding.tvReportTypeTime.isGone = true
        }
        launchBannerUpdate(data, deps)
    }

    private fun isEnhancedEdition(data: DeviceEcgAnalysisResultEntity): Boolean =
        data.resolvedReportEditionType() == 2

    private fun launchBannerUpdate(data: DeviceEcgAnalysisResultEntity, deps: EcgReportConfig) {
        // The banner keeps its previous visibility until loading finishes; null or empty data
        // hides it.
        deps.lifecycleScope.launch {
            val banner = deps.views.proBannerBinding.ecgReportBanner
            val ecgData = loadEcgSegments(data, deps)
            if (ecgData.isNullOrEmpty()) {
                banner.isGone = true
            } else {
                banner.isVisible = true
                banner.applyTheme()
                banner.replaceLeadsData(ecgData)
            }
        }
    }

    /** 优先拉取整条 ECG OSS 切分片段；无 OSS 时退回内联数据。 */
    private suspend fun loadEcgSegments(
        data: DeviceEcgAnalysisResultEntity,
        deps: EcgReportConfig,
    ): List<List<Float>>? {
        val report = data.latestSegmentReport
        val objectKey = data.ecgFileUrl
        // With no object key there is no download: inline data is sliced, and an empty conversion
        // becomes null.
        if (objectKey.isNullOrEmpty()) {
            val inline = SegmentSlicer.sliceBySegment(data.ecgDataII, report)
            return deps.convertFunction(null, inline, null).takeIf { it.isNotEmpty() }
        }
        val filtered = withContext(Dispatchers.IO) {
            // A failed download returns null from the IO block, which skips the read and the
            // delete and falls through to the inline data.
            val file = downloadEcgFile(objectKey) ?: return@withContext null
            try {
                SegmentSlicer.sliceBySegment(
                    EcgCacheManager.readGzipRequest(file)?.ecgDataII,
                    report,
                )
            } finally {
                // The file is removed whether or not reading and slicing throw.
                file.delete()
            }
        }
        if (!filtered.isNullOrEmpty()) {
            // This result is returned even when the conversion yields an empty list, and the
            // caller then hides the banner.
            return deps.convertFunction(null, filtered, null)
        }
        val inline = SegmentSlicer.sliceBySegment(data.ecgDataII, report)
        return deps.convertFunction(null, inline, null).takeIf { it.isNotEmpty() }
    }

    /** 从云存储下载 ECG 文件；失败时返回 null。 */
    private suspend fun downloadEcgFile(objectKey: String): File? =
        suspendCancellableCoroutine { cont ->
            OssUploadUtils.downloadArchivedFile(
                objectKey,
                callback = object : OssUploadUtils.DownloadCallback {
                    override fun onDownloaded(key: String, file: File) {
                        // If the coroutine is already cancelled, or is cancelled while the resumed
                        // file is being dispatched, the file is deleted rather than left on disk.
                        if (cont.isActive) cont.resume(file) { _, _, _ -> file.delete() } else file.delete()
                    }

                    override fun onFailure(
                        key: String,
                        clientExcepion: ClientException?,
                        serviceException: ServiceException?,
                    ) {
                        // Both exceptions are ignored; any failure simply resumes with null.
                        if (cont.isActive) cont.resume(null)
                    }
                },
            )
        }

    private fun resolveTimeRange(data: DeviceEcgAnalysisResultEntity): Pair<String?, String?> {
        val report = data.latestSegmentReport
        // A present segment report supplies both times, even when one of them is null.
        return if (report != null) {
            report.startTime to report.endTime
        } else {
            data.startTime to data.endTime
        }
    }
}

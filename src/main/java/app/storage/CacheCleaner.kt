/*
 * Measures and deletes the app's cleanable storage by CleanupCategory: temp caches, gzipped
 * pending ECG files, report PDFs and SDK diagnostics. Each category pairs a clear helper with a
 * scan helper over the same directories and name filter, so a scan measures what a clear would
 * remove. SDK_DIAG is gated by isSdkDiagnosticsEnabled on both paths, and all disk work goes
 * through FileUtils.
 */
package app.storage

import android.content.Context
import com.bumptech.glide.Glide
import com.gartaria.live.ecg.ecgmanager.EcgManager
import com.gartaria.live.manager.EcgCacheManager
import com.gartaria.live.utils.UserSession
import com.gartaria.wh.sdk.WHSdk
import java.io.File

/**
 * 清理各类缓存
 */
object CacheCleaner {

    /**
     * Needs a .pdf suffix in any case, plus a case-sensitive report_ or cached_report prefix or a
     * report.pdf suffix in any case; monthly_REPORT.pdf matches, Report_1.pdf does not.
     */
    private fun isReportFileName(name: String): Boolean =
        name.endsWith(".pdf", true) &&
            (name.startsWith("report_") || name.startsWith("cached_report") ||
                name.endsWith("report.pdf", true))

    /** 清除各类缓存 */
    fun clearAll(context: Context) {
        // isSdkDiagnosticsEnabled returns false, so only the first three categories are cleared.
        clearCategory(context, CleanupCategory.TEMP)
        clearCategory(context, CleanupCategory.ECG_PENDING)
        clearCategory(context, CleanupCategory.REPORT)
        if (isSdkDiagnosticsEnabled()) {
            clearCategory(context, CleanupCategory.SDK_DIAG)
        }
    }

    /** 清除指定类别 */
    fun clearCategory(context: Context, kind: CleanupCategory) {
        when (kind) {
            CleanupCategory.TEMP -> clearTempFiles(context)
            CleanupCategory.ECG_PENDING -> clearEcgPending()
            CleanupCategory.REPORT -> clearReportFiles(context)
            CleanupCategory.SDK_DIAG -> {
                // Checked again so a direct SDK_DIAG request does nothing while disabled.
                if (isSdkDiagnosticsEnabled()) {
                    FileUtils.deleteDirectory(WHSdk.diagnosticsDirectory(), false)
                }
            }
        }
    }

    private fun clearTempFiles(context: Context) {
        // Only the contents are removed; the cache roots stay, and a null external cache dir is
        // skipped.
        FileUtils.deleteDirectory(context.cacheDir, false)
        context.externalCacheDir?.let { FileUtils.deleteDirectory(it, false) }
        // 忽略 Glide 调用失败
        runCatching {
            Glide.get(context.applicationContext).clearMemory()
        }
    }

    private fun clearEcgPending() {
        // Recursively removes only files ending in .gz; other files and all folders stay.
        FileUtils.deleteMatching(EcgCacheManager.cacheDir()) { it.endsWith(".gz") }
    }

    private fun clearReportFiles(context: Context) {
        // A null external files dir is a no-op inside deleteMatching.
        FileUtils.deleteMatching(context.filesDir) { isReportFileName(it) }
        FileUtils.deleteMatching(context.getExternalFilesDir(null)) { isReportFileName(it) }
    }

    private data class TempScan(val totalBytes: Long, val detailText: String)

    private fun scanTempFiles(context: Context): TempScan {
        val cacheDirSize = FileUtils.sizeOfDirectory(context.cacheDir)
        val externalCache = context.externalCacheDir
        val externalSize = externalCache?.let { FileUtils.sizeOfDirectory(it) } ?: 0L
        /**
         * Both folders lie inside cacheDir and are already counted in cacheDirSize, so they feed
         * only the detail text, not total.
         */
        val httpCache = FileUtils.sizeOfDirectory(File(context.cacheDir, "http_cache"))
        val glideCache = FileUtils.sizeOfDirectory(File(context.cacheDir, "image_manager_disk_cache"))
        val total = cacheDirSize + externalSize

        /**
         * The app-cache part always appears; the others are added only above zero, e.g. 3 MB cache
         * with 1 MB HTTP gives 3.00MB then HTTP 1.00MB.
         */
        val detail = buildString {
            append("含：应用缓存 ")
            append(FileUtils.formatSize(cacheDirSize))
            if (externalSize > 0L) {
                append(" · 外部缓存 ")
                append(FileUtils.formatSize(externalSize))
            }
            if (httpCache > 0L) {
                append(" · HTTP ")
                append(FileUtils.formatSize(httpCache))
            }
            if (glideCache > 0L) {
                append(" · 图片 ")
                append(FileUtils.formatSize(glideCache))
            }
        }
        return TempScan(total, detail)
    }

    private fun scanEcgPendingBytes(): Long =
        FileUtils.sizeMatching(EcgCacheManager.cacheDir()) { it.endsWith(".gz") }

    private fun scanReportBytes(context: Context): Long =
        FileUtils.sizeMatching(context.filesDir) { isReportFileName(it) } +
            FileUtils.sizeMatching(context.getExternalFilesDir(null)) { isReportFileName(it) }

    /** 计算所有缓存总大小 */
    fun getTotalCacheBytes(context: Context): Long = scanCache(context).totalBytes

    /** 扫描各类缓存大小 */
    fun scanCache(context: Context): AppCacheScanResult {
        val temp = scanTempFiles(context)
        val ecg = scanEcgPendingBytes()
        val report = scanReportBytes(context)
        // The total is summed from this list, so it always equals the listed entries.
        val list = mutableListOf(
            AppCacheCategorySnapshot(CleanupCategory.TEMP, temp.totalBytes, temp.detailText),
            AppCacheCategorySnapshot(CleanupCategory.ECG_PENDING, ecg),
            AppCacheCategorySnapshot(CleanupCategory.REPORT, report),
        )
        if (isSdkDiagnosticsEnabled()) {
            val dir = WHSdk.diagnosticsDirectory()
            list.add(AppCacheCategorySnapshot(CleanupCategory.SDK_DIAG, FileUtils.sizeOfDirectory(dir)))
        }
        val total = list.sumOf { it.sizeBytes }
        return AppCacheScanResult(list, total)
    }

    /** 统计当前用户待处理心电文件数量 */
    fun countPendingEcgFiles(): Int {
        // A blank account falls back to unionId; if both are blank the count is 0 without querying
        // EcgManager.
        val user = UserSession.userAccount.ifBlank { null } ?: UserSession.unionId.ifBlank { null } ?: return 0
        return EcgManager.getPendingFiles(user).size
    }

    /** SDK 诊断类别当前关闭 */
    fun isSdkDiagnosticsEnabled(): Boolean = false
}

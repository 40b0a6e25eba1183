/*
 * Scans cache categories and device storage off the main thread and publishes the results as
 * LiveData for the cache page. clearCategory and clearAllCache share one guarded clear path: it
 * deletes on the IO dispatcher, then reports, shows a toast and rescans. uploadPendingEcgs marks
 * the rows that offer upload and hands the upload to EcgManager.
 */
package com.gartaria.live.ui.view.setting.cache

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.storage.AppCacheCategorySnapshot
import app.storage.CacheCleaner
import app.storage.CleanupCategory
import app.storage.DeviceStorageReader
import app.storage.FileUtils
import com.gartaria.live.ecg.ecgmanager.EcgManager
import com.gartaria.live.viewmodel.BaseViewModel
import com.whoyx.health.app.device.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The cache page's state: the sizes CacheCleaner scans per category, the data partition's use,
 * and the clearing and uploading started from the page.
 */
class CacheViewModel : BaseViewModel() {
    val cacheSizeText = MutableLiveData<String>()
    val storageInfoText = MutableLiveData<String>()
    val storageAvailable = MutableLiveData<Boolean>()
    val storagePercent = MutableLiveData<Int>()
    val categories = MutableLiveData<List<CacheCategoryUiItem>>()
    val cacheSizeBytes = MutableLiveData<Long>()
    /**
     * Set while a clear runs; clear drops any request that arrives in the meantime.
     */
    val cleaningInProgress = MutableLiveData(false)
    val toastMessage = MutableLiveData<String?>()

    fun refreshCacheSizes(context: Context) {
        // Only the application context is captured, so the coroutine holds no reference to the
        // calling screen.
        val app = context.applicationContext
        viewModelScope.launch {
            // The three reads run one after another on the IO dispatcher; the LiveData below are
            // set on the main thread once all are done.
            val scan = withContext(Dispatchers.IO) { CacheCleaner.scanCache(app) }
            val storage = withContext(Dispatchers.IO) { DeviceStorageReader.readSnapshot() }
            val pending = withContext(Dispatchers.IO) { CacheCleaner.countPendingEcgFiles() }
            cacheSizeBytes.value = scan.totalBytes
            cacheSizeText.value = FileUtils.formatSize(scan.totalBytes)
            storageAvailable.value = storage.available
            storagePercent.value = storage.usagePercent
            // Used space is total minus free: with 64 GB total and 16 GB free, the string gets 48
            // GB and 64 GB.
            storageInfoText.value = if (storage.available) app.getString(
                R.string.cache_device_storage,
                FileUtils.formatSize(storage.totalBytes - storage.freeBytes),
                FileUtils.formatSize(storage.totalBytes)
            ) else ""
            categories.value = scan.categories.map { uiItem(app, it, scan.totalBytes, pending) }
        }
    }

    private fun uiItem(context: Context, snapshot: AppCacheCategorySnapshot, total: Long, pending: Int): CacheCategoryUiItem {
        // The when has no else, so every CleanupCategory kind needs its own pair of strings here.
        val (title, impact) = when (snapshot.kind) {
            CleanupCategory.TEMP -> R.string.cache_temp_title to R.string.cache_temp_impact
            CleanupCategory.ECG_PENDING -> R.string.cache_ecg_title to R.string.cache_ecg_impact
            CleanupCategory.REPORT -> R.string.cache_report_title to R.string.cache_report_impact
            CleanupCategory.SDK_DIAG -> R.string.cache_diag_title to R.string.cache_diag_impact
        }
        val name = context.getString(title)
        // progressPercent is the category's share of the total, rounded down: 30 MB of 120 MB
        // gives 25, and a zero total gives 0.
        return CacheCategoryUiItem(
            kind = snapshot.kind,
            title = name,
            impact = context.getString(impact),
            confirmTitle = context.getString(R.string.cache_clear_confirm_title, name),
            confirmMessage = context.getString(impact),
            showUploadAction = snapshot.kind == CleanupCategory.ECG_PENDING,
            sizeBytes = snapshot.sizeBytes,
            sizeText = FileUtils.formatSize(snapshot.sizeBytes),
            detailText = snapshot.detailText,
            progressPercent = if (total > 0L) (snapshot.sizeBytes * 100L / total).toInt() else 0,
            pendingCount = pending,
            pendingCountText = if (pending > 0) context.getString(R.string.cache_pending_count, pending) else "",
        )
    }

    fun clearCategory(context: Context, kind: CleanupCategory, onCleared: () -> Unit) =
        clear(context, onCleared) { CacheCleaner.clearCategory(it, kind) }

    fun clearAllCache(context: Context, onCleared: () -> Unit) =
        clear(context, onCleared) { CacheCleaner.clearAll(it) }

    private fun clear(context: Context, onCleared: () -> Unit, work: (Context) -> Unit) {
        // The flag is read and set before the coroutine starts, so a second tap is ignored until
        // the first clear finishes.
        if (cleaningInProgress.value == true) return
        val app = context.applicationContext
        cleaningInProgress.value = true
        viewModelScope.launch {
            withContext(Dispatchers.IO) { work(app) }
            // onCleared runs on the main thread after the deletion, before the flag is reset and
            // the sizes are rescanned.
            onCleared()
            cleaningInProgress.value = false
            toastMessage.value = app.getString(R.string.cache_cleared)
            refreshCacheSizes(app)
        }
    }

    fun uploadPendingEcgs(context: Context) {
        // Only rows that offer the upload action are marked uploading; the others are kept as they
        // are.
        categories.value = categories.value?.map { if (it.showUploadAction) it.copy(uploading = true) else it }
        EcgManager.uploadAllPendingEcgFiles()
        toastMessage.value = context.getString(R.string.cache_uploading)
    }
}

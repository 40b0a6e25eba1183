package app.storage

/** 缓存扫描结果 */
data class AppCacheScanResult(
    val categories: List<AppCacheCategorySnapshot>,
    val totalBytes: Long,
)

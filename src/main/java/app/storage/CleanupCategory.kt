/*
 * Lists the cache groups CacheCleaner can measure and clear separately.
 */
package app.storage

enum class CleanupCategory {
    TEMP,
    ECG_PENDING,
    REPORT,
    SDK_DIAG,
}

/*
 * Carries one category's measured byte size plus optional breakdown text.
 */
package app.storage

data class AppCacheCategorySnapshot(
    val kind: CleanupCategory,
    val sizeBytes: Long,
    val detailText: String = "",
)

/*
 * Holds one cache cleanup category row: fixed labels and confirmation texts, plus mutable size,
 * progress, pending count and clearing or uploading flags that change while the screen is shown.
 */
package com.gartaria.live.ui.view.setting.cache

import app.storage.CleanupCategory

data class CacheCategoryUiItem(
    val kind: CleanupCategory,
    val title: String,
    val impact: String,
    val confirmTitle: String,
    val confirmMessage: String,
    val showUploadAction: Boolean = false,
    var sizeBytes: Long = 0L,
    var sizeText: String = "0KB",
    var detailText: String = "",
    var progressPercent: Int = 0,
    var pendingCount: Int = 0,
    var pendingCountText: String = "",
    var clearing: Boolean = false,
    var uploading: Boolean = false
)

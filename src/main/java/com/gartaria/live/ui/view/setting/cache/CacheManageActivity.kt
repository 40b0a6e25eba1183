/*
 * Shows cache usage and device storage, and lets the user clear cache by category or all at once.
 * onCreate builds the category list and the clear-all button, subscribes to the view model's
 * LiveData, then asks for a size refresh. onResume refreshes again, so sizes are current after
 * returning to the screen. Most observers each write one view. The clearable size and the cleaning
 * flag both lead to updateClearAllButton, which reads both current values. Each clear path first
 * shows a confirmation dialog, and its lambda passed to the view model also empties Glide's memory
 * cache.
 */
package com.gartaria.live.ui.view.setting.cache

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.gartaria.live.databinding.ActivityCacheManageBinding
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.utils.ToastUtils
import com.gartaria.live.view.DialogUtil
import com.whoyx.health.app.device.R

//CacheManageActivity
class CacheManageActivity : BaseActivity<ActivityCacheManageBinding, CacheViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_cache_manage
    }

    /**
     * lateinit, assigned in setupCategoryList, which onCreate runs before observeViewModel, so the
     * adapter exists before any categories update reaches submitCategories.
     */
    private lateinit var adapter: PayloadEncoder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText(getString(R.string.cache_manage_title))
        setupCategoryList()
        observeViewModel()
        // Initial load; onResume calls the same refresh, so on first launch it is requested from
        // both places.
        viewModel.refreshCacheSizes(this)
    }
    //setupObservers
    private fun observeViewModel() {
        viewModel.cacheSizeText.observe(this, ::updateTotalSize)
        viewModel.storageInfoText.observe(this, ::updateDeviceStorage)
        viewModel.storageAvailable.observe(this, ::updateStorageProgressVisibility)
        viewModel.storagePercent.observe(this, ::updateStorageProgress)
        viewModel.categories.observe(this, ::submitCategories)
        viewModel.cacheSizeBytes.observe(this, ::onClearableSizeChanged)
        viewModel.cleaningInProgress.observe(this, ::onRefreshingChanged)
        viewModel.toastMessage.observe(this, ::showToastIfNotEmpty)
    }
     //updateTotalSize
     private fun updateTotalSize(total: String) {
        dataBinding.tvTotalSize.text = total
    }
     //updateDeviceStorage
     private fun updateDeviceStorage(storage: String) {
        dataBinding.tvDeviceStorage.text = storage
    }
     //updateStorageProgressVisibility
     private fun updateStorageProgressVisibility(available: Boolean) {
        dataBinding.progressDeviceStorage.visibility = if (available) View.VISIBLE else View.GONE
    }
     //updateStorageProgress
     private fun updateStorageProgress(percent: Int) {
        dataBinding.progressDeviceStorage.progress = percent
    }
     //submitCategories
     private fun submitCategories(categories: List<CacheCategoryUiItem>) {
        adapter.submitList(categories)
    }
     //onClearableSizeChanged
     private fun onClearableSizeChanged(cacheBytes: Long?) {
        // The received byte count only triggers the update; updateClearAllButton reads
        // cacheSizeBytes.value itself, together with the cleaning flag.
        updateClearAllButton()
    }
     //onRefreshingChanged
     private fun onRefreshingChanged(isRefreshing: Boolean) {
        dataBinding.tvRefreshing.visibility = if (isRefreshing) View.VISIBLE else View.GONE
        // The button state is re-evaluated here too, so clear-all stays disabled while cleaning is
        // in progress.
        updateClearAllButton()
    }

     //showToastIfNotEmpty
     private fun showToastIfNotEmpty(message: String?) {
        // Null, empty and whitespace-only messages show nothing.
        message?.takeIf { it.isNotBlank() }?.let {
            ToastUtils.showMessage(it)
        }
    }

    //setupCategoryList
    private fun setupCategoryList() {
        // onClear receives the tapped row's item: its confirm texts fill the dialog and its kind
        // selects what the view model clears. onUpload ignores which row was tapped.
        adapter = PayloadEncoder(
            onClear = { category ->
                DialogUtil.showMessageWithButtons(
                    title = category.confirmTitle,
                    message = category.confirmMessage,
                    cancelText = getString(R.string.cancel),
                    okText = getString(R.string.ok),
                    onOk = {
                        viewModel.clearCategory(this, category.kind) {
                            // Also drop Glide's in-memory image cache
                            runCatching {
                                Glide.get(this).clearMemory()
                            }
                        }
                    },
                    onCancle = {}
                )
            },
            onUpload = {
                viewModel.uploadPendingEcgs(this)
            }
        )
        //setupLayoutManager
        dataBinding.rvCategories.layoutManager = LinearLayoutManager(this)
        dataBinding.rvCategories.adapter = adapter
        // The listener runs even when the button is disabled by alpha alone, so onClearAllClicked
        // repeats the size check.
        dataBinding.btnClearAll.setOnClickListener {
            onClearAllClicked(it)
        }
    }
    //onClearAllClicked
    private fun onClearAllClicked(view: View?) {
        // A null size counts as 0, so no dialog opens until a positive size has been reported.
        if ((viewModel.cacheSizeBytes.value ?: 0L) <= 0L) return
        DialogUtil.showMessageWithButtons(
            title = getString(R.string.cache_clear_all),
            message = getString(R.string.cache_clear_all_confirm),
            cancelText = getString(R.string.cancel),
            okText = getString(R.string.ok),
            onOk = {
                viewModel.clearAllCache(this) {
                    // Also drop Glide's in-memory image cache
                    runCatching {
                        Glide.get(this).clearMemory()
                    }
                }
            },
            onCancle = {}
        )
    }

    private fun updateClearAllButton() {
        // Example: size 2048 with cleaning false enables the button at full opacity; a null size,
        // a size of 0, or cleaning true disables it at 0.55 alpha.
        val canClear = (viewModel.cacheSizeBytes.value ?: 0L) > 0L && !(viewModel.cleaningInProgress.value ?: false)
        dataBinding.btnClearAll.isEnabled = canClear
        dataBinding.btnClearAll.alpha = if (canClear) 1f else 0.55f
    }

    override fun onResume() {
        super.onResume()
        viewModel.refreshCacheSizes(this)
    }
}

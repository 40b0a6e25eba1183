/*
 * Loads weight records ten at a time through WeightViewModel. Pull-to-refresh asks for page 1 and
 * load-more for the next page, and both replies are routed by pageIndex.
 */
package com.gartaria.live.ui.view.home.weight

import android.os.Bundle
import com.gartaria.live.adapter.NoDataRecordAdapterView
import com.gartaria.live.adapter.WeightRecordAdapter
import com.gartaria.live.bean.entity.weight.WeightRecordEntity
import com.gartaria.live.databinding.ActivityRecyclerHolderBinding
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.viewmodel.WeightViewModel
import com.whoyx.health.app.device.R

/**
 * Paged weight history, opened by the weight screen's "record" button. Page 1 replaces the list,
 * later pages are appended.
 */
class WeightRecordActivity : BaseActivity<ActivityRecyclerHolderBinding, WeightViewModel>() {
    /**
     * The page last requested. The records and finished observers read it to choose between
     * replace and append, and to pick which loading state to end.
     */
    private var pageIndex = 1
    private val adapter by lazy { WeightRecordAdapter(this) }

    override fun getLayoutId(): Int = R.layout.activity_recycler_holder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText(getString(R.string.weight_records))
        dataBinding.rvMain.adapter = adapter
        dataBinding.smartRefreshLayout.setOnRefreshListener { loadPage(1) }
        dataBinding.smartRefreshLayout.setOnLoadMoreListener { loadPage(pageIndex + 1) }
        viewModel.records.observe(this) { showRecords(it) }
        viewModel.requestFinished.observe(this) {
            if (pageIndex == 1) dataBinding.smartRefreshLayout.finishRefresh() else dataBinding.smartRefreshLayout.finishLoadMore()
        }
        loadPage(1)
    }

    private fun loadPage(page: Int) {
        // Set before fetching, so the reply is handled as this page.
        pageIndex = page
        viewModel.fetchRecords(page, 10)
    }

    private fun showRecords(list: List<WeightRecordEntity>?) {
        if (pageIndex == 1) {
            adapter.setList(list)
            // The empty view is shown only when the first page comes back empty or null.
            if (list.isNullOrEmpty()) adapter.setEmptyView(NoDataRecordAdapterView(this)) else adapter.removeEmptyView()
        } else {
            // A null later page appends nothing.
            adapter.addData(list ?: emptyList())
        }
    }
}

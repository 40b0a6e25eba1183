/*
 * Shows the user's past feedback as a list with pull-to-refresh and load-more, 10 items per
 * request. The page field is shared by the listeners and the observers. Refresh resets it to 1,
 * load-more increments it, and both observers read it when a result arrives. Page 1 replaces the
 * list, and any later page is appended. Because of this, page must still match the request that
 * produced the result.
 */
package com.gartaria.live.ui.view.feedback

import com.gartaria.live.adapter.NoDataRecordAdapterView
import com.gartaria.live.databinding.ActivityFeedbackHistoryBinding
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.viewmodel.FeedBackViewModel
import com.whoyx.health.app.device.R

class FeedbackHistoryActivity : BaseActivity<ActivityFeedbackHistoryBinding, FeedBackViewModel>() {

    /**
     * Page 1 is treated as a full reload, and any higher value as an append.
     */
    private var page = 1

    val adapter by lazy {
        FeedbackHistoryAdapter(this).apply {
            setOnItemClickListener { adapter, view, position ->
            }

            setOnItemChildClickListener { adapter, view, position ->
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_feedback_history

    override fun initViews() {
        super.initViews()
        setTitleText("历史反馈")
        dataBinding.rvFeedbackHistory.adapter = adapter
    }

    override fun initData() {
        super.initData()
        // The first load always asks for page 1 with 10 items.
        viewModel.loadFeedBackList(page, 10)
    }

    override fun initListeners() {
        super.initListeners()
        dataBinding.smartRefreshLayout.setOnRefreshListener {
            page = 1
            viewModel.loadFeedBackList(page, 10)
        }
        dataBinding.smartRefreshLayout.setOnLoadMoreListener {
            //swipe loading more
            page++
            viewModel.loadFeedBackList(page, 10)
        }
        viewModel.feedBackList.observe(this) { request ->
            // 取出数据数组
            val data = request.data
            // After a refresh, page is 1 and setList replaces the rows. After two load-mores, page
            // is 3 and addData appends the rows.
            if (page == 1) {
                // 第一页：直接设置数据
                adapter.setList(data)
                // 如果没有数据，可以添加空视图提示
                if (data.isEmpty()) {
                    // The empty view appears only when the first page is empty. An empty later
                    // page leaves the existing rows in place.
                    adapter.setEmptyView(NoDataRecordAdapterView(this, defaultLayoutId = R.layout.adapter_waning_empty))
                }else{
                    adapter.removeEmptyView()
                }
            } else {
                // 非第一页：在原有数据基础上追加新数据
                adapter.addData(data)
            }
        }
        // The loading value itself is ignored. The signal only ends whichever spinner matches the
        // current page.
        viewModel.listLoading.observe(this){
            if (page == 1) {
                dataBinding.smartRefreshLayout.finishRefresh()
            } else {
                // Load-more is re-enabled before the spinner is finished, so the next swipe can
                // trigger another page.
                dataBinding.smartRefreshLayout.setEnableLoadMore(true)
                dataBinding.smartRefreshLayout.finishLoadMore()
            }
        }
    }
}

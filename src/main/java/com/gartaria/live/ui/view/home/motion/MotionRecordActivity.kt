/*
 * Shows exercise records in pages of 10, with pull-to-refresh and load-more. pageIndex is shared
 * by the requests and by both observers, and it decides whether results replace or extend the list
 * and which refresh indicator to stop. onResume reloads the first page, so onCreate does not fetch
 * anything itself.
 */
package com.gartaria.live.ui.view.home.motion

import android.os.Bundle
import android.widget.FrameLayout
import com.gartaria.live.adapter.MotionRecordDateAdapter
import com.gartaria.live.adapter.NoDataRecordAdapterView
import com.gartaria.live.databinding.ViewRecyclerLayoutBinding
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.viewmodel.MotionViewModel
import com.whoyx.health.app.device.R

class MotionRecordActivity: BaseActivity<ViewRecyclerLayoutBinding, MotionViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.view_recycler_layout
    }

    /**
     * Page numbering starts at 1. Both observers use page 1 as the test for "fresh load".
     */
    private var pageIndex = 1

    /**
     * Both the item-click and child-click listeners are empty.
     */
    private val adapter by lazy {
        MotionRecordDateAdapter().apply {
            setOnItemClickListener { adapter, view, position ->

            }
            setOnItemChildClickListener { adapter, view, position ->
                when(view.id){

                }
            }
        }
    }

    fun reloadFirstPage() {
        pageIndex = 1
        viewModel.fetchMotionRecords(pageIndex, 10)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText("运动记录")

        dataBinding.root.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        dataBinding.rvMain.adapter = adapter
        dataBinding.smartRefreshLayout.setOnRefreshListener {
            reloadFirstPage()
        }
        dataBinding.smartRefreshLayout.setOnLoadMoreListener {
            // The index moves forward before the request is made. After the first page, load-more
            // asks for page 2 with size 10.
            pageIndex++
            viewModel.fetchMotionRecords(pageIndex, 10)
        }
        viewModel.recordList.observe(this) {
            val list = it.orEmpty()
            // Page 1 replaces the list and shows the no-data view when the result is null or
            // empty. Later pages are appended, and an empty later page adds nothing.
            if (pageIndex == 1) {
                adapter.setList(list)
                if (it.isNullOrEmpty()) {
                    adapter.setEmptyView(NoDataRecordAdapterView(this))
                } else {
                    adapter.removeEmptyView()
                }
            } else {
                adapter.addData(list)
            }
        }
        // Any loading emission is treated as the end of a request, and the value itself is
        // ignored. It stops the refresh or load-more indicator that matches the current page and
        // turns load-more back on.
        viewModel.loading.observe(this) {
            if (pageIndex == 1) {
                dataBinding.smartRefreshLayout.finishRefresh()
            } else {
                dataBinding.smartRefreshLayout.setEnableLoadMore(true)
                dataBinding.smartRefreshLayout.finishLoadMore()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Resuming always starts again from page 1, which drops any pages loaded before.
        reloadFirstPage()
    }
}

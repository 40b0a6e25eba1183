/*
 * Lists saved blood pressure records ten per page, with pull-to-refresh and load-more. Each
 * gesture sets pageIndex and then asks the view model for that page. When the result arrives on
 * listLive, page 1 replaces the list and later pages append to it, while savingLive ends the
 * matching refresh or load-more animation. Both decisions read pageIndex, so it must be set before
 * each load call.
 */
package com.gartaria.live.ui.view.home.bloodpressure

import android.os.Bundle
import androidx.lifecycle.Observer
import com.gartaria.live.adapter.BloodPressureRecordAdapter
import com.gartaria.live.adapter.NoDataRecordAdapterView
import com.gartaria.live.bean.entity.bloodpressure.BloodPressureEntity
import com.gartaria.live.databinding.ActivityRecyclerHolderBinding
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.viewmodel.BloodPressureViewModel
import com.whoyx.health.app.device.R
import com.scwang.smart.refresh.layout.api.RefreshLayout

class BloodPressureRecordActivity : BaseActivity<ActivityRecyclerHolderBinding, BloodPressureViewModel>() {

    /**
     * Starts at 1. Page 1 means replace, and any higher page means append.
     */
    private var pageIndex = 1

    private val adapter: BloodPressureRecordAdapter by lazy {
        BloodPressureRecordAdapter().also { adapter ->
            adapter.setOnItemChildClickListener { _, _, position ->

            }
            // Passes the record together with its own reference, so the analysis screen shows it
            // without loading it again.
            adapter.setOnItemClickListener { _, _, position ->
                BloodPressureAnalysisActivity.start(this@BloodPressureRecordActivity, adapter.data[position], adapter.data[position].bloodPressureReference)
            }
        }
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        pageIndex = 1
        viewModel.loadRecords(pageIndex, 10)
    }

    private fun onLoadMore(refreshLayout: RefreshLayout) {
        pageIndex += 1
        viewModel.loadRecords(pageIndex, 10)
    }

    private fun updateList(list: List<BloodPressureEntity>?) {
        val safe = list ?: emptyList<BloodPressureEntity>()
        if (pageIndex == 1) {
            adapter.setList(safe)
            // Checks the raw list, so a null page and an empty first page both show the no-data
            // view. An empty later page adds nothing.
            if (list == null || list.isEmpty()) {
                adapter.setEmptyView(NoDataRecordAdapterView(this))
            } else {
                adapter.removeEmptyView()
            }
        } else {
            adapter.addData(safe)
        }
    }

    private fun updateRefreshState(it: Boolean?) {
        if (pageIndex == 1) {
            dataBinding.smartRefreshLayout.finishRefresh()
        } else {
            // Load-more is turned back on after each later-page result, and the Boolean carried by
            // savingLive is not read.
            dataBinding.smartRefreshLayout.setEnableLoadMore(true)
            dataBinding.smartRefreshLayout.finishLoadMore()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitleText(getString(R.string.blood_pressure_records))

        dataBinding.smartRefreshLayout.setOnRefreshListener { onRefresh(it) }
        dataBinding.smartRefreshLayout.setOnLoadMoreListener { onLoadMore(it) }
        viewModel.listLive.observe(this, Observer {
            updateList(it)
        })
        viewModel.savingLive.observe(this, Observer {
            updateRefreshState(it)
        })
        dataBinding.rvMain.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        // Reloads page 1 on every resume, so coming back to this screen always rebuilds the list
        // from the start.
        pageIndex = 1
        viewModel.loadRecords(pageIndex, 10)
    }

    override fun getLayoutId(): Int = R.layout.activity_recycler_holder
}

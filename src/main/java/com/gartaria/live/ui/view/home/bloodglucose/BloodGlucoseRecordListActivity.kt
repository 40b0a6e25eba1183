/*
 * Shows a paged list of blood glucose records with pull-to-refresh and load-more. Refresh and
 * onResume set pageNumber to 1 and request page 1 with size 10, while load-more raises pageNumber
 * first. The view model's records LiveData feeds showRecords, which replaces the list on page 1
 * and appends on later pages. Its loading-finished LiveData stops the matching refresh or
 * load-more animation. Both observers read the shared pageNumber, so it must be set before each
 * loadRecords call.
 */
package com.gartaria.live.ui.view.home.bloodglucose

import android.os.Bundle
import com.gartaria.live.adapter.BloodGlucoseRecordAdapter
import com.gartaria.live.adapter.NoDataRecordAdapterView
import com.gartaria.live.bean.entity.bloodglucose.BloodGlucoseEntity
import com.gartaria.live.databinding.ActivityBloodGlucoseRecordListBinding
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.viewmodel.BloodGlucoseViewModel
import com.whoyx.health.app.device.R
import com.scwang.smart.refresh.layout.api.RefreshLayout

class BloodGlucoseRecordListActivity :
    BaseActivity<ActivityBloodGlucoseRecordListBinding, BloodGlucoseViewModel>() {

    /**
     * The last page requested; while it is 1, the next delivered list replaces the adapter
     * contents instead of being appended.
     */
    private var pageNumber = 1
    private val adapterDelegate: Lazy<BloodGlucoseRecordAdapter> =
        lazy(BloodGlucoseAdapterFactory)

    private fun getRecordAdapter() = adapterDelegate.value

    private fun resetToFirstPage(refreshLayout: RefreshLayout) {
        pageNumber = 1
        viewModel.loadRecords(pageNumber, 10)
    }

    /**
     * Increments before requesting, so after two load-mores page 3 is fetched and its rows are
     * appended.
     */
    private fun loadNextPage(refreshLayout: RefreshLayout) {
        pageNumber++
        viewModel.loadRecords(pageNumber, 10)
    }

    private fun showRecords(list: List<BloodGlucoseEntity>?) {
        val records = list ?: emptyList()
        if (pageNumber == 1) {
            getRecordAdapter().setList(records)
            // Tests the original list, so a null result and an empty one both show the placeholder
            // view.
            if (list == null || list.isEmpty()) {
                getRecordAdapter().setEmptyView(NoDataRecordAdapterView(this))
            } else {
                getRecordAdapter().removeEmptyView()
            }
        } else {
            getRecordAdapter().addData(records)
        }
    }

    /**
     * The passed value is never read; only pageNumber decides which animation to stop.
     */
    private fun finishLoading(loadingFinished: Boolean?) {
        if (pageNumber == 1) {
            dataBinding.smartRefreshLayout.finishRefresh()
        } else {
            // Load-more is switched on again each time a later page finishes.
            dataBinding.smartRefreshLayout.setEnableLoadMore(true)
            dataBinding.smartRefreshLayout.finishLoadMore()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText("血糖记录")
        dataBinding.smartRefreshLayout.setOnRefreshListener { resetToFirstPage(it) }
        dataBinding.smartRefreshLayout.setOnLoadMoreListener { loadNextPage(it) }
        viewModel.getRecords().observe(this) { showRecords(it) }
        viewModel.getLoadingFinished().observe(this) { finishLoading(it) }
        // The lazy adapter is created on first access and the same instance serves every later
        // list update.
        dataBinding.rvMain.adapter = getRecordAdapter()
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_blood_glucose_record_list
    }

    /**
     * Every return to the screen restarts paging from page 1, so the list is replaced rather than
     * extended.
     */
    override fun onResume() {
        super.onResume()
        pageNumber = 1
        viewModel.loadRecords(pageNumber, 10)
    }

}

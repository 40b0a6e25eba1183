/*
 * Shows daily medication records as a paged list, 10 per page, with pull-to-refresh and load-more.
 * pageIndex is shared between the request functions and the result observers. The observers use it
 * to decide whether to replace or append the list and which indicator to stop. Tapping the status
 * view on an item toggles its taken state once editUsed reports back.
 */
package com.gartaria.live.ui.view.home.medication

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.medication.MedicationViewModel
import com.gartaria.live.adapter.MedicationRecordAdapter
import com.gartaria.live.adapter.NoDataRecordAdapterView
import com.gartaria.live.bean.entity.medication.MedicationRecordEntity
import com.gartaria.live.databinding.ViewRecyclerLayoutBinding
import com.gartaria.live.ui.frame.BaseFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout

class MedicationRecordForDayFragment : BaseFragment<ViewRecyclerLayoutBinding, MedicationViewModel>() {

    /**
     * Pages start at 1. It is reset to 1 on refresh and on resume, and increased on load-more.
     */
    private var pageIndex: Int = 1
    override fun createBinding(): ViewRecyclerLayoutBinding {
        return ViewRecyclerLayoutBinding.inflate(layoutInflater)
    }

    private val adapter: MedicationRecordAdapter by lazy {
        // The toggle runs in the callback given to editUsed. The view's isSelected value holds the
        // state, and the text switches between the two labels. Views that are not TextViews are
        // left unchanged.
        MedicationRecordAdapter { view, item ->
            viewModel.editUsed(item){
                if (view is TextView) {
                    if (view.isSelected) {
                        view.text = "未服用"
                        view.isSelected = false
                    } else {
                        view.text = "已服用"
                        view.isSelected = true
                    }
                }
            }
        }.apply {
            setOnItemChildClickListener { adapter, view, position ->
            }
            setOnItemClickListener { adapter, view, position ->
            }
        }
    }

    private fun onRefresh(it: RefreshLayout?) {
        pageIndex = 1
        viewModel.loadDayRecords(pageIndex, 10)
    }

    private fun onLoadMore(it: RefreshLayout?) {
        // The page number is increased before the request, so onListLoaded sees the new page when
        // the results arrive.
        pageIndex++
        viewModel.loadDayRecords(pageIndex, 10)
    }

    private fun onListLoaded(list: List<MedicationRecordEntity>?) {
        val data = list ?: emptyList()
        // Page 1 replaces the list and shows the no-data view if the result is null or empty.
        // Later pages append: page 3 with 10 items adds them after the existing ones.
        if (pageIndex == 1) {
            adapter.setList(data)
            if (list.isNullOrEmpty()) {
                adapter.setEmptyView(NoDataRecordAdapterView(requireContext()))
            } else {
                adapter.removeEmptyView()
            }
        } else {
            adapter.addData(data)
        }
    }

    private fun onLoadingChanged(it: Boolean?) {
        // The Boolean value is ignored. On page 1 this stops the refresh animation. Otherwise it
        // turns load-more back on and ends it.
        if (pageIndex == 1) {
            dataBinding.smartRefreshLayout.finishRefresh()
        } else {
            dataBinding.smartRefreshLayout.setEnableLoadMore(true)
            dataBinding.smartRefreshLayout.finishLoadMore()
        }
    }

    override fun onResume() {
        super.onResume()
        // Each resume reloads from the first page, so returning to this screen shows fresh
        // records.
        pageIndex = 1
        viewModel.loadDayRecords(pageIndex, 10)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dataBinding.smartRefreshLayout.setOnRefreshListener(this::onRefresh)
        dataBinding.smartRefreshLayout.setOnLoadMoreListener(this::onLoadMore)
        // Observing with viewLifecycleOwner stops updates once the view is destroyed.
        viewModel.dayRecords.observe(viewLifecycleOwner, this::onListLoaded)
        viewModel.dayFinished.observe(viewLifecycleOwner, this::onLoadingChanged)
        dataBinding.rvMain.adapter = adapter
    }

}

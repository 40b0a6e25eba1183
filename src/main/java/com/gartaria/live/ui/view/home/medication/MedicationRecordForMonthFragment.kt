/*
 * Lists monthly medication records ten per page, with pull-to-refresh and load-more. Refresh and
 * onResume reset pageNumber to 1, and load-more raises it before calling loadMonthRecords. The
 * view model's monthRecords LiveData feeds showRecords, which replaces the list on page 1 and
 * appends after that. Its monthFinished LiveData stops the refresh or load-more animation picked
 * by the same pageNumber. pageNumber must therefore be updated before each request.
 */
package com.gartaria.live.ui.view.home.medication

import android.os.Bundle
import android.view.View
import com.gartaria.live.bean.entity.medication.MedicationRecordMonthEntity
import app.medication.MedicationViewModel
import com.gartaria.live.adapter.MedicationRecordMonthAdapter
import com.gartaria.live.adapter.NoDataRecordAdapterView
import com.gartaria.live.databinding.FragmentMedicationRecordForMonthBinding
import com.gartaria.live.ui.frame.BaseFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout

class MedicationRecordForMonthFragment : BaseFragment<FragmentMedicationRecordForMonthBinding, MedicationViewModel>() {
    /**
     * Shared by both observers; 1 means the next delivered list replaces the adapter contents.
     */
    private var pageNumber = 1
    private val adapterDelegate: Lazy<MedicationRecordMonthAdapter> = lazy(MedicationAdapterFactory)
    /**
     * Reading this runs the factory once; the adapter outlives the fragment's view and is attached
     * again to each new RecyclerView.
     */
    private val recordAdapter: MedicationRecordMonthAdapter by adapterDelegate

    private fun resetToFirstPage(refreshLayout: RefreshLayout) {
        pageNumber = 1
        viewModel.loadMonthRecords(pageNumber, 10)
    }

    /**
     * Raised before the request, so two load-mores fetch page 3 and append it.
     */
    private fun loadNextPage(refreshLayout: RefreshLayout) {
        pageNumber++
        viewModel.loadMonthRecords(pageNumber, 10)
    }

    private fun showRecords(list: List<MedicationRecordMonthEntity>?) {
        val records = list ?: emptyList()
        if (pageNumber == 1) {
            recordAdapter.setList(records)
            // A null list and an empty one both show the placeholder; requireContext() throws if
            // the fragment is not attached.
            if (list == null || list.isEmpty()) {
                recordAdapter.setEmptyView(NoDataRecordAdapterView(requireContext()))
            } else {
                recordAdapter.removeEmptyView()
            }
        } else {
            recordAdapter.addData(records)
        }
    }

    /**
     * The Boolean passed in is ignored; only pageNumber selects the animation to end.
     */
    private fun finishLoading(loadingFinished: Boolean?) {
        if (pageNumber == 1) {
            dataBinding.smartRefreshLayout.finishRefresh()
        } else {
            dataBinding.smartRefreshLayout.setEnableLoadMore(true)
            // Load-more is re-enabled whenever a later page completes.
            dataBinding.smartRefreshLayout.finishLoadMore()
        }
    }

    /**
     * Each return to the fragment restarts from page 1 and replaces the list.
     */
    override fun onResume() {
        super.onResume()
        pageNumber = 1
        viewModel.loadMonthRecords(pageNumber, 10)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dataBinding.smartRefreshLayout.setOnRefreshListener { resetToFirstPage(it) }
        dataBinding.smartRefreshLayout.setOnLoadMoreListener { loadNextPage(it) }
        // These are tied to the fragment's view lifecycle.
        viewModel.monthRecords.observe(viewLifecycleOwner) { showRecords(it) }
        viewModel.monthFinished.observe(viewLifecycleOwner) { finishLoading(it) }
        dataBinding.rvMain.adapter = recordAdapter
    }

    /**
     * Inflated with the fragment's layoutInflater and no parent container.
     */
    override fun createBinding(): FragmentMedicationRecordForMonthBinding = FragmentMedicationRecordForMonthBinding.inflate(layoutInflater)
}

/*
 * Shows a paged list of ECG analysis records with pull-to-refresh, load-more and a filter popup.
 * initViews reads the history key and union id from the intent extras and wires up the refresh
 * layout and the adapter. initData then fetches page 1. Refresh and load-more set pageIndex and
 * call fetchECGRecord with the current filter index and filter list. Results arrive through
 * ecgRecordResult, whose handler replaces or appends rows depending on pageIndex, and
 * requestFinished closes the matching spinner. The filter icon toggles filterVisible and requests
 * filter options, and the choice made in the popup triggers an autoRefresh.
 */
package com.gartaria.live.ui.view.device

import android.view.View
import android.widget.ImageView
import com.gartaria.live.adapter.DeviceEcgRecordAdapter
import com.gartaria.live.adapter.NoDataRecordAdapterView
import com.gartaria.live.bean.entity.device.DeviceECGAnalysisRecordResponseEntity
import com.gartaria.live.bean.entity.health.HistoricalFilteringEntity
import com.gartaria.live.databinding.ActivityDeviceAnalysisRecordLayoutBinding
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.ui.view.WebViewActivity
import com.gartaria.live.utils.PhoneMasker
import com.gartaria.live.view.dialog.HistoryFilteringPopup
import com.gartaria.live.viewmodel.EcgViewModel
import com.lxj.xpopup.core.BasePopupView
import com.whoyx.health.app.device.R
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.lxj.xpopup.interfaces.SimpleCallback
import app.diet.AppUrls

class DeviceAnalysisRecordActivity : BaseActivity<ActivityDeviceAnalysisRecordLayoutBinding, EcgViewModel>() {

    /**
     * Created on first access. Tapping img_head opens doctor details. Tapping a row opens the
     * analysis screen with that item's ecgId and the unionId read at click time.
     */
    private val adapterLazy by lazy {
        DeviceEcgRecordAdapter().apply {
            setOnItemChildClickListener { adapter, child, position ->
                when (child.id) {
                    R.id.img_head -> {
                        openDoctorDetails()
                    }
                }
            }
            setOnItemClickListener { adapter, view, position ->
                val item = data[position]
                DeviceAnalysisActivity.startWithFamilyUser(this@DeviceAnalysisRecordActivity, item.ecgId, unionId, true)
            }
        }
    }
    /**
     * One-based page number. The result and finish handlers both read it to decide between
     * replacing and appending, so it must match the page of the pending request.
     */
    private var pageIndex = 1
    var unionId = ""
    private var historyKey = ""
    var filterIcon: ImageView? = null
    /**
     * True only between an icon tap that requests filter options and the popup closing. A second
     * tap clears it, so options that arrive afterwards are ignored by onFilterResult.
     */
    var filterVisible = false
    private var selectedIndex = 0
    /**
     * The same list instance is passed to every fetch and to the popup. onFilterSelected refills
     * it in place instead of replacing it.
     */
    var selectedFilters = ArrayList<String>()
    private var filterApplied: Boolean? = false

    override fun getLayoutId(): Int {
        return R.layout.activity_device_analysis_record_layout
    }

    override fun initData() {
        super.initData()
        // Loads the first page with a page size of 10.
        viewModel.fetchECGRecord(pageIndex, 10, selectedIndex, selectedFilters, historyKey)
    }

    override fun initListeners() {
        super.initListeners()
        viewModel.historicalFiltering.observe(this) { filtering ->
            this@DeviceAnalysisRecordActivity.onFilterResult(filtering)
        }
        viewModel.ecgRecordResult.observe(this) { result ->
            this@DeviceAnalysisRecordActivity.onRecordsLoaded(result)
        }
        viewModel.requestFinished.observe(this) { finished ->
            this@DeviceAnalysisRecordActivity.onRefreshFinished(finished)
        }
    }

    override fun initViews() {
        super.initViews()
        val title = getString(R.string.device_record)
        setTitleText(title)
        val extras = intent.extras
        // When a key is present, the title becomes the masked key followed by a fixed suffix.
        // Otherwise historyKey stays empty.
        if (extras != null && extras.getString("jump_history_headlt_key") != null) {
            val key = extras.getString("jump_history_headlt_key")
            historyKey = key!!
            setTitleText(PhoneMasker.maskPhone(key) + "心电分析")
        } else {
            historyKey = ""
        }

        // Missing extras or a missing id both give an empty unionId.
        val unionId = if (extras != null) extras.getString("jump_history_headlt_key_unionid") else null
        this.unionId = unionId ?: ""

        initFilterIcon()

        dataBinding.smartRefreshLayout.setOnRefreshListener {
            this@DeviceAnalysisRecordActivity.onRefresh(it)
        }
        dataBinding.smartRefreshLayout.setOnLoadMoreListener {
            this@DeviceAnalysisRecordActivity.onLoadMore(it)
        }
        dataBinding.rvRecord.adapter = adapterLazy
    }

    fun initFilterIcon() {
        filterIcon = ImageView(this)
        filterIcon?.setBackgroundResource(R.mipmap.icon_screen_off)
        addRightView(filterIcon!!) {
            onFilterIconClick(it)
        }
    }

    private fun onFilterIconClick(view: View) {
        if (filterVisible) {
            filterVisible = false
        } else {
            filterVisible = true
            // Options are fetched only when opening. The closing tap just flips the flag.
            viewModel.fetchHistoricalFiltering()
        }
    }

    private fun onFilterResult(entity: HistoricalFilteringEntity) {
        if (filterVisible) {
            val anchor = rootBinding.clHeaderView
            showFilterPopup(anchor, entity)
        }
    }

    private fun onRecordsLoaded(entity: DeviceECGAnalysisRecordResponseEntity) {
        // A null list is treated as empty, so page 1 still shows the empty view.
        val items = entity.list ?: emptyList()
        // The first page replaces the list, later pages are appended
        if (pageIndex == 1) {
            adapterLazy.setList(items)
            if (items.isEmpty()) {
                adapterLazy.setEmptyView(NoDataRecordAdapterView(this))
            } else {
                adapterLazy.removeEmptyView()
            }
        } else {
            // An empty later page appends nothing and leaves the existing rows unchanged.
            adapterLazy.addData(items)
        }
    }

    private fun onRefreshFinished(done: Boolean?) {
        if (pageIndex == 1) {
            dataBinding.smartRefreshLayout.finishRefresh()
        } else {
            // Load-more is re-enabled after every completion on a page other than the first.
            dataBinding.smartRefreshLayout.setEnableLoadMore(true)
            dataBinding.smartRefreshLayout.finishLoadMore()
        }
    }

    private fun onRefresh(it: RefreshLayout) {
        pageIndex = 1
        viewModel.fetchECGRecord(pageIndex, 10, selectedIndex, selectedFilters, historyKey)
    }

    private fun onLoadMore(it: RefreshLayout) {
        // The page number is incremented before the request, so the next fetch asks for the
        // following page.
        pageIndex++
        viewModel.fetchECGRecord(pageIndex, 10, selectedIndex, selectedFilters, historyKey)
    }

    private fun onFilterSelected(selected: List<String>, index: Int) {
        filterApplied = true
        selectedIndex = index
        selectedFilters.clear()
        selectedFilters.addAll(selected)
        // autoRefresh fires the refresh listener, which resets pageIndex to 1 and refetches with
        // the new filters.
        dataBinding.smartRefreshLayout.autoRefresh()
    }

    fun showFilterPopup(anchor: View, entity: HistoricalFilteringEntity) {
        // The popup is anchored to the header view and receives the current selections, plus a
        // callback that applies the new ones.
        val popup = com.lxj.xpopup.XPopup.Builder(this)
            .atView(anchor)
            .autoFocusEditText(true)
            .autoOpenSoftInput(true)
            .setPopupCallback(object : SimpleCallback() {
                override fun onDismiss(popupView: BasePopupView) {
                    // Once the popup closes, the icon shows whether any filter is selected. The
                    // flag is reset so the next tap fetches options again.
                    if (selectedFilters.size > 0) {
                        filterIcon?.setBackgroundResource(R.mipmap.icon_screen_on)
                    } else {
                        filterIcon?.setBackgroundResource(R.mipmap.icon_screen_off)
                    }
                    filterVisible = false
                }

                override fun onShow(popupView: BasePopupView) {
                }
            })
            .asCustom(HistoryFilteringPopup(this, entity, selectedFilters, selectedIndex) { selected, index ->
                onFilterSelected(selected, index)
            })

        (popup as HistoryFilteringPopup).show()
    }

    fun openDoctorDetails() {
        // Opens the doctor details page in a web view with a localized title.
        WebViewActivity.start(this, AppUrls.getDoctorDetailsUrl(this), getString(R.string.doctor_details))
    }
}

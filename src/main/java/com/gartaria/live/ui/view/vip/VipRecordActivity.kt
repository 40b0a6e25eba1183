/*
 * Lists VIP purchase orders ten per page, with pull-to-refresh and load-more. Both gestures set
 * pageNumber and then call loadOrders. The view model posts each page to an observed list, and
 * pageNumber decides whether that list replaces or extends the adapter. A separate
 * loading-finished signal stops both refresh indicators.
 */
package com.gartaria.live.ui.view.vip

import android.os.Bundle
import com.gartaria.live.adapter.VipRecordAdapter
import com.gartaria.live.databinding.ActivityVipRecordBinding
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.utils.DevicePrefs
import com.gartaria.live.utils.DeviceSnParser
import com.gartaria.live.viewmodel.VipOrderViewModel
import com.whoyx.health.app.device.R

/**
 * 会员记录: the purchase orders of the current device (the first bound one, as on the VIP page),
 * page by page.
 */
class VipRecordActivity : BaseActivity<ActivityVipRecordBinding, VipOrderViewModel>() {
    /**
     * This is the page requested next. Refresh resets it to 1 and load-more increments it before
     * the request, and the list observer reads it again when the result arrives.
     */
    private var pageNumber = 1
    private val adapter by lazy { VipRecordAdapter() }

    override fun getLayoutId(): Int = R.layout.activity_vip_record

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText("会员记录")
        dataBinding.handler = this
        dataBinding.rvMain.adapter = adapter
        dataBinding.smartRefreshLayout.setOnRefreshListener { pageNumber = 1; loadOrders() }
        dataBinding.smartRefreshLayout.setOnLoadMoreListener { pageNumber++; loadOrders() }
        // Page 1 replaces the rows and later pages append them. For example, after two load-mores
        // pageNumber is 3, so the new orders are added after the existing ones.
        viewModel.getOrderStatusList().observe(this) { list ->
            if (pageNumber == 1) adapter.setList(list) else adapter.addData(list.orEmpty())
        }
        // Both finish calls run on every signal, so the spinner of whichever gesture was active
        // stops.
        viewModel.getLoadingFinished().observe(this) {
            dataBinding.smartRefreshLayout.finishRefresh()
            dataBinding.smartRefreshLayout.finishLoadMore()
        }
        loadOrders()
    }

    private fun loadOrders() {
        // The device number comes from the name of the first saved device, and is null when no
        // device is saved.
        val deviceNo = DeviceSnParser.canonicalSn(DevicePrefs.getDevices().firstOrNull()?.name)
        viewModel.loadOrderStatus(deviceNo, pageNumber, 10)
    }
}

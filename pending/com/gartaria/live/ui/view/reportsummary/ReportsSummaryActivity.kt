package com.gartaria.live.ui.view.reportsummary

import com.gartaria.live.R
import com.gartaria.live.adapter.ReportsSummaryAdapter
import com.gartaria.live.constants.PermissionConstants
import com.gartaria.live.databinding.ActivityReprotsSummaryBinding
import com.gartaria.live.ex.startActivityForClass
import com.gartaria.live.mock.CheckPermissionItem
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.ui.view.pdf.PDFActivity
import com.gartaria.live.utils.PermissionUtils
import com.gartaria.live.viewmodel.AppViewModel

/**
 * 心电汇总报告
 */
class ReportsSummaryActivity : BaseActivity<ActivityReprotsSummaryBinding, AppViewModel>() {


    /**
     * initCheckItems appends to this list, so calling it again would duplicate every row.
     */
    private val checkItems = ArrayList<CheckPermissionItem>()
    override fun getLayoutId(): Int {
        return R.layout.activity_reprots_summary
    }

    override fun initView() {
        super.initView()
        setTitle("心电汇总报告")
        dataBinding.handler = this
        // This must run before setList, or the adapter gets an empty list.
        initCheckItems()
        dataBinding.rvReprots.adapter = mAdapter
        mAdapter.setList(checkItems)
    }

    override fun initEvent() {
        super.initEvent()
        dataBinding.smartRefreshLayout.setOnRefreshListener {

        }
        dataBinding.smartRefreshLayout.setOnLoadMoreListener {

        }
    }

    fun getReport(){

    }

    private fun initCheckItems(){

        // Seven fixed rows, one per permission. The check runs only when the lambda is invoked, so
        // the status is read at that moment rather than when the list is built.
        checkItems.addAll(listOf<CheckPermissionItem>(
            CheckPermissionItem(
                PermissionConstants.getPermissionBluetoothName(this),
                "",checkPermission = { PermissionUtils.checkBluetoothPermission(this)}, actionHandle = { PermissionUtils.requestBluetoothPermission(this){} },
            ),
            CheckPermissionItem(
                PermissionConstants.getPermissionCallName(this),
                "",checkPermission = { PermissionUtils.checkCallPermission(this) }, actionHandle = {  PermissionUtils.requestCallPermission(this){} }
            ),
            CheckPermissionItem(
                PermissionConstants.getPermissionCameraName(this),
                "",checkPermission = {PermissionUtils.checkCameraPermission(this)}, actionHandle = {  PermissionUtils.requestCameraPermission(this){} }
            ),
            CheckPermissionItem(
                PermissionConstants.getPermissionPhotoName(this),
                "",checkPermission = {PermissionUtils.checkPhotoPermission(this)}, actionHandle = { PermissionUtils.requestPhotoPermission(this){} }
            ),
            CheckPermissionItem(
                PermissionConstants.getPermissionLocationName(this),
                "",checkPermission = { PermissionUtils.checkLocationPermission(this)}, actionHandle = { PermissionUtils.requestLocationPermission(this){} }
            ),
            CheckPermissionItem(
                PermissionConstants.getPermissionPushName(this),
                "",checkPermission = {PermissionUtils.checkNotificationPermission(this)}, actionHandle = {  PermissionUtils.requestNotificationPermission(this){} }
            ),
            CheckPermissionItem(
                PermissionConstants.getPermissionSystemDialogName(this),
                "",checkPermission = {  PermissionUtils.checkSystemDialogPermission(this) } , actionHandle = {  PermissionUtils.requestSystemDialogPermission(this, {}, {})  },
                )
            )
        )
    }

    /**
     * Lazy, so the adapter and its listeners are created the first time initView reads it.
     */
    val mAdapter: ReportsSummaryAdapter by lazy {
        ReportsSummaryAdapter().apply {
            // Every row opens the same PDFActivity; position and the clicked item are not used.
            setOnItemClickListener { adapter, view, position ->
                startActivityForClass(this@ReportsSummaryActivity, PDFActivity::class.java)
            }
            setOnItemChildClickListener { adapter, view, position ->
            }
        }
    }
}

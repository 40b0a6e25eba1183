/*
 * Shows a screen titled as an ECG summary report, whose list holds seven permission check items.
 * Each item pairs a permission's display name with a lambda that tests whether the permission is
 * granted and a lambda that requests it. initViews builds these items, binds the lazily created
 * adapter to the RecyclerView and hands it the list. Tapping any row opens the PDF screen.
 */
package com.gartaria.live.ui.view.reportsummary

import com.gartaria.live.R
import com.gartaria.live.adapter.ReportsSummaryAdapter
import com.gartaria.live.constants.PermissionConstants
import com.gartaria.live.databinding.ActivityReprotsSummaryBinding
import com.gartaria.live.ex.startActivityForClass
import com.gartaria.live.mock.CheckPermissionItem
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.ui.view.pdf.PDFActivity
import com.gartaria.live.permission.PermissionManager
import com.gartaria.live.permission.PermissionType
import com.gartaria.live.utils.PermissionUtils2
import com.gartaria.live.viewmodel.AppViewModel

/**
 * 心电汇总报告
 */
class ReportsSummaryActivity : BaseActivity<ActivityReprotsSummaryBinding, AppViewModel>() {


    /**
     * Shared by initCheckItems, which fills it, and initViews, which passes it to the adapter. It
     * starts empty, so it must be filled before setList runs.
     */
    private val checkItems = ArrayList<CheckPermissionItem>()
    override fun getLayoutId(): Int {
        return R.layout.activity_reprots_summary
    }

    /**
     * The order matters here. initCheckItems runs before setList so the adapter receives the
     * filled list. Assigning mAdapter is its first access, which triggers its lazy creation.
     */
    override fun initViews() {
        super.initViews()
        setTitle("心电汇总报告")
        dataBinding.handler = this
        initCheckItems()
        dataBinding.rvReprots.adapter = mAdapter
        mAdapter.setList(checkItems)
    }

    override fun initListeners() {
        super.initListeners()
        dataBinding.smartRefreshLayout.setOnRefreshListener {

        }
        dataBinding.smartRefreshLayout.setOnLoadMoreListener {

        }
    }

    fun getReport(){

    }

    private fun initCheckItems(){

        // Adds to the shared list with addAll, so a second call would add all seven entries again.
        // The check and fix lambdas capture this activity and are only stored here, not run.
        checkItems.addAll(listOf<CheckPermissionItem>(
            CheckPermissionItem(
                PermissionConstants.getPermissionBluetoothName(this),
                "",checkAction = { PermissionManager.isPermissionTypeGranted(this, PermissionType.BLUETOOTH)}, fixAction = { PermissionUtils2.requestBlePermissions(this, {}, {}) },
            ),
            CheckPermissionItem(
                PermissionConstants.getPermissionCallName(this),
                "",checkAction = { PermissionManager.isPermissionTypeGranted(this, PermissionType.PHONE) }, fixAction = {  PermissionUtils2.requestCallPhone(this){} }
            ),
            CheckPermissionItem(
                PermissionConstants.getPermissionCameraName(this),
                "",checkAction = {PermissionUtils2.isCameraGranted(this)}, fixAction = {  PermissionUtils2.requestCamera(this){} }
            ),
            CheckPermissionItem(
                PermissionConstants.getPermissionPhotoName(this),
                "",checkAction = {PermissionUtils2.isPhotosGranted(this)}, fixAction = { PermissionUtils2.requestPhotos(this){} }
            ),
            CheckPermissionItem(
                PermissionConstants.getPermissionLocationName(this),
                "",checkAction = { PermissionUtils2.isLocationGranted(this)}, fixAction = { PermissionUtils2.requestLocation(this){} }
            ),
            CheckPermissionItem(
                PermissionConstants.getPermissionPushName(this),
                "",checkAction = {PermissionUtils2.isNotificationGranted(this)}, fixAction = {  PermissionUtils2.requestNotification(this){} }
            ),
            CheckPermissionItem(
                PermissionConstants.getPermissionSystemDialogName(this),
                "",checkAction = {  PermissionUtils2.isOverlayGranted(this) } , fixAction = {  PermissionUtils2.requestOverlay(this, {}, {})  },
                )
            )
        )
    }

    /**
     * Built once, on first use. The item click ignores the position, so every row opens the same
     * PDF screen.
     */
    val mAdapter: ReportsSummaryAdapter by lazy {
        ReportsSummaryAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                startActivityForClass(PDFActivity::class.java)
            }
            setOnItemChildClickListener { adapter, view, position ->
            }
        }
    }
}

/*
 * Lists the app's permission entries built by PermissionUtils2 and lets the user act on each one.
 * loadPermissionItems fills items in onCreate, passing a callback that rereads every status, and
 * setupRecyclerView hands that list to the adapter. refreshPermissionStates rewrites each item's
 * status from its checkAction and redraws the whole list. The fix button runs the item's fixAction
 * when access is missing, or opens a system settings page when it is already granted; the refresh
 * in onResume picks up whatever the user changed there.
 */
package com.gartaria.live.ui.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.gartaria.live.adapter.PermissionAdapter
import com.gartaria.live.databinding.ActivityPermissionBinding
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.utils.PermissionUtils2
import com.gartaria.live.viewmodel.AppViewModel
import app.diagnostic.CheckPermissionItem
import app.diagnostic.PermissionType
import app.diet.PermissionLabels
import com.whoyx.health.app.device.R

/**
 * 功能：权限管理页，展示各项权限入口。
 * 点击修复时执行对应操作或跳转到系统设置，页面恢复时重新检查状态。
 */
class PermissionActivity : BaseActivity<ActivityPermissionBinding, AppViewModel>() {
    // 权限列表项数据源。
    private val items = mutableListOf<CheckPermissionItem>()

    // 权限列表适配器。
    val adapter by lazy {
        PermissionAdapter().apply {
            // Row taps do nothing; only the fix button inside a row reacts.
            setOnItemClickListener { _, _, _ ->
                // 点击权限项的操作（可选）
            }
            // Child clicks from any view other than btnFix are ignored.
            setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.btnFix) {
                    val item = data[position]
                    // AUTHOR is the granted state set by refreshPermissionStates; any other
                    // status, such as OPEN, takes the fixAction branch.
                    if (item.status == PermissionType.AUTHOR) {
                        // 已经有权限
                        // 如果是推送权限，则跳转到通知权限页面
                        if (item.title == PermissionLabels.getPushText(this@PermissionActivity)) {
                            openNotificationSettings()
                        } else {
                            openAppSettings() // 跳转到系统设置
                        }
                    } else {
                        // 没有权限，需要修复
                        item.fixAction?.invoke() // 触发修复操作
                    }
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_permission

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText(getString(R.string.rights_management))
        // 加载权限列表
        loadPermissionItems()

        // 设置 RecyclerView
        setupRecyclerView()
    }

    override fun onResume() {
        super.onResume()
        // 页面恢复时刷新权限状态
        refreshPermissionStates()
    }

    /**
     * 用户从系统设置返回后的回调处理
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1001 returning RESULT_OK refreshes here; any other result relies on
        // the refresh in onResume.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            // 用户从系统设置页面返回，刷新权限状态
            refreshPermissionStates()
        }
    }

    /**
     * 加载权限列表
     */
    private fun loadPermissionItems() {
        // Clearing first keeps the list from doubling if it is loaded again.
        items.clear()
        items.addAll(
            PermissionUtils2.buildPermissionItems(
                this@PermissionActivity
            ) {
                // 修复完成后的回调
                refreshPermissionStates()
            }
        )
    }

    /**
     * 设置 RecyclerView
     */
    private fun setupRecyclerView() {
        dataBinding.rvCheckItems.adapter = adapter
        adapter.setList(items)
    }

    /**
     * 打开应用权限设置页面
     */
    fun openAppSettings() {
        val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // The package: URI points the details page at this app.
        intent.data = Uri.parse("package:$packageName")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    fun openNotificationSettings() {
        val intent = Intent(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS)
        // EXTRA_APP_PACKAGE names which app's notification settings to open.
        intent.putExtra(android.provider.Settings.EXTRA_APP_PACKAGE, packageName)

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }



    /**
     * 刷新权限状态
     */
    fun refreshPermissionStates() {
        // Runs every checkAction on each call, which comes from onResume, the fix callback and
        // onActivityResult; true gives AUTHOR, false gives OPEN.
        items.forEach { item ->
            // 根据检查结果重新设置权限状态
            item.status = if (item.checkAction()) PermissionType.AUTHOR else PermissionType.OPEN
        }
        // A full redraw because any number of rows may have changed status.
        adapter.notifyDataSetChanged()
    }
}

/*
 * Shows a bottom sheet listing the user's devices. The list is fetched from the health-info API
 * when the layout binds, and the entry whose snNo equals sn is marked as selected. Each fetched
 * list is saved locally through SharedPreferencesUtil before it goes into the adapter. Tapping an
 * item clears the cancel callback, passes the item to onOk and dismisses the sheet. The dismiss
 * hook therefore calls onCancel only for other ways of closing.
 */
package com.gartaria.live.view.dialog.xdialog

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.gartaria.live.R
import com.gartaria.live.adapter.DeviceListSelectAdapter
import com.gartaria.live.bean.entity.homepage.DeviceEntity
import com.gartaria.live.repository.api.API
import com.gartaria.live.repository.api.HealthInfoApiService
import com.gartaria.live.utils.SharedPreferencesUtil
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.kongzue.dialogx.interfaces.OnBindView

/**
 * Description:设备选择
 */
class XDeviceSelectDialog(private val layout: Int) {

    private var mdialog: BottomDialog

    init {
        mdialog = BottomDialog("", "")
    }

    /**
     * Held in fields because the lazily built adapter's click listener is created once per
     * instance and must reach whatever callbacks the latest show() stored.
     */
    private var onOkCallback: ((item: DeviceEntity) -> Unit)? = null
    private var onCancelCallback: (() -> Unit)? = null

    private val mAdapter: DeviceListSelectAdapter by lazy {
        DeviceListSelectAdapter().apply {
            this.setOnItemChildClickListener { adapter, view, position ->

            }
            this.setOnItemClickListener { adapter, view, position ->
                val item = getItem(position)
                // Must be cleared before dismiss() is requested; otherwise a pick would also be
                // reported as a cancel.
                onCancelCallback = null
                onOkCallback?.invoke(item)
                dismiss()
            }
        }
    }


    fun show(
        context: Context,
        unionId: String,
        sn: String,
        onOk: (deviceEntity:DeviceEntity) -> Unit,
        onCancel: () -> Unit = {}
    ) {

        onOkCallback = onOk
        // Set again on every show(), so a null left by a previous pick does not silence cancel in
        // the next session.
        onCancelCallback = onCancel

        mdialog.show()
            .setCustomView(object : OnBindView<BottomDialog>(layout) {
                override fun onBind(dialog: BottomDialog, v: View) {
                    val recyclerView = v.findViewById<RecyclerView>(R.id.rv_list_item)
                    // The same adapter is reused across shows, so a list from an earlier fetch
                    // stays visible until the new request succeeds.
                    recyclerView.adapter = mAdapter
                    getDeviceList(unionId, sn)
                }
            })
            .setAllowInterceptTouch(true)
            .setCancelable(true)
            .setDialogLifecycleCallback(object : DialogLifecycleCallback<BottomDialog>() {
                // Runs on every dismiss; an item tap clears onCancel first, so only onOk fires
                // then.
                override fun onDismiss(dialog: BottomDialog?) {
                    onCancelCallback?.invoke()
                }
            })
    }


    fun dismiss() {
        mdialog.dismiss()
    }

    /**
     * 获取设备列表
     */
    fun getDeviceList(unionId: String, sn: String) {
        // Called from onBind on every show; the result goes to the shared adapter asynchronously.
        API.create(HealthInfoApiService::class.java).getDeviceList(unionId)
            .enqueue(object : API.BaseResponseCallback<List<DeviceEntity>>() {

                override fun onSuccess(data: List<DeviceEntity>) {
                    val list = data.map {
                        // With sn "A1" and devices A1 and B2, only A1 gets isSelected true; if
                        // nothing matches, every entry is false.
                        it.copy(isSelected = it.snNo == sn)
                    }
                    //更新到本地
                    SharedPreferencesUtil.updateLocalDeviceList(list)
                    mAdapter.setList(list)
                }

                override fun onFailed(code: Int, message: String) {
                    // A failure is left to the base callback, and the adapter keeps whatever list
                    // it already had.
                    super.onFailed(code, message)
                }
            })

    }


}
